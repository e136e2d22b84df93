package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and rewinds it; other argument types fail.
 */
public final class RewindConsumer implements Consumer {
    public RewindConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).rewind();
    }
}
