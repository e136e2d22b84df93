/*
 * Plays one video item at a time in a YoutubePlayer and keeps the shared PlaybackController and
 * the hosting activity in step with it. playItem creates the player on first use, resets the
 * per-item flags, stores the saved watch position as a pending seek and starts an async
 * stream-info request; the callback then loads the streams into the player. The listener drives
 * what follows: the first STATE_READY after loading does one-time setup, a later one performs the
 * pending seek, and canPlay decides whether a ready player plays or pauses. isLoading blocks most
 * player calls after errors, and network errors save the position so resumePlayback can reselect
 * the quality and seek back. Scale cycling, picture-in-picture sizing of the unavailable view and
 * saving a PixelCopy snapshot of the surface to the shared pictures collection are handled here as
 * well.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.support.v4.media.session.PlaybackStateCompat;
import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.alroren.core.utils.CoroutineTaskManager;
import com.obnoza.liblxaq.MediaPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.SettingUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.common.YoutubeStreamInfoTask;
import com.zensatec.mytuber.databinding.FragmentTuberVideoBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.player.YoutubePlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Video fragment that streams one item at a time through a YoutubePlayer. Atomic flags coordinate
 * the player listener, the stream-info callback and UI calls. While no player exists,
 * hasNoPlayer() returns true and most player calls return early.
 */
public class TuberVideoFragment extends BaseVPlayerFragment {
    /**
     * Paired with seekPosition. A STATE_READY that finds both this and isLocked set clears them
     * and seeks to seekPosition; if isLocked is not set, the pending seek waits.
     */
    public final AtomicBoolean seekPending = new AtomicBoolean(false);
    public final AtomicLong seekPosition = new AtomicLong(0);
    /**
     * Bumped once per playItem and captured by that request's FetchStreamInfoCallback. onFailure
     * compares the two: after requests 1 and 2 the counter is 2, so a late failure carrying id 1
     * returns without touching the UI.
     */
    public final AtomicInteger requestCounter2 = new AtomicInteger(0);
    public final AtomicReference<String> currentUrl = new AtomicReference<>();
    /**
     * Tracks whether the buffering spinner is shown. showBuffering and hideBuffering flip it with
     * compareAndSet, so the view change and onBufferingChanged happen once per transition, not
     * once per call.
     */
    public final AtomicBoolean bufferingFlag = new AtomicBoolean(false);
    /**
     * Set by playItem and cleared only at the end of a successful stream-info callback. While it
     * is set, STATE_READY hides buffering and returns, skipping setup, the pending seek and the
     * play or pause decision.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public FragmentTuberVideoBinding binding;
    public YoutubePlayer player;
    /**
     * Replaced on every playItem after the previous task is cancelled, and cancelled again in
     * onDestroy.
     */
    public BAsyncTask streamTask = new BAsyncTask();
    /**
     * Cleared by playItem; the first STATE_READY after loading sets it, so duration, status and
     * surface setup run once per item.
     */
    public final AtomicBoolean readyFlag = new AtomicBoolean(false);

    /**
     * Assigns playerActivity straight onto the new instance. Listener and callback methods still
     * check isPlayerActivityMissing before using it.
     */
    public static BaseVPlayerFragment newInstance(BVideoPlayerControlActivity context) {
        TuberVideoFragment fragment = new TuberVideoFragment();
        fragment.playerActivity = context;
        return fragment;
    }

    /**
     * Attached to the player in createPlayer; its callbacks feed player events into the UI, the
     * activity and PlaybackController.
     */
    public final YoutubePlayer.OnPlaybackListener playbackListener =
            new YoutubePlayer.OnPlaybackListener() {

                @Override
                public void onPlayWhenReadyChanged2(boolean shouldPlayWhenReady) {
                    if (isPlayerActivityMissing()) {
                        return;
                    }
                    // Mirrors the player's play-when-ready flag into the activity's playing or
                    // paused controls.
                    if (shouldPlayWhenReady) {
                        playerActivity.updatePlayingState();
                    } else {
                        playerActivity.updatePausedState();
                    }
                }

                @Override
                public void onPlayerError2(final PlaybackException error, boolean isCatchableException) {
                    if (!isAdded() || isPlayerActivityMissing()) return;

                    // Setting isLoading blocks play, seek, speed and resolution calls until
                    // resumePlayback or a catchable error clears it.
                    isLoading.set(true);

                    if (error != null) {
                        // Network and timeout errors keep the item recoverable. The surface is
                        // hidden, the overlay is shown and the position is saved, so a later
                        // resumePlayback can reselect the quality and seek back.
                        switch (error.errorCode) {
                            case PlaybackException.ERROR_CODE_UNSPECIFIED:
                            case PlaybackException.ERROR_CODE_TIMEOUT:
                            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED:
                            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                                {
                                    WToast.showToastText(
                                            playerActivity, getString(R.string.P4));
                                    hideBuffering();
                                    hideVideoSurface();
                                    showPlayOverlay();
                                    pausePlayback();
                                    savePosition();
                                    return;
                                }
                            // Other codes show the unavailable view, which also sets isLoading,
                            // then fall through to the catchable check below. A null error skips
                            // straight to that check.
                            default:
                                hideBuffering();
                                showPlaybackError();
                                break;
                        }
                    }

                    // A catchable error clears isLoading again and shows the spinner, so player
                    // calls are allowed once more even though an unavailable view shown just above
                    // stays visible.
                    if (isCatchableException) {
                        isLoading.compareAndSet(true, false);
                        showBuffering();
                    }
                }

                @Override
                public void onProgress(int secondMs, int progress, int totalSeconds) {
                    // Ticks are dropped while isLocked is set, which lasts from prepareSeek or a
                    // resolution change until STATE_READY performs the pending seek, so the old
                    // position is not reported.
                    if (isLocked.get()) return;

                    // The controller and its listeners get the time even when no activity is
                    // attached; only the activity update below needs one.
                    PlaybackController.getInstance().setTime(secondMs);
                    PlaybackController.Messenger.sendTimeChanged(secondMs, progress);
                    WLog.logFormat("YTP seekTo onProgressChanged  secondMs = %d", secondMs);
                    if (isPlayerActivityMissing()) {
                        return;
                    }
                    playerActivity.updateProgress(
                            secondMs, progress, totalSeconds, "Tuber.onProgressChanged");
                }

                @Override
                public void onStreamInfo(@NonNull StreamInfo streamInfo) {
                    // The first thumbnail in the stream info replaces the cover image that
                    // playItem loaded.
                    if (!streamInfo.getThumbnails().isEmpty()) {
                        String thumbnailUrl = streamInfo.getThumbnails().get(0).getUrl();
                        GlideUtil.loadUrl(
                                getContext(), thumbnailUrl, binding.tuberCover, 0);
                    }
                }

                @Override
                public void onQualityChanged() {
                    if (isPlayerActivityMissing()) {
                        return;
                    }
                    playerActivity.updateResolutionLabel(
                            player.getCurrentQualityLabel(), "Tuber.onReady");
                }

                @Override
                public void onRenderedFirstFrame() {}

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (!isAdded() || isPlayerActivityMissing() || hasNoPlayer()) {
                        return;
                    }

                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            showBuffering();
                            break;

                        case Player.STATE_READY:
                        {
                            hideBuffering();

                            // The player became ready before the stream-info callback finished;
                            // setup waits for a later STATE_READY.
                            if (loadingFlag.get()) {
                                return;
                            }

                            // One-time setup per item. The duration comes from the model in
                            // seconds, set by the stream-info callback, so a 213-second video
                            // gives 213000 ms for the controller and activity.
                            if (readyFlag.compareAndSet(false, true)) {
                                int duration = 1000 * currentModel.getDurationInSeconds();
                                PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                                int repeat = PlaybackController.getInstance().getRepeatMode();
                                onRepeatModeChanged(repeat);
                                PlaybackController.getInstance().setDuration(duration);
                                PlaybackController.Messenger.sendStatusUpdate();
                                playerActivity.updateDuration();
                                playerActivity.hideLoadingTuber(true, "YoutubeStreamInfoTask.STATE_READY");
                                playerActivity.updateProgress(
                                                0, duration, 0, "Tuber.onReady");
                                playerActivity.updateResolutionLabel(player.getCurrentQualityLabel(), "Tuber.onReady");
                                hideOverlay();
                                showVideoSurface();
                                // Syncs the fragment's quality index with the player's choice, so
                                // cycleResolution later starts from the quality really in use.
                                if (!hasNoPlayer()) {
                                    setCurrentIndex(player.getSelectedQualityIndex());
                                }

                                FirebaseHelperExt.reportBplayerComplete(
                                        "Player.STATE_READY:");
                            }

                            // With the controller idle, a ready player is left as it is and no
                            // seek or play decision is made.
                            if (PlaybackController.getInstance().isIdle()) {
                                return;
                            }

                            // Consumes the pending seek. If playItem read a saved position of
                            // 90000 ms, prepareSeek stored it, and this branch seeks there, writes
                            // it to the controller and returns without deciding play or pause.
                            if (seekPending.get() && isLocked.get()) {
                                seekPending.set(false);
                                isLocked.set(false);
                                seekTo(seekPosition.get());
                                PlaybackController.getInstance().setTime((int) seekPosition.get());
                                return;
                            }

                            // canPlay is read and re-armed in one step. If it was true, a visible
                            // fragment resumes; if it was false, as after onStop or
                            // seekToAccurate(..., false), the player pauses and pushes one
                            // progress update. Either way it is true for the next ready.
                            if (canPlay.getAndSet(true)) {
                                if (isVisible()) {
                                    resumePlayback();
                                }
                            } else {
                                pausePlayback();
                                if (!hasNoPlayer()) {
                                    player.notifyProgressUpdate();
                                }
                            }
                            break;
                        }

                        // Reports the end, then lets the sleep timer claim it. If the timer does,
                        // seekToAccurate(0, false) rewinds with canPlay false, so the next ready
                        // pauses at the start, and the sleep icon is updated.
                        case Player.STATE_ENDED:
                            sendMessageWhat(MediaPlayer.Event.EndReached);
                            if (SleepTimerUtil.checkEndOfSong(
                                    () -> {
                                        seekToAccurate(0, false);
                                        playerActivity.updateSleepIcon();
                                    })) {
                                return;
                            }
                            // Repeat-one rewinds and keeps playing; any other mode moves the
                            // activity to the next item.
                            if (player.getRepeatMode() != Player.REPEAT_MODE_ONE) {
                                playerActivity.playNext(false);
                            } else {
                                seekToAccurate(0, true);
                            }
                            break;

                        case Player.STATE_IDLE:
                        default:
                            break;
                    }
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    // Passes the decoded video size to the activity so it can resize its layout.
                    if (isAdded() && playerActivity != null) {
                        playerActivity.updateVideoSize(videoSize.width, videoSize.height);
                    }
                }
            };

    /**
     * These static accessors give code outside the class access to the fragment's flags, binding
     * and player. Each returns the field as it is, with no null check.
     */
    public static AtomicLong seekPositionOf(TuberVideoFragment fragment) {
        return fragment.seekPosition;
    }

    public static AtomicBoolean seekPendingOf(TuberVideoFragment fragment) {
        return fragment.seekPending;
    }

    public static FragmentTuberVideoBinding bindingOf(TuberVideoFragment fragment) {
        return fragment.binding;
    }

    public static AtomicInteger requestCounterOf(TuberVideoFragment fragment) {
        return fragment.requestCounter2;
    }

    public static AtomicBoolean loadingFlagOf(TuberVideoFragment fragment) {
        return fragment.loadingFlag;
    }

    public static AtomicBoolean readyFlagOf(TuberVideoFragment fragment) {
        return fragment.readyFlag;
    }

    public static YoutubePlayer playerOf(TuberVideoFragment fragment) {
        return fragment.player;
    }

    /**
     * These static helpers forward to the matching view methods, so they carry the same binding
     * and activity requirements.
     */
    public static void hideBufferingOf(TuberVideoFragment fragment) {
        fragment.hideBuffering();
    }

    public static void hideOverlayOf(TuberVideoFragment fragment) {
        fragment.hideOverlay();
    }

    public static void hideSurfaceOf(TuberVideoFragment fragment) {
        fragment.hideVideoSurface();
    }

    public static void showBufferingOf(TuberVideoFragment fragment) {
        fragment.showBuffering();
    }

    public static void savePositionOf(TuberVideoFragment fragment) {
        fragment.savePosition();
    }

    public static void showOverlayOf(TuberVideoFragment fragment) {
        fragment.showPlayOverlay();
    }

    public static void showErrorOf(TuberVideoFragment fragment) {
        fragment.showPlaybackError();
    }

    public static void showCountryErrorOf(TuberVideoFragment fragment) {
        fragment.showCountryError();
    }

    public static void showSurfaceOf(TuberVideoFragment fragment) {
        fragment.showVideoSurface();
    }

    /**
     * Needs a player. Only the pending seek is recorded; isLocked is not set, so the seek happens
     * once something else locks, such as onResolutionSelected reached from resumePlayback.
     */
    public final void savePosition() {
        seekPosition.set(player.getCurrentPosition());
        seekPending.set(true);
    }

    /**
     * Only the hidden-to-shown transition touches the view and notifies the activity; repeated
     * STATE_BUFFERING events do nothing more.
     */
    public final void showBuffering() {
        if (bufferingFlag.compareAndSet(false, true)) {
            Log.d("ProgressBuffering", "showProgressBuffering");
            binding.progressBuffering.setVisibility(View.VISIBLE);
            playerActivity.onBufferingChanged(true);
        }
    }

    /**
     * Shows the cover group and stops the service notification. isBufferingShown tests this same
     * group, which is how resumePlayback detects the paused-after-error state.
     */
    public final void showPlayOverlay() {
        binding.groupTuberCover.setVisibility(View.VISIBLE);
        PlaybackService.sendStopNotification(playerActivity);
    }

    /**
     * Only records the new model; nothing starts playing here, which is playItem's job.
     */
    @Override
    public void onItemChanged(IModel model) {
        if (isCurrentModel(model)) {
            return;
        }
        currentModel = model;
    }

    // True until the player has been created.
    @Override
    public boolean hasNoPlayer() {
        return player == null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the surface size, because the screen dimension it uses can change on
        // rotation.
        updateViewSize();
    }

    @Override
    public void onFragmentAttached() {
        // The player reference is kept after release, so hasNoPlayer still reports
        // false.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Setting isLoading keeps play, seek, speed and resolution calls away from the player while
     * the unavailable message is shown.
     */
    public final void showPlaybackError() {
        isLoading.set(true);
        binding.tvVideoNotAvailable.setText(R.string.T9);
        binding.viewVideoUnvailable.setVisibility(View.VISIBLE);
        PlaybackService.sendStopNotification(playerActivity);
    }

    public final void showCountryError() {
        isLoading.set(true);
        binding.tvVideoNotAvailable.setText(R.string.Q8);
        binding.viewVideoUnvailable.setVisibility(View.VISIBLE);
        PlaybackService.sendStopNotification(playerActivity);
    }

    public final void showVideoSurface() {
        binding.tuberSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the AppUtils.getScreenHeight value for both width and height, so a 1080 result becomes
     * setVideoSize(1080, 1080). The AtomicInteger only carries the value out of the lambda; with
     * no activity it stays 0 and the view gets 0 by 0.
     */
    public final void updateViewSize() {
        AtomicInteger contentWidth = new AtomicInteger(0);
        getOptionalActivity().ifPresent(activity -> {
            contentWidth.set(AppUtils.getScreenHeight(activity));
        });
        Optional.ofNullable(binding).ifPresent(it -> {
            int width = contentWidth.get();
            it.tuberSurfaceView.setVideoSize(width, width);
        });
    }

    @Override
    public void setScaleType(MediaPlayer.ScaleType scaleType) {
        if (hasNoPlayer()) {
            return;
        }
        player.setScaleType(scaleType);
    }

    @Override
    public void onPictureInPictureChanged(boolean isInPipMode) {
        updatePipText(isInPipMode);
        updatePipLayout(isInPipMode);
    }

    /**
     * Makes the unavailable icon a square, using one dimension in picture-in-picture mode and
     * another outside it.
     */
    public final void updatePipLayout(boolean isInPipMode) {
        if (binding == null) {
            return;
        }
        View icon = binding.iconVideoNotAvailable;
        if (icon == null) {
            return;
        }
        ViewGroup.LayoutParams lp = icon.getLayoutParams();

        if (isInPipMode) {
            int pipSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.n6);
            lp.width = pipSize;
            lp.height = pipSize;
        } else {
            int pipSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.Oa);
            lp.width = pipSize;
            lp.height = pipSize;
        }

        binding.iconVideoNotAvailable.setLayoutParams(lp);
    }

    /**
     * getDimensionPixelSize already returns pixels, so the sizes are applied in COMPLEX_UNIT_PX to
     * avoid scaling them a second time.
     */
    public final void updatePipText(boolean isInPipMode) {
        if (binding == null) {
            return;
        }
        TextView title = binding.tvVideoUnavailable;
        if (title == null) {
            return;
        }

        if (isInPipMode) {
            int titleSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.K);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            int subSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.y);
            binding.tvVideoNotAvailable.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize);
        } else {
            int titleSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.S0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            int subSize = getResources().getDimensionPixelSize(com.dallavan.core.R.dimen.i0);
            binding.tvVideoNotAvailable.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize);
        }
    }

    @Override
    public void releasePlayer() {
        if (hasNoPlayer()) {
            return;
        }
        player.stop();
    }

    /**
     * Locks progress, allows playback after the seek and records the target. STATE_READY performs
     * the seek and clears the lock.
     */
    public void prepareSeek(long positionMs, IModel model) {
        isLocked.set(true);
        canPlay.set(true);
        seekPending.set(true);
        seekPosition.set(positionMs);
    }

    /**
     * Every failure, from a hidden or detached view, a zero size, an invalid surface or an
     * exception, is reported through callback.onSaveStarted. The PixelCopy result is delivered on
     * a main-looper Handler, so onPixelCopyFinished runs on the main thread.
     */
    @Override
    public void saveCapture(SaveCallback callback) {
        try {
            Surface surface = binding.tuberSurfaceView.getHolder().getSurface();
            int width = binding.tuberSurfaceView.getWidth();
            int height = binding.tuberSurfaceView.getHeight();
            boolean validState =
                    binding.tuberSurfaceView.isShown()
                            && binding.tuberSurfaceView.isAttachedToWindow()
                            && width != 0
                            && height != 0
                            && (surface != null && surface.isValid());

            if (getContext() == null || !validState) {
                callback.onSaveStarted();
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Handler handler = new Handler(Looper.getMainLooper());
            PixelCopy.request(
                    binding.tuberSurfaceView, bitmap, copyResult -> {
                        onPixelCopyFinished(bitmap, callback, copyResult);
                    }, handler);
        } catch (Exception e) {
            callback.onSaveStarted();
        }
    }

    @Override
    public void unmute() {
        if (hasNoPlayer()) {
            return;
        }
        player.unmute();
    }

    @Override
    public void cycleScaleType() {
        MediaPlayer.ScaleType currentType = getScaleType();
        int current = currentType.ordinal();
        // Steps to the next scale type and wraps from SURFACE_ORIGINAL back to SURFACE_BEST_FIT.
        // Without a player, getScaleType returns SURFACE_BEST_FIT, so the step always lands on the
        // type after it and only the view is changed.
        if (++current
                > MediaPlayer.ScaleType.SURFACE_ORIGINAL.ordinal()) {
            current = MediaPlayer.ScaleType.SURFACE_BEST_FIT.ordinal();
        }
        MediaPlayer.ScaleType newType = MediaPlayer.ScaleType.values()[current];
        if (!hasNoPlayer()) {
            player.setScaleType(newType);
        }
        switch (newType) {
            case SURFACE_BEST_FIT:
                binding.tuberSurfaceView.setResizeMode(0);
                binding.tuberSurfaceView.requestLayout();
                break;
            case SURFACE_FIT_SCREEN:
                binding.tuberSurfaceView.setResizeMode(4);
                break;
            case SURFACE_FILL:
                binding.tuberSurfaceView.setResizeMode(3);
                break;
            case SURFACE_16_9:
                binding.tuberSurfaceView.setResizeMode(0);
                binding.tuberSurfaceView.setAspectRatio(16 / 9f);
                break;
            case SURFACE_4_3:
                binding.tuberSurfaceView.setResizeMode(0);
                binding.tuberSurfaceView.setAspectRatio(4 / 3f);
                break;
            // The aspect ratio is read from the player and applied to the view.
            case SURFACE_ORIGINAL:
                binding.tuberSurfaceView.setResizeMode(0);
                float aspectRatio = player.getVideoAspectRatio();
                binding.tuberSurfaceView.setAspectRatio(aspectRatio);
                binding.tuberSurfaceView.requestLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public void fastForward() {
        if (isLoading.get() || hasNoPlayer()) {
            return;
        }

        // canPlay records whether playback was running, so the STATE_READY after the jump resumes
        // a playing video and leaves a paused one paused.
        canPlay.set(isPlayingNow());
        player.fastForward(SettingUtil.getFastForwardTime(getContext()));
    }

    @Override
    public void rewind() {
        if (isLoading.get() || hasNoPlayer()) {
            return;
        }

        // Same as fastForward, jumping back by the same configured interval.
        canPlay.set(isPlayingNow());
        player.rewind(SettingUtil.getFastForwardTime(getContext()));
    }

    @Override
    public List<AudioStream> getAudioStreams() {
        return player.getAudioStreams();
    }

    @Override
    public int getDuration() {
        if (hasNoPlayer()) {
            return 0;
        }
        // The player's duration in ms, narrowed to int; 0 while there is no player.
        return (int) player.getDuration();
    }

    @Override
    public float getPlaybackRate() {
        if (hasNoPlayer()) {
            return super.getPlaybackRate();
        }
        return player.getPlaybackSpeed();
    }

    @Override
    public String[] getResolutions() {
        // An empty array while loading or without a player, which makes cycleResolution return
        // early.
        if (isLoading.get() || hasNoPlayer()) {
            return new String[0];
        }
        return player.getQualityLabels();
    }

    @Override
    public List<VideoStream> getVideoStreams() {
        return player.getAllVideoStreams();
    }

    @Override
    public MediaPlayer.ScaleType getScaleType() {
        if (hasNoPlayer()) {
            return MediaPlayer.ScaleType.SURFACE_BEST_FIT;
        }
        return player.getScaleType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms playback, so the next STATE_READY resumes if the fragment is visible.
        canPlay.set(true);
    }

    @Override
    public void onStop() {
        // Pauses first, then clears canPlay for every case rather than only while buffering, so a
        // STATE_READY arriving while stopped pauses instead of resuming.
        pausePlayback();
        canPlay.set(false);
        super.onStop();
    }

    @Override
    public void initViews() {
        // Applies the picture-in-picture sizing for the mode active when the views are set up.
        boolean isInPipMode =
                BVideoPlayerControlActivity.isInPipMode("TuberVideoFragment.initViews");
        updatePipText(isInPipMode);
        updatePipLayout(isInPipMode);
    }

    @Override
    public void setupPlayer() {
        if (hasNoPlayer()) {
            return;
        }
        player.mute();
    }

    @Override
    public void pausePlayback() {
        // The player is paused only when it exists and is not blocked by isLoading, but state,
        // controller and the Paused event are always updated. If the spinner is up, canPlay is
        // cleared so the STATE_READY that ends buffering does not resume.
        if (!(isLoading.get() || hasNoPlayer())) {
            player.pause();
        }
        setPlaying(false);
        PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
        sendMessageWhat(MediaPlayer.Event.Paused);
        if (bufferingFlag.get()) {
            canPlay.set(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
        }
        super.onDestroyView();
    }

    public final void hideReplayButton() {
        binding.viewVideoUnvailable.setVisibility(View.GONE);
    }

    @Override
    public void resumePlayback() {
        // Recovery path after a network error: isLoading is set and the cover is visible. Clearing
        // isLoading and reselecting the current quality reloads the stream; onResolutionSelected
        // takes a fresh position and locks, so the next STATE_READY seeks back.
        if (isLoading.get() && isBufferingShown()) {
            isLoading.set(false);
            cycleResolution();
            return;
        }
        // While blocked, no player call is made, but the playing state and Playing event still go
        // out.
        if (isLoading.get() || hasNoPlayer()) {
        } else if (!player.isPlaying()) {
            player.play();
        }
        setPlaying(true);
        PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        sendMessageWhat(MediaPlayer.Event.Playing);
        // Mirrors pausePlayback, so the next STATE_READY resumes playback.
        if (bufferingFlag.get()) {
            canPlay.set(true);
        }
    }

    // True while the hosting player activity has not been set.
    public boolean isPlayerActivityMissing() {
        return playerActivity == null;
    }

    @Override
    public void seekTo(long millisecond) {
        if (isLoading.get() || hasNoPlayer()) {
        } else {
            // The progress timer is stopped around the seek and restarted only for a playing
            // player, so a paused player gets no ticks. The call does nothing while loading or
            // without a player.
            player.stopProgressTimer();
            player.seekTo(millisecond);
            if (player.isPlaying()) {
                player.startProgressTimer();
            }
        }
    }

    public final void hideVideoSurface() {
        binding.tuberSurfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void seekToAccurate(long positionMillis, boolean playAfterSeek) {
        if (isLoading.get() || hasNoPlayer()) {
            return;
        }
        // canPlay is set from playAfterSeek, so the STATE_READY after the seek plays or pauses
        // accordingly.
        canPlay.set(playAfterSeek);
        seekTo(positionMillis);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and without attaching; the fragment manager attaches the
        // returned root.
        binding = FragmentTuberVideoBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    /**
     * The surface size is set before the player is built on that surface, and the listener is
     * attached right away so no early state change is missed.
     */
    public final void createPlayer(IModel model) {
        updateViewSize();
        player = new YoutubePlayer(playerActivity, binding.tuberSurfaceView);
        player.setPlaybackListener(playbackListener);
    }

    public final boolean isBufferingShown() {
        return binding.groupTuberCover.getVisibility() == View.VISIBLE;
    }

    @Override
    public void playItem(IModel item) {
        // The player is created once and reused for later items.
        if (player == null) {
            createPlayer(item);
        }
        String url = item.getVideoUrl();
        hideReplayButton();
        // Resets the per-item flags: setup runs again on the next ready, STATE_READY waits for
        // stream info, and any old seek or lock is dropped before prepareSeek sets new ones.
        readyFlag.set(false);
        loadingFlag.set(true);
        canPlay.set(true);
        seekPending.set(false);
        isLocked.set(false);
        pausePlayback();
        currentModel = item;
        // The watched position is stored per URL; with none saved it is 0, so the pending seek
        // goes to the start.
        long time = PrefUtil.getLong(requireContext(), PathUtilKt.toWatchedTimeKey(url), 0);
        prepareSeek(time, item);
        // isLoading is cleared only after pausePlayback, so pausePlayback does not pause an
        // unloaded stream through the player.
        isLoading.set(false);

        sendMessageWhat(MediaPlayer.Event.Opening);

        GlideUtil.loadYoutubeThumbnail(getContext(), item, binding.tuberCover, R.drawable.J7);

        // The previous request is cancelled and the counter bumped before the new request starts,
        // so onFailure ignores a failure carrying an older id.
        streamTask.cancel();
        streamTask = new BAsyncTask();
        requestCounter2.addAndGet(1);
        YoutubeStreamInfoTask.loadStreamInfo(
                playerActivity, streamTask, item.getVideoUrl(), new FetchStreamInfoCallback(requestCounter2.get()));

        FirebaseHelperExt.reportBplayerLoading("YoutubeStreamInfoTask.fetchRelatedYoutubeVideo");
        FirebaseHelperExt.logPlayTuber();
    }

    public final void hideBuffering() {
        // Only the shown-to-hidden transition changes the view and notifies the activity.
        if (bufferingFlag.compareAndSet(true, false)) {
            Log.d("ProgressBuffering", "hideProgressBuffering");
            binding.progressBuffering.setVisibility(View.GONE);
            playerActivity.onBufferingChanged(false);
        }
    }

    public final void hideOverlay() {
        // INVISIBLE keeps the cover's layout space, so showing it again does not shift the
        // surrounding views.
        binding.groupTuberCover.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean setPlaybackRate(float rate) {
        // Returns false without changing anything while loading or without a player; otherwise the
        // player gets the new speed before the base class records it.
        if (isLoading.get() || hasNoPlayer()) {
            return false;
        }
        player.setPlaybackSpeed(rate);
        return super.setPlaybackRate(rate);
    }

    public final void onPixelCopyFinished(Bitmap bitmap, SaveCallback callback, int copyResult) {
        // On success the save runs through CoroutineTaskManager.runOnIO, with any thrown error
        // routed to onSaveFailure; any other copy result goes to callback.onSaveStarted.
        if (copyResult == PixelCopy.SUCCESS) {
            CoroutineTaskManager.Companion.runOnIO(
                    continuation -> saveCapturedBitmap(bitmap, callback, continuation),
                    throwable -> onSaveFailure(callback, throwable)
            );
        } else {
            callback.onSaveStarted();
        }
    }

    /**
     * Reports through callback.onSaveStarted and returns null to satisfy the Unit result type of
     * the error lambda.
     */
    public static Unit onSaveFailure(SaveCallback callback, Throwable throwable) {
        callback.onSaveStarted();
        return null;
    }

    public final Object saveCapturedBitmap(
            Bitmap bitmap, SaveCallback callback, Continuation<? super Unit> continuation) {
        // The context is checked again because the fragment may detach between the copy and this
        // background step.
        if (getContext() != null) {
            saveBitmap(getContext(), bitmap, createCaptureName(), callback);
        } else {
            callback.onSaveStarted();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        streamTask.cancel();
        super.onDestroy();
    }

    /**
     * From Android Q on, the image is inserted through MediaStore under a relative path in the
     * pictures directory, and no storage permission is checked. Older versions need
     * WRITE_EXTERNAL_STORAGE, write the file directly and then register it through the DATA
     * column. Both paths report expectedPath on success.
     */
    public void saveBitmap(
            Context context, Bitmap bitmap, String imageName, SaveCallback callback) {
        ContentResolver resolver = context.getContentResolver();
        String expectedPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + "/"
                        + captureNamePrefix
                        + "/"
                        + imageName
                        + captureExtension;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    imageName + captureExtension);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, captureMimeType);
            contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + captureNamePrefix);

            Uri imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If the stream cannot be opened or writing throws, the inserted row is deleted again,
            // so a failed save leaves no empty entry.
            if (imageUri != null) {
                try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                    if (fos != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        callback.onSaveSucceeded(expectedPath);
                    } else {
                        resolver.delete(imageUri, null, null);
                        callback.onSaveStarted();
                    }
                } catch (Exception e) {
                    resolver.delete(imageUri, null, null);
                    callback.onSaveStarted();
                }
            } else {
                callback.onSaveStarted();
            }

        } else {
            // A missing permission is reported through onSaveFailed; every other failure here goes
            // to onSaveStarted.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                callback.onSaveFailed();
                return;
            }

            File directory =
                    new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES),
                            captureNamePrefix);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File imageFile =
                    new File(directory, imageName + captureExtension);
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.MIME_TYPE, captureMimeType);
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                callback.onSaveSucceeded(expectedPath);
            } catch (Exception e) {
                callback.onSaveStarted();
            }
        }
    }

    /**
     * Same as showBuffering, including its once-per-transition guard.
     */
    public final void displayBuffering() {
        showBuffering();
    }

    /**
     * Reselects the current quality index, clamped into range rather than advanced. With three
     * labels, an index of 5 becomes 2 and -1 becomes 0. The cover is then hidden and the surface
     * shown.
     */
    public void cycleResolution() {
        String[] resolutions = getResolutions();
        if (resolutions == null || resolutions.length == 0) {
            return;
        }
        int currentIndex = getCurrentIndex();
        int nextIndex = MathUtils.clamp(currentIndex, 0, resolutions.length - 1);
        onResolutionSelected(resolutions[nextIndex], nextIndex);
        hideOverlay();
        showVideoSurface();
    }

    @Override
    public void onResolutionSelected(final String selectedResolution, int index) {
        if (hasNoPlayer()) {
            return;
        }
        // The order matters. The position is captured before setQuality replaces the stream, and
        // the lock stops onProgress from reporting the reload. canPlay keeps the playing state, so
        // the STATE_READY after the switch seeks back and restores play or pause.
        setCurrentIndex(index);
        isLocked.set(true);
        canPlay.set(isPlayingNow());
        pausePlayback();
        seekPending.set(true);
        seekPosition.set(player.getCurrentPosition());
        player.setQuality(selectedResolution, index);
    }

    @Override
    public void onRepeatModeChanged(int mode) {
        if (!hasNoPlayer()) {
            // Only repeat-one is passed through; any other mode, such as REPEAT_MODE_ALL, becomes
            // REPEAT_MODE_OFF, and STATE_ENDED then moves on to the next item.
            if (mode == Player.REPEAT_MODE_ONE) {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
    }

    /**
     * Bound to the requestId that was current when playItem started the request.
     */
    public class FetchStreamInfoCallback
            implements BAsyncTask.Callback<YoutubeStreamInfoTask.YoutubeStreamInfo> {
        public final int requestId;

        public FetchStreamInfoCallback(int id) {
            this.requestId = id;
        }

        /**
         * Shows the exception message in a toast.
         */
        public final void showFailure(Exception e, Context context) {
            WToast.showToastText(
                    getContext(), "fetchRelatedYoutubeVideo failure: " + e.getMessage());
        }

        @Override
        public void onSuccess(YoutubeStreamInfoTask.YoutubeStreamInfo result) {
            // Loads the fetched streams into the player, hands the related items to the controller
            // and stores the duration that STATE_READY later converts to ms.
            if (!isAdded() || isPlayerActivityMissing() || hasNoPlayer()) {
                return;
            }

            playerActivity.scheduleAutoHide();
            player.load(result.streamInfo, false);
            PlaybackController.getInstance().setPendingList(result.relatedItems);
            playerActivity.refreshSpeedIcon();
            currentModel.setDurationInSeconds((int) result.streamInfo.getDuration());

            // getAndSet consumes the busy flag once. When it was set and related items exist, the
            // queue is cut to the current item and the related items are appended.
            if (SearchFragment.busy.getAndSet(false) && !result.relatedItems.isEmpty()) {
                PlaybackController.getInstance().keepOnlyCurrent(getContext());
                PlaybackController.getInstance().addAllNext(getContext(), result.relatedItems);
            }

            // Cleared last, so STATE_READY setup runs only after the streams, queue and duration
            // are in place; a ready that arrives before this line only hides buffering.
            loadingFlag.set(false);
        }

        @Override
        public void onFailure(Exception e) {
            if (requestCounter2.get() != requestId) {
                return;
            }
            FirebaseHelperExt.reportBplayerFail("fetchStreamInfoCallback.onFailure");
            if (isAdded()) {
                e.printStackTrace();
                e.getMessage();
                SearchFragment.busy.set(false);
                String errorMsg = e.getMessage();
                // Messages containing "unavailable" or "not available" keep the activity open and
                // show the in-place error, with "country" choosing the country message. Any other
                // failure shows a toast and finishes the activity.
                if (errorMsg != null
                        && !TextUtils.isEmpty(errorMsg)
                        && (errorMsg.contains("unavailable") || errorMsg.contains("not available"))) {

                    playerActivity.hideLoadingTuber(true, "YoutubeStreamInfoTask.onFailure");
                    playerActivity.resetStartEndTime();
                    playerActivity.updateResolutionLabel(null, "onFailure.ContentNotAvailableException");
                    if (errorMsg.contains("country")) {
                        showCountryError();
                    } else {
                        showPlaybackError();
                    }
                } else {
                    WToast.showToastText(
                            playerActivity,
                            String.format(
                                    Locale.US,
                                    "%s. %s!",
                                    getString(R.string.f0),
                                    getString(R.string.x6)));
                    playerActivity.finish();
                }
            }
        }
    }
}
