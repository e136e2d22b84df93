/*
 * Function that casts its argument to JsonObject and returns YoutubeStreamExtractor.q of it. Other
 * types throw ClassCastException before the call.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamQualityMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamQualityMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.q((JsonObject) object);
	}

	public StreamQualityMapper(int i) {
	}
}
