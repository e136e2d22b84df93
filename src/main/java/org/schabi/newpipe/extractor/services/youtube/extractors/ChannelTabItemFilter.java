/*
 * Turns YoutubeChannelTabExtractor.isChannelTabItem into a raw Predicate that casts its input to
 * JsonObject; both constructors yield the same stateless filter.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class ChannelTabItemFilter implements Predicate {
    public ChannelTabItemFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject json = (JsonObject) object;
        return YoutubeChannelTabExtractor.isChannelTabItem(json);
    }

    public ChannelTabItemFilter(int i) {
    }
}
