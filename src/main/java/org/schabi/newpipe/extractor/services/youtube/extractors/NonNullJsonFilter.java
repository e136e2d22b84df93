/*
 * Passes only non-null JSON objects: test casts the argument to JsonObject and returns
 * Objects.nonNull. Null yields false, and other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullJsonFilter/* com.grack.nanojson.JsonObject */ implements Predicate {
	public NonNullJsonFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return Objects.nonNull((JsonObject) object);
	}

	public NonNullJsonFilter(int i) {
	}
}
