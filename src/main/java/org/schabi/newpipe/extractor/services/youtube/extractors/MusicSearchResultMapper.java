/*
 * Adapts YoutubeMusicSearchExtractor.mapMusicSearchResult to a raw Function; a non-JsonObject
 * input fails the cast with ClassCastException before the helper runs.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class MusicSearchResultMapper implements Function {
    public MusicSearchResultMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeMusicSearchExtractor.mapMusicSearchResult(jsonObject);
    }

    public MusicSearchResultMapper(int i) {
    }
}
