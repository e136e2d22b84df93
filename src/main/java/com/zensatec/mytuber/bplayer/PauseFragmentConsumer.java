/*
 * Casts each accepted object to BaseVPlayerFragment and passes it to the static
 * BVideoPlayerControlActivity.pauseFragment; other types throw ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

public final class PauseFragmentConsumer implements Consumer {
    public PauseFragmentConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BVideoPlayerControlActivity.pauseFragment((BaseVPlayerFragment) obj);
    }
}
