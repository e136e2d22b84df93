/*
 * Predicate that casts each element to JsonObject and returns YoutubeDesktopBaseKioskExtractor.a
 * for it; other element types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors.kiosk;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class c implements Predicate {
	public c() {
	}

	@Override
	public final boolean test(Object obj) {
		return YoutubeDesktopBaseKioskExtractor.a(((JsonObject) obj));
	}

	public c(int i) {
	}
}
