/*
 * Keeps only non-null ItagInfo values: test casts the argument and returns Objects.nonNull, so
 * null yields false and anything else true.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.Objects;
import java.util.function.Predicate;

public final class ItagInfoFilter/* ItagInfo */ implements Predicate {
	public ItagInfoFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return Objects.nonNull((ItagInfo) object);
	}

	public ItagInfoFilter(int i) {
	}
}
