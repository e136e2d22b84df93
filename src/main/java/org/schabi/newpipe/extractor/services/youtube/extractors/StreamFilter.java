/*
 * Predicate that casts each argument to JsonObject and returns YoutubeStreamExtractor.g's answer.
 * A wrong argument type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public StreamFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamExtractor.g((JsonObject) object);
	}

	public StreamFilter(int i) {
	}
}
