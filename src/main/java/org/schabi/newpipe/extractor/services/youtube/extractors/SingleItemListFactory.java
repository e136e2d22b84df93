/*
 * Wraps one object in an immutable one-element list; a null argument throws NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class SingleItemListFactory {
	public static List singletonList(Object object) {
		return java.util.List.of(new Object[]{object});
	}
}
