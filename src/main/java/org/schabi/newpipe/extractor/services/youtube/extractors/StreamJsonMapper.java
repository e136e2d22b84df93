/*
 * Exposes YoutubeStreamExtractor.mapStreamJson as a raw Function: the input is cast to JsonObject
 * and the helper's result is passed on.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamJsonMapper implements Function {
    public StreamJsonMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamExtractor.mapStreamJson(jsonObject);
    }

    public StreamJsonMapper(int i) {
    }
}
