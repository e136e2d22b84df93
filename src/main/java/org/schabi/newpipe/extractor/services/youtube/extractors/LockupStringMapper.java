/*
 * Feeds a String into YoutubeStreamInfoItemLockupExtractor.mapLockupText and returns its result;
 * any non-String input fails the cast.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Function;

public final class LockupStringMapper implements Function {
    public LockupStringMapper() {
    }

    @Override
    public final Object apply(Object object) {
        String text = (String) object;
        return YoutubeStreamInfoItemLockupExtractor.mapLockupText(text);
    }

    public LockupStringMapper(int i) {
    }
}
