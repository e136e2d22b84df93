package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class ValueListFactory {
	public static List listOf(Object object) {
		// Wraps exactly one value, null included, in a new array.
		return androidx.core.graphics.z_2.a(new Object[]{object});
	}
}
