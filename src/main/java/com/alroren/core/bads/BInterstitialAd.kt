/*
 * Loads and shows one AdMob interstitial ad and reports its lifecycle to Firebase and Adjust. A
 * caller starts with loadAd or loadWithCallback, which stores the callback and calls
 * loadAdInternal. That method picks an ad unit id and runs loadInterstitialAdWithRetry, which
 * turns the SDK's load callback into a suspending call and sends the result to onAdLoaded or to
 * one of the failure handlers. onAdLoaded keeps the ad in interstitialAd, attaches paid-event
 * tracking and hands the ad to the stored callback. showAd only works after that point; it wraps
 * the caller's FullScreenContentCallback so that dismissal releases the ad through
 * UniversalAdFactory and so that failures and impressions are logged.
 */
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alroren.core.BLibInitializer
import com.alroren.core.UniversalAdFactory
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.CoroutineTaskManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BInterstitialAd : BaseAdManager(BAdType.InterstitialAd) {
    val tag = "BInterstitialAd"

    /**
     * Set only by onAdLoaded and cleared by release. showAdmobAd reads it, so a show requested
     * before a load finishes fails with error code -95.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Optional extra receiver of paid events. onAdValueEarned calls it after Adjust, and a null
     * value means nothing more happens.
     */
    var adValueTracker: ITrackAdValue<AdValue, InterstitialAd>? = null

    /**
     * Drops the load callback and the loaded ad, so later shows report the -95 failure until a new
     * load succeeds.
     */
    override fun release() {
        loadCallback = null
        interstitialAd = null
    }

    /**
     * Returns true only when show was requested on a loaded ad. A null activity reports error -99
     * to the caller's callback and logs activity_is_null before returning false.
     */
    fun showAd(activity: Activity?, fullScreenContentCallback: FullScreenContentCallback): Boolean {

        if (activity == null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                AdError(
                    -99,
                    "Activity = NULL",
                    "Activity", null
                )
            )
            FirebaseHelper.logEvent("activity_is_null")
            return false
        }

        return showAdmobAd(activity, fullScreenContentCallback)
    }

    private fun showAdmobAd(
        activity: Activity,
        listener: FullScreenContentCallback,
    ): Boolean {
        // Wraps the caller's listener so each event is forwarded first and this class's own work
        // runs after it. Dismissal releases the ad through UniversalAdFactory, and failed shows
        // and impressions log Firebase events tagged with type Admob.
        val fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                UniversalAdFactory.releaseInterstitialAd()

                listener.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onAdFailedToShowFullScreenContent(adError)

                val bundle = Bundle().apply {
                    putString("type", "Admob")
                }
                FirebaseHelper.logEvent("BInter_FailedToShow", bundle)
            }

            override fun onAdShowedFullScreenContent() {
                listener.onAdShowedFullScreenContent()
            }

            override fun onAdClicked() {
                listener.onAdClicked()
            }

            override fun onAdImpression() {
                listener.onAdImpression()

                val bundle = Bundle().apply {
                    putString("type", "Admob")
                }
                FirebaseHelper.logEvent("BInter_impr", bundle)
                // An impression logs two events: one carrying the type bundle and one with no
                // parameters.
                FirebaseHelper.logEvent("interstitial_ad_impr")
            }
        }

        // The field is read once into a local, so the null check and the show both use the same
        // instance.
        val admobInterstitialAd = interstitialAd
        if (admobInterstitialAd == null) {
            listener.onAdFailedToShowFullScreenContent(
                AdError(
                    -95,
                    "adManagerInterstitialAd = NULL",
                    "InterstitialAd",
                    null
                )
            )
            return false
        }
        // The wrapping callback is attached before show, so events from this show reach it.
        admobInterstitialAd?.fullScreenContentCallback = fullScreenContentCallback
        admobInterstitialAd?.show(activity)

        return true
    }

    /**
     * The callback is stored before loading because onAdLoaded reads loadCallback when the load
     * completes.
     */
    fun loadWithCallback(context: Context?, callback: BInterstitialAdLoadCallback) {
        this.loadCallback = callback
        loadAdInternal(context)
    }

    fun loadAdInternal(context: Context?) {
        // A null context ends the load silently, with no callback and no event.
        if (context == null) {
            return
        }
        // Debug builds always use the fixed id. Release builds read a string resource, where 0
        // means no resource is configured; in that case a placeholder id is used and
        // none_unit_full_ads is logged.
        val adUnitId = if (BLibInitializer.isDebug()) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            if (BLibInitializer.instance.interstitialAdUnitId != 0) {
                context.getString(BLibInitializer.instance.interstitialAdUnitId)
            } else {
                FirebaseHelper.logEvent("none_unit_full_ads")
                "none-admob-id"
            }
        }

        // timeoutMillis and retryCount come from the base class. The delay between attempts is 300
        // ms here, instead of the 100 ms default.
        loadInterstitialAdWithRetry(
            context,
            adUnitId,
            timeoutMillis,
            retryCount,
            300L,
            onLoaded = {
                onAdLoaded(it)
            },
            onFailed = {
                onAdLoadFailed(it)
            },
            onTimeout = {
                onLoadTimeout()
            },
            onError = {
                onLoadError(it)
            },
            onRetry = { retryCount, error ->
                onLoadRetry(retryCount, error)
            }
        )
    }

    /**
     * Errors, timeouts and load failures all cancel the load and differ only in the Firebase event
     * they log.
     */
    private fun onLoadError(it: Throwable) {
        cancelLoad()
        FirebaseHelper.logEvent("AdmobInter_OnError")
    }

    private fun onLoadTimeout() {
        cancelLoad()
        FirebaseHelper.logEvent("AdmobInter_OnTimeout")
    }

    private fun onAdLoadFailed(it: LoadAdError) {
        cancelLoad()
        FirebaseHelper.logEvent("AdmobInter_FailedToLoad")
    }

    /**
     * The ad is stored before notifying, so showAd works from inside onLoadResult. The callback is
     * reached only if loadCallback is a BInterstitialAdLoadCallback.
     */
    private fun onAdLoaded(ad: InterstitialAd) {
        this.interstitialAd = ad
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            onAdValueEarned(ad, adValue)
        }
        (loadCallback as? BInterstitialAdLoadCallback)?.onLoadResult(this, ad)
    }

    /**
     * Each paid event goes to Adjust first, then to adValueTracker if one is set.
     */
    private fun onAdValueEarned(
        interstitialAd: InterstitialAd,
        adValue: AdValue
    ) {
        AdjustHelper.trackInterstitialAdValue(interstitialAd, adValue)
        adValueTracker?.trackAdValue(adValue, interstitialAd)
    }

    fun onLoadRetry(retryCount: Int, error: Throwable) {
        logRetryLoad(retryCount, error)
    }

    /**
     * Only the attempt number is logged, as a string under retry_time; the error itself is not
     * included.
     */
    private fun logRetryLoad(retryCount: Int, error: Throwable) {
        val bundle = Bundle()
        bundle.putString("retry_time", retryCount.toString())
        FirebaseHelper.logEvent("AdmobInter_retry_load", bundle)
    }

    companion object {
        /**
         * Each call creates a new BInterstitialAd, so the loaded ad lives in that instance and
         * reaches the caller through onLoadResult.
         */
        @JvmStatic
        fun loadAd(
            context: Context,
            loadCallback: BInterstitialAdLoadCallback
        ) {
            BInterstitialAd().loadWithCallback(context, loadCallback)
        }

        /**
         * Tải quảng cáo interstitial (không retry)
         * @param context Context của ứng dụng
         * @param adUnitId Ad unit ID
         * @param onLoaded Callback khi quảng cáo được tải thành công
         * @param onFailed Callback khi quảng cáo tải thất bại
         * @param onTimeout Callback khi quảng cáo tải quá thời gian
         * @param timeoutMillis Timeout tính bằng milliseconds (mặc định 15s)
         */
        @JvmStatic
        fun loadInterstitialAd(
            context: Context,
            adUnitId: String,
            onLoaded: (InterstitialAd) -> Unit,
            onFailed: (LoadAdError) -> Unit,
            onTimeout: () -> Unit,
            timeoutMillis: Long = 15000L,
            onError: ((Throwable) -> Unit)? = null
        ) {
            // Single-attempt load. The SDK callback is bridged into a suspending call inside
            // runWithTimeout, so the timeout covers the whole wait for onAdLoaded or
            // onAdFailedToLoad.
            CoroutineTaskManager.instance.runWithTimeout(
                timeoutMillis = timeoutMillis,
                onTimeout = onTimeout,
                onError = { notifyError(onError, it) }
            ) {
                val adRequest = AdRequest.Builder().build()

                suspendCancellableCoroutine<Unit> { continuation ->
                    InterstitialAd.load(
                        context,
                        adUnitId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // The isActive check covers a callback that arrives after the
                                // coroutine was cancelled, for example by the timeout. In that
                                // case neither onFailed nor onLoaded runs.
                                if (continuation.isActive) {
                                    // Resuming with an exception ends the suspended block with an
                                    // error. onFailed still receives the original LoadAdError
                                    // afterwards.
                                    continuation.resumeWithException(Exception(adError.message))
                                    onFailed(adError)
                                }
                            }

                            override fun onAdLoaded(ad: InterstitialAd) {
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                    onLoaded(ad)
                                }
                            }
                        }
                    )
                }
            }
        }

        /**
         * Tải quảng cáo interstitial với retry logic tích hợp
         * @param context Context của ứng dụng
         * @param adUnitId Ad unit ID
         * @param onLoaded Callback khi quảng cáo được tải thành công
         * @param onFailed Callback khi quảng cáo tải thất bại
         * @param onTimeout Callback khi quảng cáo tải quá thời gian
         * @param onError Callback khi có lỗi xảy ra
         * @param timeoutMillis Timeout tính bằng milliseconds (mặc định 15s)
         * @param retryCount Số lần retry tối đa (mặc định 1)
         * @param retryDelay Thời gian chờ giữa các lần retry
         * @param onRetry Callback khi retry (retryCount, error)
         */
        @JvmStatic
        fun loadInterstitialAdWithRetry(
            context: Context,
            adUnitId: String,
            timeoutMillis: Long = 15000L,
            retryCount: Int = 1,
            retryDelay: Long = 100L,
            onLoaded: (InterstitialAd) -> Unit,
            onFailed: (LoadAdError) -> Unit,
            onTimeout: () -> Unit,
            onError: (Throwable) -> Unit,
            onRetry: (Int, Throwable) -> Unit = ::ignoreError
        ) {
            // Each attempt is a timed load with the same structure as loadInterstitialAd. Defaults
            // are 1 retry and a 100 ms delay; loadAdInternal passes 300 ms. onRetry receives the
            // attempt count and the error.
            CoroutineTaskManager.instance.retryOnFailure(
                times = retryCount,
                delayMillis = retryDelay,
                onRetry = onRetry,
                onError = onError
            ) {
                // join waits for the timed task to finish, so each attempt returns only after its
                // load has completed, failed or timed out.
                CoroutineTaskManager.instance.runWithTimeout(
                    timeoutMillis = timeoutMillis,
                    onTimeout = onTimeout,
                    onError = onError
                ) {
                    val adRequest = AdRequest.Builder().build()

                    suspendCancellableCoroutine<Unit> { continuation ->
                        InterstitialAd.load(
                            context,
                            adUnitId,
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                // Same isActive check as the single-attempt version. A failure
                                // resumes with an exception so the attempt ends in error, and then
                                // onFailed receives the LoadAdError.
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    if (continuation.isActive) {
                                        continuation.resumeWithException(Exception(error.message))
                                        onFailed(error)
                                    }
                                }

                                override fun onAdLoaded(ad: InterstitialAd) {
                                    if (continuation.isActive) {
                                        continuation.resume(Unit)
                                        onLoaded(ad)
                                    }
                                }
                            }
                        )
                    }
                }.join()
            }
        }

        /**
         * onError is optional in loadInterstitialAd, so a null handler drops the error.
         */
        private fun notifyError(it: ((Throwable) -> Unit)?, e: Throwable) {
            it?.invoke(e)
        }

        /**
         * Default onRetry handler, which ignores retry notices.
         */
        private fun ignoreError(count: Int, e: Throwable) {}
    }


}
