/*
 * Adapts YoutubeStreamInfoItemLockupExtractor.mapLockup to a raw Function; a non-JsonObject input
 * fails the cast before the helper is called.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class LockupMapper implements Function {
    public LockupMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemLockupExtractor.mapLockup(jsonObject);
    }

    public LockupMapper(int i) {
    }
}
