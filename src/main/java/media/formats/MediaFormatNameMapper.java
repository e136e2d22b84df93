/*
 * Function mapping each MediaFormat to the name from getName; input of any other type throws
 * ClassCastException.
 */
package media.formats;

import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;

public final class MediaFormatNameMapper implements Function {
	public MediaFormatNameMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return ((MediaFormat) obj).getName();
	}

	public MediaFormatNameMapper(int i) {
	}
}
