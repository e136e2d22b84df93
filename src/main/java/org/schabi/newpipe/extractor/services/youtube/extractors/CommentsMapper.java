/*
 * Maps a JsonObject through YoutubeCommentsExtractor.a and returns the result. The raw argument is
 * cast, so other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class CommentsMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public CommentsMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeCommentsExtractor.a((JsonObject) object);
	}

	public CommentsMapper(int i) {
	}
}
