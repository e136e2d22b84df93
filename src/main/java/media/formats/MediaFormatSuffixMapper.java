/*
 * Function mapping each MediaFormat to the suffix from getSuffix; input of any other type throws
 * ClassCastException.
 */
package media.formats;

import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;

public final class MediaFormatSuffixMapper implements Function {
	public MediaFormatSuffixMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return ((MediaFormat) obj).getSuffix();
	}

	public MediaFormatSuffixMapper(int i) {
	}
}
