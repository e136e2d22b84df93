package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and passes it to BVideoPlayerActivity.pauseFragment; others
 * fail.
 */
public final class DisableFragmentFlagConsumer implements Consumer {
    public DisableFragmentFlagConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BVideoPlayerActivity.pauseFragment((BaseVPlayerFragment) obj);
    }
}
