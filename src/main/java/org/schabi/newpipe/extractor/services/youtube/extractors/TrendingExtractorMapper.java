/*
 * Exposes YoutubeTrendingExtractor.mapToExtractor as a raw Function: the input is cast to
 * JsonObject and the helper's result is returned as an Object.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class TrendingExtractorMapper implements Function {
    public TrendingExtractorMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject json = (JsonObject) object;
        return YoutubeTrendingExtractor.mapToExtractor(json);
    }

    public TrendingExtractorMapper(int i) {
    }
}
