/*
 * Function that casts each element to JsonObject and returns YoutubeTrendingExtractor.h for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class l_2 implements Function {
	public l_2() {
	}

	@Override
	public final Object apply(Object obj) {
		return YoutubeTrendingExtractor.h(((JsonObject) obj));
	}

	public l_2(int i) {
	}
}
