/*
 * Keeps one shared interstitial ad from Google Mobile Ads: it loads the ad, holds it until it is
 * shown, and loads a new one after the ad is dismissed or fails to show. Show requests first pass
 * a cooldown check measured from lastShowTime, then go to presentAd, which attaches paid-event and
 * full-screen callbacks, shows the ad and logs analytics events. Failed loads retry at once, up to
 * maxRetries in a row, and each successful load stamps lastLoadTime. The companion gives access to
 * the single instance, static wrappers for Java callers, and two loaders that pass the ad to
 * caller lambdas instead of storing it. The cooldown wrappers call onAdClosed on every path that
 * does not show an ad, so callers can always continue from that callback.
 */
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alroren.core.BLibInitializer
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.FirebaseHelper
import com.alroren.core.utils.RemoteConfigHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.HashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The constructor is private, so the only instance is the one Holder creates and getInstance
 * returns.
 */
class SmartInterstitialAd private constructor() {
    /**
     * The loaded ad, or null when no ad is loaded or the last one was used. onAdLoaded sets it,
     * and dismissal, show failure and the age check in showAdWithTimeout clear it.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts failed loads in a row. A successful load resets it to 0.
     */
    private var retryCount = 0
    var adValueTracker: ITrackAdValue<AdValue, InterstitialAd>? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val requestParams = HashMap<String, String>()
    /**
     * Epoch milliseconds of the last dismissal, recordShown or setLastShowTime call. The starting
     * value of 0 makes the elapsed time huge, so the first show is never held back by a cooldown.
     */
    private val lastShowTime = AtomicLong(0)
    /**
     * Set only in onAdLoaded. showAdWithTimeout compares it against its age limit.
     */
    private val lastLoadTime = AtomicLong(0)
    private val maxRetries = 5

    /**
     * A true result means the request was handled, not that an ad appeared. For example, with
     * timeGapInMilis 30000 and a dismissal 10 s ago, the gap 10000 is below 30000, so onAdClosed
     * fires and true is returned.
     */
    fun showAdWithCooldown(
        activity: Activity?,
        listener: AdListener? = null,
        disableInternet: Boolean = false,
        timeGapInMilis: Long
    ): Boolean {
        // When remote config turns intervals off, every cooldown check is skipped and the request
        // goes straight to presentAd.
        if (!RemoteConfigHelper.isAdIntervalDisabled()) {
            val timeGap = System.currentTimeMillis() - lastShowTime.get()
            if (timeGap < timeGapInMilis) {
                listener?.onAdClosed()
                return true
            }

        }
        val success = presentAd(activity, listener, disableInternet)

        // presentAd returns false only when no ad is loaded, and it does not close the listener
        // itself. This call lets the caller move on.
        if (!success) {
            listener?.onAdClosed()
        }
        return success
    }

    /**
     * altCool picks which threshold applies: interAdIntervalTime when false, forceAdIntervalTime
     * when true. For example, with interAdIntervalTime 60000 and a dismissal 20 s ago, a call
     * without altCool is held back.
     */
    fun showAdWithConfigCooldown(
        activity: Activity?,
        listener: AdListener? = null,
        disableInternet: Boolean = false,
        altCool: Boolean = false
    ): Boolean {
        if (!RemoteConfigHelper.isAdIntervalDisabled()) {
            val timeGap = System.currentTimeMillis() - lastShowTime.get()
            if (timeGap < BLibInitializer.instance.interAdIntervalTime && !altCool) {
                listener?.onAdClosed()
                return true
            }

            // The two checks test opposite values of altCool, so at most one of them can apply on
            // a given call.
            if (System.currentTimeMillis() - lastShowTime.get() < BLibInitializer.instance.forceAdIntervalTime && altCool) {
                listener?.onAdClosed()
                return true
            }
        }
        val success = presentAd(activity, listener, disableInternet)

        if (!success) {
            listener?.onAdClosed()
        }
        return success
    }

    /**
     * Returns true without showing when disableInternet is set or activity is null, after calling
     * onAdClosed. Returns false when no ad is loaded. Otherwise it starts the show and returns
     * true at once; the outcome arrives later through the callbacks.
     */
    fun presentAd(activity: Activity?, listener: AdListener? = null, disableInternet: Boolean = false): Boolean {
        if (disableInternet || activity == null) {
            listener?.onAdClosed()
            return true
        } else {
            // The local copy gives the paid-event lambda a fixed reference to this ad, even after
            // the field is cleared.
            val currentAd = interstitialAd
            if (currentAd == null) {
                // Starts a load so a later request can succeed. The listener is not called on this
                // path.
                preloadAd(activity)
                val bundle = Bundle()
                bundle.putString("sdk_int", android.os.Build.VERSION.SDK_INT.toString())
                FirebaseHelper.logEventWithParams("interstitial_ad_null", bundle)
                return false
            } else {

                // Each paid event goes first to Adjust and then to the optional adValueTracker.
                currentAd.setOnPaidEventListener { adValue ->
                    AdjustHelper.trackInterstitialAdValue(currentAd, adValue)
                    adValueTracker?.trackAdValue(adValue, currentAd)
                }
            }

            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdClicked() {

                    val bundle = Bundle()
                    // Reads the shared adSource label at click time, which is "unknown" unless a
                    // caller has set it.
                    bundle.putString("from", adSource)
                    FirebaseHelper.logEventWithParams("ad_clicked_interstitial", bundle)

                }

                override fun onAdDismissedFullScreenContent() {
                    // The cooldown is measured from when the ad closes, not from when it opened.
                    lastShowTime.set(System.currentTimeMillis())
                    // The field is cleared before the reload, so a used ad is never presented
                    // again. The next successful load fills the field.
                    interstitialAd = null
                    listener?.onAdClosed()
                    preloadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // lastShowTime is not updated here, so a failed show does not start a new
                    // cooldown.
                    interstitialAd = null
                    listener?.onAdClosed()
                    preloadAd(activity)
                    val bundle = Bundle()
                    bundle.putString("sdk_int", android.os.Build.VERSION.SDK_INT.toString())
                    FirebaseHelper.logEventWithParams("interstitial_ad_show_failed", bundle)
                }

                override fun onAdImpression() {

                    val bundle = Bundle()
                    bundle.putString("sdk_int", android.os.Build.VERSION.SDK_INT.toString())
                    FirebaseHelper.logEventWithParams("interstitial_ad_impr", bundle)

                }

                override fun onAdShowedFullScreenContent() {
                    listener?.onAdOpened()
                }
            })

            // The safe call does nothing if the field became null between the check above and this
            // line.
            interstitialAd?.show(activity)
            val bundle = Bundle()
            bundle.putString("sdk_int", android.os.Build.VERSION.SDK_INT.toString())
            FirebaseHelper.logEventWithParams("interstitial_ad_showing", bundle)
            return true
        }
    }

    // True while a loaded ad is younger than timeoutAfter; otherwise drops it and starts a new load.
    fun showAdWithTimeout(context: Context?, timeoutAfter: Long = expiryMillis): Boolean {
        // For example, with the default expiryMillis of 600000, an ad loaded 11 minutes ago has an
        // age of 660000, which is not below the limit, so it is dropped and false is returned.
        if (interstitialAd != null && System.currentTimeMillis() - lastLoadTime.get() < timeoutAfter) {
            return true
        } else {
            interstitialAd = null
            preloadAd(context)
            return false
        }
    }

    fun isAdLoaded(): Boolean {
        return interstitialAd != null
    }

    fun isLongCooldownElapsed(): Boolean {
        val timeDiff = System.currentTimeMillis() - lastShowTime.get()
        // The required gap is the sum of the two settings. For example, 30000 + 60000 requires
        // 90000 ms since lastShowTime.
        return timeDiff >= (BLibInitializer.instance.extraTimeToShowAd + BLibInitializer.instance.interAdIntervalTime)
    }

    fun isAltCooldownElapsed(): Boolean {
        val timeDiff = System.currentTimeMillis() - lastShowTime.get()
        return timeDiff >= (BLibInitializer.instance.forceAdIntervalTime)
    }

    fun isCooldownElapsed(): Boolean {
        val timeDiff = System.currentTimeMillis() - lastShowTime.get()
        return timeDiff >= (BLibInitializer.instance.interAdIntervalTime)
    }

    /**
     * A general form of the checks above, taking the threshold from the caller.
     */
    fun isElapsedSince(timeInMs: Long): Boolean {
        return System.currentTimeMillis() - lastShowTime.get() >= timeInMs
    }

    /**
     * No check is made for an ad that is already loaded, so a successful load replaces any ad
     * currently held.
     */
    fun preloadAd(context: Context?) {
        loadAd(context)
    }

    private fun loadAd(context: Context?) {
        if (context == null) return
        // The first matching case wins: debug builds always use the fixed test id, then a nonzero
        // string resource id from BLibInitializer is used, and otherwise a literal id is used and
        // "none_unit_full_ads" is logged.
        val adUnitId = when {
            BLibInitializer.isDebug() -> "ca-app-pub-3940256099942544/1033173712"
            BLibInitializer.instance.interstitialAdUnitId != 0 -> context.getString(BLibInitializer.instance.interstitialAdUnitId)
            else -> {
                FirebaseHelper.logEvent("none_unit_full_ads");
                "none-admob-id"
            }
        }
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Retries start immediately with no delay. With maxRetries 5, failures 1 to 5
                    // each start a new load, and the sixth logs "inter_ad_failed_load" and stops.
                    retryCount++
                    if (retryCount > maxRetries) {
                        FirebaseHelper.logEvent("inter_ad_failed_load");
                    } else {
                        loadAd(context)
                        val bundle = Bundle()
                        bundle.putString("retry_time", retryCount.toString())
                        FirebaseHelper.logEventWithParams("inter_ad_retry_load", bundle)
                    }

                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    retryCount = 0
                    // The qualified this is needed because the callback parameter has the same
                    // name as the field.
                    this@SmartInterstitialAd.interstitialAd = interstitialAd
                    lastLoadTime.set(System.currentTimeMillis())
                    FirebaseHelper.logEvent("inter_ad_loaded");
                }
            })
    }

    companion object {
        /**
         * A shared, mutable label sent with click events. Any code can assign it.
         */
        var adSource: String = "unknown"
        /**
         * 10 × 60 × 1000 = 600000 ms, the default age limit for showAdWithTimeout.
         */
        val expiryMillis = 10 * 60 * 1000L
        val highCpmUnitIds = listOf(
            "HigheCPM_Interstitial_Unity_High",
            "HigheCPM_Interstitial_Unity_Med",
            "HigheCPM_Interstitial_Unity_Low",
            "Interstitial_Android"
        )

        /**
         * Holder is set up the first time this is called, so the instance is created lazily.
         */
        @JvmStatic
        fun getInstance(): SmartInterstitialAd = Holder.ad

        @JvmStatic
        @JvmOverloads
        fun tryShowAd(activity: Activity?, listener: AdListener? = null, disableInternet: Boolean = false): Boolean {
            // Uses the interAdIntervalTime cooldown, because altCool keeps its default of false.
            return getInstance().showAdWithConfigCooldown(activity, listener, disableInternet)
        }

        @JvmStatic
        fun tryShowAdWithInterval(activity: Activity?, listener: AdListener? = null, disableInternet: Boolean = false, timeGapInMilis: Long): Boolean {
            return getInstance().showAdWithCooldown(activity, listener, disableInternet, timeGapInMilis)
        }

        @JvmStatic
        @JvmOverloads
        fun tryShowAdByConfig(activity: Activity?, listener: AdListener? = null, disableInternet: Boolean = false): Boolean {
            // Passes altCool = true, so the forceAdIntervalTime cooldown applies.
            return getInstance().showAdWithConfigCooldown(activity, listener, disableInternet, true)
        }

        @JvmOverloads
        fun loadAd(context: Context?) {
            return getInstance().loadAd(context)
        }

        /**
         * Returns true as soon as the load starts, not when it succeeds; it returns false only for
         * a null context or unit id. The ad goes only to the onAdLoaded lambda and is never stored
         * in the singleton, and paid events go to Adjust only, not to adValueTracker.
         */
        fun loadAdManagerInterstitialAd(
            activity: Context?,
            adUnitID: String?,
            onAdLoaded: (InterstitialAd) -> Unit,
            onAdFailedToLoad: () -> Unit,
        ): Boolean {
            if (activity == null || adUnitID == null) return false
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                adUnitID,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        onAdFailedToLoad()
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.setOnPaidEventListener { adValue ->
                            AdjustHelper.trackInterstitialAdValue(ad, adValue)
                        }
                        onAdLoaded(ad)
                    }
                },
            )
            return true
        }

        /**
         * Has the same body and behaviour as loadAdManagerInterstitialAd.
         */
        fun loadInterstitialAd(
            activity: Context?,
            adUnitID: String?,
            onAdLoaded: (InterstitialAd) -> Unit,
            onAdFailedToLoad: () -> Unit,
        ): Boolean {
            if (activity == null || adUnitID == null) return false
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                adUnitID,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        onAdFailedToLoad()
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.setOnPaidEventListener { adValue ->
                            AdjustHelper.trackInterstitialAdValue(ad, adValue)
                        }
                        onAdLoaded(ad)
                    }
                },
            )
            return true
        }

        @JvmStatic
        @JvmOverloads
        fun setLastShowTime(timeInMilis: Long) {
            val resetTime = System.currentTimeMillis()
            // Clamps bad input to the current time. For example, -5, or any time later than now,
            // stores now, which starts a full cooldown.
            if (timeInMilis > resetTime || timeInMilis < 0) {
                getInstance().lastShowTime.set(resetTime)
            } else {
                getInstance().lastShowTime.set(timeInMilis)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun recordShown() {
            // Starts the cooldown as if an ad had just closed, without showing one.
            getInstance().lastShowTime.set(System.currentTimeMillis())
        }
    }

    /**
     * A nested object, so the instance is created only when Holder is first accessed.
     */
    private object Holder {
        val ad = SmartInterstitialAd()
    }
}
