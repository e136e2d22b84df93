/*
 * Adapts a player control activity to Consumer: each accepted object is handed to
 * VlcPlayer.handleControlActivity.
 */
package com.zensatec.mytuber.bplayer.vlcplayer;

import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;

import java.util.function.Consumer;

public final class PlayerActivityConsumer implements Consumer {
    public PlayerActivityConsumer() {
    }

    public PlayerActivityConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        // Any other argument type throws ClassCastException here.
        final BVideoPlayerControlActivity activity = (BVideoPlayerControlActivity) obj;
        VlcPlayer.handleControlActivity(activity);
    }
}
