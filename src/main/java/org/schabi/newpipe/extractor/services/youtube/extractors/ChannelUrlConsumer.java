/*
 * Captures an extractor, a list and a text value at construction. Each accepted string is cast and
 * passed with all three to YoutubeChannelExtractor.i. The final fields mean one instance always
 * forwards the same trio.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;
import java.util.function.Consumer;

public final class ChannelUrlConsumer/* java.lang.String */ implements Consumer {

	public final YoutubeChannelExtractor extractor;

	public final List list;

	public final String text;

	public ChannelUrlConsumer(YoutubeChannelExtractor youtubeChannelExtractor, List list, String str) {
		this.extractor = youtubeChannelExtractor;
		this.list = list;
		this.text = str;
	}

	@Override
	public final void accept(Object obj) {
		YoutubeChannelExtractor.i(this.extractor, this.list, this.text, (String) obj);
	}
}
