/*
 * Casts each argument to JsonObject and returns YoutubePlaylistExtractor.a's answer for it. Any
 * other argument type throws ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class PlaylistEntryFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public PlaylistEntryFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubePlaylistExtractor.a((JsonObject) object);
	}

	public PlaylistEntryFilter(int i) {
	}
}
