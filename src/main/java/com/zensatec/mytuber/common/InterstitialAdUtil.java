/*
 * Keeps singleton interstitial ad state. It loads a Google Mobile Ads interstitial through itself
 * as the load callback, holds the loaded ad until it is shown or fails, and reloads after
 * dismissal. Dismissal runs the stored one-shot callback unless stopped is set, then records
 * lastClosedTime. showInterstitial hands the showing to SmartInterstitialAd and runs the caller's
 * callback when that ad closes, or at once when the app is ad-free.
 */
package com.zensatec.mytuber.common;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallavan.core.adv2.AdmobManager;
import com.soltara.core.bmedia.app.BaseApplication;
import com.alroren.core.bads.SmartInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.service.NotificationUtilV2;
import com.zensatec.mytuber.ext.RemoteConfigExt;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdUtil extends InterstitialAdLoadCallback {
    public Random random = new Random(System.currentTimeMillis());
    public InterstitialAd interstitialAd;
    public long lastClosedTime = 0;
    /**
     * While true, dismissing the loaded ad skips the stored callback; loadAd resets it to false.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public InterstitialAdCallback adCallback;
    public final Context context;
    public static volatile InterstitialAdUtil instance;

    /**
     * Created lazily with the application context, under a lock on NotificationUtilV2.class.
     */
    public static InterstitialAdUtil getInstance() {
        synchronized (NotificationUtilV2.class) {
            if (instance == null)
                instance = new InterstitialAdUtil(BaseApplication.appContext);
            return instance;
        }
    }

    public InterstitialAdUtil(Context context) {
        this.context = context;
    }

    public void setCallback(InterstitialAdCallback cb) {
        this.adCallback = cb;
    }

    public interface InterstitialAdCallback {
        void onAdClosed();
    }

    public final void handleAdDismissed() {
        if (adCallback != null) adCallback.onAdClosed();
        // Cleared after running, so a stored callback fires at most once.
        adCallback = null;
        lastClosedTime = System.currentTimeMillis();
    }

    public void setStopped(boolean s) {
        stopped.set(s);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        synchronized (InterstitialAdUtil.class) {
            // Clearing the held ad lets the next loadAd issue a new request.
            interstitialAd = null;
        }
    }

    public boolean shouldShowAd() {
        synchronized (InterstitialAdUtil.class) {
            int rand = random.nextInt(100);
            // rand is 0–99, so rand+1 is 1–100. A rate of 30 passes on 30 of 100 draws; a rate of
            // 0 or less never passes.
            return (rand + 1) <= RemoteConfigExt.getRateInterstitialAds();
        }
    }

    public void loadAd() {
        if (AdmobManager.isAdRemoved(context)) return;
        // Returns early when ads are removed or an ad is already held, so a second request is not
        // made while one is held.
        if (interstitialAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.p), adRequest, this);
        setStopped(false);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        synchronized (InterstitialAdUtil.class) {
            this.interstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Reuses onAdFailedToLoad only to clear the held ad.
                    InterstitialAdUtil.this.onAdFailedToLoad(null);
                    handleAdDismissed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    InterstitialAdUtil.this.onAdFailedToLoad(null);
                    if (!stopped.get()) handleAdDismissed();
                    // Requests the next ad right after dismissal, once the held one is cleared.
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    }

    public final void invokeCallback(InterstitialAdCallback cb) {
        if (cb != null) cb.onAdClosed();
    }

    public boolean showInterstitial(Activity activity, long timeBetweenAds, InterstitialAdCallback callback) {
        // In ad-free mode, the callback runs immediately and false is returned, so callers always
        // get their continuation.
        if (MyApplication.isAdFree()) {
            invokeCallback(callback);
            return false;
        }

        synchronized (InterstitialAdUtil.class) {
            boolean shown = SmartInterstitialAd.getInstance().showAdWithConfigCooldown(
                    activity,
                    new AdListener() {
                        @Override
                        public void onAdClosed() {
                            invokeCallback(callback);
                        }
                    },
                    MyApplication.isAdFree(),
                    false
            );
            return shown;
        }
    }

    public void release() {
        setCallback(null);
        interstitialAd = null;
        // Clearing the static instance makes the next getInstance build a fresh object.
        instance = null;
    }
}
