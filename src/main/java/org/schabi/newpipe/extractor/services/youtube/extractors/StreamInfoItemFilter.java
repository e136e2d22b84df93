/*
 * Tests a JsonObject by passing it to YoutubeStreamInfoItemExtractor.d and returning that boolean.
 * Other argument types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamInfoItemFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public StreamInfoItemFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamInfoItemExtractor.d((JsonObject) object);
	}

	public StreamInfoItemFilter(int i) {
	}
}
