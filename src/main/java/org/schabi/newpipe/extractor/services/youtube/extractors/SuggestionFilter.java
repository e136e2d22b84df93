/*
 * Casts each argument to String and returns YoutubeSuggestionExtractor.b's answer. Other argument
 * types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Predicate;

public final class SuggestionFilter/* java.lang.String */ implements Predicate {
	public SuggestionFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeSuggestionExtractor.b((String) object);
	}

	public SuggestionFilter(int i) {
	}
}
