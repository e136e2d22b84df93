/*
 * Function that casts its argument to JsonObject and returns YoutubeStreamExtractor.a of it. Other
 * types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamDetailsMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamDetailsMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.a((JsonObject) object);
	}

	public StreamDetailsMapper(int i) {
	}
}
