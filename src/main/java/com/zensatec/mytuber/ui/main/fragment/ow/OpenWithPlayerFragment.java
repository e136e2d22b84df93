/*
 * Plays one media item handed in through newInstance. It builds a LibVLC instance, wraps it in an
 * OpenWithVlcPlayer, gives that player to the binding's player view and starts playback once the
 * view exists. Player events come back along two paths: onEvent receives raw VLC events forwarded
 * by the player, and vlcEventListener receives time and error callbacks. Both paths drive the seek
 * bar, the time labels and the play icon. Control visibility, seeking, full-screen and scale state
 * live in atomic fields shared by click handlers and by tasks posted on a main-thread Handler. The
 * binding must exist before any UI update, and onDestroyView releases the player.
 */
package com.zensatec.mytuber.ui.main.fragment.ow;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.bumptech.glide.Glide;
import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.LibVLCFactory;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.MediaListenerEvent;
import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.VLCOptions_old;
import com.zensatec.mytuber.bplayer.util.SettingUtil;
import com.zensatec.mytuber.common.WProvider;
import com.zensatec.mytuber.databinding.FragmentOwPlayerBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.model.SpeedModel;
import com.zensatec.mytuber.player.helper.PlayerHelper;
import com.zensatec.mytuber.ui.main.dialog.PlaySpeedDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.ActivityFinishConsumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Passed as the listener to OpenWithVlcPlayer, which forwards its filtered raw events to onEvent
 * below.
 */
public class OpenWithPlayerFragment extends BaseFragment implements MediaPlayer.EventListener {
    public static final String KEY_MODEL = "key.ow.model";
    public static final String KEY_BITMAP = "key.ow.bitmap";
    public static final int HIDE_DELAY_MS = 3000;
    public static final int FLAG_DEFAULT = 1;
    /**
     * Set directly by newInstance rather than through arguments, so it is null after the system
     * recreates the fragment with the no-arg constructor; onViewCreated then finishes the
     * activity.
     */
    public IModel model;
    @Nullable
    public Bitmap bitmap;

    public FragmentOwPlayerBinding binding;
    public OpenWithVlcPlayer player;
    public VLCVideoLayout videoLayout;

    public OpenWithPlayerFragment() {
    }

    public static OpenWithPlayerFragment newInstance(@Nullable IModel model,
                                                     @Nullable Bitmap bitmap) {
        OpenWithPlayerFragment fragment = new OpenWithPlayerFragment();
        fragment.model = model;
        fragment.bitmap = bitmap;
        return fragment;
    }

    public final int maxProgress = 100;
    /**
     * Last playback time in milliseconds taken from a TimeChanged event; updates are skipped while
     * the user is seeking.
     */
    public int progress = 0;
    /**
     * Media length in milliseconds from LengthChanged; it also becomes the seek bar maximum, so
     * seek bar units are milliseconds.
     */
    public int duration = 0;
    @NonNull
    public final AtomicInteger lastIndex = new AtomicInteger(-1);
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @NonNull
    public final AtomicBoolean seeking = new AtomicBoolean(false);
    @NonNull
    public final AtomicBoolean controlsVisible = new AtomicBoolean(true);
    @NonNull
    public final AtomicBoolean fullScreen = new AtomicBoolean(false);
    @NonNull
    public final AtomicInteger scaleIndex = new AtomicInteger(0);
    @NonNull
    public final AtomicReference<SpeedModel> speedModel = new AtomicReference<>();


    @NonNull
    public final List<MediaPlayer.ScaleType> scaleTypes = new SyncList<MediaPlayer.ScaleType>() {{
        addAll(WProvider.scaleTypes);
    }};

    @NonNull
    public final List<SpeedModel> speeds = new SyncList<>();

    /**
     * Kept as a single instance so removeCallbacks can find and cancel the pending post.
     */
    public final Runnable hideControlsTask = () -> showControls(false);
    public final Runnable hideScaleTask = () -> hideScaleText();

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Only user drags update the label here; player-driven changes go through
                // updateProgressUi, which sets the label itself.
                setTimeText(binding.layoutControl.tvStartTime, progress, "onProgressChanged");
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startSeek();
            cancelHideControls();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seeking stays true until after seekTo, so time events that arrive before the seek is
            // issued cannot move the thumb back.
            int progress = seekBar.getProgress();
            seekTo(progress);
            endSeek();
        }
    };

    // Override onDestroy ---------------------------

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Override Lifecycle ---------------------------

    @Override
    public void onDestroyView() {
        // The listener is detached before release so late player events cannot reach onEvent after
        // the binding's views are gone.
        if (player != null) {
            player.setEventListener(null);
            player.release();
        }
        super.onDestroyView();
    }

    // Override Lifecycle ---------------------------

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initSpeeds must run before findSpeed(1F) below, or speedModel would be set to null.
        super.onViewCreated(view, savedInstanceState);

        // Init Data
        initSpeeds();

        // Check Arguments
        if (model == null) {
            getOptionalActivity().ifPresent(new ActivityFinishConsumer(0));
            return;
        }
        setTitle(model.getTitle());

        // Create Player
        LibVLC libVLC = (LibVLC) new LibVLCFactory().getFromOptions(getContext(), VLCOptions_old.getDefaultOptions());
        // The fragment itself receives forwarded raw events through onEvent, and vlcEventListener
        // receives the callback-style events.
        player = new OpenWithVlcPlayer(libVLC, this, vlcEventListener);
        // Set Player
        binding.player.setVlcPlayer(player);
       try {
           // Set Layout
           handler.post(this::attachVideoLayout);
       }catch (Exception ex){
           ex.printStackTrace();
       }

        // Update UI view
        updateMediaView(model);

        // Set Listener
        binding.layoutControl.ivBack.setOnClickListener(this::onBackClick);
        binding.layoutControl.ivRatio.setOnClickListener(this::onScaleClick);
        binding.layoutControl.ivRotate.setOnClickListener(this::onFullScreenClick);
        binding.layoutControl.progressVideo.setOnSeekBarChangeListener(seekBarListener);
        binding.layoutControl.ivPlayPause.setOnClickListener(playPauseClickListener);
        binding.layoutControl.ivMute.setOnClickListener(this::onMuteClick);
        binding.layoutControl.btnFastForward.setOnClickListener(this::onFastForwardClick);
        binding.layoutControl.btnFastRewind.setOnClickListener(this::onFastRewindClick);
        binding.layoutControl.ivPlaySpeed.setOnClickListener(this::onSpeedClick);
        binding.viewShowHideControl.setOnClickListener(this::onControlsClick);

        // 1F matches the third entry added by initSpeeds exactly; showSpeedDialog reads this value
        // to preselect the rate.
        speedModel.set(findSpeed(1F));
        playModel(model);

        FirebaseHelperExt.logPlayOpenWith();
    }

    // Override Base ---------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOwPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // Override onStop -------------------------
    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and also leaves the controls shown for when the user
        // returns.
        pausePlayback("finish");
    }

    // Override for Event --------------------------

    public final MediaListenerEvent vlcEventListener = new MediaListenerEvent() {
        @Override
        public void eventError(int what, boolean showToast) {
            FirebaseHelperExt.reportBplayerFail("VlcPlayer.lengthChangedEvent");
        }

        @Override
        public void eventLengthChanged() {
            FirebaseHelperExt.reportBplayerComplete("VlcPlayer.lengthChangedEvent");
        }


        @Override
        public void eventPlayInit(boolean isFirst) {

        }

        @Override
        public void eventBuffing(int percent, float buffingSpeed) {

        }

        @Override
        public void eventPlay(boolean isPlay) {

        }

        @Override
        public void eventStop(boolean close) {

        }

        @Override
        public void eventEndReached() {

        }

        @Override
        public void eventTimeChange(int progress) {
            // While the user drags, player time is ignored so that it does not overwrite the
            // dragged position.
            if (seeking.get()) return;

            OpenWithPlayerFragment.this.progress = progress;
            updateProgressUi(progress, "OpenWith.[MediaPlayer.Event.TimeChanged]");
        }
    };

    @Override
    public void onEvent(@NonNull MediaPlayer.Event event) {
        // Only event types that OpenWithVlcPlayer.handleEvent forwards can arrive here.
        switch (event.type) {
            case MediaPlayer.Event.LengthChanged:
                // The length in milliseconds becomes the seek bar maximum and the end-time label.
                duration = (int) event.getLengthChanged();
                setDuration(duration, "OpenWith.[MediaPlayer.Event.LengthChanged]");
                break;
            case MediaPlayer.Event.TimeChanged:
                // gọi qua listener để nhận dữ liệu thời gian
                vlcEventListener.eventTimeChange((int) event.getTimeChanged());
                break;
            case MediaPlayer.Event.Playing:

                updatePlayIcon(true, "OpenWith.[MediaPlayer.Event.Playing]");
                scheduleHideControls(); // để tự ẩn khi play
                break;

            case MediaPlayer.Event.Paused:

                updatePlayIcon(false, "OpenWith.[MediaPlayer.Event.Paused]");
                // không ẩn control khi paused
                break;

            case MediaPlayer.Event.Stopped:

                // phát lại khi bị dừng
                playModel(model);
                break;

            case MediaPlayer.Event.EndReached:
                // Filling the bar to its maximum, which equals the duration, makes the start label
                // show the full length at the end.
                updateProgressUi(binding.layoutControl.progressVideo.getMax(),
                        "OpenWith.[MediaPlayer.Event.EndReached]");
                break;

            case MediaPlayer.Event.Opening:
                // đặt lại tiến trình về 0
                vlcEventListener.eventTimeChange(0);
                break;

            default:
                break;
        }
    }

    // Actions -------------------------------------

    public final void onControlsClick(View view) {
        // Hiding also cancels any pending hide; showing starts a new three-second timer.
        if (controlsVisible.get()) {
            cancelHideControls();
            showControls(false);
        } else {
            showControls(true);
            scheduleHideControls();
        }
    }

    public final void onSpeedClick(View view) {
        showSpeedDialog();
    }

    private void showSpeedDialog() {
        // Opens the dialog with the current rate preselected; the choice comes back through
        // onSpeedSelected.
        PlaySpeedDialogFragment dialog = PlaySpeedDialogFragment.newInstance(speedModel.get().getSpeedValue());
        dialog.setListener((PlaySpeedDialogFragment.OnSpeedChanged) this::onSpeedSelected);
        dialog.show(getChildFragmentManager(), "PlaySpeedDialogFragment");
    }

    public final void onFastRewindClick(View view) {
        fastRewind();
    }

    public final void onFastForwardClick(View view) {
        fastForward();
    }

    private void fastForward() {

        // Both fast forward and rewind use the fast-forward time setting as their step, and each
        // restarts the hide timer.
        binding.player.fastForward(SettingUtil.getFastForwardTime(getContext()));
        scheduleHideControls();
    }

    private void fastRewind() {

        binding.player.fastRewind(SettingUtil.getFastForwardTime(getContext()));
        scheduleHideControls();
    }

    public final void onMuteClick(View view) {
        // The button's selected state doubles as the muted flag, so the current state is read from
        // the view itself.
        toggleMute(view, view.isSelected());
    }

    public final void onScaleClick(View view) {
        cycleScale();
    }

    public final void onFullScreenClick(View view) {
        toggleFullScreen();
    }

    private void onBackClick(View v) {
        requireActivity().onBackPressed();
    }

    @NonNull
    public final View.OnClickListener playPauseClickListener = this::onPlayPauseClick;

    public final void onPlayPauseClick(View view) {

        // Chooses pause or start from the player's current state, so repeated taps alternate.
        if (binding.player.isPlaying()) {
            pausePlayback("onClickPlayPause");
        } else {
            startPlayback("onClickPlayPause");
        }
    }

    public final void onSpeedSelected(@NonNull SpeedModel model, @NonNull DialogFragment fragment) {
        // Exact float comparison: picking the current rate again neither changes the player nor
        // replaces the model.
        if (model.getSpeedValue() != speedModel.get().getSpeedValue()) {
            binding.player.setPlaybackSpeedMedia(model.getSpeedValue());
            speedModel.set(model);
        }
    }

    // Function Utils --------------------

    private void initSpeeds() {
        // Cleared first so that a second onViewCreated does not add duplicate entries.
        speeds.clear();
        speeds.add(new SpeedModel("0.25", 0.25F));
        speeds.add(new SpeedModel("0.5", 0.5F));
        speeds.add(new SpeedModel(getString(R.string.j8), 1F));
        speeds.add(new SpeedModel("1.5", 1.5F));
        speeds.add(new SpeedModel("2.0", 2.0F));
    }

    @Nullable
    public final SpeedModel findSpeed(final float rate) {
        for (SpeedModel model : speeds) {
            // Float.equals compares bit patterns, so only exact matches count: findSpeed(1F)
            // returns the third entry, while findSpeed(1.25F) returns null.
            if (Float.valueOf(model.getSpeedValue()).equals(rate)) {
                return model;
            }
        }
        return null;
    }

    private void updateMediaView(@NonNull IModel ow) {
        // Local music has no picture, so the cover art view is shown and filled from the bitmap.
        if (ow.isLocalMusic()) {
            binding.parentCoverArt.setVisibility(View.VISIBLE);
            binding.coverArt.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .asBitmap()
                    .load(bitmap)
                    .placeholder(R.drawable.q4)
                    .error(R.drawable.q4)
                    .into(binding.coverArt);
        } else {
            binding.parentCoverArt.setVisibility(View.GONE);
            binding.coverArt.setVisibility(View.GONE);
        }

        binding.player.setVisibility(View.VISIBLE);
        // The scale button is hidden for local music, because it only changes how video is fitted.
        binding.layoutControl.ivRatio.setVisibility(ow.isLocalMusic() ? View.GONE : View.VISIBLE);

    }

    public final void setDuration(int duration, @NonNull String tag) {
        // The seek bar maximum is set in milliseconds, which keeps setProgress(ms) and
        // seekTo(progress) in the same unit.
        binding.layoutControl.progressVideo.setMax(duration);
        setTimeText(binding.layoutControl.tvEndTime, duration, "updateDuration");
    }

    private void setTimeText(@NonNull TextView tv, int millis, @NonNull String tag) {
        tv.setText(PlayerHelper.formatTime(millis));
    }

    public void pausePlayback(@NonNull String tag) {

        // After a pause the controls stay visible: any pending hide is cancelled and the controls
        // are shown.
        binding.player.pause();

        // Giữ controls hiển thị khi tạm dừng
        cancelHideControls();
        showControls(true);
    }

    public final void startPlayback(@NonNull String tag) {

        // Starting playback arms the auto-hide, while pausing cancels it.
        binding.player.start();

        // Có thể ẩn controls sau vài giây nếu cần
        scheduleHideControls();

    }

    public void setFullScreen(boolean fullScreen) {
        // Only the requested orientation changes here; toggleFullScreen updates the flag and the
        // icon.
        if (fullScreen) {
            // Chuyển sang xoay ngang
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Quay về xoay dọc
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void startSeek() {
        seeking.set(true);
        showControls(true);
        cancelHideControls();
    }

    private void endSeek() {
        seeking.set(false);
        scheduleHideControls();
    }

    public void scheduleHideControls() {
        // Removing the pending task first restarts the timer: calls at 1 s and at 2 s hide the
        // controls at 5 s, not at 4 s.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, HIDE_DELAY_MS);
    }

    public void cancelHideControls() {
        handler.removeCallbacks(hideControlsTask);
    }

    public final void hideControls() {
        showControls(false);
    }

    public void showControls(boolean visible) {
        // Delayed tasks can fire after the fragment is detached, when the binding can no longer be
        // used safely.
        if (!isAdded()) return;

        // INVISIBLE keeps the control layout's space, so the video area does not shift when the
        // controls hide.
        binding.layoutControl.layoutControl.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        controlsVisible.set(visible);
    }
    public void updatePlayIcon(boolean playing, @NonNull String tag) {
        if (playing) {
            binding.layoutControl.ivPlayPause.setImageResource(R.drawable.g4);
        } else {
            binding.layoutControl.ivPlayPause.setImageResource(R.drawable.h4);
        }
    }
    public final void toggleMute(@NonNull View view, boolean isMuted) {
        // isMuted is the button's selected state before the click; the view is then flipped to
        // match the new state.
        if (isMuted) {
            binding.player.unmute(); // bỏ tắt tiếng
        } else {
            binding.player.mute();     // bật tắt tiếng
        }

        // Cập nhật trạng thái UI
        view.setSelected(!isMuted);
    }

    public void toggleFullScreen() {
        // The flag is flipped first, so the orientation request and the icon both follow the new
        // value.
        fullScreen.set(!fullScreen.get());
        setFullScreen(fullScreen.get());
        int resId = fullScreen.get() ? R.drawable.Y6 : R.drawable.a7;
        binding.layoutControl.ivRotate.setImageResource(resId);
    }

    public final void seekTo(int ms) {
        binding.player.seekTo(ms);
    }

    public final void playModel(IModel model) {
        // The model must be set before startPlay; the Stopped event also calls this to restart the
        // same item.
        binding.player.setModel(model);
        binding.player.startPlay();
    }

    public final void setTitle(@NonNull String title) {
        binding.layoutControl.videoTitle.setText(title);
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        binding.layoutControl.videoTitle.setSelected(true);
    }

    public final void updateProgressUi(int ms, @NonNull String tag) {
        binding.layoutControl.progressVideo.setProgress(ms);
        setTimeText(binding.layoutControl.tvStartTime, ms, "updateProgress");
    }

    private void updateScaleIcon(@NonNull MediaPlayer.ScaleType scaleType) {
        // There is no default branch, so a type not listed here leaves the previous icon in place.
        switch (scaleType) {
            case SURFACE_BEST_FIT:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.C2);
                break;
            case SURFACE_FIT_SCREEN:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.q3);
                break;
            case SURFACE_FILL:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.D3);
                break;
            case SURFACE_16_9:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.B1);
                break;
            case SURFACE_4_3:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.C1);
                break;
            case SURFACE_ORIGINAL:
                binding.layoutControl.ivRatio.setImageResource(R.drawable.S4);
                break;
        }
    }

    public final void updateScaleText(@NonNull MediaPlayer.ScaleType scaleType) {

        // Preset to the best-fit text, so a type not listed below still shows a label.
        String text = getString(R.string.V);
        switch (scaleType) {
            case SURFACE_BEST_FIT:
                text = getString(R.string.V);
                break;
            case SURFACE_FIT_SCREEN:
                text = getString(R.string.g2);
                break;
            case SURFACE_FILL:
                text = getString(R.string.p2);
                break;
            case SURFACE_16_9:
                text = "16:9";
                break;
            case SURFACE_4_3:
                text = "4:3";
                break;
            case SURFACE_ORIGINAL:
                text = getString(R.string.V5);
                break;
        }
        binding.layoutControl.tvRatio.setText(text);
    }

    public final void hideScaleText() {
        if (!isAdded()) return;

        binding.layoutControl.tvRatio.setVisibility(View.GONE);
    }

    public final void cycleScale() {
        binding.player.cycleVideoScale();
        // Worked example: if the list held six types, index 5 becomes (5 + 1) % 6 = 0; an empty
        // list would make the modulo throw ArithmeticException.
        final int index = (scaleIndex.get() + 1) % scaleTypes.size();
        binding.layoutControl.tvRatio.setVisibility(View.VISIBLE);
        // The type is read back from the player after cycling, so the label matches the scale
        // actually applied.
        MediaPlayer.ScaleType type = binding.player.getVideoScale();
        updateScaleText(type);
        updateScaleIcon(type);
        scaleIndex.set(index);
        // Tự ẩn scale text sau 1s
        handler.removeCallbacks(hideScaleTask);
        handler.postDelayed(hideScaleTask, 1000);
    }

    public final void attachVideoLayout() {
        // Runs through the handler post in onViewCreated, after the player has been set on the
        // view.
        binding.player.setVlcVideoLayout(binding.vlcVideoLayout);
    }

}
