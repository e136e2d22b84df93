/*
 * Routes an app's ad requests through one Java-callable set of static calls, delegating to the
 * library's ad classes. Interstitials use shared state held by SmartInterstitialAd, banners go to
 * AdmobBannerAds, and rewarded and B-interstitial flows go to their own loaders. initBAds starts
 * the Mobile Ads SDK and, when it reports back, starts the first interstitial load and the native
 * preload. Each interstitial show call writes the caller's source tag into
 * SmartInterstitialAd.adSource before asking for the show, then logs a Firebase event carrying the
 * same tag.
 */
package com.alroren.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import com.alroren.core.bads.AdmobBannerAds
import com.alroren.core.bads.BInterstitialAd
import com.alroren.core.bads.BRewardedAd
import com.alroren.core.bads.CollapsiblePositionType
import com.alroren.core.bads.NativeAdHolder
import com.alroren.core.bads.SmartInterstitialAd
import com.alroren.core.utils.CoroutineTaskManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UniversalAdFactory {

    companion object {

        @JvmStatic
        fun showInterstitialWithInterval(
            activity: Activity?,
            listener: AdListener? = null,
            interval: Long = 10_000L,
            isAlwaysShowInterstitial: Boolean = false,
            showFrom: String = "unknown"
        ) {
            // The source tag is set on shared static state before the show request, so the show
            // call sees the current caller's tag rather than the previous one.
            SmartInterstitialAd.adSource = showFrom
            SmartInterstitialAd.tryShowAdWithInterval(
                activity,
                listener,
                isAlwaysShowInterstitial,
                interval
            )
            // The event is logged after the request returns, whether or not an ad was actually
            // displayed.
            val params = Bundle()
            params.putString("from", showFrom)
            FirebaseHelper.logEvent("show_interstitial_wit_interval", params)
        }

        @JvmStatic
        fun canShowInterstitial(context: Context?): Boolean {
            // Returns whatever showAdWithTimeout reports for the singleton, using
            // SmartInterstitialAd.expiryMillis as the timeout.
            return SmartInterstitialAd.getInstance().showAdWithTimeout(context, SmartInterstitialAd.expiryMillis)
        }

        @JvmStatic
        fun releaseInterstitialAd() {
            SmartInterstitialAd.recordShown()
        }

        @JvmStatic
        fun isInterstitialReady(): Boolean {
            return SmartInterstitialAd.getInstance().isAdLoaded()
        }

        @JvmStatic
        fun loadInterstitialSilently(
            context: Context?,
            adUnitId: String?,
            onAdLoaded: (InterstitialAd) -> Unit,
            onAdFailedToLoad: () -> Unit
        ): Boolean {
            // Passes its Boolean result straight back to the caller; this path uses
            // loadInterstitialAd, while loadInterstitial below uses loadAdManagerInterstitialAd.
            return SmartInterstitialAd.loadInterstitialAd(context, adUnitId, onAdLoaded, onAdFailedToLoad)
        }

        @JvmStatic
        fun loadInterstitial(
            context: Context?,
            adUnitId: String?,
            onAdLoaded: (InterstitialAd) -> Unit,
            onAdFailedToLoad: () -> Unit
        ): Boolean {
            return SmartInterstitialAd.loadAdManagerInterstitialAd(context, adUnitId, onAdLoaded, onAdFailedToLoad)
        }

        @JvmStatic
        fun showInterstitial(
            activity: Activity?,
            showFrom: String = "unknown",
            callback: AdListener? = null,
            isAlwaysShowInterstitial: Boolean = false
        ) {
            SmartInterstitialAd.adSource = showFrom
            // This is the same path as showInterstitialWithInterval with the interval fixed at 0L,
            // so it differs only in the interval value and the logged event name.
            SmartInterstitialAd.tryShowAdWithInterval(activity, callback, isAlwaysShowInterstitial, 0L)
            val params = Bundle()
            params.putString("from", showFrom)
            FirebaseHelper.logEvent("show_interstitial", params)
        }

        @JvmStatic
        fun forceShowInterstitial(
            activity: Activity?,
            listener: AdListener? = null,
            isAlwaysShowInterstitial: Boolean = false,
            showFrom: String = "unknown"
        ) {
            SmartInterstitialAd.adSource = showFrom
            // Calls tryShowAd, which takes no interval argument, unlike the two show methods
            // above.
            SmartInterstitialAd.tryShowAd(activity, listener, isAlwaysShowInterstitial)
            val params = Bundle()
            params.putString("from", showFrom)
            FirebaseHelper.logEvent("force_show_interstitial", params)
        }

        @JvmStatic
        fun createBannerAd(
            activity: Activity?, layContainerBanner: FrameLayout?,
            loadOnCreated: Boolean = false, allowUseCollapsible: Boolean = true
        ): AdmobBannerAds? {
            // flagEnableCollapsibleBanner: The flag to enable/disable Collapsible Banner
            // allowUseCollapsible: The flag to allow use Collapsible Banner by each banner. (default `true`)
            val flagEnableCollapsibleBanner: Boolean =
                BLibInitializer.getInstance().useCollapsibleBanner && allowUseCollapsible
            // A collapsible banner needs both the global flag and this banner's permission; for
            // example, global true and allowUseCollapsible false gives flag false and position
            // NONE.
            val posType: CollapsiblePositionType = if (flagEnableCollapsibleBanner)
                CollapsiblePositionType.BOTTOM else CollapsiblePositionType.NONE
            // A null activity or container creates no banner and returns null, so callers must
            // handle a null result.
            return if (activity != null && layContainerBanner != null)
                AdmobBannerAds.create(
                    activity,
                    layContainerBanner,
                    flagEnableCollapsibleBanner,
                    loadOnCreated,
                    posType
                ) else null
        }

        @JvmStatic
        fun setTestDeviceId(deviceId: String? = "G") {
            deviceId?.let {
                // Copies the current global request configuration and replaces only its maximum ad
                // content rating with the given value; a null argument skips the update entirely.
                val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                    .setMaxAdContentRating(it)
                    .build()
                MobileAds.setRequestConfiguration(requestConfiguration)
            }
        }

        @JvmStatic
        fun initBAds(
            context: Context?,
            unityGameID: String,
            isTestMode: Boolean,
            onInitDone: (InitializationStatus) -> Unit
        ) {
            // A null context does nothing, and onInitDone is then never called.
            context?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    // The completion callback is handed to CoroutineTaskManager.runOnMain. There,
                    // the caller's onInitDone runs before the interstitial load and the native
                    // preload begin.
                    MobileAds.initialize(it) { status ->
                        CoroutineTaskManager.runOnMain {
                            onInitDone(status)
                            SmartInterstitialAd.loadAd(context)
                            NativeAdHolder.preload(context)
                        }
                    }
                    // This runs in the IO coroutine right after initialize returns, without
                    // waiting for the initialization callback.
                    setTestDeviceId(BLibInitializer.getInstance().configKey)
                }
            }
        }

        @JvmStatic
        fun showRewardedAd(
            activity: Activity?,
            fullScreenContentCallback: FullScreenContentCallback,
            cbDismissLoadingDialog: (BRewardedAd?) -> Unit
        ) {
            // A null activity reports a failure with code -100 and empty messages, then calls the
            // dialog callback with null, so the caller's flow ends without a load.
            if (activity == null) {
                val adError = AdError(-100, "", "", null)
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError)
                cbDismissLoadingDialog(null)
                return
            }
            // Each path that ends the flow (dismissed, failed to load, failed to show) calls
            // cbDismissLoadingDialog(null), so a non-null argument to it always means a loaded ad.
            BRewardedAd.load(activity, object : CallbackLoadRewardedAdListener {
                override fun onAdDismissedFullScreenContent(rewardedAd: BRewardedAd) {
                    Log.d(AdFlowLogTag.ADS_REWARDED, "Ad onAdDismissedFullScreenContent.")
                    fullScreenContentCallback.onAdDismissedFullScreenContent()
                    cbDismissLoadingDialog(null)
                }

                override fun onAdFailedToLoad(adError: AdError) {
                    Log.e(AdFlowLogTag.ADS_REWARDED, "Ads onAdFailedToLoad: ${adError.message}")
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError)
                    cbDismissLoadingDialog(null)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(
                        AdFlowLogTag.ADS_REWARDED,
                        "Ad onAdFailedToShowFullScreenContent: ${adError.message}"
                    )
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError)
                    cbDismissLoadingDialog(null)
                }

                override fun onAdImpression() {
                    Log.d(AdFlowLogTag.ADS_REWARDED, "Ad onAdImpression.")
                    fullScreenContentCallback.onAdImpression()
                }

                override fun onAdLoaded(rewardedAd: BRewardedAd) {
                    // The caller's callback is attached to the loaded ad, and the ad is handed out
                    // through cbDismissLoadingDialog; this method never shows it.
                    rewardedAd.fullScreenCallback = fullScreenContentCallback
                    Log.d(AdFlowLogTag.ADS_REWARDED, "Ad onAdLoaded")
                    cbDismissLoadingDialog(rewardedAd)
                }

                override fun onAdShowedFullScreenContent(rewardedAd: BRewardedAd?) {
                    Log.d(AdFlowLogTag.ADS_REWARDED, "Ad onAdShowedFullScreenContent.")
                    fullScreenContentCallback.onAdShowedFullScreenContent()
                }

            })
        }

        @JvmStatic
        fun showBInterstitialAd(
            activity: Activity?,
            fullScreenContentCallback: FullScreenContentCallback,
            cbDismissDialog: () -> Unit,
            cbAdsShowing: () -> Unit
        ) {
            // On a null activity both cbDismissDialog and cbAdsShowing run right after the failure
            // callback. On the load path, cbAdsShowing is not passed to
            // ShowBInterstitialAdCallback.
            if (activity == null) {
                val adError = AdError(-100, "", "", null)
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError)
                cbDismissDialog()
                cbAdsShowing()
                return
            }
            // The callback object receives the caller's FullScreenContentCallback, the dismiss
            // callback and the activity, and those three values drive the rest of the
            // load-and-show flow.
            BInterstitialAd.loadAd(
                activity,
                ShowBInterstitialAdCallback(fullScreenContentCallback, cbDismissDialog, activity)
            )
        }
    }
}
