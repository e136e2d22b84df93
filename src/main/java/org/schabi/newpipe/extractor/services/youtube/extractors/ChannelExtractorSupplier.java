/*
 * Forwards each get call to the static YoutubeChannelExtractor.f and returns its result unchanged,
 * holding no state.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class ChannelExtractorSupplier implements Supplier {
	public ChannelExtractorSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeChannelExtractor.f();
	}

	public ChannelExtractorSupplier(int i) {
	}
}
