/*
 * Turns each YoutubeDescriptionHelper.Run into the int that YoutubeDescriptionHelper.c returns,
 * and throws ClassCastException for any other input.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.ToIntFunction;

public final class w
implements ToIntFunction {
    public w() {}

    @Override
    public final int applyAsInt(Object object) {
        return YoutubeDescriptionHelper.c((YoutubeDescriptionHelper.Run)object);
    }

    public w(int i) {}
}
