/*
 * Builds an immutable three-element list in argument order; any null element throws
 * NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class TripleItemListFactory {
	public static List of(Object object, Object object2, Object object3) {
		return java.util.List.of(new Object[]{object, object2, object3});
	}
}
