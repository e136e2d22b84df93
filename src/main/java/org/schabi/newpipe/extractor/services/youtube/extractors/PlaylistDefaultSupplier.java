/*
 * Supplier whose get returns YoutubePlaylistExtractor.g() each time, holding no fields between
 * calls.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class PlaylistDefaultSupplier implements Supplier {
	public PlaylistDefaultSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubePlaylistExtractor.g();
	}

	public PlaylistDefaultSupplier(int i) {
	}
}
