/*
 * Kotlin Function1 that casts its argument to Throwable and returns
 * PlaybackController.ignoreErrorUnit's result for it.
 */
package com.zensatec.mytuber.bplayer;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
    public ThrowableMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return PlaybackController.ignoreErrorUnit((Throwable) obj);
    }
}
