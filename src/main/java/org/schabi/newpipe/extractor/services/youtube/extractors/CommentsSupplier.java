/*
 * Supplier returning YoutubeCommentsExtractor.c() on every get call, with no fields of its own.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class CommentsSupplier implements Supplier {
	public CommentsSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeCommentsExtractor.c();
	}

	public CommentsSupplier(int i) {
	}
}
