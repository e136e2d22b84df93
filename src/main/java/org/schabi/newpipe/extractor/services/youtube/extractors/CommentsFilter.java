/*
 * Predicate that casts each argument to JsonObject and returns what YoutubeCommentsExtractor.d
 * reports. Other argument types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class CommentsFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public CommentsFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeCommentsExtractor.d((JsonObject) object);
	}

	public CommentsFilter(int i) {
	}
}
