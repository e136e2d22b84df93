/*
 * Maps a YoutubeChannelHelper.ChannelHeader to the result of YoutubeChannelExtractor.h. The raw
 * Function argument is cast first, so any other type throws ClassCastException. The class holds no
 * state, so one instance can be reused.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;

public final class ChannelHeaderMapper/* org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper$ChannelHeader */ implements Function {
	public ChannelHeaderMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeChannelExtractor.h((YoutubeChannelHelper.ChannelHeader) object);
	}

	public ChannelHeaderMapper(int i) {
	}
}
