/*
 * Supplier whose get returns YoutubeStreamInfoItemLockupExtractor.b() each time, holding no state
 * between calls.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class LockupItemSupplier implements Supplier {
	public LockupItemSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeStreamInfoItemLockupExtractor.b();
	}

	public LockupItemSupplier(int i) {
	}
}
