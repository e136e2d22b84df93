package com.zensatec.mytuber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alroren.core.BLibInitializer;
import com.alroren.core.utils.CoroutineTaskManager;
import com.alroren.core.utils.FirebaseHelper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.soltara.core.bmedia.BMediaHolder;
import com.zensatec.mytuber.ads.unity.UnityAdsInitialization;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.databinding.ActivityOnboardBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.ui.main.fragment.app_intro.AppIntroFragment;
import com.zensatec.mytuber.util.AdsCallbackSingleton;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * The launcher: the loading screen. It fetches the remote config and starts the ad library
 * (consent and ads). While the media library loads it shows the loaded share, and the intro over
 * it on a first open (or on every start while the remote force_show_intro_startup is on). Once the
 * library is loaded and the start-up ad has closed, the home screen opens; the actions this screen
 * was opened with (reminder, search shortcut) go on to it.
 */
public class OnboardActivity extends BaseActivity {
    public static final String TAG = "OnboardActivity";

    /**
     * The home screen opens after this long even if loading or the ad hasn't finished.
     */
    public static final long MAX_LOADING_MILLIS = 15_000L;
    public static final long PROGRESS_TICK_MILLIS = 100L;
    public static final String APPLOVIN_SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";
    /**
     * The minimum fetch interval the app sets for its remote config (RemoteConfigHelper).
     */
    public static final int REMOTE_CONFIG_INTERVAL_SECONDS = 60;

    /**
     * The onboarding screen now showing, for the static callbacks of the ad library and the
     * timeout.
     */
    private static WeakReference<OnboardActivity> current = new WeakReference<>(null);

    public ActivityOnboardBinding binding;
    public final AtomicBoolean mediaLoaded = new AtomicBoolean(false);
    public final AtomicBoolean startupAdDone = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTick = this::updateProgress;

    /**
     * Ads are initialized: the app-open ad starts loading for the start-up ad.
     */
    public static Object onAdsInitialized(InitializationStatus status) {
        OnboardActivity activity = current.get();
        if (activity != null && !MyApplication.isPremium()) {
            ((MyApplicationKT) activity.getApplication()).loadAppOpenAd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The loading time is up: whatever is still loading, the app goes on.
     */
    public static Object runDeferredAction() {
        OnboardActivity activity = current.get();
        if (activity != null) {
            activity.mediaLoaded.set(true);
            activity.onStartupAdDone();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSDK35(binding.getRoot());
        current = new WeakReference<>(this);
        FirebaseHelper.logEvent("screen_splash");

        initAds();
        // The intro's remote switches are read once the remote config is fetched.
        BLibInitializer.fetchRemoteConfig(this, REMOTE_CONFIG_INTERVAL_SECONDS, () -> {
            showIntroIfDue();
            return Unit.INSTANCE;
        });
        BMediaHolder.getInstance().load(holder -> runOnUiThread(this::onMediaLoaded));
        handler.post(progressTick);
        CoroutineTaskManager.Companion.runDelayed(MAX_LOADING_MILLIS, new OnboardSupplier());
    }

    /**
     * The ad library gets the app's ad units, then asks for consent and initializes the ad SDKs.
     */
    public final void initAds() {
        MyApplicationKT app = (MyApplicationKT) getApplication();
        BLibInitializer lib = BLibInitializer.getInstance();
        lib.setAppOpenAdUnitId(app.appOpenAdUnitId());
        lib.setBannerAdUnitId(app.bannerAdUnitId());
        lib.setInterstitialAdUnitId(app.interstitialAdUnitId());
        lib.setNativeAdUnitId(app.nativeAdUnitId());
        lib.setRewardedAdUnitId(app.rewardedAdUnitId());
        BLibInitializer.initBLibCore(this, BuildConfig.DEBUG, UnityAdsInitialization.GAME_ID, false,
                new OnboardInitStatusFunction(), APPLOVIN_SDK_KEY);
    }

    public final void updateProgress() {
        BMediaHolder holder = BMediaHolder.getInstance();
        int percent = Math.max(0, Math.min(100, holder.loadedCount.get() * 100 / Math.max(1, holder.expectedLoadCount)));
        binding.idPercent.setText(String.format(Locale.US, "%d%%", percent));
        if (!mediaLoaded.get()) {
            handler.postDelayed(progressTick, PROGRESS_TICK_MILLIS);
        }
    }

    /**
     * The library is loaded: the start-up ad shows now, if one is ready, before the app goes on.
     */
    public final void onMediaLoaded() {
        if (!mediaLoaded.compareAndSet(false, true)) return;
        binding.idPercent.setText(String.format(Locale.US, "%d%%", 100));
        if (MyApplication.isPremium() || !RemoteConfigExt.isForceStartUpAds() || isFinishing()) {
            onStartupAdDone();
            return;
        }
        ((MyApplicationKT) getApplication()).showAppOpenAd(this, this::onStartupAdDone);
    }

    public final void onStartupAdDone() {
        if (!startupAdDone.compareAndSet(false, true)) return;
        AdsCallbackSingleton.getInstance().setClosed();
        if (mediaLoaded.get()) {
            openHome();
        }
    }

    /**
     * The intro shows on the first open while the remote show_intro_startup is on, and on every
     * start while force_show_intro_startup is on. Finishing or skipping it leaves the loading
     * screen.
     */
    public final void showIntroIfDue() {
        boolean showIntro = RemoteConfigExt.isForceShowIntroStartup()
                || (RemoteConfigExt.isShowIntroStartup() && PrefUtil.isFirstOpen(this));
        if (!showIntro) return;
        binding.idAppIntro.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.idAppIntro.getId(), AppIntroFragment.newInstance(v -> closeIntro()))
                .commitAllowingStateLoss();
    }

    public final void closeIntro() {
        Fragment intro = getSupportFragmentManager().findFragmentById(binding.idAppIntro.getId());
        if (intro != null) {
            getSupportFragmentManager().beginTransaction().remove(intro).commitAllowingStateLoss();
        }
        binding.idAppIntro.setVisibility(View.GONE);
    }

    /**
     * Opens the home screen once, passing on the reminder or search action this screen was
     * opened with.
     */
    public final void openHome() {
        if (!finished.compareAndSet(false, true)) return;
        Intent intent = new Intent(this, WHomeActivity.class);
        String action = getIntent().getAction();
        if ("action.reminder.ACTION_OPEN_APP_FROM_REMINDER".equals(action)
                || ".playback.notification.ACTION_OPEN_SEARCH_FRAGMENT".equals(action)) {
            intent.setAction(action);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressedAction() {
        // Back does nothing while the app starts; the intro is left with its skip button.
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressTick);
        if (current.get() == this) {
            current = new WeakReference<>(null);
        }
        super.onDestroy();
    }
}
