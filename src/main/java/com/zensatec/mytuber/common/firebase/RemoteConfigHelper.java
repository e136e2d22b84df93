/*
 * Reads feature flags and numeric and JSON settings from Firebase Remote Config, each looked up by
 * one of the key constants below. initRemoteConfig must run first: it initializes Firebase and
 * starts applying settings, bundled defaults and a fetch-and-activate, none of which it waits on.
 * The getters then read whatever values are active at call time. Every getter except
 * getHotEventConfig catches exceptions, directly or through getStringConfig, and returns a
 * fallback that differs by getter.
 */
package com.zensatec.mytuber.common.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.model.gson.HotEventConfig;

import org.jetbrains.annotations.NotNull;

public class RemoteConfigHelper {
    public final static String showIntroStartup = "show_intro_startup";

    public final static String showTipsOnPlay = "show_tips_on_play";
    public final static String timeIntervalShowFullAds = "time_interval_show_full_ads";
    public final static String timeoutRequestLoadingLocalMedia = "timeout_request_loading_local_media";
    public final static String timeoutRequestLoadingTuber = "timeout_request_loading_tuber";
    public final static String showReminder = "show_reminder";
    public static final String expiredTimeHotVideoRenew = "expired_time_hot_video_renew";
    public static final String hotEvent = "hot_event";
    public static final String rateInterstitialAds = "rate_interstitial_ads";
    public static final String saleInfo = "sale_info";
    public static final String downloadCounter = "download_counter";
    public static final String lock720p = "lock_720p";
    public static final String hasUnityAds = "has_unity_ads";
    public static final String unityAdsAsOpenAds = "unity_ads_as_open_ads";
    public static final String hideArtistTab = "hide_artist_tab";
    public static final String useSmartAd = "use_smart_ad";
    /**
     * Unlike the other keys this one is camelCase, so the Remote Config parameter must carry
     * exactly this spelling.
     */
    public static final String useCollapsibleBanner = "useCollapsibleBanner";

    /**
     * Falls back to true, not false, when the call throws. Flags read this way (reminder, intro,
     * tips) therefore turn on if Remote Config fails.
     */
    public static boolean getBooleanConfig(String requestKey) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(requestKey);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean getBooleanConfigWithDefault(String requestKey, boolean defaultValue) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(requestKey);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * An empty value is replaced by a default with visible false and empty strings. There is no
     * catch here, so an exception from the lookup, or from Gson on malformed JSON, reaches the
     * caller.
     */
    public static HotEventConfig getHotEventConfig() {

        String defaultJson = "{\"event\":\"\",\"key_search\":\"\",\"visible\":false,\"icon_url\":\"\"}";

        String json = FirebaseRemoteConfig.getInstance().getValue(hotEvent).asString();

        if(TextUtils.isEmpty(json) == true) {
            json = defaultJson;
        }

        return new GsonBuilder()
                .create()
                .fromJson(json, HotEventConfig.class);
    }

    /**
     * The long is narrowed to int, so values outside int range wrap: 4294967297 becomes 1. The
     * fallback when the call throws is also 1.
     */
    public static int getIntConfig(String requestKey) {
        try {
            return (int)FirebaseRemoteConfig.getInstance().getLong(requestKey);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so the result is never null or empty. When the
     * value is unset, it is a JSON object with has_sale false.
     */
    @NotNull
    public static String getSaleInfo() {
        String info = getStringConfig(saleInfo);
        if(TextUtils.isEmpty(info)){
            info = "{\"has_sale\": false}";
        }
        return info;
    }

    public static String getStringConfig(String requestKey) {
        try {
            return FirebaseRemoteConfig.getInstance().getString(requestKey);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Settings and defaults are requested before the fetch: a minimum fetch interval of 60 seconds
     * and the R.xml.remote_config_defaults resource. The returned tasks are not awaited, so
     * getters called right after this may still see defaults or earlier activated values.
     */
    public static void initRemoteConfig(Context context) {
        FirebaseApp.initializeApp(context);
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate();
    }

    /**
     * Reads like getBooleanConfig but falls back to false, so a failure reports the lock as off.
     */
    public static boolean isLock720pEnabled() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(lock720p);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getDownloadCounter() {
        return getIntConfig(downloadCounter);
    }

    /**
     * Goes through getIntConfig, so despite the long return type it keeps the int narrowing and
     * the fallback of 1.
     */
    public static long getExpiredTimeHotVideoRenew() {
        return getIntConfig(expiredTimeHotVideoRenew);
    }

    public static int getRateInterstitialAds() {
        return getIntConfig(rateInterstitialAds);
    }

    public static boolean shouldShowReminder() {
        return getBooleanConfig(showReminder);
    }

    public static int getTimeIntervalShowFullAds() {
        return getIntConfig(timeIntervalShowFullAds);
    }

    public static int getTimeoutRequestLoadingLocalMedia() {
        return getIntConfig(timeoutRequestLoadingLocalMedia);
    }

    public static int getTimeoutRequestLoadingTuber() {
        return getIntConfig(timeoutRequestLoadingTuber);
    }

    /**
     * The WithDefault getters choose their own fallback: false for the two ad flags here, true for
     * the artist-tab, smart-ad and collapsible-banner flags below.
     */
    public static boolean hasUnityAdsEnabled() {
        return getBooleanConfigWithDefault(RemoteConfigHelper.hasUnityAds, false);

    }

    public static boolean isUnityAdsAsOpenAds() {
        return getBooleanConfigWithDefault(unityAdsAsOpenAds, false);
    }

    public static boolean isHideArtistTab() {
        return getBooleanConfigWithDefault(hideArtistTab, true);
    }

    public static boolean isShowIntroStartup() {
        return getBooleanConfig(showIntroStartup);
    }

    public static boolean isShowTipsOnPlay() {
        return getBooleanConfig(showTipsOnPlay);
    }

    public static boolean isUseSmartAd() {
        return getBooleanConfigWithDefault(useSmartAd, true);
    }

    public static boolean isUseCollapsibleBanner() {
        return getBooleanConfigWithDefault(useCollapsibleBanner, true);
    }
}
