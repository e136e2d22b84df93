/*
 * Converts a LocalDate by passing it to YoutubeStreamExtractor.l and returning the result.
 * Non-LocalDate arguments throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.time.LocalDate;
import java.util.function.Function;

public final class StreamDateConverter/* java.time.LocalDate */ implements Function {
	public StreamDateConverter() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamExtractor.l((LocalDate) object);
	}

	public StreamDateConverter(int i) {
	}
}
