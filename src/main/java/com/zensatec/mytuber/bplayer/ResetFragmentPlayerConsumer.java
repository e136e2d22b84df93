/*
 * Consumer that casts each argument to BaseVPlayerFragment and passes it to the static
 * BVideoPlayerControlActivity.resetFragmentPlayer; other types throw ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

public final class ResetFragmentPlayerConsumer implements Consumer {
    public ResetFragmentPlayerConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BVideoPlayerControlActivity.resetFragmentPlayer((BaseVPlayerFragment) obj);
    }
}
