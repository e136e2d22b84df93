/*
 * Loads one AdMob native ad and reports the result through callbacks. The request runs inside a
 * block passed to CoroutineTaskManager.retryOnFailure. Inside that block, a second block passed to
 * CoroutineTaskManager.runWithTimeout suspends until the ad loader calls back. The continuation's
 * isActive check keeps each success or failure callback from firing after the suspension has
 * already ended. The object keeps no state, so separate calls do not affect each other.
 */
package com.alroren.core.bads

import android.content.Context
import com.alroren.core.utils.CoroutineTaskManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Utility for loading native ads with timeout and retry functionality using AdMob.
 */
object BNativeAd {
    @JvmStatic
    fun loadNativeAdWithRetry(
        context: Context,
        adUnitId: String,
        adOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        timeoutMillis: Long = 15000,
        retries: Int = 1,
        retryDelayMillis: Long = 100,
        onLoaded: (NativeAd) -> Unit,
        onFailed: (LoadAdError) -> Unit,
        onTimeout: () -> Unit,
        onError: (Throwable) -> Unit,
        onRetry: (Int, Throwable) -> Unit = { _, _ -> }
    ) {
        // The retry settings and the onRetry and onError handlers pass straight through to
        // CoroutineTaskManager, which decides how failures of the inner block are handled.
        CoroutineTaskManager.retryOnFailure(
            times = retries,
            delayMillis = retryDelayMillis,
            onRetry = onRetry,
            onError = onError
        ) {
            val job = CoroutineTaskManager.runWithTimeout(
                timeoutMillis = timeoutMillis,
                onTimeout = onTimeout,
                onError = onError
            ) {
                // The continuation links the AdMob callbacks to the coroutine: success resumes it
                // normally, and a load error resumes it with an exception.
                suspendCancellableCoroutine<Unit> { cont ->
                    val adRequest = AdRequest.Builder().build()
                    val adLoader = AdLoader.Builder(context, adUnitId)
                        .withNativeAdOptions(adOptions)
                        .forNativeAd { ad ->
                            if (cont.isActive) {
                                // The suspension ends before the caller receives the ad, so the
                                // coroutine counts as finished even if onLoaded throws.
                                cont.resume(Unit)
                                onLoaded(ad)
                            } else {
                                // An ad that arrives after the coroutine was cancelled has no
                                // receiver, so it is destroyed here.
                                ad.destroy()
                            }
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                if (cont.isActive) {
                                    // Only the error message is kept in the exception; the full
                                    // LoadAdError reaches the caller through onFailed.
                                    cont.resumeWithException(Exception(error.message))
                                    onFailed(error)
                                }
                            }
                        }).build()
                    adLoader.loadAd(adRequest)
                }
            }
            // join suspends until the timed job completes, so each attempt lasts until the ad
            // loads, fails or times out.
            job.join()
        }
    }
}
