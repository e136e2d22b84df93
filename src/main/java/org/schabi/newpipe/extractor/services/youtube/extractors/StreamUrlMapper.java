/*
 * Function forwarding a JsonObject to YoutubeStreamExtractor.e and returning its result. Other
 * argument types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamUrlMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamUrlMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.e((JsonObject) object);
	}

	public StreamUrlMapper(int i) {
	}
}
