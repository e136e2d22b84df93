package com.dallavan.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate prompt's state in its own preferences (rated for good, or put off by "later"), and the
 * settings of the exit and rate dialog that the home screen builds.
 */
public class BRateApp {
    public static final String PREFS_NAME = "com.dallavan.core.rate_app";
    public static final String PREF_RATED = "rated";
    public static final String PREF_REMIND_LATER_TIME = "remind_later_time";

    public final Activity activity;
    public final String nativeAdUnitId;
    public final Runnable onFinish;
    public final boolean showAds;
    public final boolean showRate;
    public final boolean showPremium;
    public final boolean showExitDialog;

    public BRateApp(Builder builder) {
        activity = builder.activity;
        nativeAdUnitId = builder.nativeAdUnitId;
        onFinish = builder.onFinish;
        showAds = builder.showAds;
        showRate = builder.showRate;
        showPremium = builder.showPremium;
        showExitDialog = builder.showExitDialog;
    }

    public static void remindLater(Context context) {
        prefs(context).edit().putLong(PREF_REMIND_LATER_TIME, System.currentTimeMillis()).apply();
    }

    public static void setRated(Context context) {
        prefs(context).edit().putBoolean(PREF_RATED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class Builder {
        public final Activity activity;
        public final String nativeAdUnitId;
        public final Runnable onFinish;
        public boolean showAds;
        public boolean showRate;
        public boolean showPremium;
        public boolean showExitDialog;

        public Builder(Activity activity, String nativeAdUnitId, Runnable onFinish) {
            this.activity = activity;
            this.nativeAdUnitId = nativeAdUnitId;
            this.onFinish = onFinish;
        }

        public BRateApp build() {
            return new BRateApp(this);
        }
    }
}
