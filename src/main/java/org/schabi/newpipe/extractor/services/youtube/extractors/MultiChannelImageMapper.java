/*
 * Maps a JsonObject through YoutubeStreamInfoItemLockupExtractor.MultiChannelImageViewModel.a and
 * returns the result. The raw argument is cast first, so other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class MultiChannelImageMapper/* com.grack.nanojson.JsonObject */ implements Function {
	public MultiChannelImageMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeStreamInfoItemLockupExtractor.MultiChannelImageViewModel.a((JsonObject) object);
	}

	public MultiChannelImageMapper(int i) {
	}
}
