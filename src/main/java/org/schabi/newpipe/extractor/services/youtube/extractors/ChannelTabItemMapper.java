/*
 * Exposes YoutubeChannelTabExtractor.mapChannelTabItem as a raw Function: the input is cast to
 * JsonObject and whatever the helper returns is passed on.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class ChannelTabItemMapper implements Function {
    public ChannelTabItemMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeChannelTabExtractor.mapChannelTabItem(jsonObject);
    }

    public ChannelTabItemMapper(int i) {
    }
}
