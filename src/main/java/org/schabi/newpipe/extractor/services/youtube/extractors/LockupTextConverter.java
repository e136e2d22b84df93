/*
 * A raw Function that casts its input to String and returns
 * YoutubeStreamInfoItemLockupExtractor.convertLockupText of it, holding no state.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Function;

public final class LockupTextConverter implements Function {
    public LockupTextConverter() {
    }

    @Override
    public final Object apply(Object object) {
        String text = (String) object;
        return YoutubeStreamInfoItemLockupExtractor.convertLockupText(text);
    }

    public LockupTextConverter(int i) {
    }
}
