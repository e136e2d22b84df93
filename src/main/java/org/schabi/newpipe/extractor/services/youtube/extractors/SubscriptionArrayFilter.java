/*
 * Predicate that casts each argument to a String array and returns
 * YoutubeSubscriptionExtractor.c's verdict. Other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Predicate;

public final class SubscriptionArrayFilter/* [Ljava.lang.String; */ implements Predicate {
	public SubscriptionArrayFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeSubscriptionExtractor.c((String[]) object);
	}

	public SubscriptionArrayFilter(int i) {
	}
}
