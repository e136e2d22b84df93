package com.zensatec.mytuber.bplayer.service;

import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;

import java.util.function.Consumer;

/**
 * Passes a video control activity on to the playback service.
 */
public final class VideoControlActivityConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        // Throws ClassCastException unless the argument is a BVideoPlayerControlActivity.
        PlaybackService.handleControlActivity((BVideoPlayerControlActivity) o);
    }

}
