/*
 * Predicate that casts its argument to JsonObject and returns what YoutubePlaylistExtractor.e
 * reports. A non-JsonObject argument throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class PlaylistPresenceFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public PlaylistPresenceFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubePlaylistExtractor.e((JsonObject) object);
	}

	public PlaylistPresenceFilter(int i) {
	}
}
