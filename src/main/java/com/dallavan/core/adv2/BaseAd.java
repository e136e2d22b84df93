package com.dallavan.core.adv2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base class for ad wrappers in an Android application.
 *
 * <p>This class manages ad loading state, context, callbacks, and provides utility
 * methods for user ad status (e.g., disabling/enabling ads) using shared preferences.
 * It is intended to be extended by specific ad implementations.</p>
 */
public abstract class BaseAd {

    /**
     * The flag lives in its own preferences file, shared by every ad instance in the app.
     */
    public static final String PREFS_NAME = "com.ad_base.prefs";
    public static final String PREF_DISABLE_AD = "com.ad_base.prefs.disable_ad";

    public Context context;
    public String adUnitId;

    /**
     * Loading state flag to prevent multiple concurrent loads.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Callback to notify the result of ad loading and show events.
     */
    public IAdCallback callback;
    public AdmobManager adManager;

    /**
     * Interface for handling lifecycle events and errors for all ad types.
     */
    public interface IAdCallback {
        /**
         * ad is the wrapper instance, such as BannerAd or BRewardedInterstitialAd, not the SDK ad
         * object.
         */
        void onAdLoaded(Object ad);

        void onAdFailedToLoad(Object ad, int errorCode);

        void onAdFailedToShow(String message);
        void onRewarded();
        void onAdClosed(Object ad);
        void onAdShown(Object ad);
    }

    /**
     * Constructs a base ad with required parameters.
     *
     * @param context    the application context
     * @param adUnitId   the ad unit ID for the specific ad format
     * @param callback   callback for ad load and show events
     */
    public BaseAd(Context context, String adUnitId, IAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    /**
     * Disables ads for the current user by setting a flag in shared preferences.
     *
     * @param context the app context
     */
    public static void disableAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so isAdsDisabled sees the change
        // before the write reaches disk.
        prefs.edit().putBoolean(PREF_DISABLE_AD, true).apply();
    }

    /**
     * Re-enables ads by clearing the disable flag in shared preferences.
     *
     * @param context the app context
     */
    public static void enableAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(PREF_DISABLE_AD, false).apply();
    }

    public static boolean isAdsDisabled(Context context) {
        // With a null context, ads count as enabled.
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREF_DISABLE_AD, false);
        }

        return false;
    }

    public AdRequest createAdRequest(){
        // Each load gets a fresh request with no extras.
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    /**
     * Loads a new ad if ads are enabled and no ad is currently loading.
     */
    public void requestLoad() {
        // The disabled check comes first, so a suppressed request never sets loading.
        if (BaseAd.isAdsDisabled(context)) {
            return;
        }

        if (loading.get()) {
            return;
        }
        // A subclass's doLoad must reset loading when its load ends, or every later requestLoad
        // returns early.
        loading.set(true);
        doLoad();

    }

    /**
     * Subclasses must implement the actual ad loading logic.
     */
    public abstract void doLoad();

    /**
     * Marks this ad as cancelled.
     */
    public void cancel(){
        cancelled.set(true);
    }

    public void setAdManager(AdmobManager adManager) {
        this.adManager = adManager;
    }
}
