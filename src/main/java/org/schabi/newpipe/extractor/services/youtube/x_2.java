/*
 * Turns each YoutubeDescriptionHelper.Run into the int that YoutubeDescriptionHelper.f returns,
 * and throws ClassCastException for any other input.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.ToIntFunction;

public final class x_2
implements ToIntFunction {
    public x_2() {}

    @Override
    public final int applyAsInt(Object object) {
        return YoutubeDescriptionHelper.f((YoutubeDescriptionHelper.Run)object);
    }

    public x_2(int i) {}
}
