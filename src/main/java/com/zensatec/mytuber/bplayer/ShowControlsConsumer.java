package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and shows its controls; other argument types fail.
 */
public final class ShowControlsConsumer implements Consumer {
    public ShowControlsConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).showControls();
    }
}
