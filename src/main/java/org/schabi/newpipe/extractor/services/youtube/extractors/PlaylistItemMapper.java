/*
 * Function forwarding a JsonObject to YoutubePlaylistExtractor.b and returning its result. Other
 * argument types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class PlaylistItemMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public PlaylistItemMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubePlaylistExtractor.b((JsonObject) object);
	}

	public PlaylistItemMapper(int i) {
	}
}
