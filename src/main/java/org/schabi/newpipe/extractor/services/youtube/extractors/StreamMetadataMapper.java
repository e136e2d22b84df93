/*
 * Casts each argument to JsonObject and returns YoutubeStreamExtractor.j applied to it. Any other
 * argument type fails at the cast with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamMetadataMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamMetadataMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.j((JsonObject) object);
	}

	public StreamMetadataMapper(int i) {
	}
}
