/*
 * Adapts YoutubeStreamInfoItemLockupExtractor.mapLockupDetail to a raw Function, casting the input
 * to JsonObject and returning the helper's result unchanged.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class LockupDetailMapper implements Function {
    public LockupDetailMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemLockupExtractor.mapLockupDetail(jsonObject);
    }

    public LockupDetailMapper(int i) {
    }
}
