package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and fast-forwards it; other argument types fail.
 */
public final class FastForwardConsumer implements Consumer {
    public FastForwardConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).fastForward();
    }
}
