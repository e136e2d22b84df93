/*
 * Predicate that casts its argument to JsonObject and returns what
 * YoutubeStreamInfoItemExtractor.a reports for it. Non-JsonObject arguments throw
 * ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamInfoItemValidator/* com.grack.nanojson.JsonObject */ implements Predicate {
	public StreamInfoItemValidator() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamInfoItemExtractor.a((JsonObject) object);
	}

	public StreamInfoItemValidator(int i) {
	}
}
