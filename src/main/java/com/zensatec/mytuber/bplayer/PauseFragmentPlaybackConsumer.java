package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and pauses its playback; other argument types fail.
 */
public final class PauseFragmentPlaybackConsumer implements Consumer {
    public PauseFragmentPlaybackConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).pausePlayback();
    }
}
