/*
 * Casts its argument to PlaybackController and returns its player; any other argument type throws
 * ClassCastException.
 */
package com.zensatec.mytuber.bplayer.service;

import com.zensatec.mytuber.bplayer.PlaybackController;

import java.util.function.Function;

/**
 * Maps a PlaybackController to its player.
 */
public final class PlaybackPlayerFunction implements Function {

    @Override
    public final Object apply(Object o) {
        return ((PlaybackController) o).getPlayer();
    }

}
