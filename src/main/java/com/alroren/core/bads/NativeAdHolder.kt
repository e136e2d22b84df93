/*
 * Keeps one process-wide cache of loaded native ads, each paired with the time it was stored, and
 * hands them out on request. Ads are loaded through AdLoader, either by requestAds (for preloads
 * and refills) or by the two loadNativeAd overloads. Every successful load adds the ad to the same
 * cachedAds list and attaches a paid-event listener that sends revenue to AdjustHelper. pollAd
 * returns a random cached ad; if it is older than AD_EXPIRY_MS it is removed, and a refill is
 * scheduled after 500 ms. An empty cache also schedules a refill and returns null.
 */
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alroren.core.BLibInitializer
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.CoroutineTaskManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.random.Random

class NativeAdHolder {

    /**
     * The singleton is created the first time Holder is accessed, and JVM class initialization
     * ensures this happens only once.
     */
    private object Holder { val instance = NativeAdHolder() }

    /**
     * Each entry holds the ad and System.currentTimeMillis() at insertion. The only removal is in
     * pollAd, when the chosen entry is expired. Some paths lock this list and others do not.
     */
    private val cachedAds = arrayListOf<Pair<NativeAd, Long>>()

    companion object {
        const val DEFAULT_COUNT = 1

        @JvmStatic
        val instance: NativeAdHolder
            get() = Holder.instance

        // Equals 600000 ms. An entry counts as expired only when its age is strictly greater than
        // this value.
        const val AD_EXPIRY_MS = 10 * 60 * 1000


        // Every paid-event listener that this class attaches forwards to this method.
        private fun reportAdRevenue(
            ad: NativeAd,
            adValue: AdValue
        ) {
            AdjustHelper.trackNativeAdValue(ad, adValue)
        }


        @JvmStatic
        fun preload(activity: Activity?) = instance.requestAds(activity)

        // Both preload overloads reach requestAds. A null or non-Activity context makes requestAds
        // return without loading anything.
        @JvmStatic
        fun preload(context: Context?) = instance.requestAds(context)

        // Returns null when the cache is empty or when any exception is raised while picking an
        // ad.
        @JvmStatic
        fun getNativeAd(context: Context) = instance.pollAd(context)

        @JvmStatic
        fun getNativeAd(activity: Activity) = instance.pollAd(activity)

        // Reads the list without taking the lock that pollAd and requestAds use.
        @JvmStatic
        fun isCacheEmpty(): Boolean = instance.cachedAds.isEmpty()


        // A LoadAdError always calls onAdError. A timeout or a thrown error calls it only when
        // isReportAdFail is true; every outcome is logged. A null activity returns without calling
        // any callback.
        @JvmStatic
        fun loadNativeAd(
            activity: Activity?,
            adUnitId: String,
            onAdLoaded: (NativeAd) -> Unit,
            onAdError: () -> Unit,
            adOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
            isReportAdFail: Boolean = false
        ) {
            activity ?: return

            BNativeAd.loadNativeAdWithRetry(
                activity,
                adUnitId,
                adOptions,
                15000L,
                3,
                300L,
                { nativeAd: NativeAd ->
                    instance.cachedAds.add(nativeAd to System.currentTimeMillis())
                    // The ad is cached before onAdLoaded runs, and the paid listener is attached
                    // only after the callback returns. notifyLoaded does these in the opposite
                    // order.
                    onAdLoaded(nativeAd)
                    nativeAd.setOnPaidEventListener { adValue -> reportAdRevenue(nativeAd, adValue) }
                },
                { error: LoadAdError -> notifyFailed(onAdError, error) },
                { onLoadTimeout(isReportAdFail, onAdError) },
                { throwable: Throwable -> onLoadError(isReportAdFail, onAdError, throwable) },
                { retryTime: Int, thr: Throwable ->
                    FirebaseHelper.logEvent(
                        "native_ad_retry_load",
                        Bundle().apply {
                            // retry_time holds the attempt number as text. The throwable passed
                            // with it is not used.
                            this.putString("retry_time", "$retryTime")
                        }
                    )
                }
            )
        }

        // Makes a single load attempt, with videos muted according to startMuted and
        // click-to-expand requested. If the load fails while the cache holds any ad, the most
        // recently added cached ad goes to onAdLoaded instead of onAdFailedToLoad. That ad may
        // already have been returned before.
        @JvmStatic
        fun loadNativeAd(
            activity: Activity?,
            adUnitId: String,
            onAdLoaded: (NativeAd) -> Unit,
            onAdFailedToLoad: () -> Unit,
            startMuted: Boolean,
        ) {
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(startMuted)
                .setClickToExpandRequested(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()

            // This check runs after the options are built. A null activity gets no callback at
            // all.
            activity ?: return
            val adLoader = AdLoader.Builder(activity, adUnitId)
                .withNativeAdOptions(adOptions)
                .forNativeAd { nativeAd ->
                    notifyLoaded(onAdLoaded, nativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdImpression() {
                        FirebaseHelper.logEvent("native_ad_impr")
                    }

                    override fun onAdLoaded() {
                        FirebaseHelper.logEvent("native_ad_loaded")
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        if (instance.cachedAds.isEmpty()) {
                            FirebaseHelper.logEvent("native_ad_failed_load")
                            onAdFailedToLoad.invoke()
                        } else {
                            // Fall back to an ad that is already cached
                            val adNative = instance.cachedAds.last().first
                            onAdLoaded.invoke(adNative)
                            FirebaseHelper.logEvent("native_ad_loaded")
                        }
                    }
                }).build()

            // runCatching swallows exceptions thrown synchronously by loadAd, so that kind of
            // failure calls neither callback.
            runCatching {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }

        // A null ad does nothing, and onAdLoaded is not called.
        private inline fun notifyLoaded(crossinline onAdLoaded: (NativeAd) -> Unit, ad: NativeAd?) {
            ad?.also { nativeAd ->
                instance.cachedAds.add(nativeAd to System.currentTimeMillis())
                nativeAd.setOnPaidEventListener { adValue -> reportAdRevenue(nativeAd, adValue) }
                onAdLoaded(nativeAd)
            }
        }

        private fun notifyFailed(onAdFailed: () -> Unit, it: LoadAdError) {
            onAdFailed()

            FirebaseHelper.logEvent("native_ad_failed_load")
        }

        private fun onLoadTimeout(isReportAdFail: Boolean, onAdFailed: () -> Unit) {
            if (isReportAdFail) {
                onAdFailed()
            }

            FirebaseHelper.logEvent("native_ad_OnTimeout")
        }

        // Mirrors onLoadTimeout: the event is always logged, and the callback runs only when
        // isReportAdFail is true.
        private fun onLoadError(isReportAdFail: Boolean, onAdFailed: () -> Unit, it: Throwable) {
            if (isReportAdFail) {
                onAdFailed()
            }

            FirebaseHelper.logEvent("native_ad_OnError")
        }
    }

    /**
     * Seeded with the current time. Only pollAd uses it, to pick a cache index.
     */
    private val random = Random(System.currentTimeMillis())

    /**
     * The ad unit is chosen in this order: a fixed string in debug builds; otherwise the string
     * resource whose id BLibInitializer reports, if that id is nonzero; otherwise "none", after
     * logging an event. A max above 1 batches through loadAds. For example, requestAds(ctx, 3)
     * requests 3 ads, while the default max of 1 uses a single loadAd.
     */
    private fun requestAds(context: Context?, max: Int = DEFAULT_COUNT, startMuted: Boolean = true) {
        val activity = context as? Activity ?: return
        val rawUnit = when {
            BLibInitializer.isDebug() -> "ca-app-pub-3940256099942544/2247696110"

            BLibInitializer.getInstance().nativeAdUnitId != 0 ->
                activity.getString(BLibInitializer.getInstance().nativeAdUnitId)

            else -> {
                FirebaseHelper.logEvent("none_unit_native_ads")
                "none"
            }
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(startMuted)
            .setClickToExpandRequested(true)
            .build()

        val options = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        val loader = AdLoader.Builder(activity, rawUnit)
            .withNativeAdOptions(options)
            .forNativeAd { nativeAd ->
                synchronized(cachedAds) {
                    nativeAd?.also {
                        // A success resets the shared failure budget, so later failures may retry
                        // again.
                        retryCount = 0
                        cachedAds.add(nativeAd to System.currentTimeMillis())
                        nativeAd.setOnPaidEventListener { adValue ->
                            reportAdRevenue(nativeAd, adValue)
                        }
                        FirebaseHelper.logEvent("native_ad_loaded")
                    }
                }
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdImpression() {
                        FirebaseHelper.logEvent("native_ad_impr")
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        // Failures one to five can trigger a retry; the sixth logs
                        // native_ad_failed_load and stops. retryCount stays above maxRetries until
                        // a load succeeds, so every failure in between returns here.
                        retryCount++
                        if (retryCount > maxRetries) {
                            FirebaseHelper.logEvent("native_ad_failed_load")
                            return
                        }

                        // A retry happens only when the cache is empty. It calls requestAds with
                        // the default max of 1 and startMuted true, whatever the original call
                        // used.
                        if (cachedAds.isEmpty()) {
                            requestAds(context)

                            FirebaseHelper.logEvent(
                                "native_ad_retry_load",
                                Bundle().apply {
                                    this.putString("retry_time", "$retryCount")
                                }
                            )
                        }
                    }
                }
            ).build()

        when {
            max > 1 -> loader.loadAds(AdManagerAdRequest.Builder().build(), max)
            else -> loader.loadAd(AdManagerAdRequest.Builder().build())
        }

        // Logged on every call that gets as far as loading, including retries and calls whose unit
        // is "none".
        FirebaseHelper.logEvent("load_native_ad")
    }

    /**
     * Shared by all requestAds calls on the singleton and read from the ad listener callbacks.
     */
    private var retryCount = 0
    private val maxRetries = 5
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The whole pick-and-expire step runs under the cachedAds lock. This keeps the size check, the
     * index choice and removeAt consistent with additions made by requestAds.
     */
    private fun pollAd(context: Context): NativeAd? {
        return synchronized(cachedAds) {
            try {
                if (cachedAds.isEmpty()) {
                    // The refill runs after 500 ms through CoroutineTaskManager, so the caller
                    // receives null right away.
                    CoroutineTaskManager.instance.runDelayed(500) {
                        requestAds(context, DEFAULT_COUNT)
                        FirebaseHelper.logEvent("load_more_native_ad")
                    }
                    return@synchronized null
                }

                // The index falls in the range from 0 to size minus 1. With 3 cached ads, it is 0,
                // 1 or 2.
                val index = random.nextInt(0, cachedAds.size)
                val result = cachedAds[index]

                // For an ad stored at time 0, a current time of 600001 makes it expired, while
                // 600000 does not.
                val isExpired = (System.currentTimeMillis() - result.second) > AD_EXPIRY_MS

                // An expired ad is still returned once, but dropped from the cache and replaced
                if (isExpired) {
                    // A returned ad that has not expired stays in the cache and can be returned
                    // again.
                    cachedAds.removeAt(index)

                    CoroutineTaskManager.instance.runDelayed(500) {
                        requestAds(context, DEFAULT_COUNT)
                        FirebaseHelper.logEvent("load_more_native_ad")
                    }
                }

                result.first
            } catch (_: Exception) {
                // The exception is dropped, and no refill is scheduled on this path.
                null
            }
        }
    }
}
