/*
 * Maps a JsonObject through YoutubePlaylistExtractor.c and returns the value. The cast of the raw
 * argument rejects other types with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class PlaylistMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public PlaylistMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubePlaylistExtractor.c((JsonObject) object);
	}

	public PlaylistMapper(int i) {
	}
}
