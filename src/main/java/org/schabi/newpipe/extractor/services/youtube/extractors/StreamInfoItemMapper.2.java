/*
 * Wraps YoutubeStreamInfoItemExtractor.mapStreamInfoItem as a raw Function; each input is cast to
 * JsonObject, so any other type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class StreamInfoItemMapper implements Function {
    public StreamInfoItemMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemExtractor.mapStreamInfoItem(jsonObject);
    }

    public StreamInfoItemMapper(int i) {
    }
}
