package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.alroren.core.utils.CoroutineTaskManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Quản lý việc load/show App Open Ad và Interstitial Ad trong onboarding.
 * - Mỗi callback (loaded/failed/closed) chỉ chạy tối đa 1 lần.
 */
class OnboardingAds {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    // Đảm bảo main loaded callback chỉ chạy một lần
    private val loadHandled = AtomicBoolean(false)
    /**
     * Set only after every id has failed and the shared finish flag is still free, so
     * onAdLoadFailed is reported once.
     */
    private val loadFailedHandled = AtomicBoolean(false)
    /**
     * Shared by every dismissal path in showAd, showAppOpen, showInterstitial and the full-screen
     * callbacks, so onAdClosed fires at most once per instance.
     */
    private val closeHandled = AtomicBoolean(false)

    /**
     * These three callbacks are stored only when createAds passes its context and id checks, so an
     * early-failed instance's later onAdDismissed calls invoke nothing.
     */
    private var onAdClosed: (() -> Unit)? = null
    private var onAdLoadFailed: ((OnboardingAds) -> Unit)? = null
    private var onAdLoaded: ((OnboardingAds) -> Unit)? = null

    /**
     * Holds how many ids were passed (1 or 2); failure is reported only when failedLoadCount
     * reaches it. For example, with both ids, one failure gives 1 < 2 and waits, while the second
     * failure gives 2 >= 2 and fires.
     */
    private val requiredLoadCount = AtomicInteger(0)
    private val failedLoadCount = AtomicInteger(0)

    companion object {
        // Default load/retry settings
        const val DEFAULT_TIMEOUT_MS: Long = 15_000L
        // Both loaders get this retry count and RETRY_DELAY_MS.
        const val DEFAULT_RETRY_COUNT: Int = 1
        const val RETRY_DELAY_MS: Long = 150L

        /**
         * Creates the ads holder and schedules loading of the given ad ids.
         */
        @JvmStatic
        fun createAds(
            activityPtr: Context?,
            onAdClosed: () -> Unit,
            onAdLoaded: (OnboardingAds) -> Unit,
            onAdLoadFailed: (OnboardingAds) -> Unit,
            timeoutMillis: Long = DEFAULT_TIMEOUT_MS,
            delayMillis: Long = 500L,
            appOpenIdPtr: String? = null,
            interIdPtr: String? = null
        ): OnboardingAds {
            // The instance is returned on every path, even when the failure callback already ran.
            val ads = OnboardingAds()
            // The early failure callback runs synchronously on the caller's thread, unlike the
            // later ones that go through runOnMain.
            if (activityPtr == null) {
                onAdLoadFailed.invoke(ads)
                return ads
            }

            // Nếu cả 2 id đều null thì coi như fail sớm
            if (appOpenIdPtr == null && interIdPtr == null) {
                onAdLoadFailed.invoke(ads)
                return ads
            }

            // Assign callbacks
            ads.onAdClosed = onAdClosed
            ads.onAdLoaded = onAdLoaded
            ads.onAdLoadFailed = onAdLoadFailed

            // Khởi tạo số required dựa vào params
            val total = (if (appOpenIdPtr != null) 1 else 0) + (if (interIdPtr != null) 1 else 0)
            ads.requiredLoadCount.set(total)

            // Schedule Admob loads after delayMillis
            if (appOpenIdPtr != null) {
                // capture to locals
                val capturedActivity = activityPtr
                val capturedAdId = appOpenIdPtr
                // Both loads wait the same delayMillis and then run independently, so their
                // results can arrive in either order.
                CoroutineTaskManager.runDelayed(delayMillis) {
                    retryAppOpen(ads, capturedActivity, capturedAdId, timeoutMillis)
                }
            }
            if (interIdPtr != null) {
                val capturedActivity = activityPtr
                val capturedAdId = interIdPtr
                CoroutineTaskManager.runDelayed(delayMillis) {
                    retryInterstitial(ads, capturedActivity, capturedAdId, timeoutMillis)
                }
            }

            return ads
        }

        // --- delayed load entry points ---
        private fun retryAppOpen(
            ads: OnboardingAds,
            activity: Context,
            adId: String,
            timeoutMillis: Long
        ) {
            ads.loadAppOpen(activity, adId, timeoutMillis)
        }

        private fun retryInterstitial(
            ads: OnboardingAds,
            activity: Context,
            adId: String,
            timeoutMillis: Long
        ) {
            ads.loadInterstitial(activity, adId, timeoutMillis)
        }

        // The load errors that loadAppOpen and loadInterstitial ignore, for the Java handler classes.
        @JvmStatic
        fun ignoreAppOpenErrorBridge(error: Throwable?) {}

        @JvmStatic
        fun ignoreInterstitialErrorBridge(error: Throwable?) {}
    }

    // --- APP OPEN AD ---
    private fun loadAppOpen(ctx: Context, adId: String, timeoutMillis: Long) {
        // Completion goes to the three handlers below; the final lambda discards load errors.
        AdmobOpenApp.loadAppOpenAdWithRetry(
            ctx,
            adId,
            timeoutMillis,
            DEFAULT_RETRY_COUNT,
            RETRY_DELAY_MS,
            this::onAppOpenLoaded,
            this::onAppOpenLoadFailed,
            this::onAppOpenTimeout,
            // Load errors are ignored here
            { }
        )
    }

    private fun onAppOpenLoaded(ad: AppOpenAd) {
        // The ad is stored at once, so showAd can use it during the 1200 ms before onAdLoaded is
        // reported.
        appOpenAd = ad
        CoroutineTaskManager.runDelayed(1200){

            handleLoaded()
        }

    }

    /**
     * Clearing the field keeps showAd from picking an ad that failed to load.
     */
    private fun onAppOpenLoadFailed(error: LoadAdError) {
        appOpenAd = null
        handleLoadFailed("open ad: onFailed")
    }

    private fun onAppOpenTimeout() {
        appOpenAd = null
        handleLoadFailed("open ad: onTimeout")
    }

    // --- INTERSTITIAL AD ---
    private fun loadInterstitial(ctx: Context, adId: String, timeoutMillis: Long) {
        BInterstitialAd.loadInterstitialAdWithRetry(
            ctx,
            adId,
            timeoutMillis,
            DEFAULT_RETRY_COUNT,
            RETRY_DELAY_MS,
            this::onInterstitialLoaded,
            this::onInterstitialLoadFailed,
            this::onInterstitialTimeout,
            // Load errors are ignored here
            { }
        )
    }

    private fun onInterstitialLoaded(ad: InterstitialAd) {
        interstitialAd = ad
        CoroutineTaskManager.runDelayed(1200){

            handleLoaded()
        }
    }

    private fun onInterstitialLoadFailed(error: LoadAdError) {
        interstitialAd = null
        handleLoadFailed("inter ad: onFailed")
    }

    private fun onInterstitialTimeout() {
        interstitialAd = null
        handleLoadFailed("inter ad: onTimeout")
    }

    // --- SHOW AD ---
    fun showAd(
        activity: Activity?,
        preferInterstitial: Boolean = true,
        noShow: Boolean = false
    ): Boolean {
        // A missing activity or noShow still reports close, so the caller's onboarding flow
        // continues without an ad.
        if (activity == null) {
            onAdDismissed()
            return false
        }
        if (noShow) {
            onAdDismissed()
            return false
        }

        var shown = false
        // Selection order: if preferInterstitial is true and an interstitial exists, it is shown.
        // Otherwise an app-open ad is used if present, and an interstitial is the last fallback.
        // For example, with both loaded and preferInterstitial false, the app-open ad is shown.
        if (preferInterstitial && interstitialAd != null) {
            shown = showInterstitial(activity)
        } else if (appOpenAd != null) {
            shown = showAppOpen(activity)
        } else if (interstitialAd != null) {
            shown = showInterstitial(activity)
        }

        // If nothing could be shown, close is reported right away and the caller gets false.
        if (!shown) {
            onAdDismissed()
        }
        return shown
    }

    private fun showAppOpen(activity: Activity): Boolean {
        val ad = appOpenAd
        if (ad == null) {
            onAdDismissed()
            return false
        }
        // The callback is attached before show, so both a normal dismissal and a show failure end
        // in one onAdClosed.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismissed()
            }
        })
        appOpenAd?.show(activity)
        return true
    }

    private fun showInterstitial(activity: Activity): Boolean {
        val ad = interstitialAd
        if (ad == null) {
            onAdDismissed()
            return false
        }
        // The callback is attached before show, so dismissal and show failure both route to
        // onAdDismissed.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismissed()
            }
        })
        interstitialAd?.show(activity)
        return true
    }

    // --- CALLBACKS ---
    private fun onAdDismissed() {
        // compareAndSet makes this one-shot: the first caller wins and any later dismissal does
        // nothing. The callback is posted to the main thread.
        if (closeHandled.compareAndSet(false, true)) {
            CoroutineTaskManager.runOnMain {
               onAdClosed?.invoke()
            }
        }
    }

    // Chỉ một trong hai (loaded hoặc load failed) được gọi
    private val adFinished = AtomicBoolean(false)

    private fun handleLoadFailed(reason: String) {
        Log.d("kkkkk","onboardingAd handleOnAdLoadFailed: $reason")
        val fc = failedLoadCount.incrementAndGet()
        val required = requiredLoadCount.get()
        // Both the load and failure paths claim adFinished, so only one of onAdLoaded or
        // onAdLoadFailed fires. If an ad has already loaded, a later failure cannot report
        // failure. With two ids, one load and one failure leave the count at 1 < 2 anyway.
        if (fc >= required && adFinished.compareAndSet(false, true) && loadFailedHandled.compareAndSet(false, true)) {
            CoroutineTaskManager.runOnMain { onAdLoadFailed?.invoke(this@OnboardingAds) }
        }


    }

    private fun handleLoaded() {
        // The first loaded ad to finish its 1200 ms delay claims adFinished, and a second loaded
        // ad is ignored. Claiming adFinished also blocks any later failure report.
        if (adFinished.compareAndSet(false, true)) {
            if (loadHandled.compareAndSet(false, true)) {
                CoroutineTaskManager.runOnMain { onAdLoaded?.invoke(this@OnboardingAds) }
            }
        }
    }
}
