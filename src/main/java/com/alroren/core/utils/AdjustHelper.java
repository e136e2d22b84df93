/*
 * Singleton holder of static hooks for reporting the revenue value of interstitial, banner,
 * app-open, native and rewarded ads. Every hook here has an empty body, so calling any of them has
 * no effect, and null arguments are accepted.
 */
package com.alroren.core.utils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdjustHelper {
    @NotNull
    public static final AdjustHelper INSTANCE = new AdjustHelper(0);

    public AdjustHelper() {
    }

    @JvmStatic
    public static final void trackInterstitialAdValue(@Nullable InterstitialAd interstitialAd, @Nullable AdValue adValue) {
    }

    @JvmStatic
    public static final void trackBannerAdValue(@Nullable AdView adView, @Nullable AdValue adValue) {
    }

    @JvmStatic
    public static final void trackAppOpenAdValue(@Nullable AppOpenAd appOpenAd, @Nullable AdValue adValue) {
    }

    @JvmStatic
    public static final void trackNativeAdValue(@Nullable NativeAd nativeAd, @Nullable AdValue adValue) {
    }

    @JvmStatic
    public static final void trackRewardedAdValue(@Nullable RewardedAd rewardedAd, @Nullable AdValue adValue) {
    }

    /**
     * Ignores its int argument and does the same as the no-argument constructor.
     */
    public AdjustHelper(int i) {
    }
}
