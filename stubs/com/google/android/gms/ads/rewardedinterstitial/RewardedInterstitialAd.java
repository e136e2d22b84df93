// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** No instance is ever made: every load fails with no fill. */
public abstract class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        LoadAdError.postNoFill(callback::onAdFailedToLoad);
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
