/*
 * Predicate casting each argument to JsonObject and returning YoutubeStreamExtractor.w's verdict.
 * Passing any other type throws ClassCastException before the call.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamAvailabilityFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public StreamAvailabilityFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamExtractor.w((JsonObject) object);
	}

	public StreamAvailabilityFilter(int i) {
	}
}
