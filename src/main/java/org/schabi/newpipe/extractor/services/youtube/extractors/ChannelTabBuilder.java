/*
 * Implements the ChannelTabExtractorBuilder interface nested in ReadyChannelTabListLinkHandler by
 * creating a new YoutubeChannelTabPlaylistExtractor from the given service and link handler on
 * every build call. It has no fields, so serializing it carries no state and each build is
 * independent.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.io.Serializable;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.tabs.ChannelTabExtractor;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.linkhandler.ReadyChannelTabListLinkHandler;

public final class ChannelTabBuilder implements ReadyChannelTabListLinkHandler.ChannelTabExtractorBuilder, Serializable {
	public ChannelTabBuilder() {
	}

	@Override
	public final ChannelTabExtractor build(StreamingService streamingService, ListLinkHandler listLinkHandler) {
		return new YoutubeChannelTabPlaylistExtractor(streamingService, listLinkHandler);
	}

	public ChannelTabBuilder(int i) {
	}
}
