package com.dallavan.core.adv2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * A wrapper class for managing a Google Mobile Ads Rewarded Interstitial Ad.
 *
 * <p>This class encapsulates the logic for loading, caching, and displaying rewarded
 * interstitial ads to users.</p>
 */
public class BRewardedInterstitialAd extends BaseAd {
    public static final String LOG_TAG = "BRewardedInterstitialAd";

    /**
     * Holds the loaded ad until it is shown. Null means nothing is cached, and show() then
     * requests a load instead.
     */
    public RewardedInterstitialAd rewardedAd = null;

    /**
     * Constructs a new BRewardedInterstitialAd with the given builder.
     *
     * @param builder the builder containing configuration parameters
     */
    public BRewardedInterstitialAd(Builder builder) {
        super(builder.context, builder.adUnitId, builder.callback);
    }

    /**
     * A builder class for constructing instances of BRewardedInterstitialAd.
     *
     * <p>This class follows the builder design pattern to configure and create a
     * BRewardedInterstitialAd object.</p>
     */
    public static class Builder {
        public final Context context;
        public String adUnitId;

        public IAdCallback callback;

        /**
         * Initializes a new Builder.
         *
         * @param context the application context used to initialize the ad
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(IAdCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Sets the ad unit ID for the rewarded interstitial ad.
         *
         * @param adUnitId the unique ID of the ad unit to use
         * @return this builder instance
         */
        public Builder adUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }


        /**
         * Builds a BRewardedInterstitialAd instance with the current configuration.
         *
         * @return a configured BRewardedInterstitialAd instance
         */
        public BRewardedInterstitialAd build() {
            return new BRewardedInterstitialAd(this);
        }
    }

    /**
     * The reward amount and type in rewardItem are ignored; the callback only gets onRewarded. The
     * field is read when the reward fires, so the callback is whichever one show() last set.
     */
    private void onUserEarnedReward(RewardItem rewardItem) {
        if (callback != null) {
            callback.onRewarded();
        }
    }

    @Override
    public void doLoad() {
        Log.d(LOG_TAG, "Loading RewardedInterstitialAd ad");
        RewardedInterstitialAd.load(context, adUnitId, createAdRequest(), new RewardedInterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The flag is cleared before notifying, so the callback can call requestLoad and
                // start a new attempt.
                loading.set(false);
                Log.e(LOG_TAG, "onAdFailedToLoad");
                if (callback != null) {
                    callback.onAdFailedToLoad(BRewardedInterstitialAd.this, loadAdError.getCode());
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                // Stored before loading is cleared. A later requestLoad still starts a fresh load
                // and replaces this ad if that load succeeds.
                BRewardedInterstitialAd.this.rewardedAd = rewardedAd;
                loading.set(false);
                BRewardedInterstitialAd.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Called when the ad is dismissed: drop it and preload the next one.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // adManager must be set through setAdManager before the ad is shown,
                        // because it is used here without a null check.
                        adManager.onFullScreenAdDismissed();
                        // The spent ad is cleared before requestLoad, so show() cannot replay it
                        // while the next one loads.
                        BRewardedInterstitialAd.this.rewardedAd = null;
                        BRewardedInterstitialAd.this.requestLoad();
                        if (callback != null) {
                            callback.onAdClosed(BRewardedInterstitialAd.this);
                        }
                        AdmobManager.instance.onRewardedInterstitialAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // No reload happens here. The next show() finds null and calls
                        // requestLoad.
                        BRewardedInterstitialAd.this.rewardedAd = null;
                        if (callback != null) {
                            callback.onAdFailedToShow(adError.getMessage());
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        adManager.onFullScreenAdShown();
                    }
                });
                Log.d(LOG_TAG, "onAdLoaded");
            }
        });
    }

    @Override
    public void requestLoad() {
        // Unlike BaseAd.requestLoad, this does not check the ads-disabled preference.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        doLoad();
    }

    public void release() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }

    public boolean show(Activity activity, IAdCallback callback) {
        Log.d(LOG_TAG, "showing BRewardedInterstitialAd");

        // This replaces the callback for all later events, load results included. Passing null
        // silences them.
        this.callback = callback;
        if (rewardedAd != null) {
            // Returns true once showing has started, not when the ad appears or a reward is
            // earned.
            rewardedAd.show(activity, this::onUserEarnedReward);
            return true;
        } else {
            requestLoad();
            return false;
        }
    }


}
