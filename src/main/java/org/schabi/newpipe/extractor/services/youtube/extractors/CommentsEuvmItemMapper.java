/*
 * Function forwarding a JsonObject to YoutubeCommentsEUVMInfoItemExtractor.a and returning its
 * result. The argument is cast first, so a wrong type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class CommentsEuvmItemMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public CommentsEuvmItemMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeCommentsEUVMInfoItemExtractor.a((JsonObject) object);
	}

	public CommentsEuvmItemMapper(int i) {
	}
}
