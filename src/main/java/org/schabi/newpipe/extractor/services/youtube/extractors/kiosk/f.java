/*
 * Function that casts each element to JsonObject and returns YoutubeTrendingExtractor.g for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class f implements Function {
	public f() {
	}

	@Override
	public final Object apply(Object obj) {
		return YoutubeTrendingExtractor.g(((JsonObject) obj));
	}

	public f(int i) {
	}
}
