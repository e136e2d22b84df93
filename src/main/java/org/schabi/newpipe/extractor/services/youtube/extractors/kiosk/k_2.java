/*
 * Stateless Supplier whose every get call returns the result of the static
 * YoutubeTrendingExtractor.k.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import java.util.function.Supplier;

public final class k_2 implements Supplier {
	public k_2() {
	}

	@Override
	public final Object get() {
		return YoutubeTrendingExtractor.k();
	}

	public k_2(int i) {
	}
}
