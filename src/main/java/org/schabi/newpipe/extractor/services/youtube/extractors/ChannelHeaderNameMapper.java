/*
 * Converts a YoutubeChannelHelper.ChannelHeader by handing it to YoutubeChannelExtractor.g and
 * returning that value. The cast of the raw argument throws ClassCastException for other types.
 * Without fields, instances are interchangeable.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;

public final class ChannelHeaderNameMapper/* org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper$ChannelHeader */ implements Function {
	public ChannelHeaderNameMapper() {
	}

	@Override
	public final Object apply(Object object) {
		return YoutubeChannelExtractor.g((YoutubeChannelHelper.ChannelHeader) object);
	}

	public ChannelHeaderNameMapper(int i) {
	}
}
