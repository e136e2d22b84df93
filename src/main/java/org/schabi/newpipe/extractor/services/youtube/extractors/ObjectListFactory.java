/*
 * Wraps one object in an immutable one-element list; null throws NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class ObjectListFactory {
	public static List listOf(Object object) {
		return java.util.List.of(new Object[]{object});
	}
}
