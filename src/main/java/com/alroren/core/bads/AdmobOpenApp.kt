/*
 * Loads and shows a single app open ad, retrying a timed load and reporting each outcome to one
 * listener. fetchAd picks an ad unit and starts loadAppOpenAdWithRetry, whose callbacks either
 * keep the loaded ad or reset state and signal that no ad is available. showAd then presents the
 * stored ad, and the full screen callback attached at load time clears that ad on dismissal. The
 * isShowingAd flag and the stored ad are shared by load, show and the callbacks, so fetchAd must
 * run before showAd. Paid events go to Adjust and, when set, to adValueTracker.
 */
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alroren.core.BLibInitializer
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.CoroutineTaskManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdmobOpenApp(private val context: Context, private val isPremium: Boolean = false) {
    /**
     * Set on impression or show and cleared on dismiss, show failure or reset; while true, showAd
     * does nothing.
     */
    var isShowingAd: Boolean = false
    /**
     * Null until a load succeeds, and cleared on dismissal or any load failure, so one loaded ad
     * is shown at most once.
     */
    private var appOpenAd: AppOpenAd? = null
    var adValueTracker: ITrackAdValue<AdValue, AppOpenAd>? = null
    /**
     * The latest listener passed to fetchAd; every later callback reports to it.
     */
    private var listener: AppOpenListener? = null

    fun fetchAd(appOpenListener: AppOpenListener) {
        isShowingAd = false
        listener = appOpenListener

        // Premium users get a closed report straight away and no load starts.
        if (isPremium) {
            appOpenListener.onOpenAdClosed(this, AdReport.APP_IS_PREMIUM)
            return
        }

        val adUnitId = if (BLibInitializer.isDebug()) {
            // Google's sample app open ad unit
            "ca-app-pub-3940256099942544/9257395921"
        } else if (BLibInitializer.instance.appOpenAdUnitId != 0) {
            // A resource id of 0 means no ad unit is configured, so the next branch logs that case
            // and passes "none".
            context.getString(BLibInitializer.instance.appOpenAdUnitId)
        } else {
            FirebaseHelper.logEvent("none_unit_app_open_ads")
            "none"
        }

        // Passes a 15 second timeout per attempt, 3 tries and a 300 ms delay between them.
        loadAppOpenAdWithRetry(
            context,
            adUnitId,
            15_000L,
            3,
            300L,
            onLoaded = { ad -> handleAdLoaded(ad) },
            onFailed = { error -> handleLoadFailure(error) },
            onTimeout = { handleTimeout() },
            onError = { error -> handleError(error) },
            onRetry = { retryTime, _ ->
                FirebaseHelper.logEventWithBundle(
                    "app_open_ad_retry_load",
                    Bundle().apply { putString("retry_time", retryTime.toString()) }
                )
            }
        )
    }

    private fun handleAdLoaded(ad: AppOpenAd) {
        appOpenAd = ad
        // The paid listener goes on before showing, so revenue from this ad is always forwarded.
        ad.setOnPaidEventListener { adValue -> reportAdValue(ad, adValue) }

        // The listener is told before the full screen callback is attached, so a show started
        // inside onAdLoaded runs without these handlers.
        listener?.onAdLoaded(this)
        FirebaseHelper.logEvent("app_open_ad_loaded")

        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                listener?.onOpenAdClosed(this@AdmobOpenApp, AdReport.ON_AD_CLOSED)
            }

            // Unlike dismissal, this keeps appOpenAd, so a later showAd can try the same ad again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                listener?.onOpenAdClosed(this@AdmobOpenApp, AdReport.AdFailedToShowFullScreenContent)
            }

            override fun onAdImpression() {
                isShowingAd = true
                FirebaseHelper.logEvent("app_open_ad_impr")
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
    }

    private fun reportAdValue(ad: AppOpenAd, adValue: AdValue) {
        AdjustHelper.trackAppOpenAdValue(ad, adValue)
        adValueTracker?.trackAdValue(adValue, ad)
    }

    private fun handleLoadFailure(error: LoadAdError) {
        resetState()
        FirebaseHelper.logEvent("app_open_ad_failed_load")
    }

    private fun handleTimeout() {
        resetState()
        FirebaseHelper.logEvent("app_open_ad_OnTimeout")
    }

    private fun handleError(error: Throwable) {
        resetState()
        FirebaseHelper.logEvent("app_open_ad_OnError")
    }

    /**
     * Shared by every failure path: no ad is kept and the listener gets onAdUnavailable.
     */
    private fun resetState() {
        isShowingAd = false
        appOpenAd = null
        listener?.onAdUnavailable(this)
    }

    fun showAd(activity: Activity?) {
        try {
            if (isShowingAd) return
            if (activity == null) {
                listener?.onOpenAdClosed(this, AdReport.ACTIVITY_NULL)
                return
            }
            // A missing ad is also reported as APP_IS_PREMIUM, so listeners cannot tell it apart
            // from premium.
            if (isPremium || appOpenAd == null) {
                listener?.onOpenAdClosed(this, AdReport.APP_IS_PREMIUM)
                return
            }

            appOpenAd?.show(activity)
        } catch (e: Exception) {
            // Any exception from show ends up as a closed report with the default NONE reason.
            listener?.onOpenAdClosed(this)
        }
    }

    interface AppOpenListener {
        fun onAdLoaded(app: AdmobOpenApp?)
        fun onAdUnavailable(appOpenAd: AdmobOpenApp?)
        /**
         * Has an empty default body, so implementers may skip it; adReport defaults to NONE.
         */
        fun onOpenAdClosed(appOpenAd: AdmobOpenApp?, adReport: AdReport = AdReport.NONE) {}
    }

    companion object {

        @JvmStatic
        fun create(context: Context?, appOpenListener: AppOpenListener, isPremium: Boolean = false): AdmobOpenApp? {
            // Returns null and reports closed with a null instance when there is no context or the
            // user is premium. Otherwise it builds the instance and starts loading at once.
            return if (context == null || isPremium) {
                appOpenListener.onOpenAdClosed(null, AdReport.APP_IS_PREMIUM)
                null
            } else {
                AdmobOpenApp(context, isPremium).apply {
                    fetchAd(appOpenListener)
                }
            }
        }

        @JvmStatic
        fun loadAppOpenAdWithRetry(
            context: Context,
            adUnitId: String,
            timeoutMillis: Long = 15_000,
            retryCount: Int = 1,
            retryDelay: Long = 100,
            onLoaded: (AppOpenAd) -> Unit,
            onFailed: (LoadAdError) -> Unit,
            onTimeout: () -> Unit,
            onError: (Throwable) -> Unit,
            onRetry: (Int, Throwable) -> Unit = { _, _ -> },
        ) {
            // Each attempt loads inside a timeout. A failed load resumes with an exception so the
            // wrapper sees the attempt as failed.
            CoroutineTaskManager.retryOnFailure(retryCount, retryDelay, onRetry, onError){
                CoroutineTaskManager.runWithTimeout(
                    timeoutMillis = timeoutMillis, onTimeout = onTimeout, onError = onError,
                    block = {
                        val adRequest = AdRequest.Builder().build()
                        suspendCancellableCoroutine<Unit> { continuation ->
                            AppOpenAd.load(
                                context, adUnitId, adRequest,
                                object : AppOpenAd.AppOpenAdLoadCallback() {
                                    override fun onAdLoaded(ad: AppOpenAd) {
                                        // The isActive check stops a late callback after a timeout
                                        // or cancellation from resuming twice or reporting a stale
                                        // ad.
                                        if (continuation.isActive) {
                                            continuation.resume(Unit)
                                            onLoaded(ad)
                                        }
                                    }

                                    override fun onAdFailedToLoad(error: LoadAdError) {
                                        if (continuation.isActive) {
                                            // onFailed runs for each failed attempt that is still
                                            // active, so it may be called more than once across
                                            // retries.
                                            continuation.resumeWithException(Exception(error.message))
                                            onFailed(error)
                                        }
                                    }

                                }
                            )
                        }
                    }
                ).join()
            }
        }


    }
}
