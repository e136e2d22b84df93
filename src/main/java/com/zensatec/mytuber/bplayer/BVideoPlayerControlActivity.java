/*
 * Base player screen for the concrete player activities. It runs the control overlay, brightness
 * and volume swipes, picture-in-picture parameters and actions, the cast and native-ad panels, and
 * saving of watched positions. Subclasses supply onEventMessage and the previous, next, play and
 * pause actions. Playback state is shared through the PlaybackController singleton and
 * PlaybackService, and the video fragment in container R.id.mc is reached through
 * getVideoFragment. Messages posted to mainHandler pass through handleHandlerMessage to the
 * subclass, which calls back into update methods such as updatePlayingState and updateProgress.
 * onCreate must run before anything touches binding, audioManager or windowParams.
 */
package com.zensatec.mytuber.bplayer;

import android.support.v4.media.session.PlaybackStateCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.alroren.core.utils.FirebaseHelper;
import com.obnoza.liblxaq.MediaPlayer;
import com.elnetra.gpuvideo.utils.HapticManager;
import com.zensatec.mytuber.ActivityController;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.OnboardActivity;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.bplayer.task.NativeLibTask;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.EventBusUtil;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.common.InterstitialAdUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.common.reminder.NotiReminderModel;
import com.zensatec.mytuber.common.reminder.NotificationReminder;
import com.zensatec.mytuber.databinding.ActivityBvideoplayerBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.model.BVideoModel;
import com.zensatec.mytuber.model.StopMessage;
import com.zensatec.mytuber.player.helper.PlayerHelper;
import com.zensatec.mytuber.ui.main.adapter.TutorialAdapter;
import com.zensatec.mytuber.ui.main.cast.DialogCastDeviceFragment;
import com.zensatec.mytuber.ui.main.cast.DialogHelpCast;
import com.zensatec.mytuber.ui.main.cast.DialogMediaCast;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBar;
import com.zensatec.mytuber.ui.main.dialog.MissingPermissionDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.TuberQualityDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.VolumeDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;
import com.zensatec.mytuber.ui.main.fragment.SearchFragment;
import com.zensatec.mytuber.ui.main.fragment.TuberVideoFragment;
import com.zensatec.mytuber.ui.main.fragment.VLCVideoFragmentV2;
import com.zensatec.mytuber.ui.main.viewpager_transition.ZoomOutPageTransformer;
import com.zensatec.mytuber.util.CastSingleton;
import com.zensatec.mytuber.util.DeviceInterface;
import com.zensatec.mytuber.util.RequireVipUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.schabi.newpipe.extractor.stream.VideoStream;

public abstract class BVideoPlayerControlActivity extends BaseActivity {
    /**
     * Log tag passed to the start and stop logging in onStart and onStop.
     */
    public static final String TAG = "BVPC";
    /**
     * Delay in milliseconds before hideControlsRunnable collapses the controls.
     * scheduleHideControls restarts the countdown on each call, so the full overlay stays up 5.5 s
     * after the last tap or playing event.
     */
    public static final long AUTO_HIDE_DELAY_MS = 5500L;
    /**
     * Broadcast action set on the PendingIntents built in createPipAction and matched by
     * pipActionReceiver. The extra under PIP_EXTRA_CONTROL_TYPE carries one of the PipAction
     * values.
     */
    public static final String PIP_ACTION = "pip.action.media_control";
    public static final String PIP_EXTRA_CONTROL_TYPE = "pip.extra.control_type";
    public static final String EXTRA_BUNDLE_KEY = "bvp.extra.bundle.12";
    /**
     * Static, so isInPipMode can answer without an activity instance. It is set from
     * onPictureInPictureModeChanged and cleared by resetPipState in onCreate and onDestroy.
     */
    public static final AtomicBoolean inPipMode = new AtomicBoolean(false);
    public final Random random = new Random(System.currentTimeMillis());
    /**
     * Messages posted here, including those from the video fragment that receives this handler in
     * addVideoFragment, run on the main thread and are handed to the subclass's onEventMessage.
     * The same handler also runs the auto-hide, load-timeout, double-tap and reset-action
     * callbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper(), this::handleHandlerMessage);
    /**
     * A separate main-thread handler used only for hideVolumeRunnable. Removing that callback
     * therefore never touches the callbacks queued on mainHandler.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the loading overlay is shown. isLoading reads it, and onNetworkStateChange uses
     * it to choose between rebuilding the fragment and finishing.
     */
    public final AtomicBoolean loadingVisible = new AtomicBoolean(false);
    /**
     * Last ratio pushed to the PiP parameters. updateVideoSize compares against it so that
     * repeating the same size does not rebuild the parameters.
     */
    public final AtomicReference<Rational> lastAspectRatio = new AtomicReference<>();
    public final AtomicBoolean serviceBound = new AtomicBoolean(false);
    public final VlcPlayer vlcPlayer = PlaybackController.getInstance().getPlayer();
    /**
     * Dialogs opened from this screen, such as the quality dialog, are added under lock. This lets
     * dismissFragments close them all when loading starts.
     */
    public final List<Fragment> attachedFragments = new SyncList<>();
    /**
     * Holds the visibility each lockable view had just before locking; applyLockState restores
     * these values on unlock.
     */
    public final Map<View, Integer> viewVisibilityMap = new HashMap<>();
    /**
     * MENU_STATE_FULL and MENU_STATE_MINI are the two values held by menuState: the full overlay
     * is shown, or the controls are collapsed.
     */
    public final int MENU_STATE_FULL = 0;
    public final int MENU_STATE_MINI = 1;
    /**
     * Set to the controller's playlist position after each playNext or stopPlayback.
     */
    public AtomicInteger playbackMode = new AtomicInteger(0);
    /**
     * Captured when the user grabs the seek bar so that onSeekFinished can restore play or pause.
     * onStop clears it for non-music media stopped in the middle of a seek.
     */
    public final AtomicBoolean wasPlayingBeforeSeek = new AtomicBoolean(false);
    public final AtomicBoolean muted = new AtomicBoolean(false);
    /**
     * Distance in pixels a finger must move from the current anchor, on either axis, before a move
     * counts as a swipe step. Smaller moves are ignored in onTouchOverlay and
     * detectSwipeDirection.
     */
    public final float SWIPE_SLOP = 40.0F;
    /**
     * The SWIPE_MODE values are stored in swipeMode, where 0 means no direction has been chosen
     * yet in the current gesture.
     */
    public final int SWIPE_MODE_VOLUME = 2;
    public final int SWIPE_MODE_SEEK = 3;
    /**
     * MAX_LEVEL and MIN_LEVEL are horizontal offsets of plus and minus 100 px, checked in
     * detectSwipeDirection.
     */
    public final float MAX_LEVEL = 100.0F;
    public final float MIN_LEVEL = -100.0F;
    public final int SWIPE_MODE_BRIGHTNESS = 1;
    // volume is tracked in quarter steps of the stream volume
    public final int VOLUME_STEP_DIVISOR = 4;
    /**
     * Keeps playbackService and serviceBound in step with the binding to PlaybackService. Both are
     * cleared when the connection drops.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder) service;
            playbackService = binder.getService();
            serviceBound.set(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playbackService = null;
            serviceBound.set(false);
        }
    };
    /**
     * While true, overlay touches other than taps are swallowed and the lockable views stay
     * invisible. It changes only through lockControls and unlockControls.
     */
    public final AtomicBoolean controlsLocked = new AtomicBoolean(false);
    /**
     * While true, updateProgress leaves the seek bar and start-time label alone, so player ticks
     * do not move the thumb under the user's finger.
     */
    public final AtomicBoolean seeking = new AtomicBoolean(false);
    /**
     * Holds MENU_STATE_FULL or MENU_STATE_MINI. Single taps and hideVolumeMenu read it to decide
     * which state to switch to.
     */
    public final AtomicInteger menuState = new AtomicInteger(0);
    public final AtomicInteger pendingCounter = new AtomicInteger(0);
    /**
     * During a drag only the start-time label follows the thumb. The actual seek happens once, on
     * release, through onSeekFinished.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the label here; updateProgress sets the text itself when it
            // moves the bar.
            if (fromUser) {
                setTimeText(binding.tvStartTime, progress, "SeekBar.onProgressChanged");
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // startSeeking runs first so the overlay is pinned and auto-hide is cancelled for the
            // whole drag.
            startSeeking();
            wasPlayingBeforeSeek.set(getVideoFragment().isPlayingNow());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is applied with the play state captured at touch start. stopSeeking
            // afterwards re-enables progress updates and restarts the auto-hide countdown.
            onSeekFinished(seekBar.getProgress(), wasPlayingBeforeSeek.get());
            stopSeeking();
        }
    };
    /**
     * Callbacks from the cast device layer. Each callback that touches views first returns early
     * when the activity is finishing or destroyed, since it can arrive after teardown.
     */
    public final DeviceInterface deviceListener = new DeviceInterface() {
        @Override
        public void onConnecting() {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            HapticManager.instance.performTapFeedback(binding.ivCast);
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onSessionEnded() {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // The cast icon changes only for tuber models, matching updateCastIcon, which also
            // shows cast state only for them.
            if (currentModel != null && currentModel.isTuberModel()) {
                binding.ivCast.setImageResource(R.drawable.l2);
            }
            HapticManager.instance.performTapFeedback(binding.ivCast);
            WToast.showToast(getApplicationContext(), R.string.j0);
        }

        @Override
        public void onSessionStarted() {
        }

        @Override
        public void onDevicesChanged() {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (currentModel != null && currentModel.isTuberModel()) {
                binding.ivCast.setImageResource(R.drawable.k2);
            }
            HapticManager.instance.performTapFeedback(binding.ivCast);
        }
    };
    /**
     * Volume is kept in quarter stream steps (stream volume × VOLUME_STEP_DIVISOR). The initial 10
     * and 100 hold until initAudioManager overwrites them with the music stream's values.
     */
    public int volumeLevel = 10;
    public int maxVolume = 100;
    public ActivityBvideoplayerBinding binding;
    /**
     * Set when onOpenFileClick launches the document picker.
     */
    public boolean pickingFile = false;
    public IModel currentModel = null;
    /**
     * pendingUri and hasMediaUri record the file last accepted by the fragment's handleUri.
     * clearPendingMedia resets both.
     */
    public Uri pendingUri = null;
    public AudioManager audioManager;
    public WindowManager.LayoutParams windowParams;
    /**
     * Once a native ad has loaded into the portrait slot (musicAdLoaded) or the landscape slot
     * (videoAdLoaded), updateNativeAdsSlots only reshows the container instead of loading again.
     */
    public boolean musicAdLoaded = false;
    public boolean videoAdLoaded = false;
    public PlaybackController playbackController = PlaybackController.getInstance();
    public PlaybackService playbackService;
    /**
     * Built in initPipParams on API 26+ and reused by updatePipActions and updateVideoSize, which
     * change only its actions or its ratio.
     */
    public PictureInPictureParams.Builder pipParamsBuilder;
    public BVideoModel videoModel;
    /**
     * The cast dialogs are kept so that dismissDialogs and the Wi-Fi receiver can reach them after
     * they are shown.
     */
    public DialogCastDeviceFragment castDialog;
    public DialogMediaCast mediaCastDialog;
    public DialogHelpCast helpCastDialog;
    /**
     * Stored once so that removeCallbacks matches the same Runnable instance that was posted.
     */
    public final Runnable hideControlsRunnable = this::autoHideControls;
    public final Runnable loadTimeoutRunnable = this::onLoadTimeout;
    public AtomicBoolean nativeAdLoaded = new AtomicBoolean(false);
    /**
     * True between onStop and the next onStart. isStoppedState returns it, and tryEnterPip does
     * not enter PiP while it is set.
     */
    public boolean stopped2 = false;
    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the activity is started. The picked URI goes straight to onFileSelected with a toast.
     */
    public final ActivityResultLauncher<String[]> openDocumentLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.OpenDocument(),
                    uri -> onFileSelected(uri, true));
    public boolean hasMediaUri = false;
    /**
     * touchDownX/Y is the current swipe anchor, moved forward after each counted step. swipeDelta
     * and lastTouch hold the latest move relative to it.
     */
    public float touchDownX = 0.0F;
    public float touchDownY = 0.0F;
    public float swipeDeltaX = 0.0F;
    public float swipeDeltaY = 0.0F;
    public float lastTouchX = 0.0F;
    public float lastTouchY = 0.0F;

    static {
        // The shared flag makes the native libraries load once per process, even if several
        // subclasses are initialised. The C++ runtime library is loaded before the player
        // libraries.
        if (NativeLibTask.loadStarted.compareAndSet(false, true)) {
            NativeLibTask.loadLibrary("c++_shared");
            NativeLibTask.loadLibrary("lxaq");
            NativeLibTask.loadLibrary("lxaqjni");
            Log.i("BVideoPlayerControlActivity", "Loaded Native Libs");
        }
    }

    /**
     * Registered only while in PiP; see onPictureInPictureModeChanged. It maps the control-type
     * extra to the subclass's action, and a missing or unknown type (default -1) is ignored.
     */
    public final BroadcastReceiver pipActionReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (context == null || intent == null || intent.getAction() == null) {
                        return;
                    }

                    if (!PIP_ACTION.equals(intent.getAction())) {
                        return;
                    }

                    final int type = intent.getIntExtra(PIP_EXTRA_CONTROL_TYPE, -1);
                    switch (type) {
                        case PipAction.CONTROL_PREVIOUS:
                            onPreviousAction();
                            break;
                        case PipAction.CONTROL_NEXT:
                            onNextAction();
                            break;
                        case PipAction.CONTROL_PLAY:
                            onPlayAction();
                            break;
                        case PipAction.CONTROL_PAUSE:
                            onPauseAction();
                            break;
                    }
                }
            };
    /**
     * Cleared while the loading overlay is up and set again in hideLoadingTuber.
     */
    public final AtomicBoolean pipActionsEnabled = new AtomicBoolean(true);
    /**
     * Opens the system's app details page from openAppSettings; onStartActivityResult ignores the
     * result.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    BVideoPlayerControlActivity::onStartActivityResult);
    /**
     * Wi-Fi state as last reported by wifiReceiver. It starts true and is passed to the cast
     * device dialog.
     */
    public AtomicBoolean castConnected = new AtomicBoolean(true);
    /**
     * prevTouchX/Y hold the previous move event, so applySwipeChange can tell up from down by the
     * sign of the last step.
     */
    public float prevTouchX = 0.0F;
    public float prevTouchY = 0.0F;
    /**
     * swipeMode is the direction chosen in the current gesture. moveCount counts the steps that
     * passed the slop check; direction is detected only on the first one, and the count resets on
     * ACTION_UP.
     */
    public int swipeMode = 0;
    public int moveCount = 0;
    /**
     * Brightness as a percentage from 0 to maxBrightness, changed in steps of 3. onCreate seeds it
     * from the system brightness setting.
     */
    public int brightnessLevel = 50;
    public int maxBrightness = 100;
    public String pendingTitle = "";
    public final Runnable hideVolumeRunnable = this::hideVolumeMenu;
    /**
     * Registered in onCreate only for tuber models. As Wi-Fi connects or drops, it starts or stops
     * casting, updates a visible cast dialog, and records the state in castConnected.
     */
    public final BroadcastReceiver wifiReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                        NetworkInfo info;
                        // From API 33 the typed getParcelableExtra overload is used. Older
                        // releases read the raw Parcelable and accept it only if it is a
                        // NetworkInfo.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO, NetworkInfo.class);
                        } else {
                            Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                            info = parcelable instanceof NetworkInfo ? (NetworkInfo) parcelable : null;
                        }
                        if (info != null) {
                            switch (info.getState()) {
                                case CONNECTED:
                                    CastSingleton.getInstance().initCast(context);
                                    try {
                                        // The dialog update is posted rather than run directly.
                                        // Exceptions from checking the fragment are swallowed, so
                                        // the Wi-Fi state below is still recorded.
                                        if (getCastDialog(BVideoPlayerControlActivity.this) != null
                                                && castDialog.isAdded()
                                                && castDialog.isVisible()) {
                                            mainHandler.post(this::notifyConnected);
                                        }
                                    } catch (Exception e) {
                                    }
                                    getCastConnected(BVideoPlayerControlActivity.this).set(true);
                                    break;
                                case DISCONNECTED:
                                    CastSingleton.getInstance().stopCast(context);
                                    try {
                                        if (getCastDialog(BVideoPlayerControlActivity.this) != null
                                                && castDialog.isAdded()
                                                && castDialog.isVisible()) {
                                            mainHandler.post(this::notifyDisconnected);
                                        }
                                    } catch (Exception e) {
                                    }
                                    getCastConnected(BVideoPlayerControlActivity.this).set(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                public final void notifyConnected() {
                    getCastDialog(BVideoPlayerControlActivity.this).showConnectedState();
                }

                public final void notifyDisconnected() {
                    getCastDialog(BVideoPlayerControlActivity.this).showDisconnectedState();
                }
            };

    /**
     * Looks up the live instance in ActivityController's registry. Any failure is logged and
     * yields null, so callers must handle null.
     */
    public static BVideoPlayerControlActivity getInstance() {
        try {
            return (BVideoPlayerControlActivity) ActivityController.findActivity(BVideoPlayerControlActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void onOpenDocumentResult(ActivityResult result) {
    }

    /**
     * True when either the static flag or the live instance reports PiP; the tag argument is not
     * used.
     */
    public static boolean isInPipMode(String tag) {
        Activity activity = getInstance();
        return inPipMode.get() || activity != null && activity.isInPictureInPictureMode();
    }

    /**
     * These static accessors let the anonymous receivers and ad listeners read and write instance
     * fields.
     */
    public static AtomicBoolean getServiceBound(BVideoPlayerControlActivity activity) {
        return activity.serviceBound;
    }

    public static DialogCastDeviceFragment getCastDialog(BVideoPlayerControlActivity activity) {
        return activity.castDialog;
    }

    public static AtomicBoolean getCastConnected(BVideoPlayerControlActivity activity) {
        return activity.castConnected;
    }

    public static void setVideoAdLoaded(BVideoPlayerControlActivity activity, boolean loaded) {
        activity.videoAdLoaded = loaded;
    }

    public static void setMusicAdLoaded(BVideoPlayerControlActivity activity, boolean loaded) {
        activity.musicAdLoaded = loaded;
    }

    /**
     * clearFragmentUri and resetFragmentUri both pass null to handleUri, which detaches any file
     * from the fragment.
     */
    public static void clearFragmentUri(BaseVPlayerFragment fragment) {
        fragment.handleUri(null);
    }

    public static void resetFragmentUri(BaseVPlayerFragment fragment) {
        fragment.handleUri(null);
    }

    /**
     * For example, with the controller at 30000 ms, a seek to 30000 is sent as 29990, while a seek
     * to 45000 goes through unchanged.
     */
    public static void seekFragmentTo(int progress, boolean wasPlaying, BaseVPlayerFragment fragment) {
        // seeking to the exact current position is nudged back slightly
        if (PlaybackController.getInstance().getTime() == progress) {
            fragment.seekToAccurate(progress - 10, wasPlaying);
        } else {
            fragment.seekToAccurate(progress, wasPlaying);
        }
    }

    /**
     * Flag 0 changes the music stream without showing the system volume panel.
     */
    public static void setStreamVolume(int volume, AudioManager manager) {
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public static void applyPipModeToFragment(boolean isInPictureInPictureMode, BaseVPlayerFragment fragment) {
        fragment.onPictureInPictureChanged(isInPictureInPictureMode);
    }

    /**
     * isRapidTap debounces repeated taps, and the fragment check keeps at most one dialog.
     * Confirming in the dialog runs openAppSettings.
     */
    private void showMissingPermissionDialog() {
        if (TimeUtil.isRapidTap()) {
            return;
        }

        if (hasAddedFragmentOf(getSupportFragmentManager(), MissingPermissionDialogFragment.class)) {
            return;
        }

        final MissingPermissionDialogFragment dialogFragment =
                MissingPermissionDialogFragment.newInstance(this::openAppSettings);

        dialogFragment.show(
                getSupportFragmentManager(), MissingPermissionDialogFragment.class.getName());
    }

    public final void openAppSettings() {
        // The package: URI makes the settings screen open on this app's own details page.
        final Uri packageUri = Uri.parse("package:" + this.getPackageName());
        final Intent intents =
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        settingsLauncher.launch(intents);
    }

    public static void onStartActivityResult(ActivityResult result) {
    }

    /**
     * Called for each counted swipe step. Volume or brightness moves one fixed step in the
     * direction of the last finger movement, and the ruler and its icon follow.
     */
    public void applySwipeChange(
            MotionEvent event, int mode, VerticalSeekBar progressView, ImageView modeIcon) {
        showMenuBar();
        switch (mode) {
            case SWIPE_MODE_VOLUME:
                // Upward motion (a negative y step) raises the level. For example, volumeLevel 28
                // becomes 30, and 30 / 4 = 7 sets the stream to 7; the next step gives 32 and
                // stream 8.
                if (event.getY() - prevTouchY < 0) {
                    increaseVolume();
                } else {
                    decreaseVolume();
                }
                // While muted only volumeLevel changes; the stream stays at 0 until restoreVolume
                // applies the stored level.
                if (!muted.get()) {
                    setVolume(volumeLevel / VOLUME_STEP_DIVISOR);
                }
                progressView.setProgress(volumeLevel);
                if (volumeLevel <= 0) {
                    modeIcon.setImageResource(R.drawable.q7);
                } else {
                    modeIcon.setImageResource(R.drawable.r7);
                }
                break;

            case SWIPE_MODE_BRIGHTNESS:
                if (event.getY() - prevTouchY < 0) {
                    // For example, 99 + 3 = 102 is clamped to 100, so screenBrightness becomes 100
                    // / 100 = 1.0. At 1, one step down gives -2, which is clamped to 0.
                    if (brightnessLevel < maxBrightness) brightnessLevel += 3;
                } else {
                    if (brightnessLevel > 0) brightnessLevel -= 3;
                }
                if (brightnessLevel > maxBrightness) brightnessLevel = maxBrightness;
                if (brightnessLevel < 0) brightnessLevel = 0;
                progressView.setProgress(brightnessLevel);
                modeIcon.setImageResource(R.drawable.e2);
                // windowParams is the window attribute object read in onCreate. Changing
                // screenBrightness and reapplying it affects this window only.
                WindowManager.LayoutParams lp = windowParams;
                if (lp != null) {
                    lp.screenBrightness = (float) brightnessLevel / maxBrightness;
                    applyScreenBrightness(lp);
                }
                break;

            case SWIPE_MODE_SEEK:
                event.getX();
                break;
        }
    }

    /**
     * Returning true tells the Handler that the message was handled.
     */
    public final boolean handleHandlerMessage(Message msg) {
        onEventMessage(msg);
        return true;
    }

    /**
     * The attributes are applied only when the activity has a window.
     */
    public final void applyScreenBrightness(WindowManager.LayoutParams lp) {
        Optional.ofNullable(getWindow())
                .ifPresent(window -> applyWindowAttributes(lp, window));
    }

    public static void applyWindowAttributes(WindowManager.LayoutParams lp, Window window) {
        window.setAttributes(lp);
    }

    /**
     * Outside PiP, the full controls are shown and kept up while paused. In PiP the controls stay
     * collapsed, and only the play icon and PiP actions change.
     */
    public void updatePausedState() {
        if (!isInPipMode("onEventMessage.Event.Paused")) {
            showControls("BVP.onPauseMedia.Event.Pause");
            cancelHideControls();
        }
        updatePlayIcon(false, "MediaPlayer.Event.Paused");
        if (pipSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePipActions(false, "updatePauseState");
        }
    }

    /**
     * Counterpart of updatePausedState: playing starts the auto-hide countdown instead of pinning
     * the controls.
     */
    public void updatePlayingState() {
        if (!isInPipMode("onEventMessage.Event.Playing")) {
            scheduleHideControls();
        }
        updatePlayIcon(true, "updatePlayState");
        if (pipSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePipActions(true, "updatePlayState");
        }
    }

    /**
     * A view that was never saved defaults to INVISIBLE.
     */
    public int getSavedVisibility(final View v) {
        return viewVisibilityMap.getOrDefault(v, View.INVISIBLE);
    }

    public abstract void onPreviousAction();

    /**
     * Cancelling first keeps a single pending hide, so each call restarts the full
     * AUTO_HIDE_DELAY_MS countdown.
     */
    public void scheduleHideControls() {
        cancelHideControls();
        mainHandler.postDelayed(hideControlsRunnable, AUTO_HIDE_DELAY_MS);
    }

    /**
     * Saves the watched position and pauses the fragment. It then either rewinds at the end of the
     * list or asks the service for the next item and syncs currentModel from the controller.
     */
    public void playNext(boolean isByUser) {
        savePosition(playbackController.getTime(), currentModel.getDurationInSeconds() * 1000L);

        getFragmentOptional().ifPresent(BVideoPlayerControlActivity::pauseIfPlaying);
        playbackController.setPlaybackState(PlaybackStateCompat.STATE_NONE);

        // An automatic advance at the last item, with repeat off and no repeat-all, seeks to 0
        // paused instead of moving on. User-triggered calls always go to the service.
        if (!isByUser && isPlayerReady() && !playbackController.isRepeatAll()) {
            onSeekFinished(0, false);
            return;
        }

        if (isByUser) {
            startSleepTimer();
        }

        PlaybackService.playNextMedia(getApplicationContext());
        playbackMode.set(playbackController.getPosition());
        currentModel = playbackController.getCurrentModel();
    }

    /**
     * Same steps as playNext, but it asks the service for the previous item and always checks the
     * sleep timer when called by the user.
     */
    public void stopPlayback(boolean isByUser) {
        savePosition(playbackController.getTime(), currentModel.getDurationInSeconds() * 1000L);

        getFragmentOptional().ifPresent(BVideoPlayerControlActivity::pauseIfPlaying);
        playbackController.setPlaybackState(PlaybackStateCompat.STATE_NONE);

        if (isByUser) {
            SleepTimerUtil.checkTimerState(this::onSleepTimerFinished);
        }

        PlaybackService.playPreviousMedia(getApplicationContext());
        playbackMode.set(playbackController.getPosition());

        currentModel = playbackController.getCurrentModel();
    }

    public void startSleepTimer() {
        SleepTimerUtil.checkTimerState(this::onSleepTimerFinished);
    }

    /**
     * startSeeking and stopSeeking bracket a seek-bar drag: the controls are pinned during it and
     * the auto-hide countdown restarts after it.
     */
    public void startSeeking() {
        seeking.set(true);
        showControls("startSeekingProgress");
        cancelHideControls();
    }

    public void stopSeeking() {
        seeking.set(false);
        scheduleHideControls();
    }

    public static void pauseIfPlaying(BaseVPlayerFragment videoFragHandler) {
        if (videoFragHandler.isPlayingNow()) {
            videoFragHandler.pausePlayback();
        }
    }

    public static void pauseVideoIfPlaying(BaseVPlayerFragment videoFragHandler) {
        pauseIfPlaying(videoFragHandler);
    }

    public void cancelHideControls() {
        mainHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * dismissAllowingStateLoss is used because this can run after the state has been saved, as
     * when tryEnterPip calls it, and a plain dismiss would throw there.
     */
    public final void dismissDialogs() {
        if (mediaCastDialog != null) mediaCastDialog.dismissAllowingStateLoss();
        if (castDialog != null) castDialog.dismissAllowingStateLoss();
        if (helpCastDialog != null) helpCastDialog.dismissAllowingStateLoss();
    }

    /**
     * Setting the preference to true records that the tutorial was seen. It is set both when
     * skipped and when finished on the last page.
     */
    public final void hideTutorial(View view) {
        binding.iTutorial.rootView.setVisibility(View.GONE);
        PrefUtil.putBoolean(this, "com.zensatec.prefs.show_tutorial", true);
    }

    /**
     * For example, with pageCount 5, Next on page 4 (the last) closes the tutorial, while on pages
     * 0 to 3 it moves forward one page.
     */
    public final void onTutorialNext(ViewPager2 pager, View view) {
        int currentItem = pager.getCurrentItem();
        if (currentItem == TutorialAdapter.pageCount - 1) {
            binding.iTutorial.rootView.setVisibility(View.GONE);
            PrefUtil.putBoolean(this, "com.zensatec.prefs.show_tutorial", true);
        } else {
            pager.setCurrentItem(currentItem + 1);
        }
    }

    public final void autoHideControls() {
        hideControlsTemporarily("autoHideRunnable");
    }

    /**
     * Passed to the tutorial adapter. It is false when hide-video mode is on or PiP is
     * unsupported.
     */
    public boolean shouldShowTutorial() {
        return !BVideoPlayerActivity.isHideVideoEnabled && pipSupported;
    }

    public void onLockClick() {
    }

    /**
     * Toggles between portrait and landscape based on the requested orientation, not the physical
     * one.
     */
    public void onRotateClick() {
        if (isLandscape("onClickRotate")) {
            setOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "onClickRotate");
        } else {
            setOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    "onClickRotate");
        }
    }

    /**
     * Reads only the requested orientation, so unspecified or sensor requests count as portrait;
     * the tag is unused.
     */
    public boolean isLandscape(String tag) {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void onEqualizerClick() {
    }

    public void onSubtitleClick() {
    }

    public void onAudioClick() {
    }

    /**
     * Repeat modes 1 and 2 get their own icons and every other value gets a third. showRepeatToast
     * uses the same three cases for its message.
     */
    public void updateRepeatIcon(int state) {
        if (state == 1) {
            binding.ivRepeat.setImageResource(R.drawable.B5);
        } else if (state == 2) {
            binding.ivRepeat.setImageResource(R.drawable.z5);
        } else {
            binding.ivRepeat.setImageResource(R.drawable.A5);
        }
    }

    public void updateShuffleIcon(int state) {
        if (state == 1) {
            binding.ivShuffle.setImageResource(R.drawable.Z5);
        } else {
            binding.ivShuffle.setImageResource(R.drawable.Y5);
        }
    }

    public void updateRepeatIconLabel(int state) {
    }

    public void updateShuffleIconLabel(int state) {
    }

    public void showRepeatToast(int state) {
        if (state == 1) {
            WToast.showToastText(this, getString(R.string.k7));
        } else if (state == 2) {
            WToast.showToastText(this, getString(R.string.i7));
        } else {
            WToast.showToastText(this, getString(R.string.j7));
        }
    }

    /**
     * Toggles shuffle in the controller, then shows the resulting mode, where only mode 1 gets the
     * alternate icon.
     */
    public void updateAdsArea() {
        playbackController.toggleShuffle(this);
        final int shuffleMode = playbackController.getShuffleMode();
        updateShuffleIcon(shuffleMode);
        updateShuffleIconLabel(shuffleMode);
    }

    /**
     * The loading-screen ad is shown from cache only for non-premium users, in portrait, outside
     * PiP.
     */
    public final void updateNativeAds() {
        if (MyApplication.isPremium()) {
            binding.flLoadingNativeAds.rootView.setVisibility(View.GONE);
        } else if (isLandscape("hideNativeAdsWhenLandscape")
                || isInPipMode("showLoadingTuber")) {
            binding.flLoadingNativeAds.rootView.setVisibility(View.GONE);
        } else {
            NativeAdHelper.showCachedAd(this, binding.flLoadingNativeAds.adView, true, false, null);
        }
    }

    /**
     * Ad slots show only while not playing and for non-premium users. Tuber models may be excluded
     * by remote config, and orientation picks the horizontal or vertical slot.
     */
    public void updateNativeAdsSlots() {
        if (playbackController.isStatePlaying() || MyApplication.isPremium()) {
            binding.nativeAds.rootView.setVisibility(View.GONE);
            binding.nativeAdsHor.rootView.setVisibility(View.GONE);
        } else {
            if (currentModel != null
                    && currentModel.isTuberModel()
                    && !RemoteConfigExt.isShowNativeYtb()) {
                binding.nativeAds.rootView.setVisibility(View.GONE);
                binding.nativeAdsHor.rootView.setVisibility(View.GONE);
            } else {
                if (isLandscape("")) {
                    binding.nativeAds.rootView.setVisibility(View.GONE);
                    // Both branches make the slot visible; the flag only skips a second load once
                    // onNativeAdLoaded has fired.
                    if (videoAdLoaded) {
                        binding.nativeAdsHor.rootView.setVisibility(View.VISIBLE);
                    } else {
                        binding.nativeAdsHor.rootView.setVisibility(View.VISIBLE);
                        NativeAdHelper.loadWithShimmer(
                                this,
                                R.layout.z2,
                                binding.nativeAdsHor.shimmerLayout,
                                binding.nativeAdsHor.layoutAd,
                                false,
                                true,
                                new NativeAdHelper.OnNativeAdListener() {
                                    @Override
                                    public void onNativeAdClosed() {
                                    }

                                    @Override
                                    public void onNativeAdError(int errorCode) {
                                    }

                                    @Override
                                    public void onNativeAdLoaded() {
                                        setVideoAdLoaded(BVideoPlayerControlActivity.this, true);
                                    }
                                },
                                getString(R.string.D4));
                    }

                } else {
                    binding.nativeAdsHor.rootView.setVisibility(View.GONE);
                    if (musicAdLoaded) {
                        binding.nativeAds.rootView.setVisibility(View.VISIBLE);
                    } else {
                        binding.nativeAds.rootView.setVisibility(View.VISIBLE);
                        NativeAdHelper.loadWithShimmer(
                                this,
                                R.layout.z2,
                                binding.nativeAds.shimmerLayout,
                                binding.nativeAds.layoutAd,
                                false,
                                true,
                                new NativeAdHelper.OnNativeAdListener() {
                                    @Override
                                    public void onNativeAdClosed() {
                                    }

                                    @Override
                                    public void onNativeAdError(int errorCode) {
                                    }

                                    @Override
                                    public void onNativeAdLoaded() {
                                        setMusicAdLoaded(BVideoPlayerControlActivity.this, true);
                                    }
                                },
                                getString(R.string.D4));
                    }
                }
            }
        }
    }

    /**
     * Runs when loading outlasts the delay set in scheduleAutoHide. If the overlay has already
     * been hidden it does nothing; otherwise it shows a failure toast, logs an event, and closes
     * the player.
     */
    public final void onLoadTimeout() {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (binding.viewLoadingTuber.getVisibility() != View.VISIBLE) {
            return;
        }

        if (currentModel != null && currentModel.isTuberModel()) {
            WToast.showToastText(
                    this,
                    String.format(
                            "%s. %s.",
                            getString(R.string.m7),
                            getString(R.string.U)));
        } else {
            WToast.showToastText(this, getString(R.string.m7));
        }

        FirebaseHelper.logEvent("errorLoadingTuberRunnable");

        finish();
    }

    /**
     * Shows the tutorial pager. contentTexts is indexed by page position, so the adapter must not
     * have more pages than these five strings.
     */
    public void setupTutorial(ViewPager2 vpTutorial) {
        String[] contentTexts = new String[]{
                getString(R.string.p9),
                getString(R.string.l9),
                getString(R.string.m9),
                getString(R.string.o9),
                getString(R.string.n9),
        };

        binding.iTutorial.rootView.setVisibility(View.VISIBLE);
        binding.iTutorial.tvNext.setText(R.string.U4);

        // Swiping is disabled, so pages change only through the Next button and onTutorialNext.
        vpTutorial.setUserInputEnabled(false);
        vpTutorial.setAdapter(new TutorialAdapter(this, shouldShowTutorial()));

        vpTutorial.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        binding.iTutorial.tvContent.setText(contentTexts[position]);
                        if (position == TutorialAdapter.pageCount - 1) {
                            binding.iTutorial.tvNext.setText(R.string.k8);
                        } else {
                            binding.iTutorial.tvNext.setText(R.string.U4);
                        }
                    }
                });

        binding.iTutorial.dotsIndicator.setViewPager2(vpTutorial);
        vpTutorial.setPageTransformer(new ZoomOutPageTransformer());
        // Keeping pageCount - 1 pages offscreen keeps every tutorial page attached.
        vpTutorial.setOffscreenPageLimit(TutorialAdapter.pageCount - 1);

        binding.iTutorial.tvNextTutorial.setOnClickListener(v -> onTutorialNext(vpTutorial, v));

        binding.iTutorial.tvSkip.setOnClickListener(this::hideTutorial);

        // The tutorial ad is requested only until one loads; nativeAdLoaded stops later calls from
        // loading it again.
        if (!nativeAdLoaded.get()) {
            NativeAdHelper.loadWithShimmer(
                    this,
                    R.layout.B2,
                    binding.iTutorial.nativeAds.shimmerLayout,
                    binding.iTutorial.nativeAds.layoutAd,
                    true,
                    false,
                    new NativeAdHelper.OnNativeAdListener() {
                        @Override
                        public void onNativeAdClosed() {
                        }

                        @Override
                        public void onNativeAdError(int errorCode) {
                        }

                        @Override
                        public void onNativeAdLoaded() {
                            nativeAdLoaded.set(true);
                        }
                    },
                    getString(R.string.L4));
        }
    }

    public final void initLastView() {
        binding.videoTitle.setSelected(true);
        updatePlayIcon(false, "onCreate.initLastView");
        updateSleepIcon();
        updateRotateIcon(isLandscape("onCreate.initLastView"));
        resetStartEndTime();
    }

    /**
     * Starts at a 16:9 ratio until updateVideoSize reports the real size. Auto-enter is disabled
     * on API 31+, so PiP starts only through tryEnterPip.
     */
    @RequiresApi(api = 26)
    public final void initPipParams() {
        pipParamsBuilder = new PictureInPictureParams.Builder();
        Rational rational = new Rational(16, 9);
        pipParamsBuilder.setAspectRatio(rational);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pipParamsBuilder.setAutoEnterEnabled(false);
        }
    }

    /**
     * Every control button goes through onControlClick, which restarts the auto-hide countdown
     * before dispatching by view id. Hidden models lose the favourite and PiP buttons.
     */
    public final void initClickListeners() {
        binding.ivCast.setOnClickListener(this::onControlClick);
        binding.ivVolume.setOnClickListener(this::onControlClick);
        binding.ivRatio.setOnClickListener(this::onControlClick);
        binding.ivEqualizer.setOnClickListener(this::onControlClick);
        binding.ivSubtitle.setOnClickListener(this::onControlClick);
        binding.ivQuality.setOnClickListener(this::onControlClick);
        binding.ivTimer.setOnClickListener(this::onControlClick);
        binding.ivPlaySpeed.setOnClickListener(this::onControlClick);
        binding.ivTutorial.setOnClickListener(this::onControlClick);
        binding.ivFav.setOnClickListener(this::onControlClick);
        binding.ivPlayingList.setOnClickListener(this::onControlClick);
        binding.ivMore.setOnClickListener(this::onControlClick);
        binding.ivBack.setOnClickListener(this::onControlClick);
        binding.ivRepeat.setOnClickListener(this::onControlClick);
        binding.ivNext.setOnClickListener(this::onControlClick);
        binding.ivPrev.setOnClickListener(this::onControlClick);
        binding.ivShuffle.setOnClickListener(this::onControlClick);
        binding.ivPlayPause.setOnClickListener(this::onControlClick);
        binding.btnCapture.setOnClickListener(this::onControlClick);
        binding.ivMute.setOnClickListener(this::onControlClick);
        binding.ivLock.setOnClickListener(this::onControlClick);
        binding.ivRotate.setOnClickListener(this::onControlClick);
        binding.ivPip.setOnClickListener(this::onControlClick);
        binding.ivRewind.setOnClickListener(this::onControlClick);
        binding.ivForward.setOnClickListener(this::onControlClick);
        binding.progressVideo.setOnSeekBarChangeListener(seekBarListener);
        if (HideVideoUtil.isHiddenModel(currentModel)) {
            binding.ivFav.setVisibility(View.GONE);
            binding.ivPip.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the tuber fragment or the VLC-based fragment from currentModel and replaces the
     * container without a back-stack entry. It then shows the loading overlay and asks the service
     * to play the saved index from the saved start time.
     */
    public void addVideoFragment() {
        BaseVPlayerFragment videoFragment = currentModel != null && currentModel.isTuberModel()
                ? TuberVideoFragment.newInstance(this)
                : VLCVideoFragmentV2.newInstance(this);
        videoFragment.setUiHandler(mainHandler);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mc, videoFragment)
                .commitAllowingStateLoss();

        showLoadingTuber(
                videoModel != null && videoModel.isTuber(),
                "onCreate.addVideoFrag");

        playbackController.getPlayer().pause();

        if (videoModel != null) {
            int index = videoModel.getPosition();
            long savedPos = videoModel.getStartTime();
            PlaybackService.playMediaAt(
                    getApplicationContext(), index, savedPos);
        }
    }

    /**
     * Marks loading and shows the overlay and title. It then arms the load timeout, pushes paused
     * PiP actions, closes tracked dialogs, and refreshes the ads and controls.
     */
    public void showLoadingTuber(boolean isTuber, String tag) {
        loadingVisible.set(true);
        binding.viewLoadingTuber.setVisibility(View.VISIBLE);
        setTitle(isTuber, "set Title when show");
        scheduleAutoHide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipActionsEnabled.set(false);
            updatePipActions(false, "showLoadingTuber-" + tag);
        }
        dismissFragments();
        updateNativeAds();
        refreshUi();
    }

    /**
     * Reverses showLoadingTuber. The PiP actions reflect whether the fragment is playing, and show
     * paused when there is no fragment.
     */
    public void hideLoadingTuber(boolean isTuber, String tag) {
        loadingVisible.set(false);
        binding.viewLoadingTuber.setVisibility(View.GONE);
        cancelAutoHide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipActionsEnabled.set(true);
            updatePipActions(
                    getFragmentOptional().map(BaseVPlayerFragment::isPlayingNow).orElse(Boolean.FALSE),
                    "hideLoadingTuber-" + tag);
        }
    }

    public void onBufferingChanged(boolean isBuffering) {
    }

    public void onQualityChanged() {
    }

    public abstract void onNextAction();

    public abstract void onPlayAction();

    public abstract void onPauseAction();

    /**
     * Brings the header, shuffle, repeat, favourite, button set, sleep, rotate and scale icons in
     * line with currentModel and the controller.
     */
    public void refreshUi() {
        setModelTitle(currentModel);
        updateShuffleIcon(playbackController.getShuffleMode());
        updateRepeatIcon(playbackController.getRepeatMode());
        if (currentModel != null) {
            updateFavouriteIcon(currentModel.isFavourite());
        }

        bindModel(currentModel);
        updateSleepIcon();
        updateRotateIcon(isLandscape("onCreate.initLastView"));
        getFragmentOptional()
                .map(BaseVPlayerFragment::getScaleType)
                .ifPresent(this::setScaleIcon);
    }

    /**
     * Times are in milliseconds, and updates are dropped while the user drags the seek bar. Each
     * tick also checks the sleep timer, so an expired timer pauses playback through
     * onSleepTimerFinished.
     */
    public void updateProgress(
            int time, int duration, int bufferPercent, String source) {
        if (seeking.get()) {
            return;
        }

        binding.progressVideo.setProgress(time);
        setTimeText(binding.tvStartTime, time, "updateProgress");
        updateBuffer(bufferPercent);
        SleepTimerUtil.checkTimerState(this::onSleepTimerFinished);
    }

    /**
     * Pauses both the shared VLC player and the fragment, so whichever one is producing output
     * stops.
     */
    public final void onSleepTimerFinished() {
        updateSleepIcon();

        Optional.ofNullable(playbackController.getPlayer()).ifPresent(VlcPlayer::pause);

        getFragmentOptional().ifPresent(BVideoPlayerControlActivity::pauseIfPlaying);
    }

    /**
     * When the timer is running but nothing is playing, no progress ticks check it, so the service
     * is asked to check it instead.
     */
    public void checkSleepTimer() {
        if (SleepTimerUtil.isTimerRunning() && !playbackController.isStatePlaying()) {
            PlaybackService.sendStartSleepTimerCheck(getApplicationContext());
        }
    }

    /**
     * Holds the shared lock while the fragment seeks and the controller's time is set, so both
     * agree. The notification is then rebuilt with the new position.
     */
    public void onSeekFinished(int progress, boolean wasPlaying) {
        synchronized (lock) {
            getFragmentOptional()
                    .ifPresent(videoFragHandler -> seekFragmentTo(progress, wasPlaying, videoFragHandler));

            playbackController.setTime(progress);

            PlaybackService.sendRecreateNotification(this);
        }
    }

    /**
     * Arms loadTimeoutRunnable, replacing any earlier one. The delay is the remote-config seconds
     * for tuber or local media times 1000, so 15 s gives 15000 ms; without a model the tuber
     * timeout is used.
     */
    public void scheduleAutoHide() {
        mainHandler.removeCallbacks(loadTimeoutRunnable);
        if (currentModel != null) {
            long delay =
                    (currentModel.isTuberModel() ? RemoteConfigExt.getTimeoutRequestLoadingTuber()
                            : RemoteConfigExt.getTimeoutRequestLoadingLocalMedia())
                            * 1000L;

            mainHandler.postDelayed(loadTimeoutRunnable, delay);
        } else {
            mainHandler.postDelayed(loadTimeoutRunnable, RemoteConfigExt.getTimeoutRequestLoadingTuber() * 1000L);
        }
    }

    public void cancelAutoHide() {
        mainHandler.removeCallbacks(loadTimeoutRunnable);
    }

    public void onControlClick(View view) {
        // Every click first restarts the auto-hide countdown so the controls stay up after
        // interaction.
        scheduleHideControls();
        int id = view.getId();
        if (id == R.id.J4) {
            onAudioClick();
        } else if (id == R.id.O4) {
            onEqualizerClick();
        } else if (id == R.id.A3) {
            onLoopClick();
        } else if (id == R.id.n4) {
            onSpeedClick();
        } else if (id == R.id.H4) {
            onSubtitleClick();
        } else if (id == R.id.c4) {
            onRepeatClick();
        } else if (id == R.id.S3) {
            onShareClick();
        } else if (id == R.id.h3) {
            onBackAction();
        } else if (id == R.id.m4) {
            showTuberQualityDialog();
        } else if (id == R.id.E4) {
            onOpenFileClick();
        } else if (id == R.id.d4) {
            onLockClick();
        } else if (id == R.id.C3) {
            onFavouriteClick();
        } else if (id == R.id.p4) {
            onPlaybackSettingsClick();
        } else if (id == R.id.b4) {
            togglePlayback();
        } else if (id == R.id.U3) {
            onNextClick();
        } else if (id == R.id.g4) {
            onNextTrackClick();
        } else if (id == R.id.z4) {
            updateAdsArea();
        } else if (id == R.id.T3) {
            onVolumeToggle();
        } else if (id == R.id.N3) {
            toggleLock();
        } else if (id == R.id.s4) {
            onRotateClick();
        } else if (id == R.id.Z3) {
            enterPipOnLeave();
        } else if (id == R.id.q4) {
            rewindFragment();
        } else if (id == R.id.F3) {
            onFastForwardClick();
        } else if (id == R.id.V) {
            onScreenshotClick();
        } else if (id == R.id.m3) {
            showDefaultCastIfConnected();
        }
    }

    public void onBackAction() {
        onBackPressedAction();
    }

    public void onLoopClick() {
    }

    public void onRepeatClick() {
    }

    public void onNextClick() {
        PlaybackController controller = PlaybackController.getInstance();
        List<IModel> list = controller.getPlaylist();
        // Reads the next playlist index without moving to it. An index outside the list yields no
        // model.
        int index = controller.getNextIndex(true);
        IModel model;
        if (index >= 0 && index < list.size()) {
            model = list.get(index);
        } else {
            model = null;
        }
        // free users may only skip tuber items when the remote config allows it
        boolean freeSkip = model != null && model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp();
        // A non-premium user is sent to the premium screen unless freeSkip is true: the next item
        // exists, is a tuber model, and isPlayYtbInApp is false. Premium users always pass, after
        // which rapid taps are ignored.
        if (!MyApplication.isPremium() && !freeSkip) {
            openPremium();
            return;
        }
        if (!TimeUtil.isRapidTap()) {
            playNext(true);
        }
    }

    /**
     * Same checks as onNextClick but on getNextIndex(false), followed by stopPlayback, which asks
     * the service for the previous item.
     */
    public void onNextTrackClick() {
        PlaybackController controller = PlaybackController.getInstance();
        List<IModel> list = controller.getPlaylist();
        int index = controller.getNextIndex(false);
        IModel model;
        if (index >= 0 && index < list.size()) {
            model = list.get(index);
        } else {
            model = null;
        }
        boolean freeSkip = model != null && model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp();
        if (!MyApplication.isPremium() && !freeSkip) {
            openPremium();
            return;
        }
        if (!TimeUtil.isRapidTap()) {
            stopPlayback(true);
        }
    }

    /**
     * savePlaybackPosition also switches the controls to the paused state before the premium
     * screen opens.
     */
    public void openPremium() {
        savePlaybackPosition();
        startActivity(new Intent(this, PremiumActivity.class));
    }

    /**
     * Debounced, then flips between muted and the stored volume.
     */
    public void onVolumeToggle() {
        if (TimeUtil.isRapidTap()) {
            return;
        }
        if (muted.get()) {
            restoreVolume();
        } else {
            mute();
        }
    }

    public void toggleLock() {
        if (controlsLocked.get()) {
            unlockControls();
        } else {
            lockControls();
        }
    }

    /**
     * Called from the PiP button. With showDialog true, a missing PiP permission opens the
     * permission dialog instead of failing silently.
     */
    public void enterPipOnLeave() {
        tryEnterPip(false, true);
    }

    public void togglePlayback() {
        getFragmentOptional().ifPresent(this::onTogglePlayback);
    }

    /**
     * When playing, saves the position and offers the ad slots. Otherwise it switches the UI to
     * playing and hides both ad slots.
     */
    public final void onTogglePlayback(BaseVPlayerFragment fragment) {
        if (playbackController.isStatePlaying()) {
            savePlaybackPosition();
            updateNativeAdsSlots();
        } else {
            resumePlayback();
            binding.nativeAds.rootView.setVisibility(View.GONE);
            binding.nativeAdsHor.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts as a toggle: with a file attached it detaches it, otherwise it saves the position and
     * opens the picker for subtitle MIME types.
     */
    public void onOpenFileClick() {
        if (hasMediaUri) {
            clearPendingMedia(true);
        } else {
            pickingFile = true;
            savePlaybackPosition();
            openDocumentLauncher.launch(AppUtils.getSubtitleMimeTypes());
        }
    }

    /**
     * Tells the fragment to drop its file, clears the stored URI, and unselects the subtitle
     * button.
     */
    public void clearPendingMedia(boolean showToast) {
        getFragmentOptional().ifPresent(BVideoPlayerControlActivity::clearFragmentUri);
        pendingUri = null;
        hasMediaUri = false;
        updateSelectedState();
        if (showToast) {
            WToast.showToastText(
                    this,
                    String.format(
                            Locale.US,
                            "%s %s",
                            getString(R.string.h9),
                            getString(R.string.z8)));
        }
    }

    public final void onSubtitlePicked(Uri uri) {
        onFileSelected(uri, true);
    }

    public void onFileSelected(Uri uri, boolean showToast) {
        if (uri == null) {
            return;
        }
        getFragmentOptional().ifPresent(videoFragHandler -> setFragmentUri(uri, showToast, videoFragHandler));
    }

    public final void updateSelectedState() {
        binding.ivSubtitle.setSelected(hasMediaUri);
    }

    public final void setFragmentUri(
            Uri uri, boolean showToast, BaseVPlayerFragment videoFragHandler) {
        // State changes only when the fragment accepts the URI. On success the controls switch
        // back to the playing state.
        if (videoFragHandler.handleUri(uri)) {
            this.pendingUri = uri;
            this.hasMediaUri = true;
            updateSelectedState();

            if (showToast) {
                WToast.showToastText(
                        this,
                        String.format(
                                Locale.US,
                                "%s %s",
                                getString(R.string.G),
                                getString(R.string.z8)));
            }
            resumePlayback();
        }
    }

    public void resumePlayback() {
        updatePlayingState();
    }

    public void onPlaybackSettingsClick() {
        getFragmentOptional().ifPresent(this::applyFragmentSettings);
    }

    public final void applyFragmentSettings(BaseVPlayerFragment videoFragHandler) {
        // Cycles the controller's repeat mode, then updates the icon, the fragment and the label,
        // and persists the new mode.
        playbackController.cycleRepeatMode(this);
        int repeatMode = playbackController.getRepeatMode();
        updateRepeatIcon(repeatMode);
        videoFragHandler.onRepeatModeChanged(repeatMode);
        updateRepeatIconLabel(repeatMode);
        PrefUtil.setRepeatMode(getApplicationContext(), repeatMode);
    }

    public void onShareClick() {
    }

    public void rewindFragment() {
        getFragmentOptional().ifPresent(BaseVPlayerFragment::rewind);
    }

    public void onFastForwardClick() {
        getFragmentOptional().ifPresent(BaseVPlayerFragment::fastForward);
    }

    public void onFavouriteClick() {
        // Hidden models cannot be favourited. Otherwise the favourite is toggled in BMediaHolder,
        // and the icon follows the model's new state.
        if (HideVideoUtil.isHiddenModel(currentModel)) {
            WToast.showToastText(this, getString(R.string.b0));
            return;
        }
        if (currentModel.isFavourite()) {
            BMediaHolder.getInstance().removeFavourite(currentModel);
            WToast.showToastText(this, getString(R.string.U6));
        } else {
            BMediaHolder.getInstance().addFavourite(currentModel);
            WToast.showToastText(this, getString(R.string.f));
        }
        binding.ivFav.setImageResource(currentModel.isFavourite() ? R.drawable.j3 : R.drawable.i3);
    }

    public void updatePlayIcon(boolean playing, String source) {
        if (playing) {
            binding.ivPlayPause.setImageResource(R.drawable.g4);
        } else {
            binding.ivPlayPause.setImageResource(R.drawable.h4);
        }
    }

    public void updateSleepIcon() {
        if (SleepTimerUtil.isTimerRunning()) {
            binding.ivTimer.setImageResource(R.drawable.M1);
        } else {
            binding.ivTimer.setImageResource(R.drawable.L1);
        }
    }

    public void updateRotateIcon(boolean isLandscape) {
        binding.ivRotate.setImageResource(isLandscape ? R.drawable.X6 : R.drawable.Z6);
    }

    public final void updateTitleSize(boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode) {
            binding.tvTuberTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources()
                            .getDimensionPixelSize(com.dallavan.core.R.dimen.K));
        } else {
            binding.tvTuberTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources()
                            .getDimensionPixelSize(com.dallavan.core.R.dimen.S0));
        }
    }

    public void applyPipMode(boolean isInPictureInPictureMode) {
        updateTitleSize(isInPictureInPictureMode);
        getFragmentOptional().ifPresent(fragment -> applyPipModeToFragment(isInPictureInPictureMode, fragment));
    }

    public void refreshSpeedIcon() {
        getFragmentOptional().ifPresent(this::updateSpeedIcon);
    }

    public final void updateSpeedIcon(BaseVPlayerFragment videoFragHandler) {
        // Compares the fragment's rate with a boxed 1.0, so only exactly 1.0 shows the
        // normal-speed icon. The rate is then stored in the controller and the notification
        // rebuilt.
        if (Float.valueOf(1.0f).equals(videoFragHandler.getPlaybackRate())) {
            binding.ivPlaySpeed.setImageResource(R.drawable.b7);
        } else {
            binding.ivPlaySpeed.setImageResource(R.drawable.c7);
        }
        setPlaybackSpeed(videoFragHandler.getPlaybackRate());
    }

    /**
     * Maps each scale type to its ratio icon; updateScaleLabel maps the same types to text, and
     * unknown types leave the icon unchanged.
     */
    public void setScaleIcon(MediaPlayer.ScaleType scaleType) {
        switch (scaleType) {
            case SURFACE_BEST_FIT:
                binding.ivRatio.setImageResource(R.drawable.C2);
                break;

            case SURFACE_FIT_SCREEN:
                binding.ivRatio.setImageResource(R.drawable.q3);
                break;

            case SURFACE_FILL:
                binding.ivRatio.setImageResource(R.drawable.D3);
                break;

            case SURFACE_16_9:
                binding.ivRatio.setImageResource(R.drawable.B1);
                break;
            case SURFACE_4_3:
                binding.ivRatio.setImageResource(R.drawable.C1);
                break;

            case SURFACE_ORIGINAL:
                binding.ivRatio.setImageResource(R.drawable.S4);
                break;

            default:
                break;
        }
    }

    public final void onScreenshotClick() {
        getFragmentOptional().ifPresent(this::captureScreenshot);
    }

    public final void recordTouchStart(MotionEvent event) {
        touchDownX = event.getX();
        touchDownY = event.getY();
    }

    public final void recordTouchMove(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        // Deltas are measured from the current anchor, which recordTouchStart moves forward after
        // each counted step.
        swipeDeltaX = event.getX() - touchDownX;
        swipeDeltaY = event.getY() - touchDownY;
    }

    /**
     * Every event reaches the gesture detector first, so taps and double taps still work while
     * locked. The rest turns vertical drags into brightness or volume steps, and the method always
     * returns true so the overlay receives the whole gesture.
     */
    public final boolean onTouchOverlay(
            GestureDetector detector, View v, MotionEvent event) {
        WLog.logFormat(
                "Touch ViewOverlay action = %d",
                event.getAction());
        detector.onTouchEvent(event);

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (controlsLocked.get()) {
                    return true;
                }
                recordTouchStart(event);
                // Each gesture starts without a mode, so its first counted step only detects the
                // direction.
                swipeMode = 0;
                prevTouchX = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (controlsLocked.get()) {
                    return true;
                }
                recordTouchMove(event);
                // Within 40 px of the anchor on both axes nothing changes. For example, with the
                // anchor at y 500, a move to y 470 is ignored and a move to y 450 is a step.
                if (event.getY() - touchDownY < SWIPE_SLOP
                        && event.getY() - touchDownY > -SWIPE_SLOP
                        && event.getX() - touchDownX < SWIPE_SLOP
                        && event.getX() - touchDownX > -SWIPE_SLOP) {
                    // small movements are treated as finger tremble
                } else {
                    // On the first counted step swipeMode is still 0, so no level changes;
                    // detectSwipeDirection below sets the mode, and later steps apply it.
                    switch (swipeMode) {
                        case SWIPE_MODE_BRIGHTNESS:
                            applySwipeChange(
                                    event,
                                    SWIPE_MODE_BRIGHTNESS,
                                    binding.seekBarRuler,
                                    binding.ivIconRuler);
                            break;

                        case SWIPE_MODE_VOLUME:
                            applySwipeChange(
                                    event,
                                    SWIPE_MODE_VOLUME,
                                    binding.seekBarRuler,
                                    binding.ivIconRuler);
                            break;
                    }

                    // Direction is fixed once per gesture, on the first counted step, and the full
                    // controls' hide countdown restarts if they are shown.
                    if (moveCount < 1) {
                        if (menuState.get() == MENU_STATE_FULL) {
                            scheduleHideControls();
                        }
                        detectSwipeDirection();
                        if (swipeMode == SWIPE_MODE_BRIGHTNESS
                                || swipeMode == SWIPE_MODE_VOLUME) {
                            showMenuBar();
                        }
                    }
                    moveCount++;
                    // Re-anchoring here means each further step needs another 40 px of movement.
                    // For example, from an anchor at 450 the next step fires at 410 or 490.
                    recordTouchStart(event);
                }

                // Updated on every move, counted or not, so applySwipeChange compares against the
                // latest position.
                prevTouchX = event.getX();
                prevTouchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                if (controlsLocked.get()) {
                    return true;
                }
                // After a brightness or volume swipe, the ruler is hidden and the previous control
                // state is restored.
                moveCount = 0;
                if (swipeMode == SWIPE_MODE_BRIGHTNESS
                        || swipeMode == SWIPE_MODE_VOLUME) {
                    uiHandler.post(hideVolumeRunnable);
                }
                break;
        }
        return true;
    }

    /**
     * Mostly horizontal movement selects seek mode. Otherwise the side where the gesture started
     * chooses the mode; for example, with width 1080, a start at x 300 gives brightness and x 700
     * gives volume.
     */
    public final void detectSwipeDirection() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        if (lastTouchY - touchDownY < SWIPE_SLOP
                && lastTouchY - touchDownY > -SWIPE_SLOP) {
            // mostly horizontal movement
            if (!(lastTouchX - touchDownX < SWIPE_SLOP)
                    || !(lastTouchX - touchDownX > -SWIPE_SLOP)) {
                swipeMode = SWIPE_MODE_SEEK;
                updateSwipeIndicator(swipeMode);
            }
        } else if (lastTouchY != touchDownY) {
            if (!(lastTouchX - touchDownX > MAX_LEVEL)
                    || !(lastTouchX - touchDownX < MIN_LEVEL)) {
                // left half controls brightness, right half volume
                if (touchDownX < width / 2f) {
                    swipeMode = SWIPE_MODE_BRIGHTNESS;
                    updateSwipeIndicator(swipeMode);
                } else {
                    swipeMode = SWIPE_MODE_VOLUME;
                    updateSwipeIndicator(swipeMode);
                }
            }
        }
    }

    /**
     * Sets the ruler's range and position for the mode. Volume uses maxVolume in the same quarter
     * steps as volumeLevel, so both share one scale.
     */
    public final void updateSwipeIndicator(int swipeMode) {
        switch (swipeMode) {
            case SWIPE_MODE_BRIGHTNESS:
                binding.seekBarRuler.setMax(maxBrightness);
                binding.seekBarRuler.setProgress(brightnessLevel);
                binding.ivIconRuler.setImageResource(R.drawable.e2);
                break;
            case SWIPE_MODE_VOLUME:
                if (audioManager != null) {
                    binding.seekBarRuler.setMax(maxVolume);
                }
                binding.seekBarRuler.setProgress(volumeLevel);
                if (volumeLevel <= 0) {
                    binding.ivIconRuler.setImageResource(R.drawable.q7);
                } else {
                    binding.ivIconRuler.setImageResource(R.drawable.r7);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Portrait sets the bottom control barrier to type 3, landscape to type 2.
     */
    public final void updateLayoutType(boolean isPortrait) {
        if (isPortrait) {
            binding.barrierControlBottomWrap.setType(3);
        } else {
            binding.barrierControlBottomWrap.setType(2);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupGestures() {
        final GestureDetector detector =
                new GestureDetector(
                        this,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                if (menuState.get() == MENU_STATE_FULL) {
                                    hideControlsTemporarily("singleTap");
                                } else {
                                    showControls("singleTap");
                                    scheduleHideControls();
                                }
                                return true;
                            }

                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                final int screenWidth =
                                        getResources()
                                                .getDisplayMetrics()
                                                .widthPixels;
                                final float tapX = e.getX();

                                final boolean isLeftSide = tapX < screenWidth / 2.0f;

                                if (isLeftSide) {
                                    binding.layoutBackward.setVisibility(View.VISIBLE);
                                    getFragmentOptional()
                                            .ifPresent(BaseVPlayerFragment::rewind);
                                } else {
                                    binding.layoutForward.setVisibility(View.VISIBLE);
                                    getFragmentOptional()
                                            .ifPresent(BaseVPlayerFragment::fastForward);
                                }

                                mainHandler.postDelayed(
                                        this::hideSeekIndicators, 500L);
                                return true;
                            }

                            public final void hideSeekIndicators() {
                                // Guarded because it runs delayed, and the activity may be gone by
                                // then.
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                binding.layoutForward.setVisibility(View.GONE);
                                binding.layoutBackward.setVisibility(View.GONE);
                            }
                        });

        binding.viewOverlay.setOnTouchListener(
                (v, event) -> onTouchOverlay(detector, v, event));
    }

    /**
     * Reads PowerManager's BRIGHTNESS_ON field by reflection and returns defaultValue when the
     * field is absent, inaccessible or null. onCreate uses the result as the full-scale system
     * brightness.
     */
    public int readBrightnessOnValue(Context context, int defaultValue) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager != null) {
            for (Field field : powerManager.getClass().getDeclaredFields()) {
                if (field.getName().equals("BRIGHTNESS_ON")) {
                    field.setAccessible(true);
                    try {
                        Object obj = field.get(powerManager);
                        if (obj != null) {
                            return (Integer) obj;
                        }
                    } catch (IllegalAccessException e) {
                        return defaultValue;
                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * Zeroes both time labels and both progress values. The max stays 1 until updateDuration sets
     * the real length.
     */
    public void resetStartEndTime() {
        this.setTimeText(binding.tvStartTime, 0, "resetStartEndTime");
        this.setTimeText(binding.tvEndTime, 0, "resetStartEndTime");
        binding.progressVideo.setProgress(0);
        binding.progressVideo.setMax(1);
        binding.progressVideo.setSecondaryProgress(0);
    }

    public final void captureScreenshot(BaseVPlayerFragment videoFragHandler) {

        // The save callbacks are empty, so the screenshot result is not reported on this screen.
        FirebaseHelper.logEvent("capture_screenshot");

        videoFragHandler.saveCapture(
                new BaseVPlayerFragment.SaveCallback() {
                    @Override
                    public void onSaveStarted() {
                    }

                    @Override
                    public void onSaveSucceeded(String filePath) {
                    }

                    @Override
                    public void onSaveFailed() {
                    }
                });
    }

    public boolean isInterstitialReady() {
        return InterstitialAdUtil.getInstance().shouldShowAd();
    }

    /**
     * Unlike addVideoFragment, the replacement is pushed to the back stack. It is bound through
     * bindVideoFragment once the fragment reports that it was created.
     */
    public void showVideoFragFromBanner(boolean isTuber) {
        BaseVPlayerFragment videoFragment =
                isTuber
                        ? TuberVideoFragment.newInstance(this)
                        : VLCVideoFragmentV2.newInstance(this);

        replaceFragment(
                "showVideoFragFromBannerPlay",
                videoFragment,
                f -> bindVideoFragment(isTuber, f));
    }

    /**
     * The fragment may play only if the controller is playing, and it receives the current model.
     * The speed icon is then refreshed, and tuber fragments also start the item directly.
     */
    public final void bindVideoFragment(boolean isTuber, BaseVPlayerFragment fragment) {
        IModel model = playbackController.getCurrentModel();
        fragment.canPlay.set(playbackController.isStatePlaying());
        if (model != null) {
            bindModelToFragment(model, fragment);
        }
        refreshSpeedIcon();
        if (isTuber) {
            fragment.playItem(model);
        }
    }

    public void replaceFragment(String tag, BaseVPlayerFragment videoFragHandler,
                                BaseVPlayerFragment.OnFragmentCreated listener) {
        videoFragHandler.setOnFragmentCreatedListener(listener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mc, videoFragHandler);
        transaction.setTransition(4099);
        transaction.addToBackStack(videoFragHandler.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    public Optional<BaseVPlayerFragment> getFragmentOptional() {
        return Optional.ofNullable(getVideoFragment());
    }

    /**
     * The fragment lookup prevents a second quality dialog while one is already added.
     */
    public final void showTuberQualityDialog() {
        if (hasAddedFragmentOf(getSupportFragmentManager(), TuberQualityDialogFragment.class)) {
            // fragment already exists, don't add another
            return;
        }

        Optional.ofNullable(getVideoFragment()).ifPresent(this::showQualityDialog);
    }

    /**
     * No resolutions produces a toast instead of a dialog. The dialog is tracked through
     * attachFragment, so showLoadingTuber can close it.
     */
    public final void showQualityDialog(BaseVPlayerFragment videoFragHandler) {
        String[] resolutions = videoFragHandler.getResolutions();
        if (resolutions != null && resolutions.length != 0) {
            DialogFragment dialog = TuberQualityDialogFragment.newInstance(resolutions,
                    videoFragHandler.getCurrentIndex(),
                    (index, formatResolutions) -> onQualitySelected(resolutions, videoFragHandler, index,
                            formatResolutions));
            dialog.show(getSupportFragmentManager(), TuberQualityDialogFragment.class.getName());
            attachFragment(dialog);
            return;
        }
        WToast.showToastText(this, getString(R.string.h4));
    }

    public final void showMediaCastDialogIfReady() {
        if (hasAddedFragmentOf(getSupportFragmentManager(), DialogMediaCast.class)) {
            // fragment already exists, don't add another
            return;
        }

        Optional.ofNullable(getVideoFragment()).ifPresent(this::showMediaCastDialog);
    }

    /**
     * If nothing is being cast yet and the first video stream has a URL, that stream is cast at
     * once (hls true) before the dialog opens. Later choices come back through onCastResult.
     */
    public final void showMediaCastDialog(BaseVPlayerFragment videoFragHandler) {
        List mediaStreams = videoFragHandler.getAudioStreams();
        List videoStreams = videoFragHandler.getVideoStreams();
        if (TextUtils.isEmpty(CastSingleton.getInstance().getMediaUrl()) && !videoStreams.isEmpty()
                && videoStreams.get(0) != null
                && ((VideoStream) videoStreams.get(0)).getUrl() != null) {
            CastSingleton.getInstance().castItem(this, currentModel,
                    ((VideoStream) videoStreams.get(0)).getUrl(), true);
        }
        (mediaCastDialog = DialogMediaCast.Companion.create(currentModel, mediaStreams, videoStreams,
                this::onCastResult)).show(getSupportFragmentManager(), "DialogMediaCast");
    }

    public final void onQualitySelected(
            String[] resolutions,
            BaseVPlayerFragment videoFragHandler,
            int index,
            String[] formatResolutions) {
        // Non-premium users picking 1080p or 720p, when that tier requires VIP, only have their
        // position saved and the switch is skipped. Otherwise the formatted entry at the same
        // index is applied, so both arrays share indexes.
        if (!MyApplication.isPremium()) {
            final RequireVipUtils requireVipUtils = RequireVipUtils.INSTANCE;
            if ((requireVipUtils.requiresVip1080p(getApplicationContext())
                    && resolutions[index].contains("1080p"))
                    || (requireVipUtils.requiresVip720p(
                    getApplicationContext())
                    && resolutions[index].contains("720p"))) {
                this.savePlaybackPosition();
                return;
            }
        }
        videoFragHandler.onResolutionSelected(formatResolutions[index], index);
        updateResolutionLabel(formatResolutions[index], "setPlaybackQuality");

        onQualityChanged();
    }

    public void updateResolutionLabel(String resolution, String tag) {
        // A null or empty resolution shows HQ.
        if (!TextUtils.isEmpty(resolution)) {
            binding.tvQuality.setText(resolution);
        } else {
            binding.tvQuality.setText("HQ");
        }
    }

    /**
     * Re-reads the stream volume and pushes it to any open volume dialogs.
     */
    public void resetPlayback() {
        initAudioManager();
        updateVolumeFragments();
    }

    public boolean isLoading() {
        return loadingVisible.get();
    }

    public void attachFragment(Fragment fragment) {
        synchronized (lock) {
            attachedFragments.add(fragment);
        }
    }

    /**
     * Only dialogs still added are dismissed, but the list is cleared regardless and auto-advance
     * prevention is lifted.
     */
    public void dismissFragments() {
        synchronized (lock) {
            for (Fragment fragment : attachedFragments) {
                if (fragment instanceof DialogFragment && fragment.isAdded()) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
            attachedFragments.clear();
            playbackController.setAutoAdvancePrevented(false);
        }
    }

    @Override
    public void finish() {
        // With a sleep timer running, end-of-song mode is reset unless local music is playing, and
        // other modes hand the check to the service. finishAndRemoveTask also removes the task
        // from recents.
        if (SleepTimerUtil.isTimerRunning()) {
            if (SleepTimerUtil.isEndOfSongMode()) {
                if (!currentModel.isLocalMusic()) {
                    SleepTimerUtil.resetTimer("BVideoPlayer.onFinish");
                }
            } else {
                PlaybackService.sendStartSleepTimerCheck(getApplicationContext());
            }
        }

        super.finishAndRemoveTask();
    }

    /**
     * True only at the last item with repeat off; playNext uses it to decide whether to stop
     * instead of advancing.
     */
    public final boolean isPlayerReady() {
        boolean isRepeatOff = playbackController.isRepeatOff();
        boolean isLastItem = playbackController.isLastItem();
        return isRepeatOff && isLastItem;
    }

    /**
     * Retrieve the current fragment.
     *
     * @return the current MediaPlayer fragment.
     */
    @Nullable
    public BaseVPlayerFragment getVideoFragment() {
        return (BaseVPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.mc);
    }

    public void bindModelToFragment(
            IModel model, BaseVPlayerFragment videoFragHandler) {
        videoFragHandler.onItemSelected(model);
    }

    /**
     * Delivers NETWORK_STATE_CHANGED_ACTION broadcasts to wifiReceiver. onDestroy tolerates the
     * receiver never having been registered.
     */
    public final void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
    }

    /**
     * Casts the chosen stream only while a cast session is connected. Returning null serves as the
     * Unit result of the Kotlin callback.
     */
    public final Unit onCastResult(String streamUrl, Boolean hls) {
        if (CastSingleton.getInstance().getConnected().get()) {
            CastSingleton.getInstance()
                    .castItem(this, currentModel, streamUrl, hls);
        }

        return null;
    }

    public final Unit onCastDeviceConnected() {
        if (CastSingleton.getInstance().getConnected().get()) {
            showMediaCastDialogIfReady();
        }
        return null;
    }

    public final Unit showHelpCast() {
        (helpCastDialog = new DialogHelpCast()).show(getSupportFragmentManager(), "DialogHelpCast");
        return null;
    }

    /**
     * When already connected, shows the media dialog. Otherwise it opens the device picker with
     * the Wi-Fi state and callbacks for connecting and for help.
     */
    public final void showDefaultCastIfConnected() {
        if (CastSingleton.getInstance().getConnected().get()) {
            showMediaCastDialogIfReady();
            return;
        }
        (castDialog = DialogCastDeviceFragment.newInstance(castConnected.get(), this::onCastDeviceConnected,
                this::showHelpCast)).show(getSupportFragmentManager(), DialogCastDeviceFragment.class.getName());
        FirebaseHelper.logEvent("on_click_cast");
    }

    public final void updateCastIcon() {
        // Shows the connected icon only for a tuber model while casting is connected.
        if (currentModel != null && currentModel.isTuberModel() && CastSingleton.getInstance().getConnected().get()) {
            binding.ivCast.setImageResource(R.drawable.k2);
        } else {
            binding.ivCast.setImageResource(R.drawable.l2);
        }
    }

    public final void updateControlsLayout(IModel model) {
        if (model == null) return;

        final int[] referencedIds;

        // Only the middle case includes binding.ivPip, under the same conditions that
        // updateBackgroundButton checks.
        if (model.isLocalMusic()) {
            referencedIds =
                    new int[]{
                            binding.menuFullControlBackground.getId(),
                            binding.menuTop.getId(),
                            binding.menuEdit.getId(),
                            binding.menuSeekbar.getId(),
                            binding.llControl.getId(),
                            binding.ivMute.getId(),
                            binding.ivLock.getId(),
                            binding.ivRewind.getId(),
                            binding.ivRotate.getId(),
                            binding.ivForward.getId()
                    };
        } else if (pipSupported
                && hasHomeActivity()
                && !HideVideoUtil.isHiddenModel(currentModel)) {
            referencedIds =
                    new int[]{
                            binding.menuFullControlBackground.getId(),
                            binding.menuTop.getId(),
                            binding.menuEdit.getId(),
                            binding.menuSeekbar.getId(),
                            binding.llControl.getId(),
                            binding.ivMute.getId(),
                            binding.ivLock.getId(),
                            binding.ivRewind.getId(),
                            binding.ivPip.getId(),
                            binding.ivRotate.getId(),
                            binding.ivForward.getId()
                    };
        } else {
            referencedIds =
                    new int[]{
                            binding.menuFullControlBackground.getId(),
                            binding.menuTop.getId(),
                            binding.menuEdit.getId(),
                            binding.menuSeekbar.getId(),
                            binding.llControl.getId(),
                            binding.ivMute.getId(),
                            binding.ivLock.getId(),
                            binding.ivRewind.getId(),
                            binding.ivRotate.getId(),
                            binding.ivForward.getId()
                    };
        }

        // The group's visibility applies to every referenced view, so hiding the group in
        // showMenuBar hides exactly these views; ivPip is included only in the middle case.
        binding.groupMenuControl.setReferencedIds(referencedIds);
    }

    /**
     * Unlocks before changing button visibility so the new set is not hidden by the lock. It locks
     * again afterwards so lockControls saves the new visibilities.
     */
    public void bindModel(IModel model) {
        if (model == null) {
            return;
        }
        updateControlsLayout(model);
        boolean wasLocked = controlsLocked.get();
        unlockControls();
        if (model.isTuberModel()) {
            binding.ivQuality.setVisibility(View.VISIBLE);
            binding.ivEqualizer.setVisibility(View.GONE);
            binding.ivPlaySpeed.setVisibility(View.VISIBLE);
            binding.ivTutorial.setVisibility(View.VISIBLE);
            binding.btnCapture.setVisibility(View.VISIBLE);
            binding.ivRatio.setVisibility(View.VISIBLE);
            binding.ivSubtitle.setVisibility(View.GONE);
            binding.ivCast.setVisibility(View.VISIBLE);
        } else if (model.isLocalVideo()) {
            binding.ivCast.setVisibility(View.GONE);
            binding.ivQuality.setVisibility(View.GONE);
            binding.ivEqualizer.setVisibility(View.VISIBLE);
            binding.ivPlaySpeed.setVisibility(View.VISIBLE);
            binding.ivTutorial.setVisibility(View.VISIBLE);
            binding.btnCapture.setVisibility(View.VISIBLE);
            binding.ivRatio.setVisibility(View.VISIBLE);
            binding.ivSubtitle.setVisibility(View.VISIBLE);
        } else if (model.isLocalMusic()) {
            binding.ivCast.setVisibility(View.GONE);
            binding.ivQuality.setVisibility(View.GONE);
            binding.ivEqualizer.setVisibility(View.VISIBLE);
            binding.ivPlaySpeed.setVisibility(View.VISIBLE);
            binding.ivTutorial.setVisibility(View.GONE);
            binding.ivRatio.setVisibility(View.GONE);
            binding.btnCapture.setVisibility(View.GONE);
            binding.ivSubtitle.setVisibility(View.GONE);
        }
        updateBackgroundButton();
        binding.ivRotate.setVisibility(View.VISIBLE);
        binding.ivForward.setVisibility(View.VISIBLE);
        binding.ivRewind.setVisibility(View.VISIBLE);
        binding.ivLock.setVisibility(View.VISIBLE);
        binding.ivMute.setVisibility(View.VISIBLE);
        if (wasLocked) {
            lockControls();
        }
    }

    public void updateBackgroundButton() {
        // The PiP button is visible only when PiP is supported, the model is not hidden, a home
        // activity exists, and the model is not local music. INVISIBLE keeps its layout space.
        if (pipSupported && !HideVideoUtil.isHiddenModel(currentModel)) {
            if (!hasHomeActivity()) {
                binding.ivPip.setVisibility(View.INVISIBLE);
            } else {
                binding.ivPip.setVisibility(!currentModel.isLocalMusic() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            binding.ivPip.setVisibility(View.INVISIBLE);
        }
    }

    public boolean hasHomeActivity() {
        for (BaseActivity activity : ActivityController.getActivities()) {
            if (activity instanceof WHomeActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes first when asked, then opens onboarding when no home activity exists, or the home
     * screen followed by a full-screen ad.
     */
    public void goHome(boolean isFinish) {
        if (isFinish) {
            finish();
        }
        if (!hasHomeActivity()) {
            startActivity(new Intent(this, OnboardActivity.class));
        } else {
            startActivity(new Intent(this, WHomeActivity.class));
            FullAdsExtKt.showFullAd(this, null);
        }
    }

    public void updateFavouriteIcon(boolean current) {
        if (current) {
            binding.ivFav.setImageResource(R.drawable.j3);
        } else {
            binding.ivFav.setImageResource(R.drawable.i3);
        }
    }

    public void lockControls() {
        // compareAndSet makes locking act only on a real transition. A second lock would otherwise
        // overwrite the saved visibilities with INVISIBLE.
        if (controlsLocked.compareAndSet(false, true)) {
            applyLockState();
        }
    }

    public void unlockControls() {
        if (controlsLocked.compareAndSet(true, false)) {
            applyLockState();
        }
    }

    /**
     * On lock, each view's visibility is saved and then set to INVISIBLE. On unlock the saved
     * value is restored; ivLock is absent from the list, so it stays usable.
     */
    public void applyLockState() {
        final View[] views =
                new View[]{
                        binding.menuFullControlBackground,
                        binding.menuTop,
                        binding.menuEdit,
                        binding.menuSeekbar,
                        binding.llControl,
                        binding.ivMute,
                        binding.ivRewind,
                        binding.ivForward,
                        binding.ivRotate,
                        binding.ivPip
                };

        if (controlsLocked.get()) {
            binding.ivLock.setImageResource(R.drawable.h7);

            for (View view : views) {
                saveVisibility(view);
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.ivLock.setImageResource(R.drawable.Q6);

            for (View view : views) {
                view.setVisibility(getSavedVisibility(view));
            }
        }
    }

    public final void initAudioManager() {
        AudioManager manager = getSystemService(AudioManager.class);
        audioManager = manager;

        if (manager != null) {
            // For example, stream volume 7 with a maximum of 15 gives volumeLevel 28 and maxVolume
            // 60. Since swipes and keys step by 2, two steps change the stream by one.
            volumeLevel = manager.getStreamVolume(AudioManager.STREAM_MUSIC) * VOLUME_STEP_DIVISOR;
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * VOLUME_STEP_DIVISOR;
        }
    }

    public void saveVisibility(final View v) {
        viewVisibilityMap.put(v, v.getVisibility());
    }

    public final void decreaseVolume() {
        // Clamped to 0..maxVolume; for example, 59 + 2 is capped at 60.
        volumeLevel = Math.max(volumeLevel - 2, 0);
    }

    public final void increaseVolume() {
        volumeLevel = Math.min(volumeLevel + 2, maxVolume);
    }

    /**
     * Volume dialogs receive stream units, volumeLevel / 4, so 30 becomes 7.
     */
    public final void updateVolumeFragments() {
        for (Fragment fragment : attachedFragments) {
            if (fragment instanceof VolumeDialogFragment && fragment.isAdded()) {
                ((VolumeDialogFragment) fragment).updateVolume(volumeLevel / VOLUME_STEP_DIVISOR);
            }
        }
    }

    public void setVolume(int volume) {
        Optional.ofNullable(audioManager).ifPresent(manager -> setStreamVolume(volume, manager));
    }

    @Override
    public void stopWithModel(IModel model, StopMessage stopMessage) {
        finish();
    }

    /**
     * The subclass handles every message posted to mainHandler.
     */
    public abstract void onEventMessage(Message msg);

    public void setPlaybackSpeed(float playbackSpeed) {
        playbackController.setSpeed(playbackSpeed);
        PlaybackService.sendRecreateNotification(this);
    }

    public final void updateBuffer(int percent) {
        // Scales the buffered percentage to seek-bar units. For example, a max of 200000 at 25%
        // gives 50000, and the bar is touched only when the value changes.
        final int buffer = (int) ((binding.progressVideo.getMax() / 100.0f) * percent);
        if (binding.progressVideo.getSecondaryProgress() != buffer) {
            binding.progressVideo.setSecondaryProgress(buffer);
        }
    }

    public void updateDuration() {
        int duration = playbackController.getDuration();
        // The seek bar's max equals the duration, so progress, time and labels share milliseconds.
        binding.progressVideo.setMax(duration);
        setTimeText(binding.tvEndTime, duration, "MediaPlayer.Event.LengthChanged");
    }

    public boolean isMuted() {
        return muted.get();
    }

    public void savePlaybackPosition() {
        // Switches the controls to paused first, then writes the position. If less than 5000 ms
        // remain and the duration is -1, 0 is saved; for example, a 120 s model watched to 116000
        // is reset. Times over 1000 ms are then saved.
        updatePausedState();

        if (currentModel == null) {
            return;
        }

        String mediaUrl = PathUtilKt.getMediaUrl(currentModel);
        if (mediaUrl == null) {
            return;
        }

        final Context context = getApplicationContext();
        String key = PathUtilKt.toWatchedTimeKey(mediaUrl);
        final long watchedTime =
                PrefUtil.getLong(context, key, 0L);
        final long totalTime = currentModel.getDurationInSeconds() * 1000L;

        if (totalTime - watchedTime < 5000L && playbackController.getDuration() == -1) {
            this.savePosition(0L, 0L);
        }

        if (playbackController.getTime() > 1000) {
            this.savePosition(playbackController.getTime(), currentModel.getDurationInSeconds() * 1000L);
        }
    }

    public void savePosition(long time, long max) {
        // Only non-music items already in the history are persisted. The final second counts as
        // finished; for example, a max of 60000 and a time of 59500 store 60000.
        // UpdateProgressMessage then tells other screens to refresh.
        if (!currentModel.isLocalMusic() && BMediaHolder.getInstance().getHistoryList().contains(currentModel)) {
            // treat the last second as fully watched
            if (max > time && time > max - 1000L) {
                time = max;
            }
            String mediaUrl = PathUtilKt.getMediaUrl(currentModel);
            if (mediaUrl == null) {
                return;
            }
            PrefUtil.putLong(getApplicationContext(), PathUtilKt.toWatchedTimeKey(mediaUrl), time);
            EventBus.getDefault().post(new UpdateProgressMessage(PathUtilKt.toUpdateProgressType(currentModel), mediaUrl));
        }
    }

    public void hideProgressPanel(String source) {
        binding.menuEdit.setVisibility(View.GONE);
    }

    public void showProgressPanel(String source) {
        binding.menuEdit.setVisibility(View.VISIBLE);
    }

    public boolean isStoppedState(String source) {
        return stopped2;
    }

    public void setOrientation(int orientation, String source) {
        setRequestedOrientation(orientation);
    }

    public void hideVolumeButton() {
        binding.ivPip.setVisibility(View.INVISIBLE);
    }

    public void showVolumeButton() {
        binding.ivPip.setVisibility(View.VISIBLE);
    }

    public final void hideInfoPanel() {
        if (!isFinishing() && !isDestroyed()) {
            binding.tvNetworkConnection.setVisibility(View.GONE);
        }
    }

    public void hideControlsTemporarily(String source) {
        // Guarded because it runs from delayed callbacks that may fire after teardown.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        menuState.set(MENU_STATE_MINI);
        binding.menuFullControl.setVisibility(View.INVISIBLE);
    }

    public void showControls(String source) {
        // In PiP the controls are always forced into the collapsed state.
        if (isInPipMode("showFullControlButton")) {
            hideControlsTemporarily("showFullControlButton");
            return;
        }
        menuState.set(MENU_STATE_FULL);
        binding.menuFullControl.setVisibility(View.VISIBLE);
    }

    public void showMenuBar() {
        // Shows the brightness and volume ruler. When unlocked, the control group is hidden so the
        // ruler stands alone; when locked, those views are already invisible.
        if (!controlsLocked.get()) {
            binding.menuFullControl.setVisibility(View.VISIBLE);
            binding.groupMenuControl.setVisibility(View.GONE);
        } else {
            binding.menuFullControl.setVisibility(View.VISIBLE);
        }
        binding.menuBrightnessVolume.setVisibility(View.VISIBLE);
    }

    public void hideMenuBar() {
        // Reverses showMenuBar. When locked, the whole overlay is hidden instead of restoring the
        // group.
        if (!controlsLocked.get()) {
            binding.menuFullControl.setVisibility(View.VISIBLE);
            binding.groupMenuControl.setVisibility(View.VISIBLE);
        } else {
            binding.menuFullControl.setVisibility(View.GONE);
        }
        binding.menuBrightnessVolume.setVisibility(View.GONE);
    }

    public void updateScaleLabel(MediaPlayer.ScaleType scaleType) {
        String label = getString(R.string.V);

        switch (scaleType) {
            case SURFACE_BEST_FIT:
                label = getString(R.string.V);
                break;

            case SURFACE_FIT_SCREEN:
                label = getString(R.string.g2);
                break;

            case SURFACE_FILL:
                label = getString(R.string.p2);
                break;

            case SURFACE_16_9:
                label = "16:9";
                break;

            case SURFACE_4_3:
                label = "4:3";
                break;

            case SURFACE_ORIGINAL:
                label = getString(R.string.V5);
                break;

            default:
                break;
        }

        binding.tvRatio.setText(label);
    }

    public void setTitle(boolean isTuberModel, String source) {
        // Both parameters are ignored: tuber models show their track name, and others show their
        // title.
        if (currentModel != null) {
            String title =
                    (currentModel.isTuberModel())
                            ? currentModel.getTrackName()
                            : currentModel.getTitle();
            binding.tvTuberTitle.setText(title);
        }
    }

    public void setModelTitle(IModel model) {
        if (model != null) {
            setHeaderTitle(model.isTuberModel() ? model.getTrackName() : model.getTitle());
        }
    }

    public void setHeaderTitle(String title) {
        binding.videoTitle.setText(title);
    }

    public void setTimeText(TextView textView, int millisecond, String tag) {
        // The value is in milliseconds and is formatted by PlayerHelper.
        textView.setText(PlayerHelper.formatTime(millisecond));
    }

    public void onSpeedClick() {
    }

    public void restoreVolume() {
        // Each change acts only on a real transition. Mute sets the stream to 0 but keeps
        // volumeLevel, so restoring reapplies volumeLevel / 4.
        if (muted.compareAndSet(true, false)) {
            setVolume(volumeLevel / VOLUME_STEP_DIVISOR);
            binding.ivMute.setImageResource(R.drawable.v4);
        }
    }

    public void mute() {
        if (muted.compareAndSet(false, true)) {
            setVolume(0);
            binding.ivMute.setImageResource(R.drawable.w4);
        }
    }

    public final void hideVolumeMenu() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Removes the ruler, then puts the controls back in the state menuState records.
        hideMenuBar();

        if (menuState.get() == MENU_STATE_MINI) {
            hideControlsTemporarily("hideMenuVolumeRunnable");
        } else {
            showControls("hideMenuVolumeRunnable");
        }
    }

    public final void resetPipState() {
        inPipMode.set(false);
    }

    @RequiresApi(api = 26)
    public final RemoteAction createPipAction(@DrawableRes int iconId, String title, int controlType,
                                              int requestCode) {
        // Each control uses its own request code because PendingIntents whose intents differ only
        // in extras count as the same. A shared code would make every action send one control
        // type.
        PendingIntent broadcast = PendingIntent.getBroadcast(this, requestCode,
                new Intent(PIP_ACTION).putExtra(PIP_EXTRA_CONTROL_TYPE, controlType),
                PendingIntent.FLAG_IMMUTABLE);
        return new RemoteAction(Icon.createWithResource(this, iconId), title, title, broadcast);
    }

    @RequiresApi(api = 26)
    public void updatePipActions(boolean isPlaying, String tag) {
        try {
            if (pipSupported) {
                WLog.logFormat("PIP updatePicAction playing=%s, tag=%s", isPlaying, tag);
                ArrayList<RemoteAction> actions = new ArrayList<>();
                // Three actions are added in this order: type 1, then 3 while playing or 2 while
                // paused, then type 0. Failures are only logged.
                actions.add(createPipAction(R.drawable.P4, getString(R.string.s5), 1, 1));
                if (isPlaying) {
                    actions.add(createPipAction(R.drawable.L4, getString(R.string.q5), 3, 3));
                } else {
                    actions.add(createPipAction(R.drawable.N4, getString(R.string.r5), 2, 2));
                }
                actions.add(createPipAction(R.drawable.J4, getString(R.string.o5), 0, 0));
                pipParamsBuilder.setActions(actions);
                setPictureInPictureParams(pipParamsBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26+ with PiP supported and not yet active, it returns true after entering PiP, going
     * home, or showing the permission dialog. It returns false when permission is missing and
     * showDialog is false. Below API 26 it only goes home when no home activity exists.
     */
    public boolean tryEnterPip(boolean isUserLeaveHint, boolean showDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSupported && !isInPipMode("enterPictureInPicture")) {
                if (BaseActivity.isPictureInPictureAllowed(getApplicationContext())) {
                    hideControlsTemporarily("enterPiP");
                    dismissDialogs();
                    // Without a home activity, the player finishes and the home or onboarding
                    // screen opens instead of PiP.
                    if (!hasHomeActivity()) {
                        goHome(true);
                        return true;
                    }
                    // After onStop PiP is not entered, though the method still reports the request
                    // as handled.
                    if (!isStoppedState("enterPictureInPicture")) {
                        try {
                            if (pipParamsBuilder == null) {
                                initPipParams();
                            }
                            enterPictureInPictureMode(pipParamsBuilder.build());
                            updatePipActions(playbackController.isStatePlaying(), "enterPictureInPicture");
                            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "enterPictureInPicture");
                            binding.iTutorial.rootView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!showDialog) {
                        return false;
                    }
                    showMissingPermissionDialog();
                }
                return true;
            }
        } else if (!hasHomeActivity()) {
            goHome(true);
            return true;
        }
        return false;
    }

    public void updateVideoSize(int width, int height) {
        WLog.logFormat("BVPC updateVideoSize w=%d, hei=%d", width, height);
        // A zero width or height is ignored. Ratios are compared by their string form, so an
        // unchanged size does not rebuild the parameters.
        if (width * height == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isPortrait = width < height;
            Rational rational = new Rational(width, height);
            if (lastAspectRatio.get() == null
                    || !Objects.equals(lastAspectRatio.get().toString(), rational.toString())) {
                lastAspectRatio.set(rational);
                pipParamsBuilder.setAspectRatio(rational);
                try {
                    setPictureInPictureParams(pipParamsBuilder.build());
                } catch (Exception e) {
                    // fall back to a standard ratio when the real one is rejected
                    if (isPortrait) {
                        updateVideoSize(9, 16);
                    } else {
                        updateVideoSize(16, 9);
                    }
                    e.printStackTrace();
                    return;
                }
            }
        }
        if (isInPipMode("updateVideoSize")) {
            hideControlsTemporarily("updateVideoSize");
        }
    }

    /**
     * Turns the reminder into a single-item playlist at position 0. It also stores the model under
     * key_b_video_model on the same intent for later readers.
     */
    public void handleReminderIntent(Context context, Intent intent) {
        NotiReminderModel reminder = (NotiReminderModel) intent.getParcelableExtra("model_noti");
        if (reminder != null) {
            IModel model = reminder.toModel();
            intent.putExtra("key_b_video_model", BVideoModel.fromModel(model));
            SyncList<IModel> playlist = new SyncList<IModel>() {
                {
                    add(model);
                }
            };
            playbackController.replacePlaylist(context, playlist);
            playbackController.setPositionPersisted(0, "handleOpenVideoNotificationReminder");
            SearchFragment.busy.set(true);
        }
    }

    public final void handleResetIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        // Removing before posting debounces the reset, so repeated intents within 1 s collapse
        // into one run.
        if (extras != null && extras.getBoolean("extra.EXTRA_RESET_CAN_DO_ACTION")) {
            mainHandler.removeCallbacks(BaseFragment.resetActionTask);
            mainHandler.postDelayed(BaseFragment.resetActionTask, 1000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeSleepTimerState(EventBusMessage.EventBusChangeSleepTimerState event) {
        updateSleepIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDestroyBVideoPlayer(EventBusMessage.EventBusDestroyBVideoPlayer event) {
        getFragmentOptional().ifPresent(BVideoPlayerControlActivity::pauseVideoIfPlaying);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateFavourite(EventBusMessage.EventBusFavourite event) {
        updateFavouriteIcon(playbackController.getCurrentModel().isFavourite());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChange(EventBusMessage.EventBusChangeNetworkState event) {
        // Only tuber models react. The network returning during loading rebuilds the fragment, and
        // losing it during loading shows a toast and closes the player.
        if (currentModel != null && currentModel.isTuberModel()) {
            if (MyApplication.isNetworkAvailable()) {
                if (isLoading()) {
                    showVideoFragFromBanner(currentModel.isTuberModel());
                }
            } else if (isLoading()) {
                WToast.showToastText(this, getString(R.string.R4));
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the system bars, and portrait shows them again.
        boolean landscape = isLandscape("onConfigurationChanged");
        updateNativeAds();
        updateLayoutType(!landscape);
        updateRotateIcon(landscape);
        updateNativeAdsSlots();
        if (landscape) {
            hideSystemBarsEdgeToEdge();
        } else {
            showSystemBarsEdgeToEdge();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before anything below touches views, so inflation comes first.
        setContentView((binding = ActivityBvideoplayerBinding.inflate(getLayoutInflater(), null, false)).rootLayout);
        setSDK35(rootView = binding.rootLayout);
        playbackController.setPlayerActivity(this);
        resetPipState();
        NotificationReminder.cancelNotification(this);
        PlaybackService.initPlayService(getApplicationContext());
        handleResetIntent(getIntent());
        // Must run before currentModel is read, so that a reminder's one-item playlist is the one
        // shown.
        if (Objects.equals(getIntent().getAction(), "action.reminder.ACTION_OPEN_VIDEO_FROM_REMINDER")) {
            handleReminderIntent(this, getIntent());
        }
        currentModel = playbackController.getCurrentModel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initPipParams();
        }
        setupGestures();
        initAudioManager();
        windowParams = getWindow().getAttributes();
        try {
            // For example, a system value of 128 with a full scale of 255 gives 128 / 255 × 100 =
            // 50. If the setting is missing, the default 50 is kept.
            brightnessLevel = (int) (Settings.System.getInt(getContentResolver(), "screen_brightness") * 1.0F
                    / readBrightnessOnValue(this, 255) * 100.0F);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams params = windowParams;
        params.screenBrightness = (float) brightnessLevel / maxBrightness;
        applyScreenBrightness(params);
        initClickListeners();
        bindModel(currentModel);
        updateTitleSize(false);
        updateLayoutType(!isLandscape("onCreate"));
        initLastView();
        updateCastIcon();
        // Cast listeners and the Wi-Fi receiver are set up only for tuber models.
        if (currentModel != null && currentModel.isTuberModel()) {
            CastSingleton.getInstance().addDevice(deviceListener);
            registerWifiReceiver();
        }
    }

    @Override
    public void onDestroy() {
        playbackController.setPlayerActivity(null);
        resetPipState();
        cancelAutoHide();
        try {
            // Each unregister is wrapped separately, because a receiver that was never registered
            // throws and must not stop the remaining cleanup.
            unregisterReceiver(pipActionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CastSingleton.getInstance().removeDevice(deviceListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and other keys go to super. Each press moves volumeLevel
        // by 2 and shows the ruler.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.onKeyDown(keyCode, event);
            }
            decreaseVolume();
            if (!muted.get()) {
                setVolume(volumeLevel / VOLUME_STEP_DIVISOR);
            }
            updateSwipeIndicator(SWIPE_MODE_VOLUME);
            updateVolumeFragments();
            showMenuBar();
            // Re-posting after removal keeps the ruler up until 1 s after the last key press.
            uiHandler.removeCallbacks(hideVolumeRunnable);
            uiHandler.postDelayed(hideVolumeRunnable, 1000L);
            return true;
        }
        increaseVolume();
        if (!muted.get()) {
            setVolume(volumeLevel / VOLUME_STEP_DIVISOR);
        }
        updateSwipeIndicator(SWIPE_MODE_VOLUME);
        updateVolumeFragments();
        showMenuBar();
        uiHandler.removeCallbacks(hideVolumeRunnable);
        uiHandler.postDelayed(hideVolumeRunnable, 1000L);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleResetIntent(intent);
        if (Objects.equals(intent.getAction(), "action.reminder.ACTION_OPEN_VIDEO_FROM_REMINDER")) {
            handleReminderIntent(this, intent);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The receiver is registered only while in PiP. API 33+ passes an explicit export flag.
        inPipMode.set(isInPictureInPictureMode);
        updateNativeAds();
        try {
            if (isInPictureInPictureMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(pipActionReceiver, new IntentFilter(PIP_ACTION), Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(pipActionReceiver, new IntentFilter(PIP_ACTION));
                }
            } else {
                unregisterReceiver(pipActionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyPipMode(isInPictureInPictureMode);
        // Entering PiP unlocks the controls so they are not left locked in the small window.
        if (isInPictureInPictureMode && controlsLocked.get()) {
            unlockControls();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the ruler on return. Premium users, and non-premium users with a tuber model when
        // native ads for it are disabled, get ads switched off and every ad container hidden.
        uiHandler.post(hideVolumeRunnable);
        if (!MyApplication.isPremium()) {
            if (currentModel == null || !currentModel.isTuberModel() || RemoteConfigExt.isShowNativeYtb()) {
                return;
            }
        }
        MyApplication.adsEnabled = false;
        binding.flLoadingNativeAds.rootView.setVisibility(View.GONE);
        binding.nativeAds.rootView.setVisibility(View.GONE);
        binding.nativeAdsHor.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        WLog.logOnStart(TAG);
        stopped2 = false;
        // pendingRequest makes EventBus registration happen once, since registering the same
        // subscriber twice throws.
        if (pendingRequest.compareAndSet(false, true)) {
            EventBusUtil.register(this);
        }
        if (isInPipMode("onStart")) {
            hideControlsTemporarily("onStart");
        }
    }

    @Override
    public void onStop() {
        WLog.logOnStop(TAG);
        // Marks the activity stopped for isStoppedState. For non-music media stopped in the middle
        // of a seek, wasPlayingBeforeSeek is cleared so finishing the seek will not resume
        // playback.
        stopped2 = true;
        if (seeking.get() && wasPlayingBeforeSeek.get()) {
            if (currentModel != null && !currentModel.isLocalMusic()) {
                wasPlayingBeforeSeek.set(false);
            }
        }
        PlaybackService.sendStartSleepTimerCheck(this);
        if (pendingRequest.compareAndSet(true, false)) {
            EventBusUtil.unregister(this);
        }
        super.onStop();
    }

    /**
     * Control types sent in PIP_EXTRA_CONTROL_TYPE by the PiP actions and read by
     * pipActionReceiver.
     */
    public static class PipAction {
        public static final int CONTROL_PREVIOUS = 0;
        public static final int CONTROL_NEXT = 1;
        public static final int CONTROL_PLAY = 2;
        public static final int CONTROL_PAUSE = 3;
    }
}
