/*
 * Casts each argument to JsonObject and returns YoutubeCommentsEUVMInfoItemExtractor.c applied to
 * it. Other types throw ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class CommentsEuvmIdMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public CommentsEuvmIdMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeCommentsEUVMInfoItemExtractor.c((JsonObject) object);
	}

	public CommentsEuvmIdMapper(int i) {
	}
}
