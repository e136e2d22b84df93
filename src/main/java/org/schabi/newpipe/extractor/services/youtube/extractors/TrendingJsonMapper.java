/*
 * Exposes YoutubeTrendingExtractor.mapTrendingJson as a raw Function, casting its input to
 * JsonObject and returning the helper's result unchanged.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class TrendingJsonMapper implements Function {
    public TrendingJsonMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject json = (JsonObject) object;
        return YoutubeTrendingExtractor.mapTrendingJson(json);
    }

    public TrendingJsonMapper(int i) {
    }
}
