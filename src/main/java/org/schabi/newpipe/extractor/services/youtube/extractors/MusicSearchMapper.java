/*
 * Exposes YoutubeMusicSearchExtractor.mapMusicSearch as a raw Function: the input is cast to
 * JsonObject and the helper's result is returned as an Object.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class MusicSearchMapper implements Function {
    public MusicSearchMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeMusicSearchExtractor.mapMusicSearch(jsonObject);
    }

    public MusicSearchMapper(int i) {
    }
}
