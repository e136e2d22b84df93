/*
 * A stateless raw Function over JsonObject that delegates to
 * YoutubeStreamInfoItemLockupExtractor.mapLockupItem; the int constructor ignores its argument.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class LockupItemMapper implements Function {
    public LockupItemMapper() {
    }

    @Override
    public final Object apply(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemLockupExtractor.mapLockupItem(jsonObject);
    }

    public LockupItemMapper(int i) {
    }
}
