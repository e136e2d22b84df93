package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alroren.core.BLibInitializer
import com.alroren.core.utils.FirebaseHelper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * An adaptive AdMob banner filling its container's width, collapsible at the given position when
 * allowed. The container stays hidden until a banner has loaded.
 */
class AdmobBannerAds private constructor(
    activity: Activity,
    private val container: FrameLayout,
    private val collapsible: Boolean,
    private val positionType: CollapsiblePositionType
) {
    private val adView = AdView(activity)

    init {
        val metrics = activity.resources.displayMetrics
        adView.setAdUnitId(adUnitId(activity))
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        )
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.visibility = View.GONE
            }
        })
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.GONE
    }

    fun loadAd() {
        val builder = AdRequest.Builder()
        val position = positionType.value
        if (collapsible && position != null) {
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", position) })
        }
        adView.loadAd(builder.build())
    }

    companion object {
        @JvmStatic
        fun create(
            activity: Activity,
            container: FrameLayout,
            collapsible: Boolean,
            loadOnCreated: Boolean,
            positionType: CollapsiblePositionType
        ): AdmobBannerAds {
            val ads = AdmobBannerAds(activity, container, collapsible, positionType)
            if (loadOnCreated) ads.loadAd()
            return ads
        }

        /**
         * Premium users get no banner: the container is hidden and nothing is loaded.
         */
        @JvmStatic
        fun loadBanner(
            activity: Activity,
            container: FrameLayout,
            collapsible: Boolean,
            isPremium: Boolean,
            positionType: CollapsiblePositionType
        ): AdmobBannerAds? {
            if (isPremium) {
                container.visibility = View.GONE
                return null
            }
            return create(activity, container, collapsible, true, positionType)
        }

        private fun adUnitId(context: Context): String = when {
            BLibInitializer.isDebug() -> "ca-app-pub-3940256099942544/9214589741"
            BLibInitializer.instance.bannerAdUnitId != 0 -> context.getString(BLibInitializer.instance.bannerAdUnitId)
            else -> {
                FirebaseHelper.logEvent("none_unit_banner_ads")
                "none"
            }
        }
    }
}
