/*
 * Abstract base for the video player screens: subclasses supply the actual playback controls,
 * capture saving and view setup, while this class holds the shared player state in atomic fields
 * and gives no-op or empty defaults for optional hooks. Lifecycle callbacks drive the hooks in a
 * fixed order: onAttach calls onFirstAttach, onViewCreated calls initViews and then the registered
 * OnFragmentCreated listener, and onDetach calls onFragmentDetached. Player events leave through
 * the default EventBus as android.os.Message objects rather than through a Handler.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.core.bmedia.model.IModel;
import com.obnoza.liblxaq.MediaPlayer;
import com.google.common.util.concurrent.AtomicDouble;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

public abstract class BaseVPlayerFragment extends BaseFragment {
    public static final String LOCK_BUTTONS_KEY = "lock_buttons";
    public static final String CURRENT_SECOND_KEY = "com.tuber_video.current_second";
    public final AtomicBoolean canPlay = new AtomicBoolean(true);
    /**
     * Guards onAttach and onDetach so each hook fires once per attach cycle; because onDetach
     * resets it, a fragment that is detached and attached again gets onFirstAttach a second time.
     */
    public final AtomicBoolean attached2 = new AtomicBoolean(false);

    public BVideoPlayerControlActivity playerActivity;
    public IModel currentModel;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    public OnFragmentCreated viewCreatedListener = null;
    public Handler uiHandler = null;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Starts at normal speed 1.0; stored as a double but read back as a float by getPlaybackRate.
     */
    public AtomicDouble playbackRate = new AtomicDouble(1);
    public AtomicBoolean isSeeking = new AtomicBoolean(false);
    public AtomicBoolean isPlaying = new AtomicBoolean(false);
    public AtomicBoolean isLocked = new AtomicBoolean(false);
    /**
     * Index of the selected resolution, written by onResolutionSelected and defaulting to the
     * first entry.
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);
    public String captureMimeType = "image/jpeg";
    public String captureNamePrefix = "Wtuber";
    public String captureExtension = ".jpg";
    public void setCurrentIndex(int index) {
        currentIndex.set(index);
    }

    public abstract void releasePlayer();

    public abstract void fastForward();

    public abstract void rewind();

    public abstract void unmute();

    public abstract void seekTo(long to);

    public abstract void seekToAccurate(long from, boolean seekBack);

    public void onItemChanged(IModel item) {
    }

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public void setUiHandler(Handler handler) {
        this.uiHandler = handler;
    }

    public void cycleScaleType() {
    }

    public void onPictureInPictureChanged(boolean isInPictureInPictureMode) {
    }

    public void onActivityAttached(BVideoPlayerControlActivity playerActivity) {
    }


    public void onFragmentAttached() {
    }

    public void onFragmentDetached() {
    }

    public void onFirstAttach() {
    }

    public List<AudioStream> getAudioStreams() {
        return new ArrayList<>();
    }

    public Optional<BVideoPlayerControlActivity> getPlayerActivity() {
        return Optional.ofNullable(playerActivity);
    }

    public int getDuration() {
        // The default is -1; subclasses override this to give the real duration.
        return -1;
    }

    public abstract void playItem(IModel item);


    /**
     * The name is made unique only by the millisecond clock, so two captures started in the same
     * millisecond get the same name.
     */
    public String createCaptureName() {
        return "wtuber_capture_system_" + System.currentTimeMillis();
    }

    public abstract void saveCapture(SaveCallback callback);


    public interface SaveCallback {
        void onSaveStarted();

        void onSaveSucceeded(String filePath);

        void onSaveFailed();
    }

    public float getPlaybackRate() {
        return (float) playbackRate.get();
    }

    /**
     * Only the position is kept; the selected label is ignored in this default.
     */
    public void onResolutionSelected(String selected, int selectedPos) {
        setCurrentIndex(selectedPos);
    }

    public String[] getResolutions() {
        return new String[0];
    }

    public int getCurrentIndex() {
        return currentIndex.get();
    }

    public List<VideoStream> getVideoStreams() {
        return new ArrayList<>();
    }

    public abstract void setScaleType(MediaPlayer.ScaleType scaleTypeSurface);

    public MediaPlayer.ScaleType getScaleType() {
        return MediaPlayer.ScaleType.SURFACE_BEST_FIT;
    }

    /**
     * Paired with getVlcPlayer returning null: the base reports no player until a subclass
     * overrides both.
     */
    public boolean hasNoPlayer() {
        return true;
    }

    public VlcPlayer getVlcPlayer() {
        return null;
    }

    public interface OnFragmentCreated {
        void onFragmentCreated(BaseVPlayerFragment fragment);
    }

    public void onItemSelected(IModel item) {
    }

    public boolean isSeekingNow() {
        return isSeeking.get();
    }

    public boolean isPlayingNow() {
        return isPlaying.get();
    }

    /**
     * Compares by reference, so a different IModel instance holding the same data counts as not
     * current.
     */
    public boolean isCurrentModel(IModel item) {
        return this.currentModel == item;
    }

    public boolean isLoadingNow() {
        return isLoading.get();
    }

    public abstract void initViews();

    public abstract void setupPlayer();

    public void setPlaying(boolean isPlaying) {
        this.isPlaying.set(isPlaying);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // compareAndSet makes the false-to-true switch happen once, so repeated onAttach calls
        // without a detach in between do not rerun onFirstAttach.
        if (attached2.compareAndSet(false, true)) {
            onFirstAttach();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean handleUri(Uri data) {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (attached2.compareAndSet(true, false)) {
            onFragmentDetached();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are initialised before the listener is notified, so a listener can use them
        // straight away; the listener is optional and skipped when null.
        initViews();
        if (viewCreatedListener != null) {
            viewCreatedListener.onFragmentCreated(this);
        }
    }

    public void onRepeatModeChanged(int repeatMode) {
    }


    /**
     * Only the what code is set; the message goes to EventBus subscribers, not to uiHandler or
     * mainHandler.
     */
    public void sendMessageWhat(int what) {
        Message message = new Message();
        message.what = what;
        postMessage(message);
    }

    public void postMessage(Message message) {
        EventBus.getDefault().post(message);
    }

    public void onControlsHidden() {
    }


    public void setOnFragmentCreatedListener(OnFragmentCreated viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }

    /**
     * The base stores any value, including zero or negative, without checking and always reports
     * success.
     */
    public boolean setPlaybackRate(float playbackRate) {
        this.playbackRate.set(playbackRate);
        return true;
    }
}
