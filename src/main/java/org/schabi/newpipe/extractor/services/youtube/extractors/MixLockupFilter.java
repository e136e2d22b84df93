/*
 * Tests a JsonObject by passing it to YoutubeMixOrPlaylistLockupInfoItemExtractor.c and returning
 * that boolean. Other argument types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class MixLockupFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public MixLockupFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeMixOrPlaylistLockupInfoItemExtractor.c((JsonObject) object);
	}

	public MixLockupFilter(int i) {
	}
}
