/*
 * Function that casts each element to JsonObject and returns YoutubeTrendingExtractor.e for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class n_2 implements Function {
	public n_2() {
	}

	@Override
	public final Object apply(Object obj) {
		return YoutubeTrendingExtractor.e(((JsonObject) obj));
	}

	public n_2(int i) {
	}
}
