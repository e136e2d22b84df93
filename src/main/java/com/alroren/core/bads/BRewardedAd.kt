/*
 * Loads and shows AdMob rewarded ads, logging events to Firebase and sending paid revenue to
 * Adjust. A caller starts with the companion load, which builds a new instance, picks an ad unit
 * id and runs a timed, retried load. Success stores the RewardedAd on that instance and returns
 * the instance through the BRewardedAdLoadCallback; failure, timeout or error resets it and logs
 * an event. The caller then calls showRewardedAd on that instance, which wraps the caller's
 * FullScreenContentCallback, records an earned reward and drops the ad after it is dismissed. The
 * static loaders turn the SDK's callback API into a cancellable coroutine so that a time limit can
 * apply to each load.
 */
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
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
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Wrapper quảng cáo Rewarded dùng AdMob.
 * Dùng coroutine timeout để auto fail sau X giây nếu ad chưa load xong.
 */
@Suppress("SameParameterValue", "unused")
class BRewardedAd private constructor() : BaseAdManager(BAdType.RewardedAd) {
    /**
     * Null until a load succeeds and set back to null after the ad is dismissed, so a second show
     * of the same ad returns false.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Optional revenue hook, read each time a paid event fires, so it still receives values when
     * set after the ad has loaded.
     */
    var adValueTracker: ITrackAdValue<AdValue, RewardedAd>? = null

    /**
     * True means a show was requested, not that the ad appeared; whether it displayed is reported
     * only through contentCallback.
     */
    fun showRewardedAd(activity: Activity?, contentCallback: FullScreenContentCallback): Boolean {
        return activity != null && showRewardedAdmob(activity, contentCallback)
    }

    private fun showRewardedAdmob(
        activity: Activity,
        contentCallback: FullScreenContentCallback
    ): Boolean {
        // Without a loaded ad there is nothing to show, so the caller gets false and no callbacks.
        rewardedAd ?: return false
        rewardedAd?.let {
            // Replaces any earlier callback on the ad with a wrapper that calls the matching
            // contentCallback method before adding its own logging or cleanup.
            it.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdImpression() {
                    contentCallback.onAdImpression()
                    val bundle = bundleOf("type" to "Admob")
                    FirebaseHelper.logEvent("BRewarded_impr", bundle)
                    // Each impression is logged twice: once as a typed event carrying the network
                    // name, and once as a generic event.
                    FirebaseHelper.logEvent("rewarded_ad_impr")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    contentCallback.onAdFailedToShowFullScreenContent(adError)
                    val bundle = bundleOf("type" to "Admob")
                    FirebaseHelper.logEvent("BRewarded_FailedToShow", bundle)
                }

                override fun onAdClicked() {
                    contentCallback.onAdClicked()
                }

                override fun onAdShowedFullScreenContent() {
                    contentCallback.onAdShowedFullScreenContent()
                }

                override fun onAdDismissedFullScreenContent() {
                    contentCallback.onAdDismissedFullScreenContent()
                    UniversalAdFactory.releaseInterstitialAd()
                    // Clearing the reference after dismissal keeps the same ad from being shown
                    // again, so a new load is needed.
                    rewardedAd = null
                }
            })
        }
        rewardedAd?.show(activity, object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                // Records only that a reward was earned; the RewardItem's type and amount are not
                // kept.
                rewardEarned = true
            }
        })
        return true
    }

    private fun loadWithCallback(context: Context, callback: BRewardedAdLoadCallback) {
        // Must be stored before loading because the companion onAdLoaded reads loadCallback back
        // from this instance to deliver the result.
        loadCallback = callback
        loadWithAdUnitId(context)
    }

    private fun loadWithAdUnitId(context: Context) {
        // Debug builds use a fixed unit id string. Otherwise the string resource from the
        // initializer is used, with 0 meaning none is set; in that case an event is logged and the
        // placeholder id is still passed to the load.
        val adUnitId = if (BLibInitializer.isDebug()) "ca-app-pub-3940256099942544/5224354917"
        else BLibInitializer.instance.rewardedAdUnitId
            .takeIf { it != 0 }?.let { context.getString(it) }
            ?: run {
                FirebaseHelper.logEvent("none_unit_rewarded_ads")
                "none-admob-id"
            }
        // Timeout and retry count come from this instance's timeoutMillis and retryCount, with 300
        // ms between attempts. Each outcome goes to a companion handler along with this instance,
        // so the result lands on the object the caller receives.
        loadRewardedAdWithRetry(
            context = context,
            adUnitId = adUnitId,
            timeoutMillis = timeoutMillis,
            maxRetries = retryCount,
            retryDelayMillis = 300L,
            onLoaded = { ad -> onAdLoaded(this, ad) },
            onFailed = { error -> onAdFailedToLoad(this, error) },
            onTimeout = { onAdTimeout(this) },
            onError = { throwable -> onAdError(this, throwable) },
            onRetry = { retry, throwable -> logRetryAttempt(retry, throwable) }
        )
    }


    companion object {
        /**
         * Load rewarded ad với timeout
         */
        @JvmStatic
        fun loadRewardedAd(
            context: Context,
            adUnitId: String,
            onLoaded: (RewardedAd) -> Unit,
            onFailed: (LoadAdError) -> Unit,
            onTimeout: () -> Unit,
            timeoutMillis: Long = 15000L,
            onError: ((Throwable) -> Unit)? = null
        ) {
            // Uses the time limit that the caller passes in. onError is optional here, so errors
            // pass through notifyError, which ignores a null handler.
            CoroutineTaskManager.runWithTimeout(
                timeoutMillis = timeoutMillis,
                onTimeout = onTimeout,
                onError = { throwable -> notifyError(onError, throwable) }
            ) {
                val adRequest = AdRequest.Builder().build()
                // Suspends until the SDK calls back, so the timed coroutine waits for the load to
                // end.
                suspendCancellableCoroutine<Unit> { continuation ->
                    RewardedAd.load(
                        context,
                        adUnitId,
                        adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                // The isActive check drops SDK callbacks that arrive after the
                                // coroutine has ended, for example after a timeout. onLoaded and
                                // onFailed therefore never run for an attempt that is already
                                // over.
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                    onLoaded(ad)
                                }
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                if (continuation.isActive) {
                                    // Resumes with an Exception built from the SDK message, so the
                                    // suspended block ends in failure, while onFailed still gets
                                    // the original LoadAdError.
                                    continuation.resumeWithException(Exception(error.message))
                                    onFailed(error)
                                }
                            }
                        }
                    )
                }
            }
        }

        /**
         * Load Rewarded ad với retry tự động
         */
        @JvmStatic
        fun loadRewardedAdWithRetry(
            context: Context,
            adUnitId: String,
            timeoutMillis: Long = 15000L,
            maxRetries: Int = 1,
            retryDelayMillis: Long = 100L,
            onLoaded: (RewardedAd) -> Unit,
            onFailed: (LoadAdError) -> Unit,
            onTimeout: () -> Unit,
            onError: (Throwable) -> Unit,
            onRetry: (retryCount: Int, error: Throwable) -> Unit = { _, _ -> }
        ) {
            // Wraps each timed attempt in CoroutineTaskManager.retryOnFailure with the given count
            // and delay; onRetry gets the attempt number and its cause.
            CoroutineTaskManager.retryOnFailure(
                times = maxRetries,
                delayMillis = retryDelayMillis,
                onRetry = onRetry,
                onError = onError
            ) {
                // Each attempt waits for its own timed load job to finish
                CoroutineTaskManager.runWithTimeout(
                    timeoutMillis = timeoutMillis,
                    onTimeout = onTimeout,
                    onError = onError
                ) {
                    val adRequest = AdRequest.Builder().build()
                    // Same bridge as loadRewardedAd: a callback is passed on only while the
                    // continuation is still active.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        RewardedAd.load(
                            context,
                            adUnitId,
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                override fun onAdLoaded(ad: RewardedAd) {
                                    if (continuation.isActive) {
                                        continuation.resume(Unit)
                                        onLoaded(ad)
                                    }
                                }

                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    if (continuation.isActive) {
                                        continuation.resumeWithException(Exception(error.message))
                                        onFailed(error)
                                    }
                                }
                            }
                        )
                    }
                }.join()
            }
        }

        @JvmStatic
        fun load(context: Context?, loadCallback: BRewardedAdLoadCallback) {
            // A null context ends the load at once with onLoadFinished, and no instance or ad is
            // created.
            context ?: return loadCallback.onLoadFinished()
            // Each call builds a new instance, which the caller receives through onLoadResult and
            // must keep in order to show the ad.
            BRewardedAd().loadWithCallback(context, loadCallback)
        }

        /**
         * Stores the ad before notifying, so showRewardedAd works as soon as the caller gets the
         * result. If loadCallback is not a BRewardedAdLoadCallback, no result is delivered.
         */
        private fun onAdLoaded(ad: BRewardedAd, rewardedAd: RewardedAd) {
            ad.rewardedAd = rewardedAd
            // Each paid event sends the same AdValue to Adjust and, if it is set, to
            // adValueTracker.
            rewardedAd.setOnPaidEventListener {
                AdjustHelper.trackRewardedAdValue(rewardedAd, it)
                ad.adValueTracker?.trackAdValue(it, rewardedAd)
            }
            (ad.loadCallback as? BRewardedAdLoadCallback)
                ?.onLoadResult(ad, rewardedAd)
        }

        /**
         * Failure, timeout and error each reset the instance and differ only in the event name
         * they log.
         */
        private fun onAdFailedToLoad(ad: BRewardedAd, error: LoadAdError) {
            ad.reset()
            FirebaseHelper.logEvent("AdmobRewarded_FailedToLoad")
        }

        private fun onAdTimeout(ad: BRewardedAd) {
            ad.reset()
            FirebaseHelper.logEvent("AdmobRewarded_OnTimeout")
        }

        private fun onAdError(ad: BRewardedAd, throwable: Throwable) {
            ad.reset()
            FirebaseHelper.logEvent("AdmobRewarded_OnError")
        }

        /**
         * Lets the nullable onError of loadRewardedAd be used where a non-null handler is
         * expected; when it is null, the throwable is dropped.
         */
        private fun notifyError(onError: ((Throwable) -> Unit)?, throwable: Throwable) {
            onError?.invoke(throwable)
        }

        private fun logRetryAttempt(retry: Int, error: Throwable) {
            // The attempt number is stored as a string under retry_time; for example, attempt 2
            // logs retry_time = "2".
            val bundle = Bundle().apply {
                putString("retry_time", retry.toString())
            }
            FirebaseHelper.logEvent("AdmobRewarded_retry_load", bundle)
        }
    }
}
