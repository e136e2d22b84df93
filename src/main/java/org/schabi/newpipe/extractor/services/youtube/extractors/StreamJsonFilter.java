/*
 * Turns YoutubeStreamExtractor.isStreamJson into a raw Predicate that casts its input to
 * JsonObject; both constructors yield the same stateless filter.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class StreamJsonFilter implements Predicate {
    public StreamJsonFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamExtractor.isStreamJson(jsonObject);
    }

    public StreamJsonFilter(int i) {
    }
}
