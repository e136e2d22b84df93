package com.zensatec.mytuber.bplayer.service;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes an error on to the playback service.
 */
public final class PlaybackErrorConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        // The argument must be a Throwable or the cast fails.
        PlaybackService.handleError((Throwable) o);
    }

}
