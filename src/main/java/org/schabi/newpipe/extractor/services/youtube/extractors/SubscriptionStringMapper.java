/*
 * Maps a String through YoutubeSubscriptionExtractor.b and returns the result. Non-String
 * arguments fail at the cast with ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Function;

public final class SubscriptionStringMapper/* java.lang.String */ implements Function {
	public SubscriptionStringMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeSubscriptionExtractor.b((String) object);
	}

	public SubscriptionStringMapper(int i) {
	}
}
