/*
 * Places a Unity banner inside a supplied FrameLayout and reacts to its lifecycle callbacks.
 * loadBanner creates the BannerView, registers this helper as its listener, starts the load and
 * adds the view to the container at once, centred horizontally. The container's visibility is
 * decided later in the callbacks: it is shown only after a successful load when visible is true,
 * and hidden on failure. Load, failure and click events are reported through FirebaseHelper.
 */
package com.zensatec.mytuber.ads.unity

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.zensatec.mytuber.common.firebase.FirebaseHelper

class BannerUnityAdHelper(
    private val adContainer: FrameLayout,
    private val bannerWidth: Int = 320,
    private val bannerHeight: Int = 50,
    private val visible : Boolean = true
) : BannerView.IListener {
    private var bannerView: BannerView? = null


    fun loadBanner(activity: Activity?) {
        // A null activity makes the call a no-op, so no view is created or added.
        activity ?: return
        bannerView = BannerView(
            activity,
            UnityAdsInitialization.BANNER_PLACEMENT,
            UnityBannerSize(bannerWidth, bannerHeight), // Kích thước tuỳ chỉnh
        )
        bannerView?.listener = this
        bannerView?.load()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL
        }
        bannerView?.layoutParams = layoutParams
        adContainer.addView(bannerView)
    }

    override fun onBannerLoaded(bannerAdView: BannerView?) {
        Log.d("tttt", "Unity onBannerLoaded")
        bannerView = bannerAdView
        if (bannerAdView != null) {
            bannerAdView.isEnabled = true
            adContainer.visibility = if (visible) View.VISIBLE else View.GONE
            FirebaseHelper.logUnityBannerLoaded()
        }
    }

    override fun onBannerFailedToLoad(
        bannerAdView: BannerView?,
        errorInfo: BannerErrorInfo?
    ) {
        Log.d("tttt", "Unity onBannerFailedToLoad")
        adContainer.visibility = View.GONE
        FirebaseHelper.logUnityBannerLoadFailed()
    }

    override fun onBannerShown(bannerAdView: BannerView?) {

    }

    override fun onBannerLeftApplication(bannerAdView: BannerView?) {

    }

    override fun onBannerClick(bannerView: BannerView?) {
        FirebaseHelper.logUnityBannerClicked()
    }

}
