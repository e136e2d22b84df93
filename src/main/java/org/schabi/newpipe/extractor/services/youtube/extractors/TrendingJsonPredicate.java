/*
 * A stateless raw Predicate that casts its input to JsonObject and answers with
 * YoutubeTrendingExtractor.isTrendingRenderer; the int constructor ignores its argument.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class TrendingJsonPredicate implements Predicate {
    public TrendingJsonPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeTrendingExtractor.isTrendingRenderer(jsonObject);
    }

    public TrendingJsonPredicate(int i) {
    }
}
