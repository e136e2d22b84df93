/*
 * Adapts YoutubeMusicSearchExtractor.mapMusicSearchItem to a raw Function that casts its input to
 * JsonObject; both constructors yield the same stateless mapper.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class MusicSearchItemMapper implements Function {
    public MusicSearchItemMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeMusicSearchExtractor.mapMusicSearchItem(jsonObject);
    }

    public MusicSearchItemMapper(int i) {
    }
}
