/*
 * Predicate that casts each element to JsonObject and returns YoutubeTrendingExtractor.i for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class j implements Predicate {
	public j() {
	}

	@Override
	public final boolean test(Object obj) {
		return YoutubeTrendingExtractor.i(((JsonObject) obj));
	}

	public j(int i) {
	}
}
