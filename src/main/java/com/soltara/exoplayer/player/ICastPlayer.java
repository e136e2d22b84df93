/*
 * Declares the contract a player implementation fulfils. It covers setting up and queuing sources
 * by string or Uri, transport control, seeking and position queries, muting and looping, and
 * title, artwork and subtitle metadata. Four default methods delegate to the nested DefaultImpls
 * holder, which returns fixed constants, so an implementer can override each one separately.
 * OnPlayerListener carries play-when-ready, playback-state and error callbacks.
 */
package com.soltara.exoplayer.player;

import android.net.Uri;

import com.google.android.exoplayer2.PlaybackException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICastPlayer {

    default int getMaxBufferSize() {
        return DefaultImpls.getMaxBufferSize(this);
    }

    void prepare();

    void setSource(@NotNull String uriString);

    void setSourceUri(@NotNull Uri uri);

    void enqueue(@NotNull String uriString);

    void enqueueUri(@NotNull Uri uri);

    void next(@NotNull String uriString);

    void play();

    void setTitle(@NotNull String title);

    void setArtwork(@NotNull Uri imageUri);

    void pause();

    long getDuration();

    boolean isPlaying();

    void stop();

    void release();

    default int getDefaultRepeatMode() {
        return DefaultImpls.getDefaultRepeatMode(this);
    }

    void seekTo(long posMs);

    long getCurrentPosition();

    int getBufferedPercentage();

    default float getDefaultSpeed() {
        return DefaultImpls.getDefaultSpeed(this);
    }

    default int getBufferSizeStep() {
        return DefaultImpls.getBufferSizeStep(this);
    }

    boolean isMuted();

    void setLooping(boolean loop);

    void toggleMute();

    void setSubtitle(@NotNull Uri subtitleUri);


    /**
     * Static holders for the default values; each takes the player instance but ignores it,
     * returning the same constant for every implementation.
     */
    public static final class DefaultImpls {
        public static int getMaxBufferSize(@NotNull ICastPlayer $this) {
            return 256;
        }

        public static int getDefaultRepeatMode(@NotNull ICastPlayer $this) {
            return 1;
        }

        public static int getBufferSizeStep(@NotNull ICastPlayer $this) {
            return 16;
        }

        public static float getDefaultSpeed(@NotNull ICastPlayer $this) {
            return 0.1F;
        }
    }

    interface OnPlayerListener {
        void onPlayWhenReadyChanged(boolean playWhenReady);

        void onPlaybackStateChanged(int playbackState);

        /**
         * The exception is annotated nullable, so a listener must handle being called with no
         * error object.
         */
        void onPlayerError(@Nullable PlaybackException exception);
    }
}
