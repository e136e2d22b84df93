/*
 * Adapts a LibVLC MediaPlayer to the WBasePlayer contract, forwarding playback commands to the
 * player and turning its events into PlaybackController state changes and Messages sent through
 * postMessage. The constructor runs onCreate, which builds the MediaPlayer and registers
 * onPlayerEvent, so later calls assume mediaPlayer exists. attachMedia loads a model's path and
 * sets the shared started flag, which hasVout reads to decide whether views are attached, scale
 * types cycle and waits happen. Starting or pausing after a load goes through playAsync:
 * awaitPlayback waits on lock in a background task until attachVideoLayout calls notifyAll or a
 * timeout passes, then resumePlayback or pausePlayer runs.
 */
package com.zensatec.mytuber.bplayer;

import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.soltara.core.bmedia.model.IModel;
import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.Media;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.obnoza.liblxaq.interfaces.IVLCVout;
import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.EqualizerUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.message.EventBusMessage;
import com.garralio.tuber.task.BAsyncTask;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class WPlayerWrapper extends WBasePlayer implements IVLCVout.Callback {
    public static final String TAG = "WPlayerWrapper";
    public static final boolean DEBUG_TIMING = false;
    public static final boolean DEBUG_TRACE = false;
    public static final boolean DEBUG_VERBOSE = false;
    /**
     * LibVLC instance that each Media and the MediaPlayer are built from; its app context is
     * passed to the base constructor.
     */
    public final LibVLC libVlc;
    public MediaPlayer mediaPlayer = null;
    /**
     * Starts as preset 0, but onCreate replaces it with whatever EqualizerUtil.loadEqualizer
     * returns, which may be null.
     */
    public MediaPlayer.Equalizer equalizer = MediaPlayer.Equalizer.createFromPreset(0);
    /**
     * Ordinal of the scale type last applied by getScaleType; it begins at SURFACE_BEST_FIT and
     * cycles from there.
     */
    public int scaleTypeIndex = MediaPlayer.ScaleType.SURFACE_BEST_FIT.ordinal();
    /**
     * One-shot flag consumed by the next Playing event: compareAndSet clears it, and that event
     * rewinds to 0 and pauses instead of reporting playback.
     */
    public final AtomicBoolean restartPending = new AtomicBoolean(false);
    /**
     * Consecutive attachMedia failures; reset to 0 after a successful load, and an even count ends
     * the retry.
     */
    public int errorCount = 0;
    /**
     * Counts EncounteredError events; odd counts replay the current item, even counts skip ahead
     * and reset it to 0.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public WPlayerWrapper(LibVLC mLibVLC, PlaybackController playbackController) {
        super(mLibVLC.getAppContext());
        this.libVlc = mLibVLC;
        this.playbackController = playbackController;
        // Builds the MediaPlayer now, since play, seek and pause paths dereference mediaPlayer
        // without a null check.
        onCreate();
    }

    /**
     * Used by LengthChangedConsumer and by onPlayerEvent on LengthChanged: hides the loading
     * indicator first, then lets the activity refresh its length display.
     */
    public static void updateLengthUi(BVideoPlayerControlActivity activity) {
        activity.setLoadingVisible(false, "Tuber/VLC MediaPlayer.Event.LengthChanged");
        activity.onLengthChanged();
    }

    /**
     * Reached through SleepTimerEndCallback, which onPlayerEvent hands to
     * SleepTimerUtil.checkEndOfSong at EndReached; cancels the timer and broadcasts a timer-end
     * event on the default EventBus.
     */
    public static void onSleepTimerEndReached() {
        SleepTimerUtil.cancelTimer("Local.EndReached");
        EventBus.getDefault().post(new EventBusMessage.EventBusTimerEndReached(0));
    }

    public final void onCreate() {
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.setEventListener(this::onPlayerEvent);
        // A null result leaves the field null and skips applying it, so getEqualizer can then
        // return null.
        this.equalizer = EqualizerUtil.loadEqualizer(context);
        if (this.equalizer != null) {
            setEqualizer(this.equalizer);
        }
    }

    /**
     * Returns 0 instead of querying a released player or one without media.
     */
    public final int getVideoTrackCount() {
        if (!mediaPlayer.isReleased() && mediaPlayer.hasMedia()) {
            return mediaPlayer.getVideoTracksCount();
        }
        return 0;
    }

    public boolean hasVideoTrack() {
        return getVideoTrackCount() > 0;
    }

    public final void onIdle() {
    }

    /**
     * Unlike areViewsAttached, this checks release state rather than whether a vout is expected.
     */
    public boolean hasAttachedViews() {
        return !mediaPlayer.isReleased() && mediaPlayer.getVLCVout().areViewsAttached();
    }

    @Override
    public boolean areViewsAttached() {
        // False whenever the loaded item expects no video output (see attachMedia), whatever the
        // vout's views are.
        return hasVout() && mediaPlayer.getVLCVout().areViewsAttached();
    }

    // Waits briefly for the video views to be attached before playback continues.
    public final Object awaitPlayback(boolean shouldPlay) throws Exception {
        // lock.wait releases the monitor while waiting, which lets attachVideoLayout take it and
        // call notifyAll to end either wait early.
        synchronized (lock) {
            WLog.logFormat("PIP 111 play(%s)", shouldPlay);
            // The long wait, up to 2000 ms, applies only when views are still detached, the caller
            // passed false and fragmentActive is set; every call then waits up to another 20 ms.
            if (!areViewsAttached() && !shouldPlay && fragmentActive.get()) {
                lock.wait(2000L);
            }
            lock.wait(20L);
        }
        // The result carries nothing; playAsync's callbacks ignore it.
        return null;
    }

    public void releasePlayer() throws Exception {
        // Clears the listener first so stop and release no longer reach onPlayerEvent.
        mediaPlayer.setEventListener(null);
        mediaPlayer.stop();
        mediaPlayer.release();
        // Then releases the LibVLC that VLCInstance holds and clears that holder.
        VLCInstance.getLibVlc().release();
        VLCInstance.releaseInstance();
    }

    @Override
    public void release2() {
        // Advances to the next item; onPlayerEvent calls this on every second consecutive error.
        playbackController.playNext(false);
    }

    public final void onPlayerEvent(MediaPlayer.Event event) {
        // Only EndReached can clear this, when nothing follows the last item or playNext returns
        // false.
        boolean shouldPost = true;
        // Each event becomes a Message whose what is the raw event type; some branches add obj and
        // arg1 before the shared posting step at the end.
        Message message = new Message();
        message.what = event.type;
        switch (event.type) {
            case MediaPlayer.Event.EndReached /*265*/:
                state.set(event.type);
                // When checkEndOfSong returns true the item neither repeats nor advances, and the
                // message is still posted.
                if (!SleepTimerUtil.checkEndOfSong(new SleepTimerEndCallback())) {
                    // Repeat mode 1 replays the same item through the service; mode 0 on the last
                    // item does nothing and posts nothing; otherwise playNext both advances and
                    // decides whether to post.
                    if (getRepeatMode() == 1) {
                        PlaybackService.sendRepeatOne(context);
                    } else if (getRepeatMode() == 0 && playbackController.isLastItem()) {
                        shouldPost = false;
                    } else {
                        shouldPost = playbackController.playNext(false);
                    }
                }
                break;
            case MediaPlayer.Event.EncounteredError /*266*/:
                int incrementAndGet = this.eventCounter.incrementAndGet();
                // Alternates per consecutive error: the first (count 1) replays the current queue
                // position from 0 ms, the second (count 2) moves to the next item and resets the
                // count.
                if (incrementAndGet % 2 == 0) {
                    release2();
                    this.eventCounter.set(0);
                } else {
                    PlaybackService.playMediaAt(context, playbackController.getPosition(), 0L);
                }
                break;
            case MediaPlayer.Event.TimeChanged /*267*/:
                // Event times are milliseconds: 125000 is stored as is, formatted from 125 whole
                // seconds into obj, and carried in arg1.
                int position = (int) event.getTimeChanged();
                playbackController.setTime(position);
                mediaPlayer.getLength();
                String timeFormatted = TimeUtil.formatDuration((int) (event.getTimeChanged() / 1000L));
                message.obj = timeFormatted;
                message.arg1 = position;
                break;
            case MediaPlayer.Event.LengthChanged /*273*/:
                event.getLengthChanged();
                // Duration goes to the controller in milliseconds while obj gets text built from
                // whole seconds; the activity, if any, is refreshed during this same call.
                playbackController.setDuration((int) event.getLengthChanged());
                message.obj = TimeUtil.formatDuration((int) (event.getLengthChanged() / 1000L));
                Optional.ofNullable(playbackController.getActivity()).ifPresent(WPlayerWrapper::updateLengthUi);
                break;
            default:
                // The remaining types go through a nested switch that only updates state and
                // playback state before the shared posting step.
                switch (event.type) {
                    case MediaPlayer.Event.Opening /*258*/:
                        playbackController.setPlaybackState(PlaybackStateCompat.STATE_CONNECTING);
                        break;
                    case MediaPlayer.Event.Playing /*260*/:
                        // compareAndSet consumes the flag, so only the first Playing event after
                        // it is set is rewound to 0 and paused; that event returns early and posts
                        // no message.
                        boolean orig = restartPending.compareAndSet(true, false);
                        if (orig) {
                            mediaPlayer.setTime(0L, true);
                            mediaPlayer.pause();
                            return;
                        } else {
                            state.set(event.type);
                            playbackController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                            break;
                        }
                    case MediaPlayer.Event.Paused /*261*/:
                        state.set(event.type);
                        playbackController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                        break;
                    case MediaPlayer.Event.Stopped /*262*/:
                        // Stopped updates the controller but, unlike Playing and Paused, leaves
                        // state unchanged.
                        playbackController.setPlaybackState(PlaybackStateCompat.STATE_STOPPED);
                        break;
                    // Buffering and unknown types are only posted, with no state change.
                    case MediaPlayer.Event.Buffering /*259*/:
                        break;
                    default:
                        break;
                }
        }
        // 266 is EncounteredError: its message ignores shouldPost and goes out only after the
        // counter was reset, that is on every second consecutive error.
        if (message.what == 266) {
            if (this.eventCounter.get() == 0) {
                postMessage(message);
            }
        } else if (shouldPost) {
            postMessage(message);
        }
    }


    /**
     * Unlike pause, this pauses unconditionally, always reports STATE_PAUSED and asks the
     * activity, when one exists, to save its position.
     */
    public final void pausePlayer() {
        mediaPlayer.pause();
        playbackController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

        Optional.ofNullable(playbackController.getActivity())
                .ifPresent(BVideoPlayerControlActivity::savePlaybackPosition);
    }

    public void resumePlayback() {
        // With no current model nothing happens.
        IModel item = playbackController.getCurrentModel();
        if (item == null) {
            return;
        }
        WLog.logFormat("WPW playWhenReady _mOnVideoFragment = %s", fragmentActive.get());
        // Items that are not local music only play while fragmentActive is set; otherwise the
        // request turns into pausePlayer.
        if (!item.isLocalMusic() && !fragmentActive.get()) {
            pausePlayer();
        } else {
            mediaPlayer.play();
            playbackController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);

            Optional.ofNullable(playbackController.getActivity())
                    .ifPresent(BVideoPlayerControlActivity::resumePlayback);
        }
    }

    /**
     * Detaches the listener before releasing so the released media no longer calls back.
     */
    public final void releaseMedia(IMedia iMedia) {
        iMedia.setEventListener(null);
        iMedia.release();
    }

    public final void seekBy(final long position) {
        // Relative seek where a negative offset rewinds; seekTo clamps the sum, so 3000 ms minus
        // 10000 lands at 0.
        seekTo(mediaPlayer.getTime() + position);
    }

    public void setScaleType(MediaPlayer.ScaleType scaleType) {
        mediaPlayer.setVideoScale(scaleType);
    }

    // The action runs whether the wait finishes normally or fails.
    public final void playAsync(boolean shouldPlay, Runnable action) {
        // The wait runs on asyncTask so the caller never blocks on lock; the action runs
        // afterwards from the task's callback.
        asyncTask.execute(() -> awaitPlayback(shouldPlay), new BAsyncTask.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                action.run();
            }
            @Override
            public void onError(int code, Exception error) {
                action.run();
            }
        });
    }


    @Override
    public boolean isInitialized() {
        MediaPlayer player = this.mediaPlayer;
        // Null-safe unlike isMediaLoaded; true only when a player exists, has media and has not
        // been released.
        return player != null && player.hasMedia() && !this.mediaPlayer.isReleased();
    }

    @Override
    public boolean hasVout() {
        // Reads the started flag that attachMedia sets true only for local video and that reset
        // and setModel clear.
        return started.get();
    }

    @Override
    public void detachViews() {
        synchronized (this.lock) {
            this.mediaPlayer.updateVideoSurfaces();
        }
    }

    @Override
    public void play2() {
        synchronized (this.lock) {
            // Detaches only when a vout is expected and views are attached, also dropping the vout
            // callback that attachVideoLayout added.
            if (hasVout() && areViewsAttached()) {
                this.mediaPlayer.detachViews();
                this.mediaPlayer.getVLCVout().removeCallback(this);
            }
        }
    }

    @Override
    public void fastForward(long millisecond) {
        seekBy(millisecond);
    }

    @Override
    public void fastRewind(long millisecond) {
        // Negates the amount so seekBy moves backwards; seekTo clamps the result at 0.
        seekBy(-millisecond);
    }

    @Override
    public void onSurfacesCreated(IVLCVout vlcVout) {
        Log.d(TAG, "onSurfacesCreated: ");
    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vlcVout) {
    }

    @Override
    public MediaPlayer.ScaleType getScaleMode() {
        return this.mediaPlayer.getVideoScale();
    }

    @Override
    public long getLength() {
        return this.mediaPlayer.getLength();
    }

    @Override
    public MediaPlayer.Equalizer getEqualizer() {
        return this.equalizer;
    }

    @Override
    public int getRepeatMode() {
        // Repeat mode is kept by the controller, and onPlayerEvent reads it at EndReached.
        return playbackController.getRepeatMode();
    }

    @Override
    public MediaPlayer.ScaleType getScaleType() {
        // Each call with a vout advances to the next scale type and applies it, wrapping to
        // ordinal 0 after SURFACE_ORIGINAL; without a vout the current scale comes back unchanged.
        if (this.hasVout()) {
            this.scaleTypeIndex++;
            if (this.scaleTypeIndex > MediaPlayer.ScaleType.SURFACE_ORIGINAL.ordinal()) {
                this.scaleTypeIndex = 0;
            }
            MediaPlayer.ScaleType scale = MediaPlayer.ScaleType.values()[this.scaleTypeIndex];
            this.setScaleType(scale);
            return scale;
        }
        return this.mediaPlayer.getVideoScale();
    }

    @Override
    public long getTime() {
        return this.mediaPlayer.getTime();
    }

    @Override
    public int getVolume() {
        return this.mediaPlayer.getVolume();
    }

    @Override
    public float getPosition() {
        return this.mediaPlayer.getRate();
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public boolean isSeekable() {
        return this.mediaPlayer.isSeekable();
    }

    @Override
    public void setEqualizer(MediaPlayer.Equalizer mEqualizer) {
        // Keeps the field and the player in step, so getEqualizer returns what is applied.
        this.equalizer = mEqualizer;
        this.mediaPlayer.setEqualizer(this.equalizer);
    }

    @Override
    public void setPlaybackFlags(boolean isReadyState, boolean playImmediately) {
        mediaPlayer.setVideoTitleDisplay(-1, 0);
        boolean isReady = isInitialized();
        // Nothing is scheduled unless media is loaded and not already playing; playImmediately
        // picks resumePlayback or pausePlayer, while isReadyState only steers the wait in
        // awaitPlayback.
        if (isReady) {
            if (!mediaPlayer.isPlaying()) {
                if (playImmediately) {
                    playAsync(isReadyState, this::resumePlayback);
                } else {
                    playAsync(isReadyState, this::pausePlayer);
                }
            }
        }
    }

    @Override
    public void setHandler(Handler _handler) {
        handler = _handler;
    }

    @Override
    public void setMuted(boolean playImmediately) {
        mediaPlayer.setVideoTitleDisplay(-1, 0);
        boolean isReady = isInitialized();
        if (isReady) {
            if (!mediaPlayer.isPlaying()) {
                // Works like setPlaybackFlags with playImmediately true: when media is loaded and
                // idle it schedules resumePlayback, passing the flag to the wait.
                playAsync(playImmediately, this::resumePlayback);
            }
        }
    }

    @Override
    public void setTime(long time) {
        seekTo(time);
    }

    @Override
    public void setVolumeLevel(float level) {
        mediaPlayer.setRate(level);
    }

    @Override
    public void attachVideoLayout(VLCVideoLayout mVideoView) {
        synchronized (lock) {
            // Both paths call notifyAll so a thread waiting in awaitPlayback wakes; views are
            // attached only for a vout-expecting item whose views are not attached yet.
            if (!hasVout() || areViewsAttached()) {
                lock.notifyAll();
            } else {
                // Registers this as vout callback so onSurfacesCreated and onSurfacesDestroyed are
                // called; play2 removes it again.
                mediaPlayer.getVLCVout().addCallback(this);
                mediaPlayer.attachViews(mVideoView, null, false, false);
                lock.notifyAll();
            }
        }

    }

    @Override
    public boolean isMediaLoaded() {
        return mediaPlayer.hasMedia() && !mediaPlayer.isReleased();
    }

    @Override
    public void setModel(IModel model) {
        // Message 1286 carries the video id from the model's URL in obj and the start time in both
        // milliseconds and seconds, such as 90500 and 90.5f.
        final Message m = PlaybackController.createModelMessage(model);
        m.what = 1286;
        final String videoId = YoutubeUtil.extractVideoId(model.getVideoUrl());
        m.obj = videoId;
        m.getData().putLong("start_time_miliseconds", model.getLastTimePlayed());
        m.getData().putFloat("start_time_seconds", model.getLastTimePlayed() / 1000f);
        m.getData().putString("video_title", model.getTrackName());
        // Clears the vout flag, so no views are attached or waited for until attachMedia sets it
        // again.
        started.set(false);
        postMessage(m);
    }

    @Override
    public void stop() {
        // Only drops the handler and leaves the MediaPlayer untouched.
        this.handler = null;
    }

    @Override
    public void onStop() {
        play2();
    }

    @Override
    public void attachMedia(IMedia.EventListener eventListener, IModel model) throws RuntimeException {
        try {
            Media media = new Media(libVlc, model.getPath());
            // Each load starts from 0, so any resume position has to be applied later by seeking.
            media.addOption(":start-time=0");
            // Local music gets no video decoding and no vout; other items expect a vout only when
            // they are local video.
            if (model.isLocalMusic()) {
                media.addOption(":no-video");
                started.set(false);
            } else {
                started.set(model.isLocalVideo());
            }
            media.setEventListener(eventListener);
            mediaPlayer.setMedia(media);
            // Releases the local reference after handing the media to the player.
            media.release();
            // A successful load resets the failure count, so the next failure again gets one
            // retry.
            errorCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
            errorCount++;
            // The first failure (count 1) retries once unless the item came from open-with; a
            // second consecutive failure (count 2) throws without the cause.
            if (errorCount % 2 == 0) {
                throw new RuntimeException("Invalid asset folder");
            }
            if (!model.isFromOpenWith()) {
                // Recursive retry with the same listener and model; if it fails too, the count
                // reaches 2 and it throws.
                attachMedia(eventListener, model);
            } else {
                throw new RuntimeException("Invalid asset folder", e);
            }
        }
    }

    @Override
    public boolean pause() {
        // Returns true only when it actually paused; unlike pausePlayer it leaves playback state
        // and the activity alone.
        if (isPlaying() && mediaPlayer.hasMedia()) {
            mediaPlayer.pause();
            return true;
        }
        return false;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.mediaPlayer.setVolume(repeatMode);
    }

    @Override
    public void reset() {
        // Pauses, releases the current media, stops, then restores SURFACE_BEST_FIT and clears the
        // vout flag so the next attachMedia decides the vout afresh.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        if (this.mediaPlayer.getMedia() != null && !this.mediaPlayer.getMedia().isReleased()) {
            releaseMedia(this.mediaPlayer.getMedia());
        }
        if (this.mediaPlayer.hasMedia() && !this.mediaPlayer.isReleased()) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        started.set(false);
    }

    @Override
    public void seekTo(long secondMs) {
        // Ignored until media is loaded; otherwise the target is clamped to 0 through the length,
        // so 65000 on a 60000 ms item becomes 60000.
        if (!isInitialized()) {
            return;
        }
        if (secondMs < 0) {
            secondMs = 0;
        } else if (secondMs > this.mediaPlayer.getLength()) {
            secondMs = this.mediaPlayer.getLength();
        }
        this.mediaPlayer.setTime(secondMs);
    }

    @Override
    public IVLCVout getVout() {
        return this.mediaPlayer.getVLCVout();
    }

    @Override
    public IMedia getMedia() {
        return this.mediaPlayer.getMedia();
    }

}
