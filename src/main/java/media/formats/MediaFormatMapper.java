/*
 * Function that passes each MediaFormat to the static MediaFormat.e and returns its result; other
 * input throws ClassCastException.
 */
package media.formats;

import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;

public final class MediaFormatMapper implements Function {
	public MediaFormatMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return MediaFormat.e(((MediaFormat) obj));
	}

	public MediaFormatMapper(int i) {
	}
}
