package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and starts its playback; other argument types fail.
 */
public final class StartPlaybackConsumer implements Consumer {
    public StartPlaybackConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).startPlayback();
    }
}
