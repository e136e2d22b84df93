/*
 * Wraps YoutubeMixPlaylistExtractor.mapMixPlaylist as a raw Function; each input is cast to
 * JsonObject, so any other type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class MixPlaylistMapper implements Function {
    public MixPlaylistMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject playlistObject = (JsonObject) object;
        return YoutubeMixPlaylistExtractor.mapMixPlaylist(playlistObject);
    }

    public MixPlaylistMapper(int i) {
    }
}
