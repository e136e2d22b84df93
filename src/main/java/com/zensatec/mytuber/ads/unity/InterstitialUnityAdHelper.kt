/*
 * Keeps one shared Unity interstitial loaded and shows it on demand, reloading after every show
 * that completes or fails. preload, or the end of a show, calls loadAd, and its callbacks set
 * adLoaded and placementId. showAd needs both, consumes the loaded flag, and enforces a 10-second
 * gap after the last completed show or recordShowTime call. Every path that does not show an ad
 * calls the listener's onAdClosed at once, so callers can always continue from that single
 * callback.
 */
package com.zensatec.mytuber.ads.unity

import android.app.Activity
import com.dallavan.core.adv2.AdmobManager
import com.google.android.gms.ads.AdListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.common.firebase.FirebaseHelper
import java.util.concurrent.atomic.AtomicBoolean

open class InterstitialUnityAdHelper : IUnityAdsLoadListener {
    private var lastShownTime = 0L
    private var placementId: String? = null
    private val adLoaded = AtomicBoolean(false)

    companion object {
        @JvmStatic
        fun getInstance() = Holder.instance
        private const val TIMEOUT_MS: Long = 10000
    }

    private object Holder {
        val instance = InterstitialUnityAdHelper()
    }

    private fun loadAd() {
        if (MyApplication.isAdFree()) return
        adLoaded.set(false)
        UnityAds.load(UnityAdsInitialization.INTERSTITIAL_PLACEMENT, this)
    }

    fun showAd(activity: Activity?, listener: AdListener? = null): Boolean {
        // Example: a show completing at t=100000 ms blocks calls until t=110000. lastShownTime
        // starts at 0, so the first call is never skipped by this check.
        val shouldSkip = System.currentTimeMillis() - lastShownTime < TIMEOUT_MS
        if (MyApplication.isAdFree() || shouldSkip) {
            listener?.onAdClosed()
            return false
        }
        activity ?: run {
            listener?.onAdClosed()
            return false
        }
        // With no placement id nothing is ready, so a load is started for a later call.
        placementId ?: run {
            listener?.onAdClosed()
            loadAd()
            return false
        }

        // Consumes the loaded flag atomically, so one loaded ad serves at most one show even if
        // showAd is called twice.
        if (!adLoaded.compareAndSet(true, false)) {
            listener?.onAdClosed()
            return false
        }

        UnityAds.show(activity, placementId!!, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(placementId: String?) {
                FirebaseHelper.logUnityFullAdImpression()
            }

            override fun onUnityAdsShowClick(placementId: String?) {
                FirebaseHelper.logUnityFullAdClicked()
            }

            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAds.UnityAdsShowError?,
                message: String?
            ) {
                FirebaseHelper.logUnityFullAdShowFailed()
                listener?.onAdClosed()
                this@InterstitialUnityAdHelper.placementId = null
                loadAd()
            }

            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAds.UnityAdsShowCompletionState?
            ) {
                lastShownTime = System.currentTimeMillis()
                if (AdmobManager.getInstance() != null) {
                    AdmobManager.instance.markRecentlyClosedInternal(0L)
                }
                listener?.onAdClosed()
                // Clearing the id and reloading prepares the next ad. Until its load callback
                // fires, showAd returns false.
                this@InterstitialUnityAdHelper.placementId = null
                loadAd()
            }
        })

        return true
    }

    fun recordShowTime() {
        lastShownTime = System.currentTimeMillis()
    }

    fun preload() {
        loadAd()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        adLoaded.set(false)
        this.placementId = null
        FirebaseHelper.logUnityFullLoadFailed()
    }

    /**
     * adLoaded becomes true even when the id is null, but a null id leaves placementId unchanged.
     */
    override fun onUnityAdsAdLoaded(placementId: String?) {
        adLoaded.set(true)
        placementId?.let {
            this.placementId = placementId
            FirebaseHelper.logUnityFullAdLoaded(placementId)
        }
    }

}
