/*
 * Casts each argument to String and returns YoutubeStreamInfoItemLockupExtractor.g's answer.
 * Non-String arguments throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Predicate;

public final class LockupIdFilter/* java.lang.String */ implements Predicate {
	public LockupIdFilter() {
	}

	@Override
	public final boolean test(Object object) {
		return YoutubeStreamInfoItemLockupExtractor.g((String) object);
	}

	public LockupIdFilter(int i) {
	}
}
