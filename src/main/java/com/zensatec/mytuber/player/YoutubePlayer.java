/*
 * Wraps an ExoPlayer that is rebuilt on every load. load() tears the old player down in
 * destroyPlayer2 and builds a new one in initPlayer2. It then reapplies repeat mode, speed, pitch,
 * skip-silence and mute, and resolves the stream into a MediaSource as a background task. A shared
 * requestCounter tags each resolve, so only results from the newest load reach the player.
 * Player.Listener callbacks and a 250 ms RxJava progress timer forward state, progress, errors,
 * stream info and quality changes to a single OnPlaybackListener. While exoPlayer is null, which
 * is what isPlayerReleased tests, most accessors return neutral defaults.
 */
package com.zensatec.mytuber.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.soltara.core.bmedia.task.BAsyncTask;
import com.obnoza.liblxaq.MediaPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoSize;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.common.DeviceUtils;
import com.soltara.exoplayer.player.AudioReactor;
import com.zensatec.mytuber.player.helper.LoadController;
import com.zensatec.mytuber.player.helper.PlayerDataSource;
import com.zensatec.mytuber.player.helper.PlayerHelper;
import com.zensatec.mytuber.player.mediaitem.MediaItemTag;
import com.soltara.exoplayer.surface.ExpandableSurfaceView;
import com.soltara.exoplayer.surface.SurfaceHolderCallback;
import com.zensatec.mytuber.player.resolve.VideoPlaybackResolver;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

public class YoutubePlayer extends BaseYoutubePlayer implements Player.Listener {

    public static final String LOG_TAG = YoutubePlayer.class.getName();
    public static final boolean DEBUG = false;
    /**
     * playback speed  0.5x .... 2.0x
     */
    public static final float[] SPEED_STEPS = new float[]{0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};
    /**
     * Parallel to SPEED_STEPS: the label at each index names the speed at the same index, so both
     * arrays must keep the same length and order.
     */
    public static final String[] SPEED_LABELS = new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0"};

    /**
     * Prefix for most broadcast actions below; the receiver's filter matches these exact strings,
     * so changing it changes which intents are delivered.
     */
    public static final String PACKAGE_NAME = "com.zensatec.mytuber.videoplayer.musicplayer";
    public static final String ACTION_CLOSE = PACKAGE_NAME + ".player.MainPlayer.CLOSE";
    public static final String ACTION_PLAY_PAUSE = PACKAGE_NAME + ".player.MainPlayer.PLAY_PAUSE";
    public static final String ACTION_REPEAT = PACKAGE_NAME + ".player.MainPlayer.REPEAT";
    public static final String ACTION_PLAY_NEXT = PACKAGE_NAME + ".player.MainPlayer.ACTION_PLAY_NEXT";
    public static final String ACTION_PLAY_PREVIOUS = PACKAGE_NAME + ".player.MainPlayer.ACTION_PLAY_PREVIOUS";
    public static final String ACTION_FAST_REWIND = PACKAGE_NAME + ".player.MainPlayer.ACTION_FAST_REWIND";
    public static final String ACTION_FAST_FORWARD = PACKAGE_NAME + ".player.MainPlayer.ACTION_FAST_FORWARD";
    public static final String ACTION_SHUFFLE = PACKAGE_NAME + ".player.MainPlayer.ACTION_SHUFFLE";
    public static final String ACTION_RECREATE_NOTIFICATION = PACKAGE_NAME + ".player.MainPlayer.ACTION_RECREATE_NOTIFICATION";
    /**
     * Written out in full rather than built from PACKAGE_NAME, though it starts with the same
     * prefix; the two fragment actions have no .player.MainPlayer segment.
     */
    public static final String ACTION_VIDEO_FRAGMENT_RESUMED =
            "com.zensatec.mytuber.videoplayer.musicplayer.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_RESUMED";
    public static final String ACTION_VIDEO_FRAGMENT_STOPPED =
            "com.zensatec.mytuber.videoplayer.musicplayer.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_STOPPED";
    @NonNull
    public final Context context;
    @NonNull
    public final SharedPreferences preferences;

    // player playback capabilities
    public PlayerType playerType;
    /**
     * setRepeatMode records the mode here, and load() carries it over into each newly built
     * player's state.
     */
    public int repeatMode = Player.REPEAT_MODE_OFF;
    /**
     * Last requested speed and pitch as given, before the two-decimal rounding applied to the
     * player; load() reuses them for the rebuilt player.
     */
    public float playbackSpeed = 1;
    public float playbackPitch = 1;
    public boolean skipSilence = false;
    /**
     * The single receiver of forwarded events; each notify path checks it for null, so events are
     * dropped while none is set.
     */
    public OnPlaybackListener playbackListener;
    @NonNull
    public final DefaultTrackSelector trackSelector;
    @NonNull
    public final LoadController loadController;
    /**
     * Null before the first load and after destroyPlayer2; isPlayerReleased tests exactly this,
     * and initPlayer2 replaces it with a new instance on each load.
     */
    public ExoPlayer exoPlayer;
    @NonNull
    public final RenderersFactory renderersFactory;
    /**
     * Recreated with each player; play, pause, seekTo, getCurrentPosition, getDuration and the
     * percent helpers do nothing or return 0 while it is null.
     */
    public AudioReactor audioReactor;
    public boolean isMuted = false;
    /**
     * Volume captured by mute through saveVolume and restored by unmute.
     */
    public float savedVolume = 0;
    /**
     * Runs stream resolution and stream-list loading as tasks that report back through
     * BAsyncTask.Callback.
     */
    public final BAsyncTask asyncTask = new BAsyncTask();
    public List<AudioStream> audioStreams;
    public List<VideoStream> videoStreams;
    @Nullable
    public MediaItemTag currentItemTag;
    public final ExpandableSurfaceView surfaceView;
    @Nullable
    public SurfaceHolderCallback surfaceCallback;
    @NonNull
    public final VideoPlaybackResolver playbackResolver;
    public boolean isVerticalVideo = false;
    /**
     * -1 means nothing is selected, and getCurrentQualityLabel then falls back to "HQ"; otherwise
     * it indexes qualityStreams and the labels from getQualityLabels.
     */
    public int selectedQualityIndex = -1;
    /**
     * Candidate streams from the current item's Quality. It stays null until applyQuality runs,
     * and while null getQualityLabels returns null and selectMaxOrMinQuality does nothing.
     */
    @Nullable
    public List<VideoStream> qualityStreams;
    /**
     * Generation number for stream resolution. resolveStream increments it, and each
     * ResolveStreamCallback keeps the value it was created with, so a callback whose number no
     * longer matches is discarded. For example, load A gets 1 and load B gets 2; if A resolves
     * late, its callback sees 2 != 1 and does nothing.
     */
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Holds the progress timer subscription. SerialDisposable disposes the previous value on set,
     * so set(null) both stops the timer and makes isProgressTimerActive report false.
     */
    @NonNull
    public final SerialDisposable progressDisposable = new SerialDisposable();
    /**
     * Used as both the initial delay and the period, so the first tick arrives 250 ms after the
     * timer starts.
     */
    public static final int PROGRESS_INTERVAL_MS = 250;
    public BroadcastReceiver receiver;
    public IntentFilter intentFilter;


    /**
     * Builds only the long-lived parts: receiver, track selector, load control, renderers factory
     * and resolver. Each rebuilt player reuses these, and exoPlayer stays null until load() runs,
     * so the player counts as released until then.
     */
    public YoutubePlayer(@NonNull final Context context,
                         ExpandableSurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Must run before the first registerReceiver, which reads receiver and intentFilter.
        initReceiver();
        this.trackSelector = new DefaultTrackSelector(context, PlayerHelper.getTrackSelectionFactory());
        // Handed only to the playback resolver below.
        final PlayerDataSource dataSource = new PlayerDataSource(context,
                new DefaultBandwidthMeter.Builder(context).build());
        loadController = new LoadController();
        renderersFactory = new DefaultRenderersFactory(context);

        // Synchronized wrappers; loadStreamLists also locks each list, so its clear and addAll
        // happen as one step for any code that locks the same list.
        audioStreams = Collections.synchronizedList(new ArrayList<>());
        videoStreams = Collections.synchronizedList(new ArrayList<>());
        // playback resolver
        playbackResolver = new VideoPlaybackResolver(context, dataSource, new PlayerQualityResolver(this));


    }

    /**
     * Needs a live exoPlayer, so initPlayer2 calls it only after building the player.
     */
    private void initVideoSurface() {
        if (isPlayerReleased()) {
            return;
        }

        // SurfaceHolder for video rendering
        // This method removes and sets new callback for surface holder in order to make sure that
        // last created surface holder is used for rendering

        releaseSurfaceCallback();
        // The callback is bound to the current exoPlayer, so it is recreated for each player
        // rather than kept.
        surfaceCallback = new SurfaceHolderCallback(context, exoPlayer);
        surfaceView.getHolder().addCallback(surfaceCallback);
        final Surface newSurface = surfaceView.getHolder().getSurface();
        // An already valid surface is attached right away, since adding a callback after the
        // surface exists does not replay its creation event.
        if (newSurface.isValid()) {
            exoPlayer.setVideoSurface(newSurface);
        }

    }

    /**
     * Does nothing when no callback is held. Otherwise it detaches the callback from the holder,
     * releases its placeholder and clears the field, so the next initVideoSurface starts fresh;
     * both initVideoSurface and destroyPlayer2 call it.
     */
    private void releaseSurfaceCallback() {
        if (surfaceCallback != null) {
            if (surfaceView != null) {
                surfaceView.getHolder().removeCallback(surfaceCallback);
            }
            surfaceCallback.releasePlaceholder();
            surfaceCallback = null;
        }
    }

    /**
     * False while released, whatever the skipSilence field holds.
     */
    public boolean isSkipSilenceEnabled() {
        return !isPlayerReleased() && exoPlayer.getSkipSilenceEnabled();
    }

    /**
     * Reads the live player's value; when released this is the default speed 1.0, not the stored
     * playbackSpeed.
     */
    public float getPlaybackSpeed() {
        return getPlaybackParameters().speed;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    @NonNull
    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * After a 250 ms wait, emits every 250 ms on the main thread and pushes progress to the
     * listener, with errors sent to the logging handler. The returned Disposable must be kept in
     * progressDisposable, or nothing can stop the timer.
     */
    public final Disposable createProgressTimer() {
        return Observable
                .interval(PROGRESS_INTERVAL_MS, PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> notifyProgressUpdate(),
                        YoutubePlayer::logProgressFailureQuietly, Functions.EMPTY_ACTION);
    }

    /**
     * Adapts logProgressFailure, which declares throws Throwable, to the error-consumer slot:
     * anything it throws is rethrown unchecked through sneakyThrow.
     */
    public static void logProgressFailureQuietly(final Throwable throwable) {
        try {
            logProgressFailure(throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void logProgressFailure(final Throwable throwable) throws Throwable {
        Log.e(LOG_TAG, "Progress update failure: ", throwable);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns a new resolver bound to this player; it is a separate instance from the one the
     * constructor gave to playbackResolver.
     */
    public final VideoPlaybackResolver.QualityResolver createQualityResolver() {
        return new PlayerQualityResolver(this);
    }

    @Nullable
    public String[] getQualityLabels() {
        if (qualityStreams == null) {
            return null;
        }

        // Labels are built in the order of qualityStreams, so a label's index is also its stream's
        // index and matches selectedQualityIndex.
        String[] qualities = new String[qualityStreams.size()];
        for (int i = 0; i < qualityStreams.size(); i++) {
            qualities[i] = qualityStreams.get(i).getResolution();
        }
        return qualities;
    }

    /**
     * onVideoSizeChanged also restores this value every time the video size changes.
     */
    private static final MediaPlayer.ScaleType DEFAULT_SCALE_TYPE = MediaPlayer.ScaleType.SURFACE_BEST_FIT;
    public MediaPlayer.ScaleType scaleType = DEFAULT_SCALE_TYPE;

    public MediaPlayer.ScaleType getScaleType() {
        return scaleType;
    }

    public int getSelectedQualityIndex() {
        return selectedQualityIndex;
    }

    /**
     * Falls back to 1 when there is no player or either dimension is 0, which avoids dividing by
     * zero; for example, 1920x1080 gives about 1.78.
     */
    public float getVideoAspectRatio() {
        if (exoPlayer != null && exoPlayer.getVideoSize().width != 0
                && exoPlayer.getVideoSize().height != 0) {
            return ((float) exoPlayer.getVideoSize().width) / exoPlayer.getVideoSize().height;
        } else {
            return 1;
        }
    }

    /**
     * Applies a resolved source only when its requestId still equals requestCounter, so only the
     * latest request takes effect.
     */
    public class ResolveStreamCallback implements BAsyncTask.Callback<MediaSource> {

        public final int requestId;

        public ResolveStreamCallback(final int requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onSuccess(final MediaSource mediaSource) {
            // Also skipped if the player was released in the meantime or the resolver returned
            // null.
            if (requestCounter.get() == requestId && !isPlayerReleased() && mediaSource != null) {
                // Passing false keeps the current playback position, and prepare() then starts
                // loading the new source.
                exoPlayer.setMediaSource(mediaSource, false);
                exoPlayer.prepare();
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Failures from stale requests are dropped as well. The current one becomes an
            // unspecified-code PlaybackException, so it takes the same path as player errors,
            // which pauses playback for that code.
            if (requestCounter.get() == requestId) {
                onPlayerError(new PlaybackException(e.getMessage(), e,
                        PlaybackException.ERROR_CODE_UNSPECIFIED));
            }
        }
    }

    /**
     * The player is rebuilt first, so resolveStream's callback finds a live exoPlayer to hand the
     * source to; isPlayOnReady decides whether playback starts once the source is prepared.
     */
    public void load(StreamInfo streamInfo, boolean isPlayOnReady) {
        applyPlaybackState(
                repeatMode, playbackSpeed, playbackPitch, skipSilence, isPlayOnReady, isMuted
        );
        resolveStream(streamInfo);
    }

    /**
     * Destroys and rebuilds the player, then reapplies the settings, because a new ExoPlayer
     * starts with defaults. Mute is applied last, because mute does nothing while no player
     * exists.
     */
    public final void applyPlaybackState(
            int latestRepeatMode,
            float latestPlaybackSpeed,
            float latestPlaybackPitch,
            boolean latestSkipSilence,
            boolean isPlayOnReady,
            boolean isMuted) {

        destroyPlayer2();
        initPlayer2(isPlayOnReady);

        setRepeatMode(latestRepeatMode);
        // Also writes the rounded speed and pitch to preferences.
        applyPlaybackParameters(latestPlaybackSpeed, latestPlaybackPitch, latestSkipSilence);
        if (isMuted) {
            mute();
        }
    }

    /**
     * Builds a new player on the shared track selector, load control and renderers factory, and
     * registers this class as its listener. It also creates a new AudioReactor and surface
     * callback tied to the player. destroyPlayer2 must run first, because the previous player is
     * overwritten here without being released.
     */
    public final void initPlayer2(final boolean playOnReady) {
        Log.d(LOG_TAG, "initPlayer() called with: playOnReady = [" + playOnReady + "]");

        exoPlayer = new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadController)
                .setUsePlatformDiagnostics(false)
                .build();
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(playOnReady);
        exoPlayer.setSeekParameters(PlayerHelper.getSeekParameters(context));
        // Holds wake and Wi-Fi locks while playing, so network streaming continues with the screen
        // off.
        exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK);
        // Lets ExoPlayer pause by itself when audio output becomes noisy, such as when headphones
        // are unplugged.
        exoPlayer.setHandleAudioBecomingNoisy(true);

        // Subclassed so that, after the base class reacts, every focus change also updates the
        // shared playback state and asks the service to rebuild its notification.
        audioReactor = new AudioReactor(context, exoPlayer) {
            @Override
            public void onAudioFocusChange(int focusChange) {
                super.onAudioFocusChange(focusChange);
                PlaybackController.getInstance().setPlaybackState(YoutubePlayer.this.isPlaying()
                        ? PlaybackStateCompat.STATE_PLAYING
                        : PlaybackStateCompat.STATE_PAUSED);
                PlaybackService.sendRecreateNotification(YoutubePlayer.this.context);
            }
        };
        // registerReceiver unregisters first, so rebuilding the player never leaves the receiver
        // registered twice.
        registerReceiver();

        initVideoSurface();
        // Tunneling is turned on only for devices that DeviceUtils reports as standard.
        if (DeviceUtils.isStandardDevice()) {
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().setTunnelingEnabled(true));
        }
    }

    /**
     * Active means a subscription is stored; stopping sets the slot to null rather than only
     * disposing it, which keeps this test accurate.
     */
    public boolean isProgressTimerActive() {
        return progressDisposable.get() != null;
    }

    /**
     * Replaces the stream list and the selection together from the item's tag, then lets the
     * listener refresh its quality display.
     */
    public final void applyQuality(MediaItemTag.Quality quality) {
        qualityStreams = quality.videoStreams;
        selectedQualityIndex = quality.selectedIndex;
        if (playbackListener != null) {
            playbackListener.onQualityChanged();
        }

    }

    public final void updateStreamInfo(final StreamInfo oldStreamInfo, final StreamInfo streamInfo) {
        // Notifies only when there was no previous item or its URL differs; for example, a reload
        // of the same video keeps its URL and sends no new info.
        if (oldStreamInfo == null || !oldStreamInfo.getUrl().equals(streamInfo.getUrl())) {
            notifyStreamInfo(streamInfo);
        }

        Log.d(LOG_TAG, "ExoPlayer - onEvents() update stream info: " + streamInfo.getName());
    }

    /**
     * Shaped as an RxJava consumer of timer ticks; the tick value is not used.
     */
    public final void onProgressTick(final Long ignored) throws Throwable {
        notifyProgressUpdate();
    }

    /**
     * onEvents calls this on every batch of player events, so the identity check against
     * currentItemTag stops repeated events for one item from reapplying quality and info.
     */
    public final void onItemTagChanged(final MediaItemTag itemTag) {
        if (itemTag == currentItemTag) {
            return;
        }

        // Captured before currentItemTag is overwritten, so updateStreamInfo can compare the old
        // and new URLs.
        final StreamInfo oldStreamInfo = Optional
                .ofNullable(currentItemTag)
                .flatMap(MediaItemTag::getStreamInfo)
                .orElse(null);

        currentItemTag = itemTag;

        itemTag.getQuality().ifPresent(this::applyQuality);
        itemTag
                .getStreamInfo()
                .ifPresent(streamInfo ->
                        updateStreamInfo(oldStreamInfo, streamInfo));

    }

    /**
     * Combines a media session callback with Player.Listener. The methods ending in 2 use this
     * class's own signatures; onPlayerError2 adds the isCatchableException flag computed in
     * onPlayerError. The Player.Listener methods overridden here are made abstract, so every
     * implementation must handle them.
     */
    public abstract static class OnPlaybackListener extends MediaSessionCompat.Callback implements Player.Listener {

        public OnPlaybackListener() {
        }

        public abstract void onPlayWhenReadyChanged2(boolean playWhenReady);

        public abstract void onPlayerError2(PlaybackException error, boolean isCatchableException);

        /**
         * Positions are milliseconds cut to int by notifyProgressUpdate, and bufferPercent is
         * ExoPlayer's buffered percentage from 0 to 100.
         */
        public abstract void onProgress(int currentProgress, int duration, int bufferPercent);

        public abstract void onStreamInfo(@NonNull StreamInfo info);

        public abstract void onQualityChanged();

        @Override
        public abstract void onPlaybackStateChanged(int playbackState);

        @Override
        public abstract void onRenderedFirstFrame();

        @Override
        public abstract void onVideoSizeChanged(VideoSize videoSize);

    }

    public void setPlaybackListener(OnPlaybackListener listener) {
        playbackListener = listener;
    }

    /**
     * Rounds speed and pitch to two decimals for the player and preferences, but stores the
     * unrounded values in the fields. For example, 1.256 becomes Math.round(125.6) = 126, so 1.26
     * is applied and saved while playbackSpeed keeps 1.256. Preferences are written even when
     * released, but the player is updated only if it exists.
     */
    public void applyPlaybackParameters(final float speed, final float pitch, final boolean skipSilence) {
        final float newSpeed = Math.round(speed * 100) / 100f;
        final float newPitch = Math.round(pitch * 100) / 100f;

        playbackSpeed = speed;
        playbackPitch = pitch;
        this.skipSilence = skipSilence;

        PlayerHelper.savePlaybackParametersToPrefs(this, newSpeed, newPitch, skipSilence);
        if (!isPlayerReleased()) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(newSpeed, newPitch));
            exoPlayer.setSkipSilenceEnabled(skipSilence);
        }
    }

    /**
     * Stores the index and tells the resolver which resolution to pick, then re-resolves the
     * current stream without bumping requestCounter.
     */
    public void setQuality(String newResolution, int selectedStreamIndex) {
        selectedQualityIndex = selectedStreamIndex;
        playbackResolver.setPlaybackQuality(newResolution);
        reload();
    }

    /**
     * @param isMaxQuality true for max quality, false for min quality
     */
    public void selectMaxOrMinQuality(boolean isMaxQuality) {
        if (qualityStreams == null) {
            return;
        }
        // Index 0 serves as max and the last index as min, as the parameter describes. An empty
        // list gives -1, which the bounds check rejects, and the index is left at -1.
        selectedQualityIndex = isMaxQuality ? 0 : qualityStreams.size() - 1;
        if (selectedQualityIndex < 0 || selectedQualityIndex >= qualityStreams.size()) {
            return;
        }
        String newResolution = qualityStreams.get(selectedQualityIndex).getResolution();

        Log.d(LOG_TAG, "selectedStreamIndex = " + selectedQualityIndex);
        Log.d(LOG_TAG, "newResolution = " + newResolution);

        playbackResolver.setPlaybackQuality(newResolution);
        reload();
    }

    /**
     * Captures the current counter without incrementing it, so a reload shares the number of the
     * load before it and still counts as current until the next load.
     */
    public void reload() {
        Log.d(LOG_TAG, "reload");
        // ResolveStreamCallback sets the source with resetPosition false, so a quality change
        // resumes where it left off; a result that arrives after a newer load is ignored.
        asyncTask.execute(playbackResolver::resolveCurrent, new ResolveStreamCallback(requestCounter.get()));
    }

    public final void resolveStream(StreamInfo streamInfo) {
        // Increments before capturing, so this request becomes the newest and every earlier
        // pending callback fails the match.
        requestCounter.addAndGet(1);
        asyncTask.execute(() -> playbackResolver.resolve(streamInfo), new ResolveStreamCallback(requestCounter.get()));

        // Fills audioStreams and videoStreams as a separate task; its result and any failure are
        // ignored.
        asyncTask.execute(() -> loadStreamLists(streamInfo), new BAsyncTask.Callback<Object>() {
            @Override
            public void onSuccess(final Object result) {
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Makes the same resolver call that resolveStream schedules, but directly on the caller's
     * thread and with no request check.
     */
    public final MediaSource resolveMediaSource(StreamInfo streamInfo) throws Exception {
        return playbackResolver.resolve(streamInfo);
    }

    public final Object loadStreamLists(StreamInfo streamInfo) throws Exception {
        synchronized (audioStreams) {
            audioStreams.clear();
            audioStreams.addAll(streamInfo.getAudioStreams());
        }

        synchronized (videoStreams) {
            videoStreams.clear();
            videoStreams.addAll(streamInfo.getVideoStreams());
        }

        // The returned list only satisfies the task's result type.
        return audioStreams;
    }

    /**
     * A negative offset seeks backwards, and seekTo clamps the target; for example, rewinding 10 s
     * from position 4 s lands at 0.
     */
    public final void seekByOffset(final long offsetMillis) {
        if (isPlayerReleased()) {
            return;
        }

        final long nextPosition = exoPlayer.getCurrentPosition() + offsetMillis;
        seekTo(nextPosition);
    }

    public final void saveVolume() {
        if (isPlayerReleased()) {
            return;
        }

        savedVolume = exoPlayer.getVolume();
    }

    /**
     * Sets isMuted only when a player exists; before that, setMuted records the flag for the next
     * load to apply.
     */
    public void mute() {
        if (!isPlayerReleased()) {
            isMuted = true;
            saveVolume();
            exoPlayer.setVolume(0);
        }
    }

    /**
     * Only builds the receiver and its filter; registration happens in registerReceiver each time
     * a player is built.
     */
    public final void initReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context ctx, final Intent intent) {
                handleIntent(intent);
            }
        };

        intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(ACTION_CLOSE);
        intentFilter.addAction(ACTION_PLAY_PAUSE);
        intentFilter.addAction(ACTION_PLAY_PREVIOUS);
        intentFilter.addAction(ACTION_PLAY_NEXT);
        intentFilter.addAction(ACTION_FAST_REWIND);
        intentFilter.addAction(ACTION_FAST_FORWARD);
        intentFilter.addAction(ACTION_REPEAT);
        intentFilter.addAction(ACTION_SHUFFLE);
        intentFilter.addAction(ACTION_RECREATE_NOTIFICATION);
        intentFilter.addAction(ACTION_VIDEO_FRAGMENT_RESUMED);
        intentFilter.addAction(ACTION_VIDEO_FRAGMENT_STOPPED);

        // Platform broadcasts, matched alongside the custom actions in the same filter.
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);


    }

    public final void handleIntent(final Intent intent) {
        // Intents without an action are ignored before the switch, which cannot take a null
        // string.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        switch (intent.getAction()) {
            // the registered actions are received but need no handling here
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
            case ACTION_CLOSE:
            case ACTION_PLAY_PAUSE:
            case ACTION_REPEAT:
            case ACTION_PLAY_NEXT:
            case ACTION_PLAY_PREVIOUS:
            case ACTION_FAST_FORWARD:
            case ACTION_FAST_REWIND:
            case ACTION_SHUFFLE:
            case Intent.ACTION_SCREEN_ON:
            case ACTION_VIDEO_FRAGMENT_RESUMED:
            case Intent.ACTION_CONFIGURATION_CHANGED:
            case Intent.ACTION_SCREEN_OFF:
            case ACTION_VIDEO_FRAGMENT_STOPPED:
            case ACTION_RECREATE_NOTIFICATION:
            case Intent.ACTION_HEADSET_PLUG:
            default:
                break;
        }

    }

    public final void notifyStreamInfo(StreamInfo streamInfo) {
        if (playbackListener != null) {
            playbackListener.onStreamInfo(streamInfo);
        }
    }

    public final void notifyProgress(final int currentProgress, final int duration,
                                     final int bufferPercent) {
        if (playbackListener != null) {
            playbackListener.onProgress(currentProgress, duration, bufferPercent);
        }
    }

    public enum PlayerType {
        VIDEO,
        AUDIO,
        POPUP;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static YoutubePlayer.PlayerType[] getAllTypes() {
            return new YoutubePlayer.PlayerType[]{VIDEO, AUDIO, POPUP};
        }
    }

    public ExoPlayer getPlayer() {
        return exoPlayer;
    }

    /**
     * Pushes progress right away instead of waiting up to 250 ms for the next timer tick.
     */
    public void rewind(long millisecond) {
        seekByOffset(-millisecond);
        notifyProgressUpdate();
    }

    public void fastForward(long millisecond) {
        seekByOffset(millisecond);
        notifyProgressUpdate();
    }

    /**
     * Reports the play-when-ready flag, so it is true while buffering with playback requested, not
     * only while frames advance.
     */
    @Override
    public boolean isPlaying() {
        return !isPlayerReleased() && exoPlayer.getPlayWhenReady();
    }

    /**
     * Ignored until both a player and its AudioReactor exist; gives up audio focus and stops the
     * progress timer along with the player.
     */
    @Override
    public void pause() {
        if (audioReactor != null && !isPlayerReleased()) {
            audioReactor.abandonAudioFocus();
            exoPlayer.pause();
            if (isProgressTimerActive()) {
                stopProgressTimer();
            }
        }
    }

    /**
     * Ignored until both a player and its AudioReactor exist; requests audio focus before playing
     * and starts the progress timer if it is not already running.
     */
    @Override
    public void play() {
        if (audioReactor != null && !isPlayerReleased()) {
            audioReactor.requestAudioFocus();
            exoPlayer.play();
            if (!isProgressTimerActive()) {
                startProgressTimer();
            }
        }
    }

    /**
     * Only sets the flag and leaves the volume alone; the next load reads it in
     * applyPlaybackState.
     */
    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    @Override
    public long getCurrentPosition() {
        if (audioReactor != null && !isPlayerReleased()) {
            return exoPlayer.getCurrentPosition();
        }
        return 0L;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    /**
     * Passes through ExoPlayer's value, which is C.TIME_UNSET while the duration is unknown;
     * seekTo checks for that case.
     */
    @Override
    public long getDuration() {
        if (audioReactor != null && !isPlayerReleased()) {
            return exoPlayer.getDuration();
        }
        return 0L;
    }

    /**
     * Any playerType other than VIDEO, including null, makes PlayerQualityResolver use the popup
     * rules.
     */
    public boolean isVideoPlayer() {
        return playerType == YoutubePlayer.PlayerType.VIDEO;
    }

    @Override
    public void release() {
        releasePlayer();
    }

    /**
     * Copies the item's full video list and appends the quality list, so a stream present in both
     * appears twice.
     */
    public List<VideoStream> getAllVideoStreams() {
        List<VideoStream> allVideoStreams = new ArrayList<>(videoStreams);
        if (qualityStreams != null) {
            allVideoStreams.addAll(qualityStreams);
        }

        return allVideoStreams;
    }

    @Override
    public void seekTo(long timeInMillSecond) {
        if (audioReactor != null && !isPlayerReleased()) {
            // Keeps the seek within 0 and the current duration, when the duration is known.
            final long duration = getDuration();
            // For example, with a duration of 60000, a request of 65000 becomes 60000 and -3000
            // becomes 0; with an unknown duration only the lower bound applies.
            long seekValue = duration == C.TIME_UNSET
                    ? Math.max(timeInMillSecond, 0L)
                    : MathUtils.clamp(timeInMillSecond, 0L, duration);
            exoPlayer.seekTo(seekValue);
        }
    }


    /**
     * Keeps the live pitch and skip-silence setting, which are 1.0 and false when released.
     */
    @Override
    public void setPlaybackSpeed(float speed) {
        applyPlaybackParameters(speed,
                getPlaybackPitch(), isSkipSilenceEnabled()
        );
    }

    /**
     * The mode is recorded only while a player exists; load() passes it on into the rebuilt
     * player's state.
     */
    @Override
    public void setRepeatMode(int mode) {
        if (!isPlayerReleased()) {
            this.repeatMode = mode;
        }
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public String getCurrentQualityLabel() {
        final String[] qualityList = getQualityLabels();
        // Falls back to "HQ" when there are no labels or the index is out of range, which includes
        // the -1 no-selection value.
        if (qualityList == null
                || selectedQualityIndex < 0
                || selectedQualityIndex >= qualityList.length) {
            return "HQ";
        }
        return qualityList[selectedQualityIndex];
    }

    public long getSeekPositionForPercent(int progressPercent) {
        if (audioReactor != null && !isPlayerReleased()) {
            // Computed in float; for example, 25 percent of 200000 ms gives 50000.
            return (long) ((1f * progressPercent * exoPlayer.getDuration()) / 100);
        }
        return 0;
    }

    public int getProgressPercent() {
        if (audioReactor != null && !isPlayerReleased()) {
            // For example, position 30000 of 120000 ms gives 25, with any fraction dropped by the
            // int cast.
            return (int) (exoPlayer.getCurrentPosition() * 100f / exoPlayer.getDuration());
        }
        return 0;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        // The default parameters (speed 1, pitch 1) make getPlaybackSpeed and getPlaybackPitch
        // return 1 while released.
        if (isPlayerReleased()) {
            return PlaybackParameters.DEFAULT;
        }
        return exoPlayer.getPlaybackParameters();
    }

    public float getPlaybackPitch() {
        return getPlaybackParameters().pitch;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    public void setScaleType(MediaPlayer.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public boolean isPlayerReleased() {
        return exoPlayer == null;
    }

    public final void registerReceiver() {
        unregisterReceiver();
        // From API 33 the form with a flag is used, and it declares the receiver exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Called before every registration, including the first, when nothing is registered yet; the
     * IllegalArgumentException raised in that case is expected and only logged.
     */
    public final void unregisterReceiver() {
        try {
            context.unregisterReceiver(receiver);
        } catch (final IllegalArgumentException e) {
            // already unregistered
            Log.w(LOG_TAG, "Broadcast receiver already unregistered: " + e.getMessage());
        }
    }

    /**
     * @see Player.Listener
     */
    @Override
    public void onEvents(@NonNull final Player player, @NonNull final Player.Events events) {
        Player.Listener.super.onEvents(player, events);

        // onItemTagChanged returns early for the tag already held, so repeated event batches for
        // one item do nothing further.
        MediaItemTag
                .from(player.getCurrentMediaItem())
                .ifPresent(this::onItemTagChanged);

    }

    @Override
    public void onIsLoadingChanged(final boolean isLoading) {
        // Starts the timer when loading begins so buffering shows up in progress. When loading
        // ends, it stops the timer only if playback is not requested, leaving it running while
        // playing.
        if (!isLoading && !isPlaying() && isProgressTimerActive()) {
            stopProgressTimer();
        } else if (isLoading && !isProgressTimerActive()) {
            startProgressTimer();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        Log.d(LOG_TAG, "ExoPlayer - onPlayWhenReadyChanged() called with: "
                + "playWhenReady = [" + playWhenReady + "], reason = [" + reason + "]");
        if (playbackListener != null) {
            playbackListener.onPlayWhenReadyChanged2(playWhenReady);
        }
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Log.d(LOG_TAG, "ExoPlayer - playbackParameters(), "
                + "speed = [" + playbackParameters.speed + "], "
                + "pitch = [" + playbackParameters.pitch + "]");
    }

    /**
     * Stops the timer at the end so the final progress stays fixed, and still forwards every state
     * to the listener.
     */
    @Override
    public void onPlaybackStateChanged(final int playbackState) {
        Log.d(LOG_TAG, "ExoPlayer - onPlaybackStateChanged() called with: "
                + "playbackState = [" + playbackState + "]");
        if (playbackState == Player.STATE_ENDED) {
            stopProgressTimer();
        }
        if (playbackListener != null) {
            playbackListener.onPlaybackStateChanged(playbackState);
        }
    }

    /**
     * Marks unspecified, timeout and three IO codes as catchable and pauses for them.
     * Behind-live-window is catchable without pausing, and any other code is left uncaught with
     * playback untouched. The listener receives every error together with that flag.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(LOG_TAG, "ExoPlayer - onPlayerError() called with: " + error.getErrorCodeName(),
                error);
        WLog.logFormat("YoutubePlayer onPlayerError code = %s", error.getErrorCodeName(), 1);
        boolean isCatchableException = false;
        switch (error.errorCode) {
            case PlaybackException.ERROR_CODE_UNSPECIFIED:
                isCatchableException = true;
                pause();
                break;
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:
                isCatchableException = true;
                break;
            case PlaybackException.ERROR_CODE_TIMEOUT:
                isCatchableException = true;
                pause();
                break;
            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED:
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                isCatchableException = true;
                pause();
                break;
            default:
                break;
        }
        if (playbackListener != null) {
            playbackListener.onPlayerError2(error, isCatchableException);
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        // Only logs; a cleared error, passed as null, is logged as well.
        Log.d(LOG_TAG, "ExoPlayer onPlayerErrorChanged 2222222222: "
                + (error != null ? error.errorCode : "-999"));
        Log.d(LOG_TAG, "ExoPlayer onPlayerErrorChanged 2222222222: "
                + (error != null ? error.getMessage() : "error null"));
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Log.d(LOG_TAG, "ExoPlayer onPlaylistMetadataChanged 2222222222: " + mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            int discontinuityReason) {
        Log.d(LOG_TAG, "ExoPlayer - onPositionDiscontinuity() called with "
                + "oldPositionIndex = [" + oldPosition.mediaItemIndex + "], "
                + "oldPositionMs = [" + oldPosition.positionMs + "], "
                + "newPositionIndex = [" + newPosition.mediaItemIndex + "], "
                + "newPositionMs = [" + newPosition.positionMs + "], "
                + "discontinuityReason = [" + discontinuityReason + "]");
    }

    @Override
    public void onRenderedFirstFrame() {
        if (playbackListener != null) {
            playbackListener.onRenderedFirstFrame();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Log.d(LOG_TAG, "onVideoSizeChanged() called with: "
                + "width / height = [" + videoSize.width + " / "
                + videoSize.height + " = "
                + (((float) videoSize.width) / videoSize.height) + "], "
                + "unappliedRotationDegrees = [" + videoSize.unappliedRotationDegrees + "], "
                + "pixelWidthHeightRatio = [" + videoSize.pixelWidthHeightRatio + "]");

        // resize mode 0: fit
        surfaceView.setResizeMode(0);
        // Width over height; for example, 1280x720 gives about 1.78.
        surfaceView.setAspectRatio(((float) videoSize.width) / videoSize.height);

        // A square video counts as not vertical.
        isVerticalVideo = videoSize.width < videoSize.height;
        // Any scale type chosen earlier is reset on every size change.
        scaleType = DEFAULT_SCALE_TYPE;
        Log.d(LOG_TAG, "onVideoSizeChanged() isVerticalVideo = " + isVerticalVideo);
        if (playbackListener != null) {
            playbackListener.onVideoSizeChanged(videoSize);
        }
    }

    /**
     * Does nothing while a timer is already stored, so repeated calls never stack timers.
     */
    public void startProgressTimer() {
        if (!isProgressTimerActive()) {
            progressDisposable.set(createProgressTimer());
        }
    }

    public void stopProgressTimer() {
        if (isProgressTimerActive()) {
            progressDisposable.set(null);

        }
    }

    /**
     * Final teardown: destroys the player and drops the receiver and the timer, which return only
     * through another load.
     */
    public void releasePlayer() {
        destroyPlayer2();
        unregisterReceiver();
        progressDisposable.set(null);
    }

    public void notifyProgressUpdate() {
        if (isPlayerReleased()) {
            return;
        }
        // Negative positions are raised to 0 before they reach the listener.
        notifyProgress(Math.max((int) exoPlayer.getCurrentPosition(), 0),
                (int) exoPlayer.getDuration(), exoPlayer.getBufferedPercentage());
    }

    /**
     * Also runs when already released, because each step checks its own state. The surface
     * callback is released first so that it no longer holds the player, and the player is then
     * stopped, released and set to null.
     */
    public final void destroyPlayer2() {
        Log.d(LOG_TAG, "destroyPlayer() called");

        releaseSurfaceCallback();

        if (!isPlayerReleased()) {
            // Removing this listener before stop keeps the stop's own state change from reaching
            // playbackListener.
            exoPlayer.removeListener(this);
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (isProgressTimerActive()) {
            stopProgressTimer();
        }
        if (audioReactor != null) {
            audioReactor.dispose();
        }


    }

    /**
     * Restores the volume captured by the last mute.
     */
    public void unmute() {
        if (!isPlayerReleased()) {
            isMuted = false;
            exoPlayer.setVolume(savedVolume);
        }
    }

    /**
     * Decides by the play-when-ready flag, so a player that is buffering with playback requested
     * gets paused.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }
}
