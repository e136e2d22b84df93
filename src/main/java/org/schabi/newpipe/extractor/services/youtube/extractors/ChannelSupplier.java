/*
 * Supplier whose get simply returns YoutubeChannelExtractor.e(), keeping no fields between calls.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class ChannelSupplier implements Supplier {
	public ChannelSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeChannelExtractor.e();
	}

	public ChannelSupplier(int i) {
	}
}
