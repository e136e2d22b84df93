/*
 * Predicate casting each argument to JsonObject and returning
 * YoutubeMixOrPlaylistLockupInfoItemExtractor.d's verdict. A wrong type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class MixFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public MixFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeMixOrPlaylistLockupInfoItemExtractor.d((JsonObject) object);
	}

	public MixFilter(int i) {
	}
}
