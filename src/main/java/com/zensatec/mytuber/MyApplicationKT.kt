/*
 * Runs app-wide startup and shows full-screen app open ads when the whole process comes back to
 * the foreground. onCreate initialises attribution, billing and the media library, and registers
 * this object for activity callbacks and as a process lifecycle observer. Only after that does it
 * create the inner ad manager. onActivityStarted records the latest started activity unless an ad
 * is on screen, and the process-level onStart hands that activity to the manager. The manager
 * keeps one loaded ad with its load time, a loading flag and a showing flag, and starts a new load
 * after each dismissal or failure.
 */
package com.zensatec.mytuber

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dallavan.core.adv2.AdmobManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soltara.core.bmedia.app.BaseApplication
import com.zensatec.mytuber.common.LegacyUserClassifier
import com.zensatec.mytuber.iap.IAPController
import com.zensatec.mytuber.util.UserAcquisitionManager
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

abstract class MyApplicationKT : BaseApplication(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    /**
     * The most recently started activity outside an ad. It is the activity an app open ad is shown
     * over when the process returns to the foreground.
     */
    private var currentActivity: Activity? = null
    /**
     * This stays null until the last step of onCreate, so the ?. calls in showAppOpenAd,
     * loadAppOpenAd and onStart do nothing before then.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    override fun appOpenAdUnitId(): Int {
        return R.string.d
    }

    override fun interstitialAdUnitId(): Int {
        return R.string.p
    }

    override fun nativeAdUnitId(): Int {
        return R.string.q
    }

    override fun rewardedAdUnitId(): Int {
        return R.string.r
    }

    override fun bannerAdUnitId(): Int {
        return R.string.o
    }

    override fun n(): String {
        return "YOUR_APP_ID"
    }

    override fun q(): Boolean {
        return false
    }

    override fun p(): Boolean {
        return false
    }

    fun showAppOpenAd(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager?.showAd(activity, onShowAdCompleteListener)
    }

    fun loadAppOpenAd() {
        appOpenAdManager?.loadAd(applicationContext)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the ad's own activity starts too; skipping it keeps the app's
        // activity as the target. When the manager is still null, every started activity is
        // recorded.
        if (appOpenAdManager == null || !appOpenAdManager!!.showing) {
            currentActivity = activity
        }
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()

        LegacyUserClassifier.markLegacyUserClassified(applicationContext)

        // The callback only logs the reported acquisition type; UNKNOWN is logged as attribution
        // not being ready.
        UserAcquisitionManager.initialize(applicationContext) { type ->
            when (type) {
                UserAcquisitionManager.AcquisitionType.PAID ->
                    Log.d("UserAcquisitionManager", "PAID USER")
                UserAcquisitionManager.AcquisitionType.NON_PAID ->
                    Log.d("UserAcquisitionManager", "NON-PAID USER")
                UserAcquisitionManager.AcquisitionType.UNKNOWN ->
                    Log.d("UserAcquisitionManager", "ATTRIBUTION NOT READY")
            }
        }
        registerActivityLifecycleCallbacks(this)
        IAPController.getInstance().initBillingClient(applicationContext)
        initMediaLibrary()
        // The observer is added before the manager exists, so a process start arriving in between
        // finds appOpenAdManager null and shows nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager(MyApplication.I())
    }

    /**
     * Runs once per process move to the foreground, not once per activity. Onboarding and the ad
     * SDK's activity are skipped, so an app open ad never opens over them. Any exception is
     * printed, not thrown.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        try {
            if (currentActivity is OnboardActivity || currentActivity is AdActivity) return
            currentActivity?.let { appOpenAdManager?.showAdIfAvailable(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onAdComplete()
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    inner class AppOpenAdManager(private val enabled: Boolean = false) {

        /**
         * The loaded app open ad, if any.
         */
        private var loadedAd: AppOpenAd? = null
        /**
         * True from a load request until its success or failure callback, so loadAd sends at most
         * one request at a time.
         */
        private var loading: Boolean = false
        /**
         * Set just before show and cleared on dismissal or show failure; it is public so
         * onActivityStarted can read it.
         */
        var showing: Boolean = false

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private var loadTime: Long = 0

        /**
         * Request an ad.
         */
        fun loadAd(context: Context) {
            // When MyApplication.I() returns true, no request is made; showAd checks the same
            // call.
            if (MyApplication.I()) {
                return
            }

            // Do not load ad if there is an unused ad or one is already loading.
            if (loading || isAdAvailable()) {
                return
            }
            // The flag is set before the asynchronous load, so a call that arrives before either
            // callback returns early.
            loading = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, getString(R.string.d),
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        loadedAd = ad
                        loading = false
                        // isAdAvailable measures the ad's age from this wall-clock stamp.
                        loadTime = Date().time
                        FirebaseHelper.logEvent("OpenAd_Loaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Only the flag is reset here, so the next showAd or loadAd call can try
                        // again.
                        loading = false
                        FirebaseHelper.logEvent("OpenAd_LoadFailed")
                    }
                })
        }

        /**
         * Check if ad exists and can be shown.
         */
        fun isAdAvailable(): Boolean {
            // A loadTime of 0 does not matter here, because loadedAd is null until the first
            // successful load.
            return loadedAd != null && wasLoadedWithin(4)
        }

        /**
         * Utility method to check if ad was loaded less than n hours ago.
         */
        fun wasLoadedWithin(numHours: Long): Boolean {
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour = 3600000L
            // For 4 hours the limit is 4 × 3600000 = 14400000 ms. An ad 14399999 ms old passes and
            // one 14400000 ms old fails.
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAdIfAvailable(activity: Activity) {
            // Uses a listener that does nothing, for callers with nothing to run after the ad.
            showAd(activity, object : OnShowAdCompleteListener {
                override fun onAdComplete() {
                }
            })
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAd(activity: Activity, listener: OnShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (MyApplication.I() || showing) {
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The listener runs at once so the caller is not left waiting, then a load starts
                // for next time. loadAd ignores the call if a load is already running.
                listener.onAdComplete()
                loadAd(activity)
                return
            }

            // The callback is attached before show, so dismissal and show failure both clear
            // loadedAd and showing, run the listener and start the next load.
            loadedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    loadedAd = null
                    showing = false
                    listener.onAdComplete()
                    loadAd(activity)
                    // The AdmobManager instance is told about the dismissal only when it exists.
                    if (AdmobManager.getInstance() != null) {
                        AdmobManager.instance.onFullScreenAdDismissed()
                    }
                    FirebaseHelper.logEvent("OpenAd_ShowOK")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Set the reference to null so isAdAvailable() returns false.
                    loadedAd = null
                    showing = false
                    listener.onAdComplete()
                    loadAd(activity)
                    FirebaseHelper.logEvent("OpenAd_ShowFailed")
                }

                override fun onAdImpression() {
                    FirebaseHelper.logEvent("app_open_ad_impr")
                }

                override fun onAdShowedFullScreenContent() {
                    if (AdmobManager.getInstance() != null) {
                        AdmobManager.instance.onFullScreenAdShown()
                    }
                }
            })
            // Setting this before show makes a second showAd return early and keeps
            // onActivityStarted from recording the ad's activity.
            showing = true
            loadedAd?.show(activity)
        }
    }

    companion object {
        @JvmStatic
        val adShowing = AtomicBoolean(false)
    }
}
