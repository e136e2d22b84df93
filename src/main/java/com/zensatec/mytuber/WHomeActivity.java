/*
 * Runs the home screen, made of a ViewPager2 of tabs kept in step with a bottom navigation bar, a
 * container (R.id.q) where detail fragments are stacked over the pager, and a now-playing bar fed
 * by PlaybackController. onStart registers for event-bus playback messages and onStop unregisters,
 * and onEventMessage drops anything that arrives while unregistered, so progress and play/pause
 * icons only change while the screen is visible. onResume rechecks media permissions against
 * static flags, loads or clears media only when access changes, and restores saved progress. Back
 * presses work through the stacked fragments before returning to the first tab or starting the
 * exit flow.
 */
package com.zensatec.mytuber;

import android.support.v4.media.session.PlaybackStateCompat;
import com.obnoza.liblxaq.MediaPlayer;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.core.BRateApp;
import com.dallavan.core.PreloadNativeAdsList;
import com.dallavan.core.adv2.AdmobManager;
import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.PermsUtil;
import com.soltara.core.bmedia.exception.BException;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.alroren.core.bads.SmartInterstitialAd;
import com.alroren.core.utils.BPrefs;
import com.alroren.core.utils.FirebaseHelper;
import com.alroren.core.utils.InAppRating;
import com.alroren.core.utils.InAppUpdate;
import com.alroren.core.utils.UMPController;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationBarView;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.util.EqualizerUtil;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.UIUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;
import com.zensatec.mytuber.common.AnimationUtil;
import com.zensatec.mytuber.common.EventBusUtil;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.common.InterstitialAdUtil;
import com.zensatec.mytuber.common.Localization;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.common.SharedPreferencesUtil;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.common.reminder.ReminderUtils;
import com.zensatec.mytuber.databinding.ActivityWhomeBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.iap.IAPController;
import com.zensatec.mytuber.message.DestroyBVideoPlayerActivity;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.model.gson.HotEventConfig;
import com.zensatec.mytuber.ui.main.DownloadActivity;
import com.zensatec.mytuber.ui.main.ad.AdHolder;
import com.zensatec.mytuber.ui.main.adapter.HomeAdapter;
import com.zensatec.mytuber.ui.main.dialog.AllPermissionDialog;
import com.zensatec.mytuber.ui.main.dialog.DialogRateFragment;
import com.zensatec.mytuber.ui.main.dialog.LoadingDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.MissingPermissionDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.ExitScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.HotVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.LMusicScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.LSongByArtistFragment;
import com.zensatec.mytuber.ui.main.fragment.LSongByFolderFragment;
import com.zensatec.mytuber.ui.main.fragment.LVideoByFolderFragment;
import com.zensatec.mytuber.ui.main.fragment.LVideoScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.LocalMediaFragment;
import com.zensatec.mytuber.ui.main.fragment.MFavHisFragment;
import com.zensatec.mytuber.ui.main.fragment.MPlaylistFragment;
import com.zensatec.mytuber.ui.main.fragment.MSongByPlaylistFragment;
import com.zensatec.mytuber.ui.main.fragment.SearchFragment;
import com.zensatec.mytuber.ui.main.fragment.SettingFragment;
import com.zensatec.mytuber.ui.main.fragment.TuberVideoByArtistFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.FolderVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.HideVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.hidevideo.VideosInFolderFragment;
import com.zensatec.mytuber.ui.main.fragment.passcode.PasswordFragment;
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM;
import com.zensatec.mytuber.ui.main.viewpager_transition.Pager2_ZoomInTransformer;
import com.zensatec.mytuber.util.AdsCallbackSingleton;
import com.zensatec.mytuber.util.IAPCallbackSingleton;
import com.zensatec.mytuber.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the selection listener for the bottom navigation and as the click listener for the
 * top-bar buttons, which onClick tells apart by view id.
 */
public class WHomeActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener,
        View.OnClickListener {
    public static final String TAG = "WHomeActivity";

    public static final String LOG_TAG = "WHmA";

    /**
     * showRateIfDue compares these three keys with SharedPreferencesUtil.getTypeRemindRate() to
     * choose how long to wait before the rating dialog appears again.
     */
    public static String remindOneDayKey = "REMIND_ONE_DAY";
    public static String remindThreeDayKey = "REMIND_THREE_DAY";
    public static String hideRateKey = "HIDE_RATE";
    /**
     * Static, so every instance shares it; onUserLeaveHint sets it when the user leaves through
     * Home, and the end of onResume clears it again.
     */
    public static AtomicBoolean userLeaveHint = new AtomicBoolean(false);
    /**
     * The position in this array equals the pager page index: onNavigationItemSelected turns an
     * item id into a page with indexOf, and onPageSelected turns a page back into an item id.
     * setupViewPager swaps in a four-entry array when the artist tab is hidden, so both lookups
     * must keep reading this field and not a copy.
     */
    public static Integer[] bottomNavIds = {
            R.id.G2,
            R.id.z2,
            R.id.H2,
            R.id.D2,
            R.id.C2
    };
    /**
     * These flags hold the last known video and audio access and are static across instances;
     * checkMediaPermissions compares live permissions with them and reloads or clears media only
     * when the two differ, so a resume with unchanged access does nothing.
     */
    public static final AtomicBoolean videoPermissionGranted = new AtomicBoolean(false);
    public static final AtomicBoolean audioPermissionGranted = new AtomicBoolean(false);

    /**
     * When set, the next onResume rebuilds the hidden-video screen; skipPasswordPrompt lets a
     * single return to that screen bypass the password fragment and is cleared once used.
     */
    public static boolean pendingHideVideoRefresh = false;
    public static boolean skipPasswordPrompt = false;

    public ActivityWhomeBinding binding;
    public ViewPager2 viewPager;
    /**
     * isHideVideoFragmentShown checks the top fragment in R.id.q against these classes to decide
     * whether returning to the app needs a password check.
     */
    public final Class[] hideVideoClasses = {
            HideVideoFragment.class,
            FolderVideoFragment.class,
            VideosInFolderFragment.class,
            LoadingDialogFragment.class
    };
    public UpdateTabVM updateTabVM;
    public HomeAdapter homeAdapter;
    public final int pageLimit = 5;
    /**
     * Set in every onStop and consumed in onResume, so the password prompt only appears after the
     * activity was really stopped and not on every resume.
     */
    public boolean pendingPasswordCheck = false;
    public UMPController umpController = null;

    /**
     * Ensures startMediaLoading scans music and video at most once per activity instance;
     * checkMediaPermissions also sets it on Android 13+ once both permissions are present, so a
     * later startMediaLoading skips the scan.
     */
    public final AtomicBoolean mediaLoadStarted = new AtomicBoolean(false);
    /**
     * Both launchers are field initializers because registerForActivityResult must run before the
     * activity is started. The settings result is ignored: on return, onResume calls
     * checkMediaPermissions, which picks up any change.
     */
    public final ActivityResultLauncher<Intent> permissionSettingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    WHomeActivity::ignoreSettingsResult
            );
    /**
     * onDownloadResult receives the DownloadActivity result and only acts on RESULT_OK with data.
     */
    public final ActivityResultLauncher<Intent> downloadLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onDownloadResult
            );

    /**
     * Static bridge used by HomePageChangeCallback to reach the pager fragment at a given page.
     */
    public static Fragment getFragmentFrom(final WHomeActivity activity, final int position) {
        return activity.getFragmentAt(position);
    }

    public static String getTag() {
        return TAG;
    }

    public static void ignoreSettingsResult(final ActivityResult ignored) {
    }

    public static void ignoreActivityResult(final ActivityResult ignored) {
    }

    public static ActivityWhomeBinding getBinding(final WHomeActivity activity) {
        return activity.binding;
    }

    /**
     * Passing null cancels the coroutine job with the default cancellation cause.
     */
    public static void cancelJob(final Job task) {
        task.cancel(null);
    }

    /**
     * Tuber items are paused through an event-bus post, while local video and music pause the
     * shared VlcPlayer; when the player is null, or the item is of neither kind, nothing happens.
     */
    public static void pauseIfPlaying(final IModel model) {
        if (model.isTuberModel()) {
            EventBusUtil.PostEvent.postPause();
        } else if (model.isLocalVideo() || model.isLocalMusic()) {
            final VlcPlayer player = PlaybackController.getInstance().getPlayer();
            if (player != null) {
                player.pause();
            }
        }
    }

    /**
     * Passed as the sleep-timer action from onEventMessage; with no current model it does nothing.
     */
    public static void pauseCurrent() {
        Optional.ofNullable(PlaybackController.getInstance().getCurrentModel())
                .ifPresent(WHomeActivity::pausePlaybackFor);
    }

    public static void cancelTask(final Job task) {
        task.cancel(null);
    }

    public static void pausePlaybackFor(final IModel model) {
        pauseIfPlaying(model);
    }

    public static void pauseCurrentPlayback() {
        pauseCurrent();
    }

    /**
     * Asks every attached LocalMediaFragment to redraw its overlays; checkMediaPermissions calls
     * it after a video or audio grant is first seen.
     */
    private void refreshLocalMedia() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocalMediaFragment) {
                ((LocalMediaFragment) fragment).refreshOverlays();
            }
        }
    }

    /**
     * Starts an asynchronous video rescan through BMediaHolder; on success every attached
     * LVideoScreenFragment refreshes. A failure is only logged, and a BException raised while
     * starting the scan is printed, so the screens keep their old content.
     */
    public void reloadVideoScreens() {
        try {
            BMediaHolder.getInstance().loadVideoContent(new BAsyncTask.Callback<IModel>() {
                @Override
                public void onSuccess(IModel model) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof LVideoScreenFragment) {
                            LVideoScreenFragment f = (LVideoScreenFragment) fragment;
                            f.refreshContent();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.d(getTag(), "onFailure: " + e.getMessage());
                }
            });
        } catch (BException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleanup run by checkMediaPermissions when access that was granted is now gone: local media
     * fragments refresh their ads, an open video player is closed, the now-playing bar is
     * re-evaluated and the playback notification is stopped.
     */
    private void onReadWritePermissionRemoved() {
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocalMediaFragment) {
                ((LocalMediaFragment) fragment).refreshAds();
            }
        }

        if (!BVideoPlayerActivity.isInstanceGone()) {
            BVideoPlayerControlActivity activity = BVideoPlayerControlActivity.getInstance();
            activity.finish();
        }

        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        // updateNowPlaying checks read permission again through shouldShowNowPlaying, so a local
        // item that can no longer be read hides the bar.
        updateNowPlaying(currentModel, "notifyRemovedReadWritePermission");
        PlaybackService.sendStopNotification(this);
    }

    /**
     * Premium users get the exit screen at once; other users first see the premium screen, and the
     * IAP callback set here adds the exit screen afterwards through showExitScreen.
     */
    public final void showExitOrPremium() {
        if (MyApplication.isPremium()) {
            addFragment(new ExitScreenFragment(), R.id.q);

        } else {
            PremiumActivity.Companion.show(this, false, 100);
            IAPCallbackSingleton.getInstance().setCallback(() -> showExitScreen());
        }
    }

    public final void checkMediaPermissions(String context) {
        // On Android 13 and later, video and audio are separate permissions, so each one is
        // tracked and reloaded on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With partial media access the video flag is cleared first, so while video permission
            // is reported the transition below runs the video reload again on every call.
            if (PermissionUtils.hasPartialMediaAccess(getApplicationContext())) {
                videoPermissionGranted.set(false);
            }
            boolean hasVideoPermission = hasPermission(this, TypePermission.VIDEO);
            boolean hasAudioPermission = hasPermission(this, TypePermission.AUDIO);

            // Transition example: flag false and permission now held sets the flag, rescans videos
            // and refreshes overlays; flag true and permission lost clears the flag and runs the
            // removal cleanup; the other two combinations change nothing.
            if (hasVideoPermission && !videoPermissionGranted.get()) {
                videoPermissionGranted.set(true);

                reloadVideoScreens();
                refreshLocalMedia();

            } else if (!hasVideoPermission && videoPermissionGranted.get()) {
                videoPermissionGranted.set(false);
                onReadWritePermissionRemoved();
            }

            if (hasAudioPermission && !audioPermissionGranted.get()) {
                audioPermissionGranted.set(true);

                loadLocalMusic();
                refreshLocalMedia();

            } else if (!hasAudioPermission && audioPermissionGranted.get()) {
                audioPermissionGranted.set(false);
                onReadWritePermissionRemoved();
            }

            // Records that both kinds of media are available, so a later startMediaLoading will
            // not scan a second time.
            if (hasAudioPermission && hasVideoPermission) {
                mediaLoadStarted.set(true);
            }
            return;
        }

        // Below Android 13 a single storage grant covers both media types, so both flags move
        // together and the first grant seen starts a full scan through startMediaLoading.
        if (hasPermission(this, TypePermission.ALL_FILE) || hasStoragePermission(this)) {
            if (!videoPermissionGranted.get()) {
                audioPermissionGranted.set(true);
                videoPermissionGranted.set(true);
                startMediaLoading();
                refreshLocalMedia();
            } else {
                mediaLoadStarted.set(true);
            }

        } else if (videoPermissionGranted.get()) {
            videoPermissionGranted.set(false);
            audioPermissionGranted.set(false);
            onReadWritePermissionRemoved();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before any of its views is used
        // below.
        binding = ActivityWhomeBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSDK35(binding.getRoot());
        applyWindowInsets();
        // Consent info, the billing connection and purchase restore are started near the top of
        // onCreate, before the ad preload further down.
        umpController = new UMPController(this);
        umpController.requestConsentInfoUpdate();
        IAPController.getInstance().startConnection();
        IAPController.Companion.getInstance().restorePurchases();
        MyApplication.isShowingAds = true;
        updateTabVM = new ViewModelProvider(this).get(UpdateTabVM.class);
        // Builds the exit and rate helper with finish as its closing action and all four optional
        // features turned on.
        BRateApp.Builder builder = new BRateApp.Builder(this, getString(R.string.q), this::finish);
        builder.showAds = true;
        builder.showRate = true;
        builder.showPremium = true;
        builder.showExitDialog = true;
        builder.build();
        AdHolder.getInstance().preload();
        PlaybackService.initPlayService(getApplicationContext());
        viewPager = binding.viewpager;
        // All top-bar buttons share this activity as their click listener; onClick sends each one
        // to its action by view id.
        binding.bottomNavigation.setOnItemSelectedListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.btnDrama.setOnClickListener(this);
        binding.btnVip.setOnClickListener(this);
        binding.btnVip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.c));
        // The pager is set up, and bottomNavIds possibly replaced, before the launching intent is
        // handled, so page and navigation lookups are ready.
        setupViewPager(binding.viewpager);
        loadHotEventBanner();
        UIUtil.applyMenuIcons(binding.bottomNavigation);
        setupClickListeners();
        ReminderUtils.scheduleAllAlarms(this);
        // Only the launching intent is handled here; later intents come in through onNewIntent.
        handleIntentAction(getIntent());
        FirebaseHelperExt.logHomeScreen();
        hideLoadingViews();
        // Notification permission is requested at startup whenever it is missing.
        if (!hasNotificationPermission(this)) {
            requestNotificationPermission(null, true);
        }
        // Wait for any open ad to close before prompting for an update or a rating
        if (AdsCallbackSingleton.getInstance().state == AdsCallbackSingleton.AdsState.CLOSED) {
            checkInAppPrompt();
        } else {
            AdsCallbackSingleton.Companion.getInstance().addOnClosedCallback(() -> {
                checkInAppPrompt();
                return null;
            });
        }
        if (PrefUtil.isFirstOpen(this)) {
            PrefUtil.setFirstOpenDone(this);
        }
        binding.btnDrama.startAnimation(AnimationUtils.loadAnimation(this, R.anim.c));
        // Decides from stored reminder state whether the rating dialog appears on this launch.
        showRateIfDue();
        // The app-open ad is only loaded when the application object is MyApplicationKT.
        if (getApplication() instanceof MyApplicationKT) {
            ((MyApplicationKT) getApplication()).loadAppOpenAd();
        }
    }

    /**
     * The bar animates to the new value; callers pass milliseconds, matching the max values set
     * elsewhere in the class.
     */
    public final void updateProgress(int currentTime, String tag) {
        WLog.logFormat("WHome updateProgressDuration progress=%d, tag=%s", currentTime, tag);
        this.binding.progress.setProgress(currentTime, true);
    }

    /**
     * Only on Android 15 and later: each time insets are applied, the bottom navigation gets equal
     * top and bottom padding from dimension t8, and the insets are passed on unchanged.
     */
    public final void applyWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                    int paddingTopBottom = getResources().getDimensionPixelOffset(com.dallavan.core.R.dimen.t8);
                    v.setPadding(0, paddingTopBottom, 0, paddingTopBottom);
                    return insets;
                }
            });
        }
    }

    /**
     * On the very first open the flag is cleared and no dialog shows. Otherwise the stored
     * reminder type sets how long since the dialog was last shown: 24 hours, 72 hours or 30 days;
     * any other stored value shows the dialog at once.
     */
    public final void showRateIfDue() {
        if (SharedPreferencesUtil.isFirstOpen()) {
            SharedPreferencesUtil.setIsFirstOpen(false);
            return;
        }

        String typeRemindRate = SharedPreferencesUtil.getTypeRemindRate();

        if (typeRemindRate.equals(remindOneDayKey)) {
            // Example: last shown 30 hours ago gives 108,000,000 ms, which is at least 86,400,000
            // ms (24 hours), so the dialog shows.
            long timeBetweenLastOpenRate = System.currentTimeMillis() - SharedPreferencesUtil.getTimeShowRate();
            if (timeBetweenLastOpenRate >= 86400000L) {
                showRateDialog();
            }
            return;
        }

        if (typeRemindRate.equals(remindThreeDayKey)) {
            long timeBetweenLastOpenRate = System.currentTimeMillis() - SharedPreferencesUtil.getTimeShowRate();
            // 259,200,000 ms is 72 hours; at 50 hours (180,000,000 ms) the dialog stays hidden.
            if (timeBetweenLastOpenRate >= 259200000L) {
                showRateDialog();
            }
            return;
        }

        if (typeRemindRate.equals(hideRateKey)) {
            long timeBetweenLastOpenRate = System.currentTimeMillis() - SharedPreferencesUtil.getTimeShowRate();
            // 2,592,000,000 ms is 30 days, which is larger than the int maximum of 2,147,483,647,
            // so the long literal is required.
            if (timeBetweenLastOpenRate >= 2592000000L) {
                showRateDialog();
            }
            return;
        }

        showRateDialog();
    }

    /**
     * The download icon and the new-function group are hidden on every create.
     */
    public final void hideLoadingViews() {
        binding.ivDownload.setVisibility(View.GONE);
        binding.groupNewFunction.setVisibility(View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.x4) {
            openSettings();

        } else if (v.getId() == R.id.u4) {
            openSearch("");

        } else if (v.getId() == R.id.x3) {
            openDownloadsWithPermission();

        } else if (v.getId() == R.id.J0) {
            openPremium();

        } else if (v.getId() == R.id.J) {
            // The drama button opens search with a fixed keyword string as the search text and
            // logs a click event.
            openSearch("app.dallavan.key.drama.short.film");
            FirebaseHelper.logEvent("btn_drama_clicked");
        }
    }

    /**
     * Wires the now-playing bar: tapping the bar opens the player, and the three buttons step
     * through the playlist or toggle playback.
     */
    public final void setupClickListeners() {
        binding.menuPlaying.setOnClickListener(this::onMenuPlayingClick);
        binding.ivNext.setOnClickListener(this::onNextClick);
        binding.ivPrev.setOnClickListener(this::onPrevClick);
        binding.ivPlayPause.setOnClickListener(this::onPlayPauseClick);
    }

    /**
     * Ads, the shared base-fragment action, open video players and any running hide-video job are
     * all released before super.onDestroy.
     */
    @Override
    public void onDestroy() {

        InAppUpdate.unregister();
        PreloadNativeAdsList.getInstance().clear();
        // AdmobManager is destroyed only when an instance exists.
        if (AdmobManager.getInstance() != null) {
            AdmobManager.Companion.destroy();
        }
        AdHolder.getInstance().reset();
        InterstitialAdUtil.getInstance().release();
        BaseFragment.resetActionTask.run();
        finishVideoPlayers();
        resetHideVideoState();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Message msg) {
        // pendingRequest is true only between onStart and onStop, so messages that arrive after
        // onStop are dropped.
        if (!pendingRequest.get()) {
            return;
        }
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        switch (msg.what) {
            // This custom message code only refreshes the now-playing bar, without the progress
            // reset that Opening performs.
            case 19112025: {
                updateNowPlaying(currentModel, "MediaPlayer.Event.Opening");
                break;
            }
            case MediaPlayer.Event.Opening: {
                updateProgress(0, "MediaPlayer.Event.Opening");
                updateNowPlaying(currentModel, "MediaPlayer.Event.Opening");
                break;
            }
            // At end of playback the bar is filled to its max and the paused look is shown.
            case MediaPlayer.Event.EndReached:
                updateProgress(binding.progress.getMax(), "MediaPlayer.Event.EndReached");
                setPausedUi("MediaPlayer.Event.EndReached");
                break;
            case MediaPlayer.Event.Playing:
                setPlayingUi("MediaPlayer.Event.Playing");
                break;
            case MediaPlayer.Event.Paused:
                setPausedUi("MediaPlayer.Event.Paused");
                break;
            // A length change resets the bar max to the new duration and, for local music only,
            // applies the equalizer.
            case MediaPlayer.Event.LengthChanged: {
                int duration = PlaybackController.getInstance().getDuration();
                getBinding(this).progress.setMax(duration);
                Optional.ofNullable(PlaybackController.getInstance().getCurrentModel())
                        .ifPresent(c -> applyEqualizer(c));
                break;
            }
            case MediaPlayer.Event.TimeChanged: {
                // The sleep timer is only checked here while no video player instance exists, with
                // pauseCurrentPlayback as its action.
                runOnUiThread(() -> onTimeChanged(msg));
                if (BVideoPlayerActivity.isInstanceGone()) {
                    SleepTimerUtil.checkTimerState(WHomeActivity::pauseCurrentPlayback);
                }
            }
            break;
        }
    }

    public final void onTimeChanged(Message msg) {

        // arg1 carries the playback time; the max is refreshed from the duration on every tick so
        // the bar stays in proportion.
        int time = msg.arg1;

        getBinding(this).progress.setMax(PlaybackController.getInstance().getDuration());
        updateProgress(time, "MediaPlayer.Event.TimeChanged");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChange(EventBusMessage.EventBusChangeNetworkState event) {
        // A null event comes from onResume: when online, the banner is just hidden; when offline,
        // the offline banner always shows for 3 seconds. A real online event shows the online
        // banner for 3 seconds. After either branch every BaseFragment is asked to refresh.
        if (MyApplication.isNetworkConnected()) {
            if (event != null) {
                binding.tvNetworkConnection.setText(R.string.Q4);
                binding.tvNetworkConnection.setBackgroundResource(R.drawable.r0);
                binding.tvNetworkConnection.setVisibility(View.VISIBLE);
                // Ẩn sau 3 giây nếu có kết nối
                binding.tvNetworkConnection.postDelayed(() -> hideNetworkBannerAfterConnect(), 3000L);
            } else {
                binding.tvNetworkConnection.setVisibility(View.GONE);
            }
        } else {
            binding.tvNetworkConnection.setText(R.string.R4);
            binding.tvNetworkConnection.setBackgroundResource(R.drawable.s0);
            binding.tvNetworkConnection.setVisibility(View.VISIBLE);
            // Ẩn sau 3 giây nếu không có kết nối
            binding.tvNetworkConnection.postDelayed(() -> hideNetworkBannerAfterOffline(), 3000L);
        }
        refreshBaseFragments();
    }

    /**
     * Asks every attached BaseFragment to refresh; onNetworkStateChange calls it after each
     * connectivity update.
     */
    public final void refreshBaseFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.onRefreshRequested();
            }
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // A reminder notification only pops the fragment stacked in R.id.q and returns, skipping
        // handleIntentAction.
        if ("action.reminder.ACTION_OPEN_APP_FROM_REMINDER".equals(intent.getAction())) {
            popFragmentById(R.id.q);
            return;

        }
        handleIntentAction(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When onboarding is still needed, the search-shortcut action is carried over to
        // OnboardActivity, and this activity finishes and returns so nothing else in onResume
        // runs.
        if (BMediaHolder.getInstance().isOnboardingRequired()) {
            Intent intent = new Intent(this, OnboardActivity.class);
            if (".playback.notification.ACTION_OPEN_SEARCH_FRAGMENT".equals(getIntent().getAction())) {
                intent.setAction(getIntent().getAction());
            }
            startActivity(intent);
            finish();
            return;
        }

        // Premium users lose the VIP button and its animation, and the ads flag is turned off.
        if (MyApplication.isPremium()) {
            MyApplication.isShowingAds = false;
            binding.btnVip.clearAnimation();
            binding.btnVip.setVisibility(View.GONE);
        }
        Context appContext = getApplicationContext();

        // Relative-time formatters for Localization and the media library's TimeUtil are rebuilt
        // from the application context on each resume.
        Localization.setPrettyTime(Localization.createPrettyTime(appContext));
        com.soltara.core.bmedia.pref.TimeUtil.setPrettyTime(
                com.soltara.core.bmedia.pref.TimeUtil.createPrettyTime(appContext));

        // Rechecks permissions, which covers changes made in system settings while the app was
        // away.
        checkMediaPermissions("onResume");
        onNetworkStateChange(null);

        // The HideVideoFragment is removed with commitAllowingStateLoss, then an inclusive pop of
        // its back-stack entry is posted to the main looper so it runs after onResume returns;
        // clearing the flag makes this happen once.
        if (pendingHideVideoRefresh) {
            androidx.fragment.app.Fragment current = findFragment(R.id.q);
            if (current instanceof HideVideoFragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(current)
                        .commitAllowingStateLoss();
            }
            new Handler(Looper.getMainLooper()).post(() -> reloadHideVideoFragment());
            pendingHideVideoRefresh = false;
        }

        // The password fragment is only added when a hidden-video screen is on top and the
        // activity was stopped since; skipPasswordPrompt allows one return without it and is then
        // reset.
        if (isHideVideoFragmentShown() && pendingPasswordCheck) {
            if (!skipPasswordPrompt) {
                addFragmentTransaction(PasswordFragment.create(false, true, false),
                        R.id.q,
                        false);
            } else {
                skipPasswordPrompt = false;
            }
            pendingPasswordCheck = false;
        }

        // Restores the saved progress of the current item and clears the leave-hint flag for the
        // next time the user leaves.
        syncProgress();
        userLeaveHint.set(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // compareAndSet makes sure registration happens once even if onStart runs twice without
        // onStop; the same flag is the gate checked by onEventMessage.
        if (pendingRequest.compareAndSet(false, true)) {
            EventBusUtil.register(this);
        }

        IModel media = PlaybackController.getInstance().getCurrentModel();
        updateNowPlaying(media, "onStart");
        // Tuber and local video items restart the bar at 0; local music keeps the value that
        // updateNowPlaying just set from the controller.
        if (media != null && (media.isTuberModel() || media.isLocalVideo())) {
            updateProgress(0, "onStart");
        }

        // Only STATE_PLAYING shows the playing look; every other state shows the paused look.
        if (PlaybackController.getInstance().getPlaybackState() == PlaybackStateCompat.STATE_PLAYING) {
            setPlayingUi("onStart");
        } else {
            setPausedUi("onStart");
        }

        WLog.logOnStart(LOG_TAG);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters only if onStart registered, keeping register and unregister paired.
        if (pendingRequest.compareAndSet(true, false)) {
            EventBusUtil.unregister(this);
        }

        WLog.logOnStop(LOG_TAG);

        // Every stop arms the password check that onResume uses for hidden-video screens.
        pendingPasswordCheck = true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    /**
     * Được gọi khi người dùng nhận ra hệ thống đang rời khỏi foreground (do nhấn Home hoặc bắt đầu Activity mới)
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        userLeaveHint.set(true);
    }

    /**
     * When a new model is set, the bar shows it in the paused look with progress reset to 0.
     */
    @Override
    public void onModelSet(final IModel model) {
        updateNowPlaying(model, "onStopPlayer");
        setPausedUi("onStopPlayer");
        updateProgress(0, "onStopPlayer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressWhenDestroyPIP(DestroyBVideoPlayerActivity destroyBVideoPlayerActivity) {
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null || currentModel.isLocalMusic()) {
            return;
        }

        List<IModel> playlist = BMediaHolder.getInstance().getMediaContainer().getItems();
        if (!playlist.contains(currentModel)) {
            binding.progress.setProgress(0);
        } else {
            binding.progress.setMax(currentModel.getDurationInSeconds() * 1000);
            String mediaKey = PathUtilKt.getMediaUrl(currentModel);
            if (mediaKey != null) {
                String progressKey = PathUtilKt.toWatchedTimeKey(mediaKey);
                long progress = PrefUtil.getLong(this, progressKey, 0L);
                updateProgress((int) progress, "WHomeActivity.UpdateProgress");
            }
        }
        // STATE_NONE is set after the restore, whichever branch ran.
        PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_NONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRemoveAllItem(UpdateDataRemove updateDataRemove) {
        // The event carries the urls of removed items; resetProgressForRemoved decides whether the
        // bar is affected.
        resetProgressForRemoved(updateDataRemove.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRemoveItem(UpdateProgressMessage updateProgressMessage) {
        // Local and top progress types are skipped; other removals are wrapped in a one-element
        // list.
        if (PathUtilKt.isLocalOrTopProgress(updateProgressMessage.type)) {
            return;
        }

        List<String> arr = new ArrayList<>();
        arr.add(updateProgressMessage.url);
        resetProgressForRemoved(arr);
    }

    /**
     * Restores the bar from the saved watched-time key without touching playback state; it does
     * nothing with no model, with local music, or when the item has no url.
     */
    public void syncProgress() {
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null || currentModel.isLocalMusic()) {
            return;
        }
        String mediaKey = PathUtilKt.getMediaUrl(currentModel);
        if (mediaKey == null) {
            return;
        }
        binding.progress.setMax(currentModel.getDurationInSeconds() * 1000);
        String progressKey = PathUtilKt.toWatchedTimeKey(mediaKey);
        long progress = PrefUtil.getLong(this, progressKey, 0L);
        updateProgress((int) progress, "WHomeActivity.UpdateProgress");
    }

    public void startMediaLoading() {
        // compareAndSet lets only the first caller start the scans; the shared lock is held while
        // both loads are started.
        if (mediaLoadStarted.compareAndSet(false, true)) {
            synchronized (lock) {
                loadLocalMusic();
                reloadVideoScreens();
            }
        }
    }

    /**
     * Starts an asynchronous audio rescan; on success every attached LMusicScreenFragment
     * refreshes, and failures are only logged or printed.
     */
    public void loadLocalMusic() {
        try {
            BMediaHolder.getInstance().loadAudioContent(new BAsyncTask.Callback<IModel>() {
                @Override
                public void onSuccess(IModel model) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof LMusicScreenFragment) {
                            LMusicScreenFragment f = (LMusicScreenFragment) fragment;
                            f.refreshContent();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.d(getTag(), "onFailure: " + e.getMessage());
                }
            });
        } catch (BException e) {
            e.printStackTrace();
        }
    }

    public void resetProgressForRemoved(List<String> list) {
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null || currentModel.isLocalMusic()) {
            return;
        }
        String mediaKey = PathUtilKt.getMediaUrl(currentModel);
        if (mediaKey == null) {
            return;
        }
        // The bar is cleared only when the current item's url is among those removed and the state
        // is STATE_NONE; while the item plays, the bar is left alone.
        if (list.contains(mediaKey) && PlaybackController.getInstance().getPlaybackState() == PlaybackStateCompat.STATE_NONE) {
            binding.progress.setProgress(0);
        }
    }

    @Override
    public void onBackPressedAction() {

        // Back handling runs in this order: rapid-tap guard, loading dialog, selection modes,
        // hidden-video and password screens, the generic fragment list, and finally the pager.
        if (TimeUtil.isRapidTap()) {
            return;
        }

        androidx.fragment.app.Fragment fragment = findFragment(R.id.q);
        // A loading dialog on top blocks back entirely.
        if (fragment instanceof LoadingDialogFragment) {
            return;
        }

        if (fragment instanceof VideosInFolderFragment) {
            VideosInFolderFragment videoFragment = (VideosInFolderFragment) fragment;
            if (videoFragment.isSelectionMode) {
                videoFragment.exitSelectionMode();
                return;
            }
        }

        // Leaving the hidden-video screen first settles any hide job in progress, then a selection
        // mode is exited instead of leaving the screen.
        if (fragment instanceof HideVideoFragment) {
            handleHideVideoAccess(false);
            HideVideoFragment hideFragment = (HideVideoFragment) fragment;
            if (!hideFragment.getNormalMode()) {
                hideFragment.setSelectionMode(false);
                return;
            }
        }

        if (fragment instanceof PasswordFragment) {
            PasswordFragment passwordFragment = (PasswordFragment) fragment;
            // A password fragment reached from the hidden-video flow (and not skipped) settles
            // access, then pops the stack down to and including the HideVideoFragment entry (flag
            // 1 is POP_BACK_STACK_INCLUSIVE).
            if (passwordFragment.getReturnOnSuccess() && !skipPasswordPrompt) {
                handleHideVideoAccess(true);
                getSupportFragmentManager().popBackStack("HideVideoFragment", 1);
                return;
            }
        }

        if (handleBackForFragments(fragment, getBackHandledFragments())) {
            return;
        }
        // With nothing stacked, back from any tab returns to the first page, and back from the
        // first page starts the exit flow.
        if (viewPager.getCurrentItem() == 0) {
            showExitOrPremium();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Pops the HideVideoFragment entry and everything above it; onResume posts this after removing
     * the old fragment.
     */
    public final void reloadHideVideoFragment() {
        getSupportFragmentManager().popBackStack("HideVideoFragment", 1);
    }

    /**
     * Opens this app's system details page; the result is ignored and onResume rechecks
     * permissions on return.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        permissionSettingsLauncher.launch(intent);
    }

    /**
     * Finishes every tracked BVideoPlayerActivity.
     */
    public final void finishVideoPlayers() {
        for (BaseActivity activity : ActivityController.getActivities()) {
            if (activity instanceof BVideoPlayerActivity) {
                activity.finish();
            }
        }
    }

    public final void handleIntentAction(Intent intent) {
        // Opening from the notification does nothing without a current model; local music always
        // opens in banner mode, other items open in banner mode only while playing.
        if (".playback.notification.ACTION_OPEN_B_VIDEO_PLAYER_FROM_NOTIFICATION".equals(intent.getAction())) {
            IModel currentModel = PlaybackController.getInstance().getCurrentModel();
            if (currentModel == null) {
                return;
            }
            if (currentModel.isLocalMusic()) {
                openPlayer(true);
            } else {
                openPlayer(PlaybackController.getInstance().isStatePlaying());
            }
        } else if (".playback.notification.ACTION_OPEN_B_HOME_FROM_SHORTCUT".equals(intent.getAction())) {
            FirebaseHelper.logEvent("screen_home_shortcut");
        } else if (".playback.notification.ACTION_OPEN_SEARCH_FRAGMENT".equals(intent.getAction())) {
            FirebaseHelper.logEvent("screen_home_shortcut_search");
            androidx.fragment.app.Fragment current = getSupportFragmentManager().findFragmentById(R.id.q);
            // A search already on top is not stacked again.
            if (current instanceof SearchFragment) {
                return;
            }
            openSearch("");
        }
    }

    /**
     * Banner mode resumes the current item at its position; otherwise the item is replayed with
     * the whole playlist.
     */
    public final void openPlayer(boolean fromBanner) {
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null) {
            return;
        }
        int position = PlaybackController.getInstance().getPosition();
        List<IModel> playlist = PlaybackController.getInstance().getPlaylist();
        if (fromBanner) {
            BaseFragment.playMediaFromBanner(this, position, currentModel);
        } else {
            BaseFragment.playMediaFile(this, position, currentModel, playlist);
        }
    }

    /**
     * Xử lý sự kiện nút Prev (tua lùi)
     */
    public final void onPrevClick(View v) {
        // Gate example: a non-premium user whose previous item is a Tuber item, with in-app play
        // turned off, continues; for any other item, or when no item exists at that index, the
        // premium screen opens instead.
        final PlaybackController playCtrl = PlaybackController.getInstance();
        final List<IModel> playlist = playCtrl.getPlaylist();
        int nextIndex = playCtrl.getNextIndex(false);

        IModel nextMedia = null;
        if (nextIndex >= 0 && nextIndex < playlist.size()) {
            nextMedia = playlist.get(nextIndex);
        }

        boolean localOrTop = (nextMedia != null) && nextMedia.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp();

        if (!MyApplication.isPremium() && !localOrTop) {
            openPremium();
            return;
        }

        // The rapid-tap guard is checked after the premium gate, so a gated tap still opens the
        // premium screen.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        // The state is set to STATE_NONE before the position moves and the player opens.
        PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_NONE);
        playAdjacentMedia(false);
        openPlayer(false);
    }

    /**
     * Xử lý sự kiện nút phát/dừng (Play/Pause)
     */
    public final void onPlayPauseClick(View v) {

        if (TimeUtil.isRapidTap()) {
            return;
        }

        // Tuber and local video items are toggled in place only when the video player is in
        // picture-in-picture; otherwise the player is opened. Local music toggles the shared
        // VlcPlayer directly.
        PlaybackController playCtrl = PlaybackController.getInstance();

        IModel currentModel = playCtrl.getCurrentModel();
        if (currentModel == null) {
            return;
        }
        int currentState = playCtrl.getPlaybackState();
        if (currentModel.isTuberModel()) {

            if (!BVideoPlayerActivity.isInstanceGone() && BVideoPlayerControlActivity.isInPipMode("Play/Pause MenuPlaying")) {
                BVideoPlayerActivity bVideoPlayerActivity = (BVideoPlayerActivity) BVideoPlayerControlActivity.getInstance();
                if (playCtrl.isStatePlaying()) {
                    // The playback position is saved before pausing so that resumePlayback can
                    // continue from it.
                    bVideoPlayerActivity.savePlaybackPosition();
                    PlaybackController.getInstance().setPausedState();
                } else {
                    bVideoPlayerActivity.resumePlayback();
                    PlaybackController.getInstance().setPlayingState();
                }
            } else {
                openPlayer(false);
            }

        } else if (currentModel.isLocalVideo()) {

            if (!BVideoPlayerActivity.isInstanceGone() && BVideoPlayerControlActivity.isInPipMode("Play/Pause MenuPlaying")) {
                BVideoPlayerActivity bVideoPlayerActivity = (BVideoPlayerActivity) BVideoPlayerControlActivity.getInstance();
                if (playCtrl.isStatePlaying()) {
                    bVideoPlayerActivity.savePlaybackPosition();
                    PlaybackController.getInstance().setPausedState();
                } else {
                    bVideoPlayerActivity.resumePlayback();
                    PlaybackController.getInstance().setPlayingState();
                }
            } else {
                openPlayer(false);
            }
        } else if (currentModel.isLocalMusic()) {
            VlcPlayer player = PlaybackController.getInstance().getPlayer();
            // A missing or unprepared player cannot be toggled, so the player screen is opened
            // instead.
            if (player == null || !player.isPrepare()) {
                openPlayer(false);
                return;
            }

            if (player.isPlaying()) {
                player.pause();
                PlaybackController.getInstance().setPausedState();
            } else {

                player.start();
                PlaybackController.getInstance().setPlayingState();
            }
            // The notification is refreshed after every local-music toggle so its controls match
            // the new state.
            PlaybackService.sendUpdateNotification(this);
        }
    }

    /**
     * Xử lý sự kiện nút Next (tua tới)
     */
    public final void onNextClick(View view) {
        final PlaybackController playCtrl = PlaybackController.getInstance();
        final List<IModel> playlist = playCtrl.getPlaylist();
        // Mirrors onPrevClick with the forward index: the same premium gate, then the rapid-tap
        // guard, then STATE_NONE, the move and the player opening.
        int nextIndex = playCtrl.getNextIndex(true);

        IModel nextMedia = null;
        if (nextIndex >= 0 && nextIndex < playlist.size()) {
            nextMedia = playlist.get(nextIndex);
        }

        boolean localOrTop = (nextMedia != null) && nextMedia.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp();

        if (!MyApplication.isPremium() && !localOrTop) {
            openPremium();
            return;
        }

        if (TimeUtil.isRapidTap()) {
            return;
        }
        PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_NONE);
        playAdjacentMedia(true);
        openPlayer(false);
    }

    public final void playAdjacentMedia(boolean isNext) {
        final PlaybackController playCtrl = PlaybackController.getInstance();
        List<IModel> playlist = playCtrl.getPlaylist();
        // An empty playlist returns early, since clamping to a range ending at -1 would not give a
        // valid index.
        if (playlist.size() == 0) {
            return;
        }
        int nextIndex = playCtrl.getNextIndex(isNext);
        // Example: with 3 items, an index of 3 becomes 2 and an index of -1 becomes 0, so the
        // stored position always lies inside the playlist.
        nextIndex = MathUtils.clamp(nextIndex, 0, playlist.size() - 1);
        playCtrl.setPositionPersisted(nextIndex, "PlaybackService.nextMedia");
    }

    /**
     * Xử lý sự kiện click icon menu đang phát
     */
    public final void onMenuPlayingClick(View v) {

        if (TimeUtil.isRapidTap()) {
            return;
        }

        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null) {
            return;
        }

        // For video, the open mode follows whether picture-in-picture is active; for local music,
        // it follows whether the player is prepared.
        if (currentModel.isTuberModel() || currentModel.isLocalVideo()) {
            openPlayer(BVideoPlayerControlActivity.isInPipMode("onClick MenuPlaying"));

        } else if (currentModel.isLocalMusic()) {
            final VlcPlayer player = PlaybackController.getInstance().getPlayer();
            boolean playIfInPipMode = (player != null && player.isPrepare());
            openPlayer(playIfInPipMode);
        }
    }

    public boolean isHideVideoFragmentShown() {
        androidx.fragment.app.Fragment current = findFragment(R.id.q);
        for (Class<?> clazz : hideVideoClasses) {
            // When the container is empty, isInstance(null) is false, so isAdded is never called
            // on null.
            if (clazz.isInstance(current) && current.isAdded()) {
                return true;
            }
        }
        return false;
    }

    public void updateNowPlaying(IModel media, String context) {
        if (shouldShowNowPlaying(media)) {
            binding.menuPlaying.setVisibility(View.VISIBLE);
            GlideUtil.loadThumbnail(this, media, binding.ivThumb);
            // Tuber items show their track name, and local items show their title.
            binding.tvDisplayName.setText(media.isTuberModel() ? media.getTrackName() : media.getTitle());
            binding.tvArtist.setText(media.getArtistName());
            refreshProgressBar();
        } else {
            binding.menuPlaying.setVisibility(View.GONE);
        }
    }

    public final boolean shouldShowNowPlaying(IModel m) {
        // Checks run in order: null hides, Tuber items always show, files in the hidden-videos
        // folder hide, unreadable items hide, and otherwise the file must be readable.
        if (m == null) {
            return false;
        } else if (m.isTuberModel()) {
            return true;
        } else if (!TextUtils.isEmpty(m.getPath()) && m.getPath().startsWith(HideVideoUtil.getVideosDir())) {
            // Do not show for hide videos
            return false;
        } else if (!PermsUtil.hasReadPermission(this, m)) {
            // Do not have permission to access the media item
            return false;
        } else {
            return FileUtil.isReadableFile(m.getPath());
        }
    }

    public final void refreshProgressBar() {
        int progress = PlaybackController.getInstance().getTime();
        final int max = PlaybackController.getInstance().getDuration();
        // The max is set only when it changed, then progress is applied from the controller's
        // current time.
        if (max != this.binding.progress.getMax()) {
            this.binding.progress.setMax(max);
        }
        updateProgress(progress, "updateProgressDuration");
    }

    public void setPlayingUi(String context) {
        // The playing look sets the title's selected state and the pause-style icon; setPausedUi
        // reverses both.
        binding.tvDisplayName.setSelected(true);
        binding.ivPlayPause.setImageResource(R.drawable.g4);
    }

    public void setPausedUi(String context) {
        binding.tvDisplayName.setSelected(false);
        binding.ivPlayPause.setImageResource(R.drawable.h4);
    }

    public final void hideNetworkBannerAfterConnect() {
        // These delayed hides can fire after the activity closes, so they check isFinishing and
        // isDestroyed first.
        if (!isFinishing() && !isDestroyed()) {
            binding.tvNetworkConnection.setVisibility(View.GONE);
        }
    }

    public final void hideNetworkBannerAfterOffline() {
        if (!isFinishing() && !isDestroyed()) {
            binding.tvNetworkConnection.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Example: with the artist tab hidden, R.id.H2 is at index 1 and selects page 1; an id not
        // in the array returns false, leaving the item unselected.
        int index = Arrays.asList(bottomNavIds).indexOf(item.getItemId());
        if (index == -1) {
            return false;
        }
        // Reselecting the current tab does nothing; a real change schedules the premium offer 200
        // ms later with the remote-config percentage.
        if (index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index);
            new Handler(Looper.getMainLooper()).postDelayed(() -> showPremiumDelayed(), 200L);
        }
        return true;
    }

    public final void showPremiumDelayed() {
        if (!isFinishing() && !isDestroyed()) {
            PremiumActivity.Companion.show(this, true, RemoteConfigExt.getPercentShowIapNav());
        }
    }

    public final void openPremium() {
        Intent intent = new Intent(this, PremiumActivity.class);
        startActivity(intent);
    }

    public final void onDownloadResult(final ActivityResult result) {
        // Only a successful result with data marks tab data as available and finished, via
        // postValue.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            updateTabVM.getUpdateAvailable().postValue(true);
            updateTabVM.getUpdateFinished().postValue(true);
        }
    }

    public void openDownloads() {
        Intent intent = new Intent(this, DownloadActivity.class);
        downloadLauncher.launch(intent);
    }

    public void openDownloadsWithPermission() {
        // Without all-file access, openDownloads is passed as the callback to run after the
        // request; otherwise it opens at once.
        if (!hasPermission(this, TypePermission.ALL_FILE)) {
            requestTypedPermission(this::openDownloads, TypePermission.ALL_FILE);
            return;
        }
        openDownloads();
    }

    public final void openSettings() {

        // Settings are stacked over the pager and a full-screen ad is requested right after.
        if (TimeUtil.isRapidTap()) {
            return;
        }

        addFragment(SettingFragment.newInstance(), R.id.q);
        FullAdsExtKt.showFullAd(this, null);
    }

    public void openSearch(String keyword) {

        if (TimeUtil.isRapidTap()) {
            return;
        }

        // The keyword travels in the fragment arguments; the ad after search only shows when
        // in-app play is on, and openHotVideos follows the same rule.
        Bundle args = new Bundle();
        args.putString("b.extra.search.string", keyword);
        addFragment(SearchFragment.newInstance(args, getApplicationContext()), R.id.q);
        if (RemoteConfigExt.isPlayYtbInApp()) {
            FullAdsExtKt.showFullAd(this, null);
        }
    }

    public void openHotVideos() {
        if (TimeUtil.isRapidTap()) {
            return;
        }
        String keyword = getSavedSearch();
        addFragment(HotVideoFragment.newInstance(keyword), R.id.q);
        if (RemoteConfigExt.isPlayYtbInApp()) {
            FullAdsExtKt.showFullAd(this, null);
        }
    }

    /**
     * Hot videos use the saved country code, or its default, as their keyword.
     */
    public String getSavedSearch() {
        return PrefUtil.getCountryCodeOrDefault(this);
    }

    public final void showMissingPermissionDialog() {
        // A dialog already added is not shown again; its button opens app settings.
        if (hasAddedFragmentOf(getSupportFragmentManager(), MissingPermissionDialogFragment.class)) {
            return;
        }
        MissingPermissionDialogFragment.newInstance(
                        this::openAppSettings)
                .show(getSupportFragmentManager(), MissingPermissionDialogFragment.class.getName());
    }

    public final void showRateDialog() {
        DialogRateFragment.newInstance().show(getSupportFragmentManager(), "DialogRateFragment");
    }

    public final void setupViewPager(final ViewPager2 viewPager) {
        // When the artist tab is hidden, its id leaves the mapping and its menu item is hidden, so
        // positions 0 to 3 line up with the remaining items.
        if (RemoteConfigExt.isHideArtistTab()) {
            bottomNavIds = new Integer[]{
                    R.id.G2,
                    R.id.H2,
                    R.id.D2,
                    R.id.C2
            };

            binding.bottomNavigation.getMenu().findItem(R.id.z2).setVisible(false);
        }
        homeAdapter = new HomeAdapter(this);
        final HomePageChangeCallback callback = new HomePageChangeCallback();
        viewPager.setAdapter(homeAdapter);
        viewPager.setPageTransformer(new Pager2_ZoomInTransformer());
        viewPager.registerOnPageChangeCallback(callback);
        // Keeping all other tabs alive offscreen means getFragmentAt can find each page fragment
        // by its tag.
        viewPager.setOffscreenPageLimit(HomeAdapter.tabCount - 1);
    }

    public final void applyEqualizer(IModel m) {
        // Only local music gets the equalizer built from EqualizerUtil.
        if (m.isLocalMusic()) {
            PlaybackController.getInstance().getPlayer().setEqualizer(EqualizerUtil.createEqualizer(this));
        }
    }

    // Keeps the bottom navigation in sync with the selected page
    public class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onPageSelected(int position) {
            // Keeps the navigation bar selection in step with swipes and tells the newly selected
            // page fragment that media changed.
            getBinding(WHomeActivity.this).bottomNavigation.setSelectedItemId(bottomNavIds[position]);
            Fragment fragment = getFragmentFrom(WHomeActivity.this, position);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMediaChanged();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Each class is tested against the top fragment; on a match the stack is popped once and true
     * is returned. An exception is printed and false is returned, so back then falls through to
     * the pager.
     */
    public boolean handleBackForFragments(Fragment fragment, Class<?>... fragmentClassList) {
        try {

            for (Class<?> fragmentClass : fragmentClassList) {
                if (fragmentClass.isInstance(fragment)) {
                    getSupportFragmentManager().popBackStack();
                    // A full-screen ad follows only once the long cooldown has passed and only for
                    // the listed screens; hot-video and search screens also need in-app play
                    // turned on.
                    if (SmartInterstitialAd.getInstance().isLongCooldownElapsed() && (fragment instanceof ExitScreenFragment
                            || fragment instanceof LSongByArtistFragment
                            || fragment instanceof LSongByFolderFragment
                            || fragment instanceof MPlaylistFragment
                            || fragment instanceof LVideoByFolderFragment
                            || fragment instanceof MFavHisFragment
                            || fragment instanceof HotVideoFragment
                            || fragment instanceof SearchFragment)) {
                        if (RemoteConfigExt.isPlayYtbInApp() || (!(fragment instanceof HotVideoFragment) && !(fragment instanceof SearchFragment))) {
                            FullAdsExtKt.showFullAd(this, null);
                        }
                    }
                    return true;
                }
            }
        } catch (Exception ignored){
            ignored.printStackTrace();
        }
        return false;
    }

    public final void checkInAppPrompt() {
        try {
            // Runs from a callback after an ad closes, so it checks the activity is still alive;
            // an update check takes precedence over a review request.
            if (isDestroyed() || isFinishing()) {
                return;
            }

            if (BPrefs.shouldCheckUpdate()) {
                InAppUpdate.checkForUpdate(this);
            } else {
                InAppRating.requestReview(this);
            }
        } catch (Exception ignored) {
        }
    }

    public void showAllPermissionDialog() {
        // Its confirm button runs requestAllFilesAccess.
        AllPermissionDialog.createWithCallBack(this::requestAllFilesAccess)
                .show(getSupportFragmentManager(), "AllPermissionDialog");
    }

    public final Unit requestAllFilesAccess() {
        // On Android 11 and 12 this opens the all-files access page for this package, falling back
        // to the general list if that launch throws; other versions go through
        // requestTypedPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                permissionSettingsLauncher.launch(intent);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                permissionSettingsLauncher.launch(intent);
            }
        } else {
            requestTypedPermission(null, TypePermission.ALL_FILE);
        }
        // Returns null so it can serve as a Kotlin Unit-returning callback.
        return null;
    }

    public final Class[] getBackHandledFragments() {
        // The top fragment types that a back press pops through handleBackForFragments.
        return new Class[]{
                LSongByArtistFragment.class,
                LVideoByFolderFragment.class,
                LSongByFolderFragment.class,
                TuberVideoByArtistFragment.class,
                MSongByPlaylistFragment.class,
                MPlaylistFragment.class,
                MFavHisFragment.class,
                SettingFragment.class,
                SearchFragment.class,
                ExitScreenFragment.class,
                HotVideoFragment.class,

                FolderVideoFragment.class,
                VideosInFolderFragment.class,
                PasswordFragment.class,
                HideVideoFragment.class,
                LoadingDialogFragment.class
        };
    }

    // Pager pages are tagged "f" + position
    public final Fragment getFragmentAt(int position) {
        return getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    public void resetHideVideoState() {
        // Cancels the hide-video job when one exists.
        Optional.ofNullable(HideVideoUtil.getHideJob()).ifPresent(WHomeActivity::cancelJob);
    }

    public void handleHideVideoAccess(boolean backFromPassword) {
        // Only acts while a hide job is processing. Coming back from the password screen with
        // hiding disabled reloads hidden videos and marks data available when done; any other case
        // marks data available at once. The processing flag is then cleared.
        if (HideVideoUtil.getProcessing()) {
            resetHideVideoState();
            updateTabVM.getUpdateFinished().setValue(Boolean.TRUE);
            if (backFromPassword && !HideVideoUtil.getEnabled()) {
                updateTabVM.getUpdateInProgress().postValue(Boolean.TRUE);
                HideVideoUtil.loadDataVideo(loaded -> onHiddenVideosLoaded(loaded));
            } else {
                updateTabVM.getUpdateAvailable().postValue(Boolean.TRUE);
            }
            HideVideoUtil.setProcessing(false);
        }
    }

    /**
     * Returns null as the Kotlin Unit result of the load callback.
     */
    public final Unit onHiddenVideosLoaded(Boolean loaded) {
        updateTabVM.getUpdateAvailable().postValue(Boolean.TRUE);
        return null;
    }

    public final void onHotEventClick(HotEventConfig config, View view) {
        openSearch(config.key_search);
        FirebaseHelper.logEvent("hot_event_clicked");
    }

    public final void loadHotEventBanner() {
        try {
            // Visibility, aspect ratio, image and click target all come from remote config; the
            // ratio becomes the dimensionRatio string. Any exception is printed and the button
            // stays as the layout defined it.
            final HotEventConfig config = RemoteConfigExt.getHotEventConfig();
            binding.btnHotEvent.setVisibility(config.visible ? View.VISIBLE : View.GONE);
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.btnHotEvent.getLayoutParams();
            p.dimensionRatio = String.valueOf(config.ratio);
            binding.btnHotEvent.setLayoutParams(p);

            final RequestOptions opt = new RequestOptions();
            GlideUtil.loadUrlWithOptions(this, config.icon_url, binding.btnHotEvent, 0, opt);
            if (config.visible) {
                // The pulse animation runs only when the banner is visible.
                AnimationUtil.startAlphaPulse(binding.btnHotEvent, false, 0L);
            }
            binding.btnHotEvent.setOnClickListener(v -> onHotEventClick(config, v));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Returns null so it can be passed as a Unit-returning callback.
     */
    public final Unit runInAppPrompt2() {
        checkInAppPrompt();
        return null;
    }

    /**
     * Used as the IAP callback in showExitOrPremium; it returns null to satisfy the Unit return
     * type.
     */
    public final Unit showExitScreen() {
        addFragment(new ExitScreenFragment(), R.id.q);
        return null;
    }

}
