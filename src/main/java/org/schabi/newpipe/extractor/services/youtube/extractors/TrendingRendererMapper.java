/*
 * Adapts YoutubeTrendingExtractor.mapRenderer to a raw Function; a non-JsonObject input fails the
 * cast with ClassCastException before the helper is called.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class TrendingRendererMapper implements Function {
    public TrendingRendererMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeTrendingExtractor.mapRenderer(jsonObject);
    }

    public TrendingRendererMapper(int i) {
    }
}
