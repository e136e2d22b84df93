/*
 * Casts its argument to BVideoPlayerControlActivity and calls finish on it; other types throw
 * ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import java.util.function.Consumer;

public final class ActivityFinishConsumer implements Consumer {
    public ActivityFinishConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BVideoPlayerControlActivity) obj).finish();
    }
}
