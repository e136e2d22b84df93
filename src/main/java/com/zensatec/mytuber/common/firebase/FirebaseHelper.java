/*
 * Sends analytics events through one lazily created holder of a FirebaseAnalytics client. Every
 * logging method ends in logEvent, logEventWithArgs or logAdImpression, and each of these three
 * checks the analytics field for null, so a missing client drops the event instead of throwing.
 * Screen-style methods use the screen name both as the event name and as its item_name parameter.
 * The player, search and ad-status methods send the bare name with an empty bundle. The static ad
 * methods reach the same instance through getInstance, so callers need no reference of their own.
 */
package com.zensatec.mytuber.common.firebase;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.soltara.core.bmedia.app.BaseApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

public class FirebaseHelper {
    /**
     * Monitor used by getInstance, so two threads hitting the first call cannot each build a
     * helper.
     */
    public static final Object lock = new Object();
    public static FirebaseHelper instance;
    @Nullable
    public final FirebaseAnalytics analytics;

    @SuppressLint("MissingPermission")
    public FirebaseHelper() {
        // The client is taken from the application object once, here, and reused for every event
        // this helper sends.
        analytics = FirebaseAnalytics.getInstance(BaseApplication.getInstance());
    }

    /**
     * Lazy singleton: the first call builds the helper while holding lock, and later calls return
     * that same object. Every call takes the lock, even after creation.
     */
    public static FirebaseHelper getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new FirebaseHelper();
            }
            return instance;
        }
    }



    public void logEvent(String event) {
        if (analytics != null) {
            analytics.logEvent(event, new Bundle());
        }
    }

    public void logEventWithArgs(String event, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(event, params);
        }
    }

    /**
     * Fills the parameters of the standard ad_impression event. ad_platform and currency are
     * constants, and value is read as an amount in that currency, e.g. 0.002 for a fifth of a
     * cent.
     */
    public void logAdImpression(String adSource, String adType, String adUnitId, double value) {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "Unity");
            bundle.putString("ad_source", adSource);
            bundle.putString("ad_format", adType);
            bundle.putString("ad_unit_name", adUnitId);
            bundle.putDouble("value", value);
            bundle.putString("currency", "USD");
            analytics.logEvent("ad_impression", bundle);
        }
    }

    public void logInterstitialImpression() {
        logEventWithArgs(Screen.adImprInterstitial, new Bundle());
    }

    /**
     * The item name goes in through bundleOf and the count as a decimal string, not an int. For
     * screen "screen_home" and count 3, the event screen_home carries item_name=screen_home and
     * item_count="3".
     */
    public final void logScreenWithItemCount(String screen, int count) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>(FirebaseAnalytics.Param.ITEM_NAME, screen));
        bundle.putString("item_count", String.valueOf(count));
        logEventWithArgs(screen, bundle);
    }

    /**
     * All null-pointer reports share one event name, so the screen where each happened is told
     * apart only by item_name.
     */
    public void logNullPointerException(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
        logEventWithArgs(Screen.screenNullPointerException, bundle);
    }

    /**
     * Event name and item_name hold the same value, so each screen is its own event and can also
     * be filtered by item_name.
     */
    public final void logScreen(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
        logEventWithArgs(screen, bundle);
    }

    public void logHotVideoScreen(int category, String region) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        bundle.putString("country_code", region);
        logEventWithArgs(Screen.screenHotVideo, bundle);
    }

    /**
     * Event name constants. screenHomeTopFormat and splashNextFormat hold %s and %d placeholders
     * and must be filled with String.format before logging; the others are complete names.
     */
    public class Screen {
        public static final String screenHomeTopFormat = "screen_home_top_%s";
        public static final String screenSplashSkip = "screen_splash_skip";
        public static final String splashNextFormat = "splash_next_%d";
        public static final String screenNullPointerException = "screen_nullpointer_exception";
        public static final String screenPremium = "screen_premium";
        public static final String screenSplash = "screen_splash";
        public static final String screenPreSplash = "screen_pre_splash";
        public static final String screenHome = "screen_home";
        public static final String screenSearch = "screen_search";
        public static final String screenHotVideo = "screen_hot_video";
        public static final String screenBplayer = "screen_bplayer";
        public static final String playTuber = "play_tuber";
        public static final String playLocalVideo = "play_local_video";
        public static final String playLocalAudio = "play_local_audio";
        public static final String playOpenWith = "play_open_with";
        public static final String screenBplayerLoading = "screen_bplayer_loading";
        public static final String screenBplayerComplete = "screen_bplayer_complete";
        public static final String screenBplayerFail = "screen_bplayer_fail";
        public static final String adImprInterstitial = "ad_impr_interstitial";
        public static final String adImprNative = "ad_impr_native";
        public static final String searchVideoComplete = "search_video_complete";
        public static final String searchVideoFail = "search_video_fail";
        public static final String searchFromSuggestion = "search_from_suggestion";
    }

    // screen + item name
    public void logSplashScreen() {
        logScreen(Screen.screenSplash);
    }

    public void logPreSplashScreen() {
        logScreen(Screen.screenPreSplash);
    }

    public void logHomeScreen() {
        logScreen(Screen.screenHome);
    }

    public void logSearchScreen() {
        logScreen(Screen.screenSearch);
    }

    public void logBPlayerScreen() {
        logScreen(Screen.screenBplayer);
    }

    public void logPremiumScreen() {
        logScreen(Screen.screenPremium);
    }

    public void logPlayTuber() {
        logScreen(Screen.playTuber);
    }

    public void logPlayLocalVideo() {
        logScreen(Screen.playLocalVideo);
    }

    public void logPlayLocalAudio() {
        logScreen(Screen.playLocalAudio);
    }

    public void logPlayOpenWith() {
        logScreen(Screen.playOpenWith);
    }

    /**
     * From here the events go through logEvent, so they carry an empty bundle and no item_name,
     * unlike the screen methods above.
     */
    public void logBPlayerLoading(String value) {
        logEvent(Screen.screenBplayerLoading);
    }

    public void logBPlayerComplete(String value) {
        logEvent(Screen.screenBplayerComplete);
    }

    public void logBPlayerFail(String value) {
        logEvent(Screen.screenBplayerFail);
    }

    public void logSearchFromSuggestion() {
        logEvent(Screen.searchFromSuggestion);
    }

    public void logSearchVideoFail() {
        logEvent(Screen.searchVideoFail);
    }

    public void logSearchVideoComplete() {
        logEvent(Screen.searchVideoComplete);
    }


    /**
     * Each of these static shortcuts calls getInstance, so the first one may create the helper.
     * All of them send a bare event with an empty bundle.
     */
    public static void logUnityBannerLoaded() {
        FirebaseHelper.getInstance().logEvent("unity_banner_loaded");
    }

    public static void logUnityBannerLoadFailed() {
        FirebaseHelper.getInstance().logEvent("unity_banner_load_failed");
    }

    public static void logUnityBannerClicked() {
        FirebaseHelper.getInstance().logEvent("unity_banner_clicked");
    }

    public static void logUnityFullAdShowFailed() {
        FirebaseHelper.getInstance().logEvent("unity_full_ad_show_failed");
    }

    public static void logUnityFullAdLoaded(@NotNull String adSource) {
        FirebaseHelper.getInstance().logEvent("unity_full_ad_loaded");
    }

    public static void logUnityFullLoadFailed() {
        FirebaseHelper.getInstance().logEvent("unity_full_load_failed");
    }

    public static void logUnityFullAdImpression() {
        FirebaseHelper.getInstance().logEvent("unity_full_ad_impr");
    }

    public static void logUnityFullAdClicked() {
        FirebaseHelper.getInstance().logEvent("unity_full_ad_clicked");
    }
}
