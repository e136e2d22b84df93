/*
 * A stateless raw Function that casts its input to JsonObject and returns
 * YoutubeTrendingExtractor.mapContent of it; the int constructor ignores its argument.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class TrendingContentMapper implements Function {
    public TrendingContentMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeTrendingExtractor.mapContent(jsonObject);
    }

    public TrendingContentMapper(int i) {
    }
}
