/*
 * Maps a JsonObject through YoutubeStreamExtractor.d and returns the value. The cast of the raw
 * argument rejects other types with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamTitleMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamTitleMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.d((JsonObject) object);
	}

	public StreamTitleMapper(int i) {
	}
}
