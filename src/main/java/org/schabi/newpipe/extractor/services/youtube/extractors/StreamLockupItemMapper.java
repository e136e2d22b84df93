/*
 * Maps a JsonObject through YoutubeStreamInfoItemLockupExtractor.j and returns the result. The raw
 * Function argument is cast first, so other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamLockupItemMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public StreamLockupItemMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamInfoItemLockupExtractor.j((JsonObject) object);
	}

	public StreamLockupItemMapper(int i) {
	}
}
