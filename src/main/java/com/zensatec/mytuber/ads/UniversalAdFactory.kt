/*
 * Gives static entry points for ads: showBanner passes the remote-config collapsible flag to
 * AdmobBannerAds with a bottom position, and preloadAds hands off to SmartInterstitialAd.
 */
package com.zensatec.mytuber.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import com.alroren.core.bads.AdmobBannerAds
import com.alroren.core.bads.CollapsiblePositionType
import com.zensatec.mytuber.common.firebase.RemoteConfigHelper

class UniversalAdFactory {
    companion object {
        @JvmStatic
        fun showBanner(activity: Activity?, adContainerView: FrameLayout?, isPremium: Boolean = false) {
            val useCollapsibleBanner = RemoteConfigHelper.isUseCollapsibleBanner()
            // If either the activity or the container is null, no banner is loaded and nothing is
            // reported to the caller.
            if (activity != null && adContainerView != null) {
                AdmobBannerAds.loadBanner(activity, adContainerView, useCollapsibleBanner, isPremium, CollapsiblePositionType.BOTTOM)
            }
        }

        @JvmStatic
        fun preloadAds(context: Context?) {
            SmartInterstitialAd.preloadAds(context)
        }
    }
}
