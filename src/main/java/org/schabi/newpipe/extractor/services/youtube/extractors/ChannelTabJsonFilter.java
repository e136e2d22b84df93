/*
 * A stateless raw Predicate that casts its input to JsonObject and answers with
 * YoutubeChannelTabExtractor.isChannelTabJson; the int constructor ignores its argument.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class ChannelTabJsonFilter implements Predicate {
    public ChannelTabJsonFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeChannelTabExtractor.isChannelTabJson(jsonObject);
    }

    public ChannelTabJsonFilter(int i) {
    }
}
