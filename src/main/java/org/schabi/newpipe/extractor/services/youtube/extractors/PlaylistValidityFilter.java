/*
 * Tests a JsonObject by passing it to YoutubePlaylistExtractor.f and returning that boolean. Other
 * argument types fail at the cast with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class PlaylistValidityFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public PlaylistValidityFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubePlaylistExtractor.f((JsonObject) object);
	}

	public PlaylistValidityFilter(int i) {
	}
}
