/*
 * Gives every Player method a fixed, inert result, so a subclass can override just the members it
 * needs. Setters, media-list edits, seeks and transport calls do nothing and keep no state, so a
 * later getter never reflects an earlier call: after setVolume(0.5f), getVolume still returns 0.
 * Getters return zero, false, STATE_IDLE, Size.UNKNOWN or null. Since getAvailableCommands returns
 * null and isCommandAvailable returns false, a caller consulting commands sees nothing supported.
 */
package com.zensatec.mytuber.player;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.util.Size;

import java.util.List;

/**
 * Implements the {@link Player} APIs with empty defaults.
 */
public class BaseYoutubePlayer implements Player {

    /**
     * Both constructors do nothing; there is no state to set up.
     */
    public BaseYoutubePlayer() {
    }

    public BaseYoutubePlayer(int i) {
    }

    /**
     * Returns null instead of a Looper, so code that reaches the player's thread through this
     * getter has nothing to post to until a subclass supplies one.
     */
    @Override
    public Looper getApplicationLooper() {
        return null;
    }

    /**
     * Returns null, so code reading audio attributes has to check for it.
     */
    @Override
    public AudioAttributes getAudioAttributes() {
        return null;
    }

    /**
     * Discards the value; getVolume below still reports 0.
     */
    @Override
    public void setVolume(float volume) {

    }

    @Override
    public float getVolume() {
        return 0;
    }

    /**
     * Device mute and volume calls, with or without flags, change nothing: isDeviceMuted stays
     * false and getDeviceVolume stays 0.
     */
    @Override
    public void setDeviceMuted(boolean muted) {

    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {

    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {

    }

    @Override
    public void setDeviceVolume(int volume, int flags) {

    }

    @Override
    public void decreaseDeviceVolume(int flags) {

    }

    @Override
    public void increaseDeviceVolume(int flags) {

    }

    /**
     * Media-list edits here and below are ignored, so getMediaItemCount keeps returning 0 whatever
     * is added, replaced, moved or removed.
     */
    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {

    }

    @Override
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {

    }

    /**
     * Unlike most object getters in this class, this one returns a non-null value, Size.UNKNOWN.
     */
    @Override
    public Size getSurfaceSize() {
        return Size.UNKNOWN;
    }

    @Override
    public void decreaseDeviceVolume() {

    }

    @Override
    public void increaseDeviceVolume() {

    }

    /**
     * Returns null, so callers reading device info must check first.
     */
    @Override
    public DeviceInfo getDeviceInfo() {
        return null;
    }

    /**
     * Ignored; getRepeatMode always returns 0, which is Player.REPEAT_MODE_OFF.
     */
    @Override
    public void setRepeatMode(int repeatMode) {

    }

    /**
     * The speed is dropped and getPlaybackParameters returns null, so a speed set here cannot be
     * read back.
     */
    @Override
    public void setPlaybackSpeed(float speed) {

    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return null;
    }

    /**
     * Surface, holder, view and texture setters and clears are all no-ops, so nothing passed in is
     * rendered to.
     */
    @Override
    public void setVideoSurface(@Nullable Surface surface) {

    }

    /**
     * Returns null rather than a size object; callers must check before reading width or height.
     */
    @Override
    public VideoSize getVideoSize() {
        return null;
    }

    @Nullable
    @Override
    public PlaybackException getPlayerError() {
        return null;
    }

    /**
     * Registers nothing, so a listener added here never receives events and removeListener has
     * nothing to remove.
     */
    @Override
    public void addListener(Listener listener) {

    }

    @Override
    public void removeListener(Listener listener) {

    }

    @Override
    public void addMediaItem(int index, MediaItem mediaItem) {

    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {

    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {

    }

    @Override
    public void addMediaItems(List<MediaItem> mediaItems) {

    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {

    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {

    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startMediaItemIndex, long startPositionMs) {
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
    }


    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {

    }

    @Override
    public void clearMediaItems() {

    }

    /**
     * Returns false for every command, which matches the null from getAvailableCommands, so a
     * caller that gates actions on commands treats all of them as unavailable.
     */
    @Override
    public boolean isCommandAvailable(@Command int command) {
        return false;
    }

    @Override
    public boolean canAdvertiseSession() {
        return false;
    }

    @Override
    public Commands getAvailableCommands() {
        return null;
    }

    @Override
    public void prepare() {

    }

    /**
     * Always returns STATE_IDLE, consistent with prepare and play doing nothing.
     */
    @Override
    public int getPlaybackState() {
        return Player.STATE_IDLE;
    }

    /**
     * The value 0 equals Player.PLAYBACK_SUPPRESSION_REASON_NONE.
     */
    @Override
    public int getPlaybackSuppressionReason() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * play, pause and setPlayWhenReady are no-ops, so isPlaying and getPlayWhenReady stay false.
     */
    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {

    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public int getRepeatMode() {
        return 0;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {

    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Seeks of every form, here and in the window and media-item navigation methods, leave
     * getCurrentPosition at 0.
     */
    @Override
    public void seekToDefaultPosition() {

    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {

    }

    @Override
    public void seekTo(long positionMs) {

    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {

    }

    /**
     * Both seek increments are 0, and seekBack and seekForward do nothing.
     */
    @Override
    public long getSeekBackIncrement() {
        return 0;
    }

    @Override
    public long getSeekForwardIncrement() {
        return 0;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return 0;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {

    }

    public void stop(boolean reset) {

    }

    @Override
    public void stop() {

    }

    /**
     * The class holds no resources, so each call has no effect.
     */
    @Override
    public void release() {

    }


    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {

    }

    /**
     * Returns null, so callers must check before reading track selection settings.
     */
    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return null;
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {

    }

    @Override
    public MediaMetadata getPlaylistMetadata() {
        return null;
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {

    }



    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {

    }



    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {

    }



    @Override
    public void clearVideoSurface() {

    }


    @Override
    public void clearVideoSurface(@Nullable Surface surface) {

    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {

    }



    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {

    }



    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {

    }



    /**
     * Returns null rather than a CueGroup, so subtitle code must check before reading cues.
     */
    @Override
    public CueGroup getCurrentCues() {
        return null;
    }

    /**
     * Timing getters here and below all return 0 ms. A caller computing a fraction such as
     * position over duration must guard against the zero duration.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    /**
     * Never reports an ad, and both ad indices below are 0.
     */
    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return 0;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return 0;
    }

    @Override
    public long getContentPosition() {
        return 0;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
    }



    /**
     * Returns null, so track inspection must check first.
     */
    @Override
    public Tracks getCurrentTracks() {
        return null;
    }



    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }



    @Nullable
    @Override
    public Object getCurrentManifest() {
        return null;
    }

    /**
     * Returns null, so code walking timeline windows must check first.
     */
    @Override
    public Timeline getCurrentTimeline() {
        return null;
    }


    /**
     * Returns null for any index, including ones outside the list, without throwing.
     */
    @Override
    public MediaItem getMediaItemAt(int index) {
        return null;
    }

    @Override
    public int getMediaItemCount() {
        return 0;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    @Nullable
    @Override
    public MediaItem getCurrentMediaItem() {
        return null;
    }

    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {

    }

    @Override
    public void removeMediaItem(int index) {

    }

    @Override
    public long getCurrentLiveOffset() {
        return 0;
    }

    @Override
    public long getContentDuration() {
        return 0;
    }

    /**
     * Next and previous index getters return 0 while the has- methods return false, so a caller
     * should check the has- methods before using an index.
     */
    @Override
    public int getNextWindowIndex() {
        return 0;
    }

    @Override
    public int getNextMediaItemIndex() {
        return 0;
    }

    /**
     * next, previous and the seekToNext and seekToPrevious variants are no-ops.
     */
    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    @Override
    public void seekToPrevious() {

    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return false;
    }

    @Override
    public int getPreviousWindowIndex() {
        return 0;
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return 0;
    }

    @Override
    public void seekToNext() {

    }

    @Override
    public void seekToNextMediaItem() {

    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasNextMediaItem() {
        return false;
    }

    @Override
    public void seekToPreviousWindow() {

    }

    @Override
    public boolean hasPreviousWindow() {
        return false;
    }

    @Override
    public void seekToNextWindow() {

    }

    @Override
    public boolean hasNextWindow() {
        return false;
    }

    @Override
    public void seekToPreviousMediaItem() {

    }

    /**
     * Dynamic, live and seekable flags for the current window or item are all false.
     */
    @Override
    public boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return false;
    }

    @Override
    public boolean isCurrentWindowLive() {
        return false;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return false;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    /**
     * Returns null, so metadata readers must check first.
     */
    @Override
    public MediaMetadata getMediaMetadata() {
        return null;
    }



    @Override
    public void seekBack() {

    }

    @Override
    public void seekForward() {

    }
}
