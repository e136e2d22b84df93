/*
 * Drives the full-screen player screen built on BVideoPlayerControlActivity. It reads its model
 * from the launching intent or saved state, hosts a player fragment, and reacts to player and
 * playback-controller events that EventBus delivers on the main thread. Playback state lives in
 * the inherited playbackController, and currentModel is reloaded from it in onNewIntent and
 * onResume; in onCreate and onResume the screen finishes when videoModel or currentModel is null.
 * Control-bar clicks open dialogs and bottom sheets on the support fragment manager, several
 * guarded by hasAddedFragmentOf so a second copy is not stacked. Pause, back and
 * picture-in-picture hooks decide whether to pause, enter PiP or leave.
 */
package com.zensatec.mytuber.bplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.alroren.core.utils.FirebaseHelper;
import com.obnoza.liblxaq.MediaPlayer;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.common.VibratorHelper;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.DestroyBVideoPlayerActivity;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.model.BVideoModel;
import com.zensatec.mytuber.model.SpeedModel;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.MoreBVPlayerDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.OtherChoiceDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.PlaySpeedDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.PlayingListDialogBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.TimerDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.VolumeDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;
import com.zensatec.mytuber.ui.main.fragment.TuberVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.VLCVideoFragmentV2;
import com.zensatec.mytuber.ui.main.fragment.equalizer.EqualizerFragment;

import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BVideoPlayerActivity extends BVideoPlayerControlActivity {
    public static final String LOG_TAG = "BVP";
    /**
     * Intent extra and saved-state key for the BVideoModel. onCreate reads the intent first and
     * falls back to the saved Bundle, and onSaveInstanceState writes the model back under the same
     * key.
     */
    public static final String KEY_BVIDEO_MODEL = "key_b_video_model";
    public static final String KEY_VIDEO_TITLE = "video_title";
    public static final String KEY_START_TIME_SECONDS = "start_time_seconds";
    public static final String KEY_START_TIME_MILLISECONDS = "start_time_miliseconds";
    public static final int REQUEST_CODE2 = 173;
    public static final String CLASS_NAME = "com.zensatec.mytuber.bplayer.BVideoPlayerActivity";
    /**
     * Static, so it is shared by every instance. onCreate sets it from HideVideoUtil for the
     * current model, and onLockClick passes it to the playing-list sheet.
     */
    public static boolean isHideVideoEnabled = false;
    public final int modeId = 1;
    public final int maxValue = 100;
    public final int minValue = 0;
    public boolean isFinishing = false;
    public int pendingState = 0;
    @SuppressLint("NonConstantResourceId")
    public final BaseWTubeDialogBottomSheet.OnButtonClick buttonClickListener = (btnId, fragment) -> handleOtherChoiceClick(btnId, fragment);
    /**
     * applyRatioChange posts this with a one-second delay to hide the ratio label again. The
     * destroyed/finishing check keeps it from touching views of a screen that is going away.
     */
    public final Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDestroyed() && !isFinishing()) {
                binding.tvRatio.setVisibility(View.INVISIBLE);
            }
        }
    };
    /**
     * Callbacks from the playing-list sheet that onLockClick opens.
     */
    private final PlayingListDialogBottomSheetDialog.OnPlayingListDialogListener listener = new PlayingListDialogBottomSheetDialog.OnPlayingListDialogListener() {
        @Override
        public void onPlaylistCleared() {
            // When the list is cleared, offers the playlist picker over the controller's playlist,
            // passing false through to newInstance unchanged.
            PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(
                    playbackController.getPlaylist(),
                    false
            );

            // Models picked in the picker open the create-playlist dialog for them, and that
            // dialog is also tracked through attachFragment.
            dialog.setListener((PlaylistBottomSheetDialog.OnPlaylistDataAdded) (models, fragment) -> {
                attachFragment(CreatePlaylistDialogFragment.showAddToNewPlaylist(BVideoPlayerActivity.this, models));
            });
            dialog.show(getSupportFragmentManager(), "PlaylistBottomSheetDialog");
            attachFragment(dialog);
        }

        @Override
        public void onItemPlayRequested(int position, IModel model, List<IModel> modelList) {
            // Pauses the current fragment before switching items, because savePlaybackPosition is
            // overridden below to also pause it.
            savePlaybackPosition();
            // Null or non-tuber models are played in the app, and so is any model when remote
            // config allows in-app play. Only tuber models with in-app play disabled take the
            // external branch below.
            if (model == null || !model.isTuberModel() || RemoteConfigExt.isPlayYtbInApp()) {
                // When the home activity exists and this screen is stopped, playback starts
                // through BaseFragment.playMediaFile with the whole list. Otherwise the service
                // jumps straight to the position, starting at 0.
                if (hasHomeActivity() && isStopped()) {
                    BaseFragment.playMediaFile(BVideoPlayerActivity.this, position, model, modelList);
                } else {
                    PlaybackService.playMediaAt(BVideoPlayerActivity.this, position, 0);
                }
            } else {
                // Stores the chosen index in the controller, closes this screen, then hands the
                // model's URL to YoutubeUtil.
                playbackController.setPositionPersisted(position, "playlistItemClick");
                finish();
                YoutubeUtil.openYoutubeVideo(BVideoPlayerActivity.this, model.getVideoUrl());
            }
        }
    };

    /**
     * Static one-line adapters like this one let fragment calls be passed as method references to
     * Optional.ifPresent.
     */
    public static void pauseFragment(BaseVPlayerFragment fragment) {
        fragment.pausePlayback();
    }

    public static void resumeFragment(BaseVPlayerFragment fragment) {
        fragment.resumePlayback();
    }

    /**
     * True when no instance is registered or the registered one is already destroyed.
     */
    public static boolean isInstanceGone() {
        return BVideoPlayerControlActivity.getInstance() == null || BVideoPlayerControlActivity.getInstance().isDestroyed();
    }

    /**
     * False when no instance is registered. Otherwise the result comes from the instance's own
     * stopped-state check.
     */
    public static boolean isStaticOnStop() {
        BVideoPlayerControlActivity playerActivity = BVideoPlayerControlActivity.getInstance();
        return playerActivity != null && playerActivity.isStoppedState("static.isOnStop");
    }

    public static void loadModelInFragment(IModel model, BaseVPlayerFragment fragment) {
        fragment.playItem(model);
    }

    public static void markFragmentPlaying(BaseVPlayerFragment fragment) {
        fragment.setPlaying(true);
    }

    public static void markFragmentPaused(BaseVPlayerFragment fragment) {
        fragment.setPlaying(false);
    }

    public static void applyModelToFragment(IModel model, BaseVPlayerFragment fragment) {
        fragment.onItemChanged(model);
    }

    public static void applyEqualizer(MediaPlayer.Equalizer equalizer, VlcPlayer vlcPlayer1) {
        vlcPlayer1.setEqualizer(equalizer);
    }

    /**
     * Only VLCVideoFragmentV2 fragments receive the equalizer. Any other fragment type is left
     * unchanged.
     */
    public static void applyEqualizerToVlcFragment(MediaPlayer.Equalizer equalizer, BaseVPlayerFragment fragment) {
        if (fragment instanceof VLCVideoFragmentV2) {
            fragment.getVlcPlayer().setEqualizer(equalizer);
        }
    }

    @Override
    public void onShareClick() {
        // Opens the more-options sheet for the controller's current model. There is no duplicate
        // check and no attachFragment call here, unlike the other sheet handlers.
        MoreBVPlayerDialogBottomSheet moreBVPlayerDialogBottomSheet = new MoreBVPlayerDialogBottomSheet(playbackController.getCurrentModel());
        moreBVPlayerDialogBottomSheet.show(getSupportFragmentManager(), "MoreBVPlayerDialogBottomSheet");
    }

    /**
     * Opens the play-speed dialog for the current video fragment. Nothing is shown when a speed
     * dialog is already added or there is no video fragment.
     */
    @Override
    public void onRepeatClick() {
        if (BaseActivity.hasAddedFragmentOf(getSupportFragmentManager(), PlaySpeedDialogFragment.class)) {
            return;
        }
        Optional.ofNullable(getVideoFragment()).ifPresent(this::showPlaySpeedDialog);
    }

    @Override
    public void onLockClick() {
        if (BaseActivity.hasAddedFragmentOf(getSupportFragmentManager(), PlayingListDialogBottomSheetDialog.class)) {
            return;
        }
        // The sheet receives the controller's current playlist index under the key pos, along with
        // the static hide flag.
        int crPosition = playbackController.getPosition();

        Bundle bundle = new Bundle();
        bundle.putInt("pos", crPosition);

        PlayingListDialogBottomSheetDialog fragment = PlayingListDialogBottomSheetDialog
                .newInstance(this, bundle, isHideVideoEnabled);

        fragment.setListener(listener);
        fragment.show(getSupportFragmentManager(), "PlayingListDialogBottomSheetDialog");
        attachFragment(fragment);
    }

    @Override
    public void onSpeedClick() {
        // Cycles the scale type while holding the inherited lock. Any exception is printed and
        // swallowed, so a failed scale change ends the click without propagating.
        synchronized (lock) {
            try {
                getFragmentOptional().ifPresent(this::applyRatioChange);
            } catch (final Exception RatioChangeException) {
                RatioChangeException.printStackTrace();
            }
        }
    }

    /**
     * Opens the equalizer dialog at most once and ignores rapid taps. When the screen is
     * landscape, it first calls setOrientation(1).
     */
    public final void showEqualizerDialog() {
        if (BaseActivity.hasAddedFragmentOf(getSupportFragmentManager(), EqualizerFragment.class)) {
            return;
        }
        if (TimeUtil.isRapidTap()) {
            return;
        }
        if (isLandscape("addEqualizerScreen")) {
            setOrientation(1, "onClickRotate");
        }

        DialogFragment fragment = EqualizerFragment.newInstance(this::onEqualizerSelected);
        fragment.show(getSupportFragmentManager(), "EqualizerFragment");
        // Sets auto-advance prevention on the controller before tracking the dialog. The chosen
        // equalizer comes back through onEqualizerSelected.
        playbackController.setAutoAdvancePrevented(true);
        attachFragment(fragment);
    }

    /**
     * Refreshes the title, time labels and progress for non-tuber models from the VLC player's
     * millisecond values. Null and tuber models are skipped.
     */
    public final void refreshMusicTime() {
        IModel mediaModels = playbackController.getCurrentModel();
        if (mediaModels == null || mediaModels.isTuberModel()) {
            return;
        }

        setModelTitle(mediaModels);

        playbackController.isVisible();

        long totalDurationMs = vlcPlayer.getDuration();
        long currentPositionMs = vlcPlayer.getCurrentPosition();

        // A zero or negative duration leaves the end label unchanged, which also keeps the
        // percentage below from dividing by zero.
        if (totalDurationMs > 0) {
            // Milliseconds are truncated to whole seconds before formatting, so 61,999 ms is shown
            // as 61 seconds.
            String formattedTotal = TimeUtil.formatDuration((int) (totalDurationMs / 1000));
            binding.tvEndTime.setText(formattedTotal);
        }

        if (currentPositionMs > 0) {
            String formattedCurrent = TimeUtil.formatDuration((int) (currentPositionMs / 1000));
            binding.tvStartTime.setText(formattedCurrent);

            if (totalDurationMs > 0) {
                // Progress is a 0–100 percentage: 45,000 ms of 180,000 ms gives 4,500,000 /
                // 180,000 = 25. The multiplication is done in long, so large positions do not
                // overflow int.
                int progress = (int) ((currentPositionMs * 100L) / totalDurationMs);
                binding.progressVideo.setProgress(progress);
            }
        }
    }

    /**
     * Opens the timer sheet once. Its button presses go through buttonClickListener to
     * handleOtherChoiceClick.
     */
    @Override
    public void onSubtitleClick() {
        if (BaseActivity.hasAddedFragmentOf(getSupportFragmentManager(), TimerDialogBottomSheet.class)) {
            return;
        }
        TimerDialogBottomSheet dialog = TimerDialogBottomSheet.newInstance(this);

        dialog.setListener(buttonClickListener);
        dialog.show(getSupportFragmentManager(), "TimerDialogBottomSheet");
        attachFragment(dialog);
    }

    /**
     * Shows the tutorial pager overlay. Its ad block is hidden in landscape or when MyApplication
     * says extra views should be hidden.
     */
    @Override
    public void onAudioClick() {
        setupTutorial(binding.iTutorial.viewpagerTutorial);
        binding.iTutorial.rootView.setVisibility(View.VISIBLE);
        if (isLandscape("") || MyApplication.shouldHideExtraView()) {
            binding.iTutorial.nativeAds.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEqualizerClick() {
        if (BaseActivity.hasAddedFragmentOf(getSupportFragmentManager(), VolumeDialogFragment.class)) {
            return;
        }
        // volumeLevel is stored at four times the dialog's scale, so a stored 60 opens the dialog
        // at position 15. setVolumeLevel multiplies back by four.
        int position = volumeLevel / 4;

        VolumeDialogFragment fragment = VolumeDialogFragment.newInstance(position);

        fragment.setListener((VolumeDialogFragment.OnVolumeDialogListener) this::setVolumeLevel);

        fragment.show(getSupportFragmentManager(), "VolumeDialogFragment");
        attachFragment(fragment);
    }

    /**
     * Only the button with id R.id.Ya opens the other-choice sheet. Every other id is ignored.
     */
    public final void handleOtherChoiceClick(int btnId, DialogFragment fragment) {
        if (btnId == R.id.Ya) {
            DialogFragment dialog = OtherChoiceDialogBottomSheet.newInstance(this);
            dialog.show(getSupportFragmentManager(), "OtherChoiceDialogBottomSheet");
            attachFragment(dialog);
        }
    }

    /**
     * applySpeedChange posts this to the main handler. It is skipped once the activity is
     * destroyed or finishing.
     */
    public final void showSpeedErrorToast() {
        if (!isDestroyed() && !isFinishing()) {
            WToast.showToastText(this, getString(R.string.speed_not_supported));
        }
    }

    /**
     * Does nothing when the chosen speed equals the fragment's current rate. Otherwise it tries
     * the new rate and refreshes the speed icon on success, or posts an error toast when
     * setPlaybackRate returns false.
     */
    public final void applySpeedChange(BaseVPlayerFragment fragment, SpeedModel model, DialogFragment dialog) {
        if (model.getSpeedValue() != fragment.getPlaybackRate()) {
            boolean updated = fragment.setPlaybackRate(model.getSpeedValue());
            if (updated) {
                refreshSpeedIcon();
            } else {
                mainHandler.post(this::showSpeedErrorToast);
            }
        }
    }

    /**
     * The dialog starts at the fragment's current rate, and its listener keeps that same fragment
     * for applySpeedChange.
     */
    public final void showPlaySpeedDialog(BaseVPlayerFragment fragment) {
        PlaySpeedDialogFragment dialog = PlaySpeedDialogFragment.newInstance(fragment.getPlaybackRate());
        dialog.setListener((PlaySpeedDialogFragment.OnSpeedChanged) (model, dlg) -> applySpeedChange(fragment, model, dlg));
        dialog.show(getSupportFragmentManager(), "PlaySpeedDialogFragment");
        attachFragment(dialog);
    }

    /**
     * PiP action: ignored on rapid taps or while pipActionsEnabled is false, otherwise it calls
     * playNext(true).
     */
    @Override
    public void onPreviousAction() {
        if (TimeUtil.isRapidTap() || !pipActionsEnabled.get()) {
            return;
        }
        playNext(true);
    }

    /**
     * Moves the fragment to its next scale type, then shows the resulting type as both icon and
     * label. Removing the pending hide before reposting keeps the label visible for a full second
     * after the last of several quick taps.
     */
    public final void applyRatioChange(BaseVPlayerFragment fragment) {
        fragment.cycleScaleType();
        MediaPlayer.ScaleType scale = fragment.getScaleType();

        setScaleIcon(scale);
        updateScaleLabel(scale);
        binding.tvRatio.setVisibility(View.VISIBLE);

        mainHandler.removeCallbacks(hideProgressRunnable);
        mainHandler.postDelayed(hideProgressRunnable, 1000);

        FirebaseHelper.logEvent("click_button_ratio");
    }

    @Override
    public void onPauseAction() {
        // PiP action: rapid taps and disabled PiP actions are ignored. Otherwise it calls
        // savePlaybackPosition, which also pauses the fragment.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        if (!pipActionsEnabled.get()) {
            return;
        }
        savePlaybackPosition();
    }

    /**
     * Converts the dialog level to the stored scale, so level 5 becomes 20. The level is applied
     * only when not muted; while muted it is only stored.
     */
    public final void setVolumeLevel(int level) {
        volumeLevel = level * 4;

        if (!muted.get()) {
            setVolume(volumeLevel / 4);
        }
    }

    /**
     * PiP action, guarded the same way, that resumes through the overridden resumePlayback.
     */
    @Override
    public void onPlayAction() {
        if (TimeUtil.isRapidTap() || !pipActionsEnabled.get()) {
            return;
        }
        resumePlayback();
    }

    /**
     * Callback run after a fresh VLC fragment replaces the old one. It starts the model, clears
     * pending media with false, then refreshes the speed icon for the new fragment.
     */
    public final void attachModelToFragment(IModel model, BaseVPlayerFragment fragment) {
        fragment.playItem(model);
        clearPendingMedia(false);
        refreshSpeedIcon();
    }

    /**
     * PiP action, guarded the same way, that calls stopPlayback(true).
     */
    @Override
    public void onNextAction() {
        if (TimeUtil.isRapidTap() || !pipActionsEnabled.get()) {
            return;
        }
        stopPlayback(true);
    }

    /**
     * Uses the application context for the toast. It is skipped once the activity is destroyed or
     * finishing.
     */
    public final void showLoadErrorToast() {
        if (!isDestroyed() && !isFinishing()) {
            WToast.showToastText(getApplicationContext(), getString(R.string.play_error));
        }
    }

    /**
     * Keeps the inherited save step, then pauses the hosted fragment. Every caller of this method
     * in this class therefore also pauses playback.
     */
    @Override
    public void savePlaybackPosition() {
        super.savePlaybackPosition();
        getFragmentOptional().ifPresent(BVideoPlayerActivity::pauseFragment);
    }

    /**
     * Updates the playing state first, then resumes the fragment if one is present.
     */
    @Override
    public void resumePlayback() {
        updatePlayingState();
        getFragmentOptional().ifPresent(BVideoPlayerActivity::resumeFragment);
    }

    /**
     * Pushes the activity's currentModel into the fragment. onResume calls this right after
     * reloading currentModel from the controller.
     */
    public final void applyCurrentModel(BaseVPlayerFragment fragment) {
        fragment.onItemChanged(currentModel);
    }

    public final void applyScaleType(MediaPlayer.ScaleType scaleType, BaseVPlayerFragment fragment) {
        fragment.setScaleType(scaleType);
        setScaleIcon(scaleType);
    }

    /**
     * Local music goes to the controller's player when it exists. Local video goes to the hosted
     * fragment, which only takes it if it is a VLC fragment. Other models get no equalizer.
     */
    public final void applyEqualizerToModel(MediaPlayer.Equalizer equalizer, IModel model) {
        if (model.isLocalMusic()) {
            Optional.ofNullable(playbackController.getPlayer()).ifPresent(player -> applyEqualizer(equalizer, player));
            return;
        }
        if (model.isLocalVideo()) {
            getFragmentOptional().ifPresent(fragment -> applyEqualizerToVlcFragment(equalizer, fragment));
        }
    }

    /**
     * EventBus delivers any posted IModel here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnPlayModel(IModel model) {
        handleModelPlay(model, "handleOnPlayModel");
    }

    /**
     * currentModel is always recorded. The rest of the UI update runs only while pendingRequest is
     * set.
     */
    public void handleModelPlay(IModel model, String reason) {
        currentModel = model;

        if (!pendingRequest.get()) {
            return;
        }

        getFragmentOptional().ifPresent(fragment -> applyModelToFragment(model, fragment));

        boolean isPlaying = playbackController.isStatePlaying();
        setModelTitle(model);

        // When controls are locked, they are unlocked around bindModel and locked again
        // afterwards, so the lock state ends up as it was.
        if (controlsLocked.get()) {
            unlockControls();
            bindModel(model);
            lockControls();
        } else {
            bindModel(model);
        }

        updateFavouriteIcon(model.isFavourite());
        updateVideoScale(model);
        updatePlayIcon(isPlaying, "onPlayModel");

        // For non-tuber models, the time labels are refreshed as well; refreshMusicTime sets the
        // title again on the way.
        if (!model.isTuberModel()) {
            refreshMusicTime();
        }
    }

    /**
     * Called from back handling while controls are locked. It shows the controls, schedules their
     * auto-hide and gives haptic feedback on the lock icon.
     */
    public final void lockScreen() {
        showControls("triggerLockingState");
        scheduleHideControls();
        VibratorHelper.performHaptic(binding.ivLock);
    }

    /**
     * Resets the fragment to SURFACE_BEST_FIT and updates the scale icon. onEventMessage runs this
     * before each new item is loaded.
     */
    @Override
    public void onQualityChanged() {
        MediaPlayer.ScaleType scaleType = MediaPlayer.ScaleType.SURFACE_BEST_FIT;
        getFragmentOptional().ifPresent(fragment -> applyScaleType(scaleType, fragment));
    }

    /**
     * Only playing-list sheets that are still added are refreshed, so dismissed ones left in
     * attachedFragments are skipped.
     */
    public final void refreshPlayingListDialog() {
        for (Fragment attached : attachedFragments) {
            if (attached instanceof PlayingListDialogBottomSheetDialog
                    && attached.isAdded()) {
                ((PlayingListDialogBottomSheetDialog) attached).refreshLists();
            }
        }
    }

    /**
     * Unlike refreshMusicTime, this sets the bar's max to the controller's duration and its
     * progress to the controller's time, so both use the controller's units.
     */
    public final void updateMusicProgress(IModel currentModel) {
        int timePosition = playbackController.getTime();
        int maxProgress = playbackController.getDuration();

        setTimeText(binding.tvEndTime, maxProgress, "updateCurrentMusicState");
        setTimeText(binding.tvStartTime, timePosition, "updateCurrentMusicState");

        binding.progressVideo.setMax(maxProgress);
        binding.progressVideo.setProgress(timePosition);

        updatePlayIcon(playbackController.isStatePlaying(), "updateCurrentMusicState");
        setModelTitle(currentModel);
    }

    /**
     * Equalizer callback from EqualizerFragment. With no current model it does nothing.
     */
    public void onEqualizerSelected(MediaPlayer.Equalizer equalizer) {
        Optional.ofNullable(this.currentModel).ifPresent(model -> applyEqualizerToModel(equalizer, model));
    }

    /**
     * Only local video updates the scale icon, using the video fragment's current scale type when
     * that fragment exists.
     */
    public final void updateVideoScale(IModel model) {
        if (!model.isLocalVideo()) {
            return;
        }
        Optional.ofNullable(getVideoFragment()).ifPresent(fragment -> setScaleIcon(fragment.getScaleType()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent extra takes priority. The saved Bundle is read only when the intent carries
        // no model.
        videoModel = getIntent().getParcelableExtra(KEY_BVIDEO_MODEL);
        if (videoModel == null && savedInstanceState != null) {
            BVideoModel savedTuberModel = (BVideoModel) savedInstanceState.get(KEY_BVIDEO_MODEL);
            if (savedTuberModel != null) {
                videoModel = savedTuberModel;
            }
        }

        // currentModel is not assigned in this method. If it is still null after super.onCreate,
        // the screen closes just as it does for a missing video model.
        if (videoModel == null || currentModel == null) {
            finish();
            return;
        }

        // The tutorial is set up for non-music models while the preference
        // com.zensatec.prefs.show_tutorial is still false.
        if (!videoModel.isLocalMusic() && !PrefUtil.getBoolean(this, "com.zensatec.prefs.show_tutorial", false)) {
            setupTutorial(binding.iTutorial.viewpagerTutorial);
        }

        // Banner launches take their own fragment path, chosen by isTuber. Every other launch adds
        // the default video fragment.
        if (videoModel.isFromBanner()) {
            showVideoFragFromBanner(videoModel.isTuber());
        } else {
            addVideoFragment();
        }

        // For local music, the time labels and progress bar are filled from the controller
        // straight away.
        if (currentModel.isLocalMusic()) {
            updateMusicProgress(currentModel);
        }

        FirebaseHelperExt.logBplayerScreen();
        isHideVideoEnabled = HideVideoUtil.Companion.isHiddenModel(currentModel);
    }

    /**
     * Releases the fragment's player. For any model other than local music, it then sends the stop
     * notification and posts DestroyBVideoPlayerActivity(0) before the platform teardown.
     */
    @Override
    public void onDestroy() {
        WLog.logOnDestroy(LOG_TAG);

        getFragmentOptional()
                .ifPresent(BaseVPlayerFragment::releasePlayer);

        if (currentModel != null && !currentModel.isLocalMusic()) {
            PlaybackService.sendStopNotification(this);
        }

        if (currentModel != null && !currentModel.isLocalMusic()) {
            EventBus.getDefault().post(new DestroyBVideoPlayerActivity(0));
        }
        super.onDestroy();
    }

    /**
     * Handles player events and controller messages on the main thread. The video fragment is read
     * once before the switch, so the tuber case checks the fragment present when the message
     * arrived.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(final Message msg) {
        BaseVPlayerFragment videoFragment = getVideoFragment();

        switch (msg.what) {
            case MediaPlayer.Event.Opening:
                // Resets the progress and start time to zero and refreshes any open playing-list
                // sheet for the new item.
                binding.progressVideo.setProgress(0);
                setTimeText(binding.tvStartTime, 0, "MediaPlayer.Event.Opening");
                refreshPlayingListDialog();
                break;
            case MediaPlayer.Event.LengthChanged:
                hideLoadingTuber(false, "Tuber/VLC MediaPlayer.Event.LengthChanged");
                updateDuration();
                break;
            // arg1 carries the current time, which is drawn against the controller's duration.
            case MediaPlayer.Event.TimeChanged:
                updateProgress(msg.arg1, playbackController.getDuration(), 0, "MediaPlayer.Event.TimeChanged");
                break;
            case MediaPlayer.Event.EndReached:
                // This local maxValue shadows the field of the same name. The bar is filled to its
                // own max, and that same value is shown as the start time.
                int maxValue = binding.progressVideo.getMax();

                binding.progressVideo.setProgress(maxValue);

                setTimeText(binding.tvStartTime, maxValue, "MediaPlayer.Event.EndReached");
                break;
            case MediaPlayer.Event.Playing:
                // Applies the current PiP mode to the fragment before marking it playing.
                getFragmentOptional().ifPresent(f -> applyPipModeToFragment(isInPipMode("MediaPlayer.Event.Playing"), f));
                updatePlayingState();
                getFragmentOptional().ifPresent(BVideoPlayerActivity::markFragmentPlaying);
                break;
            case MediaPlayer.Event.Paused:
                updatePausedState();
                getFragmentOptional().ifPresent(BVideoPlayerActivity::markFragmentPaused);
                break;
            case MediaPlayer.Event.EncounteredError:
                mainHandler.post(this::showLoadErrorToast);
                break;
            // PlaybackController: play tuber media
            case PlaybackController.MSG_SCREENSHOT_OR_YOUTUBE: {
                IModel mediaModels = PlaybackController.getModelFromMessage(msg);
                PlaybackController.readPlayWhenReady(msg);
                if (mediaModels != null) {
                    currentModel = mediaModels;
                    showLoadingTuber(false, "onEventMessage[PlaybackController.PlayTuberMedia]");
                    // Resets the scale and pauses the current fragment before the switch.
                    onQualityChanged();
                    savePlaybackPosition();
                    if (videoFragment instanceof TuberVideoFragment) {
                        videoFragment.playItem(mediaModels);
                    } else {
                        replaceFragment("onEventMessage[PlaybackController.PlayTuberMedia]",
                                TuberVideoFragment.newInstance(this),
                                fragment -> fragment.playItem(mediaModels));
                    }
                }
                break;
            }
            // PlaybackController: play local media
            case PlaybackController.MSG_PLAY_MEDIA: {
                IModel mediaModels = PlaybackController.getModelFromMessage(msg);
                if (mediaModels != null) {
                    currentModel = mediaModels;
                    updateVideoSize(16, 9);

                    showLoadingTuber(false, "onEventMessage[PlaybackController.PlayLocalMedia]");
                    onQualityChanged();
                    savePlaybackPosition();
                    playbackController.getPlayer().pause();
                    VLCVideoFragmentV2 fragment = (VLCVideoFragmentV2) VLCVideoFragmentV2.newInstance(this);
                    replaceFragment("onEventMessage[PlaybackController.PlayLocalMedia]",
                            fragment,
                            frg -> attachModelToFragment(mediaModels, frg));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents from the notification only query PiP mode and keep the current item. Any other
        // intent must carry a video model, or the screen closes.
        if (".playback.notification.ACTION_OPEN_B_VIDEO_PLAYER_FROM_NOTIFICATION".equals(intent.getAction())) {
            BVideoPlayerControlActivity.isInPipMode("onNewIntent.ACTION_OPEN_B_VIDEO_PLAYER_FROM_NOTIFICATION");
            return;
        }

        this.currentModel = playbackController.getCurrentModel();

        this.videoModel = intent.getParcelableExtra(KEY_BVIDEO_MODEL);
        if (this.videoModel == null) {
            finish();
            return;
        }

        // For non-banner models, the current fragment is paused, loading is shown, and the service
        // plays the model's position from 0. Banner models only refresh the UI.
        if (!videoModel.isFromBanner()) {
            getFragmentOptional().ifPresent(BVideoPlayerActivity::pauseFragment);

            showLoadingTuber(videoModel.isTuber(), "onNewIntent");

            playbackMode.set(videoModel.getPosition());

            PlaybackService.playMediaAt(getApplicationContext(), playbackMode.get(), 0);
        }
        refreshUi();
    }

    /**
     * With no current model the screen closes. Tuber and local-video models enter PiP when PiP is
     * supported, the home activity exists and the model is not hidden; otherwise they are paused.
     * Local music is left untouched here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentModel == null) {
            finish();
        } else {
            if (currentModel.isTuberModel() || currentModel.isLocalVideo()) {
                if (pipSupported && hasHomeActivity() && !HideVideoUtil.Companion.isHiddenModel(currentModel)) {
                    tryEnterPip(true, true);
                } else {
                    savePlaybackPosition();
                }
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            dismissFragments();
            showSystemBarsEdgeToEdge();
        }
        if (isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePipActions(
                    getFragmentOptional()
                            .map(BaseVPlayerFragment::isPlayingNow)
                            .orElse(false),
                    "onPictureInPictureModeChanged.isInPictureInPictureMode");
        }
        WLog.logFormat(LOG_TAG + "  onPictureInPictureModeChanged isInPictureInPictureMode = %s", isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            hideControlsTemporarily(LOG_TAG + ".onPiPModeChanged true");
        } else {
            showControls(LOG_TAG + ".onPiPModeChanged false");
            scheduleHideControls();
        }

        // If the lifecycle is only CREATED when the mode changes, the whole task is finished and
        // removed.
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLandscape("onResume")) {
            hideSystemBarsEdgeToEdge();
        }
        stopped2 = false;
        WLog.logOnResume(LOG_TAG);
        // Reloads the model from the controller so the screen matches what is playing now. A
        // missing video or current model closes the screen.
        this.currentModel = playbackController.getCurrentModel();
        if (this.videoModel == null || this.currentModel == null) {
            finish();
            return;
        }

        refreshUi();
        getFragmentOptional().ifPresent(this::applyCurrentModel);

        updatePlayIcon(playbackController.isStatePlaying(), "onResume");

        // Progress is redrawn from the controller's time and duration, then the controls are shown
        // and scheduled to hide.
        int currentTime = playbackController.getTime();
        int totalDuration = playbackController.getDuration();
        updateProgress(currentTime, totalDuration, 0, "onResume");

        showControls("onTouchViewOverlay.ACTION_UP");
        scheduleHideControls();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only a non-null video model is saved; onCreate reads it back under the same key.
        if (videoModel != null) {
            outState.putParcelable(KEY_BVIDEO_MODEL, videoModel);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        WLog.logOnStop(LOG_TAG);

        // For any model other than local music, it pauses through savePlaybackPosition and sends
        // the stop notification. Local music is left playing.
        if (currentModel != null && !currentModel.isLocalMusic()) {
            savePlaybackPosition();
            PlaybackService.sendStopNotification(this);
        }
        super.onStop();
    }

    /**
     * When the timer ends, the sleep icon is updated and the controls stay visible because their
     * auto-hide is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerEndReached(EventBusMessage.EventBusTimerEndReached event) {
        updateSleepIcon();
        showControls("BVP.onTimerEndReached");
        cancelHideControls();
    }

    /**
     * EventBus pause and play requests map to the overridden savePlaybackPosition and
     * resumePlayback, so they act on the hosted fragment too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pause(EventBusMessage.EventBusPauseMedia eventBusPauseMedia) {
        savePlaybackPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(EventBusMessage.EventBusPlayMedia eventBusPlayMedia) {
        resumePlayback();
    }

    @Override
    public void onBackPressedAction() {
        Log.d("zzzzzzzzzzzzz", "handleOnBackPressedActivity: ");
        // The checks run in order. While controls are locked, back only re-shows them. Rapid taps,
        // either loading view, or the tutorial overlay swallow the press.
        if (controlsLocked.get()) {
            lockScreen();
            return;
        }

        if (TimeUtil.isRapidTap()) {
            return;
        }

        if (binding.viewLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        if (binding.viewLoadingTuber.getVisibility() == View.VISIBLE) {
            return;
        }
        if (binding.iTutorial.rootView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Landscape first calls setOrientation(1). In portrait, tuber and local-video models try
        // PiP and, if it succeeds, open WHomeActivity. Every other case calls goHome(true).
        if (isLandscape("onBackPressed")) {
            setOrientation(1, "onBackPressed.fromLandscape");
        } else {
            if (currentModel != null) {
                if (currentModel.isTuberModel() || currentModel.isLocalVideo()) {
                    if (tryEnterPip(false, false)) {
                        Intent mainIntent = new Intent(this, WHomeActivity.class);
                        startActivity(mainIntent);
                        return;
                    }
                }
            }
            goHome(true);
        }
    }

    /**
     * The loop button opens the equalizer dialog through showEqualizerDialog, with its duplicate
     * and rapid-tap guards.
     */
    @Override
    public void onLoopClick() {
        showEqualizerDialog();
    }
}
