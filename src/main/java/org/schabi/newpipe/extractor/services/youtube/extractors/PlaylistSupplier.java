/*
 * Supplier returning YoutubePlaylistExtractor.h() on every get call, with no state of its own.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class PlaylistSupplier implements Supplier {
	public PlaylistSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubePlaylistExtractor.h();
	}

	public PlaylistSupplier(int i) {
	}
}
