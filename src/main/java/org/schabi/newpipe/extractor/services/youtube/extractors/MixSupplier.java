/*
 * Supplier returning YoutubeMixOrPlaylistLockupInfoItemExtractor.b() on every get, with no state
 * of its own.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class MixSupplier implements Supplier {
	public MixSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeMixOrPlaylistLockupInfoItemExtractor.b();
	}

	public MixSupplier(int i) {
	}
}
