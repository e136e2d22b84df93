/*
 * Function forwarding a JsonObject to YoutubeStreamExtractor.b and returning its value. Other
 * argument types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamInfoMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamInfoMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.b((JsonObject) object);
	}

	public StreamInfoMapper(int i) {
	}
}
