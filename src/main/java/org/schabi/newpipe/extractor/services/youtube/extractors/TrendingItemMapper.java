/*
 * A raw Function over JsonObject that delegates to YoutubeTrendingExtractor.mapItem, with both
 * constructors building the same stateless mapper.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class TrendingItemMapper implements Function {
    public TrendingItemMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeTrendingExtractor.mapItem(jsonObject);
    }

    public TrendingItemMapper(int i) {
    }
}
