/*
 * Function that casts each element to JsonObject and returns YoutubeTrendingExtractor.a for it;
 * other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class o implements Function {
	public o() {
	}

	@Override
	public final Object apply(Object obj) {
		return YoutubeTrendingExtractor.a(((JsonObject) obj));
	}

	public o(int i) {
	}
}
