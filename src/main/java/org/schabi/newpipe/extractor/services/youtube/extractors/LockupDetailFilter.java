/*
 * Wraps YoutubeStreamInfoItemLockupExtractor.isLockupDetail as a raw Predicate; each input is cast
 * to JsonObject, so any other type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class LockupDetailFilter implements Predicate {
    public LockupDetailFilter() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeStreamInfoItemLockupExtractor.isLockupDetail(jsonObject);
    }

    public LockupDetailFilter(int i) {
    }
}
