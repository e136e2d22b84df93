package com.dallavan.core.adv2

import android.content.Context

/**
 * The process-wide ad coordinator: the user's ads-removed flag (kept by BaseAd) and whether a
 * full-screen ad is showing or when one last closed.
 */
class AdmobManager private constructor() {
    @Volatile
    var isFullScreenAdShowing = false

    @Volatile
    var lastClosedTime = 0L

    fun onFullScreenAdShown() {
        isFullScreenAdShowing = true
    }

    fun onFullScreenAdDismissed() {
        isFullScreenAdShowing = false
        markRecentlyClosedInternal(0L)
    }

    fun onRewardedInterstitialAdClosed() {
        markRecentlyClosedInternal(0L)
    }

    /**
     * Records a full-screen ad as closed now, or extraMillis later.
     */
    fun markRecentlyClosedInternal(extraMillis: Long) {
        lastClosedTime = System.currentTimeMillis() + extraMillis
    }

    companion object {
        @JvmField
        val instance = AdmobManager()

        @JvmStatic
        fun getInstance(): AdmobManager? = instance

        /**
         * Forgets the full-screen state when the home screen goes away.
         */
        @JvmStatic
        fun destroy() {
            instance.isFullScreenAdShowing = false
            instance.lastClosedTime = 0L
        }

        @JvmStatic
        fun disableAds(context: Context) {
            BaseAd.disableAds(context)
        }

        @JvmStatic
        fun enableAds(context: Context) {
            BaseAd.enableAds(context)
        }

        @JvmStatic
        fun isAdRemoved(context: Context?): Boolean = BaseAd.isAdsDisabled(context)
    }
}
