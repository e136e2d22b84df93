/*
 * Keeps only non-null SubscriptionItem values: test casts the argument and returns
 * Objects.nonNull. Null yields false, any item yields true, and other types throw
 * ClassCastException at the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.Objects;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.subscription.SubscriptionItem;

public final class SubscriptionItemFilter/* org.schabi.newpipe.extractor.subscription.SubscriptionItem */ implements Predicate {
	public SubscriptionItemFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return Objects.nonNull((SubscriptionItem) object);
	}

	public SubscriptionItemFilter(int i) {
	}
}
