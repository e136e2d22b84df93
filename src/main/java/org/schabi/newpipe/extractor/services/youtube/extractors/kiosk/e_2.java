/*
 * Function that casts each element to JsonObject and returns YoutubeTrendingExtractor.m for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class e_2 implements Function {
	public e_2() {
	}

	@Override
	public final Object apply(Object obj) {
		return YoutubeTrendingExtractor.m(((JsonObject) obj));
	}

	public e_2(int i) {
	}
}
