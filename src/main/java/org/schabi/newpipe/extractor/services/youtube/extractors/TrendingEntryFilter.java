/*
 * Turns YoutubeTrendingExtractor.isTrendingEntry into a raw Predicate; the input must be a
 * JsonObject, or the cast throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class TrendingEntryFilter implements Predicate {
    public TrendingEntryFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeTrendingExtractor.isTrendingEntry(jsonObject);
    }

    public TrendingEntryFilter(int i) {
    }
}
