package com.zensatec.mytuber.player;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output for the online player: it plays what it was given at the track's sample rate while the
 * clock runs, as a device does, instead of all at once.
 */
@Implements(AudioTrack.class)
public class AudioTrackAtSampleRate extends ShadowAudioTrack {
    @RealObject
    AudioTrack track;
    long lastTime = -1;
    double played;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (lastTime >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            played += (now - lastTime) * track.getSampleRate() / 1000.0;
        }
        lastTime = now;
        played = Math.min(played, super.getPlaybackHeadPosition());
        return (int) played;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        played = 0;
    }
}
