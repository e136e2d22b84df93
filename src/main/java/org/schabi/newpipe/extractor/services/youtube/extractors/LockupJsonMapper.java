/*
 * Exposes YoutubeStreamInfoItemLockupExtractor.mapLockupJson as a raw Function: the input is cast
 * to JsonObject and the helper's result is passed on.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class LockupJsonMapper implements Function {
    public LockupJsonMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemLockupExtractor.mapLockupJson(jsonObject);
    }

    public LockupJsonMapper(int i) {
    }
}
