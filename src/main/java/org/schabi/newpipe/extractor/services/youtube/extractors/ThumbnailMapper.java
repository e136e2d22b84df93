/*
 * Casts each argument to JsonArray and returns YoutubeParsingHelper.getImagesFromThumbnailsArray
 * applied to it. A non-JsonArray argument throws ClassCastException. The class holds no state, so
 * one instance can be reused.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

public final class ThumbnailMapper/* com.grack.nanojson.JsonArray */ implements Function {
	public ThumbnailMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeParsingHelper.getImagesFromThumbnailsArray((JsonArray) object);
	}

	public ThumbnailMapper(int i) {
	}
}
