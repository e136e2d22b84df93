/*
 * Adapts YoutubeStreamExtractor.isStreamRenderer to a raw Predicate; a non-JsonObject input fails
 * the cast with ClassCastException before the check runs.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamRenderFilter implements Predicate {
    public StreamRenderFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamExtractor.isStreamRenderer(jsonObject);
    }

    public StreamRenderFilter(int i) {
    }
}
