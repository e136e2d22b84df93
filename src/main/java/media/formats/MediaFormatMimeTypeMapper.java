/*
 * Function mapping each MediaFormat to the MIME type string from getMimeType; input of any other
 * type throws ClassCastException.
 */
package media.formats;

import java.util.function.Function;

import org.schabi.newpipe.extractor.MediaFormat;

public final class MediaFormatMimeTypeMapper implements Function {
	public MediaFormatMimeTypeMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return ((MediaFormat) obj).getMimeType();
	}

	public MediaFormatMimeTypeMapper(int i) {
	}
}
