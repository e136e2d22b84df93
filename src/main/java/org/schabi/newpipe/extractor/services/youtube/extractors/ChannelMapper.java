/*
 * Function that casts its argument to JsonObject and returns YoutubeChannelExtractor.b of it. A
 * non-JsonObject argument fails at the cast with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class ChannelMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public ChannelMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeChannelExtractor.b((JsonObject) object);
	}

	public ChannelMapper(int i) {
	}
}
