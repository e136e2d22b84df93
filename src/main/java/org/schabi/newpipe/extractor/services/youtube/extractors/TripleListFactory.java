/*
 * Returns an immutable list of the three arguments in order; a null argument throws
 * NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class TripleListFactory {
	public static List listOf(Object object, Object object2, Object object3) {
		return java.util.List.of(new Object[]{object, object2, object3});
	}
}
