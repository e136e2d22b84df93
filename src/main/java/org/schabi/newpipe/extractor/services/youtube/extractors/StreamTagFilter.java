/*
 * Casts each argument to String and returns YoutubeStreamExtractor.t's answer. Non-String
 * arguments throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Predicate;

public final class StreamTagFilter/* java.lang.String */ implements Predicate {
	public StreamTagFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamExtractor.t((String) object);
	}

	public StreamTagFilter(int i) {
	}
}
