/*
 * Maps a JsonObject through YoutubeStreamInfoItemExtractor.b and returns the result. The raw
 * argument is cast first, so any other type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamInfoItemMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamInfoItemMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamInfoItemExtractor.b((JsonObject) object);
	}

	public StreamInfoItemMapper(int i) {
	}
}
