/*
 * Wraps YoutubeTrendingExtractor.isTrendingItem as a raw Predicate; each input is cast to
 * JsonObject, so other types throw ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class TrendingJsonFilter implements Predicate {
    public TrendingJsonFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject json = (JsonObject) object;
        return YoutubeTrendingExtractor.isTrendingItem(json);
    }

    public TrendingJsonFilter(int i) {
    }
}
