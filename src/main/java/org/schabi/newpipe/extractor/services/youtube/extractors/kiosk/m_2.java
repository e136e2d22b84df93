/*
 * Predicate that casts each element to JsonObject and returns YoutubeTrendingExtractor.c for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class m_2 implements Predicate {
	public m_2() {
	}

	@Override
	public final boolean test(Object obj) {
		return YoutubeTrendingExtractor.c(((JsonObject) obj));
	}

	public m_2(int i) {
	}
}
