/*
 * Keeps one shared controller that preloads one AdMob interstitial and a set of Unity interstitial
 * placements, then shows whichever is ready. preloadAds posts the AdMob load 100 ms later on the
 * main looper and starts Unity loads for placements not yet marked loaded. showInterstitial tries
 * the Unity placements other than the fallback in list order, then AdMob, then the
 * "Interstitial_Android" placement, and calls cb.onAdClosed itself when none can be shown. The
 * shared lastAdShownTime is set when an ad completes or is dismissed, or by markAdShown, and
 * blocks shows until a remote-configured number of seconds has passed.
 */
package com.zensatec.mytuber.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.firebase.FirebaseHelper
import com.zensatec.mytuber.common.firebase.RemoteConfigHelper

import java.util.concurrent.atomic.AtomicLong

/**
 * The private constructor limits the class to the single instance in Holder, which the companion
 * functions use.
 */
class SmartInterstitialAd private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var interstitialAd: InterstitialAd? = null
    /**
     * Holds Unity placement ids that have loaded and not yet been taken for a show; each value
     * equals its key. Every access locks on the map itself.
     */
    private val loadedPlacements = HashMap<String, String>()
    /**
     * Epoch milliseconds of the last finished ad. Starting at 0 makes the first interval check
     * pass.
     */
    private val lastAdShownTime = AtomicLong(0)

    object Holder {
        val sharedAd = SmartInterstitialAd()
    }

    /**
     * Only the AdMob load waits 100 ms; the Unity loads start right away on the calling thread.
     */
    private fun scheduleAdLoad(context: Context?) {
        handler.postDelayed({ loadAdmobAd(context) }, 100)
        loadUnityAds()
    }

    private fun loadAdmobAd(context: Context?) {
        context ?: return
        // Only one AdMob ad is held, so an ad that is loaded but not yet shown is kept rather than
        // replaced.
        if (interstitialAd != null) return
        val interstitialId = context.getString(R.string.admob_full_id)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, interstitialId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@SmartInterstitialAd.interstitialAd = interstitialAd
            }

            // A failed load leaves interstitialAd null, so the next showAdmobAd call starts
            // another load.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        })
    }

    private fun loadUnityAds() {
        // Placements already in the map are skipped; any placement not loaded yet is requested
        // again on every call.
        placementIds.forEach { adPlacementId ->
            synchronized(loadedPlacements) {
                if (!loadedPlacements.containsKey(adPlacementId)) {
                    loadUnityAd(adPlacementId)
                }
            }
        }
    }

    private fun loadUnityAd(adPlacementId: String) {
        Log.d("tttt", "going to load unity ad with id = $adPlacementId")
        UnityAds.load(adPlacementId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                Log.d("tttt", "onUnityAdsAdLoaded = $placementId")
                placementId?.let {
                    synchronized(loadedPlacements) {
                        // Recording the id makes the placement available to pollBestPlacementId or
                        // to the fallback step in showInterstitialAd.
                        loadedPlacements.put(placementId, placementId)
                    }
                }
            }

            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                Log.d("tttt", "onUnityAdsFailedToLoad = $placementId")
            }
        })
    }

    // The "Interstitial_Android" placement is kept back as a last-chance fallback
    private fun pollBestPlacementId(): String? {
        // List order sets priority: High, then Med, then Low. Removing the id consumes it, so a
        // loaded placement is shown at most once. With High and Low loaded, High is returned and
        // Low stays in the map.
        for (id in placementIds) {
            if (id != "Interstitial_Android") {
                synchronized(loadedPlacements) {
                    if (loadedPlacements.containsKey(id)) {
                        return loadedPlacements.remove(id)
                    }
                }
            }
        }
        return null
    }

    private fun showInterstitialAd(activity: Activity?, cb: AdListener? = null, isPremium: Boolean = false): Boolean {
        // Premium users count as a success: the callback is closed at once and nothing is shown.
        if (isPremium) {
            cb?.onAdClosed()
            return true
        }

        // Skip while the minimum interval since the last shown ad has not elapsed
        if (System.currentTimeMillis() - lastAdShownTime.get() < RemoteConfigHelper.getTimeIntervalShowFullAds() * 1000L) {
            cb?.onAdClosed()
            return true
        }

        // The order of attempts is the best Unity placement, then AdMob, then the fallback Unity
        // placement.
        var showUnityAdSuccess = showUnityAd(activity, cb, isPremium)
        Log.d("tttt", "showUnityAd $showUnityAdSuccess")

        if (!showUnityAdSuccess) {
            // showAdmobAd returns false only when no AdMob ad is held, and it starts a load before
            // returning.
            showUnityAdSuccess = showAdmobAd(activity, cb, isPremium)
            Log.d("tttt", "showAdmobAd $showUnityAdSuccess")
        }

        if (!showUnityAdSuccess) {
            synchronized(loadedPlacements) {
                if (loadedPlacements.containsKey("Interstitial_Android")) {
                    // The fallback id is removed from the map as it is passed, so it must load
                    // again before it can be shown again.
                    showUnityAdSuccess = showUnityAdWithPlacement(activity, loadedPlacements.remove("Interstitial_Android"), cb, isPremium)
                    Log.d("tttt", "showUnityAd with last chance $showUnityAdSuccess")
                }
            }
        }

        // The callback is closed here only when nothing was shown; after a successful show, the
        // ad's own listener calls onAdClosed.
        if (!showUnityAdSuccess) {
            if (cb != null) {
                cb.onAdClosed()
            }
        }
        return showUnityAdSuccess
    }

    private fun showAdmobAd(activity: Activity?, cb: AdListener? = null, isPremium: Boolean = false): Boolean {
        // A null activity returns true after closing the callback, so showInterstitialAd does not
        // go on to the next ad source.
        if (isPremium || activity == null) {
            cb?.onAdClosed()
            return true
        }

        if (interstitialAd == null) {
            loadAdmobAd(activity)
            return false
        }

        // The callback is set again on each show, so it refers to the cb and activity of this
        // call.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                lastAdShownTime.set(System.currentTimeMillis())
                // The field must be cleared before reloading, because loadAdmobAd returns early
                // while an ad is still held.
                interstitialAd = null
                cb?.onAdClosed()
                loadAdmobAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                interstitialAd = null
                if (cb != null) {
                    cb.onAdClosed()
                }
                loadAdmobAd(activity)
            }
        }
        interstitialAd?.show(activity)
        return true
    }

    private fun showUnityAd(activity: Activity?, cb: AdListener? = null, isPremium: Boolean = false): Boolean {
        return showUnityAdWithPlacement(activity, pollBestPlacementId(), cb, isPremium)
    }

    private fun showUnityAdWithPlacement(activity: Activity?, bestPlacementId: String?, cb: AdListener?, isPremium: Boolean): Boolean {
        if (isPremium || activity == null) {
            cb?.onAdClosed()
            return true
        }
        // A null id means no eligible placement has loaded. Unity loads are started and false is
        // returned so the caller tries the next source.
        if (bestPlacementId == null) {
            loadUnityAds()
            return false
        }
        FirebaseHelper.getInstance().logEventWithArgs("showing_unity_inter_ad", Bundle().apply {
            putString("placement_id", bestPlacementId)
        })
        UnityAds.show(activity, bestPlacementId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(placementId: String?) {
                placementId?.let {
                    FirebaseHelper.getInstance().logEventWithArgs("unity_inter_ad_impr", Bundle().apply {
                        putString("placement_id", placementId)
                    })
                    // The number passed depends on the placement id; any id not matched, including
                    // the fallback, gets the smallest one.
                    FirebaseHelper.getInstance().logAdImpression("Unity"
                        , "Interstitial"
                        , placementId, when (placementId) {
                            highPlacementId -> {
                                0.02
                            }
                            medPlacementId -> {
                                0.015
                            }
                            lowPlacementId -> {
                                0.01
                            }
                            else -> {
                                0.0008
                            }
                        })
                }
            }

            override fun onUnityAdsShowClick(placementId: String?) {}

            // Only a completed show starts the cooldown. A failed show closes the callback without
            // touching lastAdShownTime.
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                lastAdShownTime.set(System.currentTimeMillis())
                if (cb != null) {
                    cb.onAdClosed()
                }
                loadUnityAds()
            }

            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                cb?.onAdClosed()
                loadUnityAds()
            }
        })
        return true
    }

    companion object {
        private const val highPlacementId = "HigheCPM_Interstitial_Unity_High"
        private const val medPlacementId = "HigheCPM_Interstitial_Unity_Med"
        private const val lowPlacementId = "HigheCPM_Interstitial_Unity_Low"
        /**
         * The order of this list sets priority, and its last entry is the fallback that
         * pollBestPlacementId skips.
         */
        private val placementIds = listOf("HigheCPM_Interstitial_Unity_High", "HigheCPM_Interstitial_Unity_Med", "HigheCPM_Interstitial_Unity_Low", "Interstitial_Android")

        @JvmStatic
        fun showInterstitial(activity: Activity?, cb: AdListener? = null, isPremium: Boolean = false): Boolean {
            // Returns true if an ad was shown or the show was skipped on purpose, and false if no
            // ad was available. In every case cb.onAdClosed is called once, either now or when the
            // ad closes.
            return getInstance().showInterstitialAd(activity, cb, isPremium)
        }

        @JvmStatic
        fun getInstance(): SmartInterstitialAd = Holder.sharedAd

        @JvmStatic
        fun preloadAds(context: Context?) {
            getInstance().scheduleAdLoad(context)
        }

        @JvmStatic
        fun markAdShown() {
            // Resets the cooldown, so showInterstitial skips ads until the remote-configured
            // interval has passed from now.
            getInstance().lastAdShownTime.set(System.currentTimeMillis())
        }
    }
}
