/*
 * Wraps YoutubeChannelTabExtractor.isChannelTabGroup as a raw Predicate; each input is cast to
 * JsonObject, so an input of any other type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class ChannelTabGroupFilter implements Predicate {
    public ChannelTabGroupFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject json = (JsonObject) object;
        return YoutubeChannelTabExtractor.isChannelTabGroup(json);
    }

    public ChannelTabGroupFilter(int i) {
    }
}
