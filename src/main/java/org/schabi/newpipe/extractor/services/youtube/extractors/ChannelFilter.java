/*
 * Predicate that casts each argument to JsonObject and returns YoutubeChannelExtractor.a's answer.
 * Any other argument type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class ChannelFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public ChannelFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeChannelExtractor.a((JsonObject) object);
	}

	public ChannelFilter(int i) {
	}
}
