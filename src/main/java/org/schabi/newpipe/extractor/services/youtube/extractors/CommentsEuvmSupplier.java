/*
 * Each get call returns YoutubeCommentsEUVMInfoItemExtractor.b() directly; the class keeps no
 * state between calls.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class CommentsEuvmSupplier implements Supplier {
	public CommentsEuvmSupplier() {
	}

	@Override
	public final Object get() {
		return YoutubeCommentsEUVMInfoItemExtractor.b();
	}

	public CommentsEuvmSupplier(int i) {
	}
}
