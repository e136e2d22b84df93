/*
 * Each get call returns YoutubeMixOrPlaylistLockupInfoItemExtractor.a() directly; the class keeps
 * no fields.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class MixLockupSupplier implements Supplier {
	public MixLockupSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeMixOrPlaylistLockupInfoItemExtractor.a();
	}

	public MixLockupSupplier(int i) {
	}
}
