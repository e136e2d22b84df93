package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and resumes its playback; other argument types fail.
 */
public final class ResumeFragmentPlaybackConsumer implements Consumer {
    public ResumeFragmentPlaybackConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).resumePlayback();
    }
}
