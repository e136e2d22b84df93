/*
 * Function that casts its argument to JsonArray and returns YoutubeSuggestionExtractor.a of it.
 * Any other type throws ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;

import java.util.function.Function;

public final class SuggestionMapper/* com.grack.nanojson.JsonArray */ implements Function {
	public SuggestionMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeSuggestionExtractor.a((JsonArray) object);
	}

	public SuggestionMapper(int i) {
	}
}
