/*
 * Builds and sends a single AdMob native ad request with caller-chosen AdChoices placement and
 * muting. Video ads are set to expand on click. Loaded ads go to handleAdLoaded, which attaches a
 * paid-event listener before passing the ad to the caller. That listener sends each AdValue
 * through reportAdValue to AdjustHelper. The AdListener reports load failure to the caller and
 * logs load and impression events to Firebase. Each call builds a new loader, and nothing is
 * retried or timed out.
 */
package com.alroren.core.bads

import android.content.Context
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.JvmStatic

object FullNativeAd {
    @JvmStatic
    fun loadNativeAd(
        context: Context?,
        adUnitId: String?,
        onAdLoaded: (NativeAd) -> Unit,
        onAdFailedToLoad: () -> Unit,
        @NativeAdOptions.AdChoicesPlacement placement: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT,
        startMuteAd: Boolean = false
    ) {
        // A null context or ad unit ID ends the call without invoking either callback, so the
        // caller gets no signal.
        if (context == null || adUnitId == null) return

        val adLoaderBuilder = AdLoader.Builder(context, adUnitId).apply {
            // Configure VideoOptions
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(startMuteAd) // Start muted based on parameter
                .setClickToExpandRequested(true) // Allow expanding on click
                .build()

            // Configure NativeAdOptions
            val nativeAdOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(placement)
                .setVideoOptions(videoOptions)
                .build()

            // Apply NativeAdOptions to the AdLoader
            withNativeAdOptions(nativeAdOptions)

            // Set native ad callback
            forNativeAd { nativeAd -> handleAdLoaded(onAdLoaded, nativeAd) }

            // Set ad listener
            withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The LoadAdError is dropped; the caller learns only that loading failed.
                    onAdFailedToLoad()
                }

                override fun onAdImpression() {
                    // The impression event name lacks the full_ prefix used by the load event
                    // below.
                    FirebaseHelper.logEvent("native_ad_impr")
                }

                // This listener callback is separate from forNativeAd, so the Firebase log and the
                // caller's onAdLoaded both run for one load.
                override fun onAdLoaded() {
                    FirebaseHelper.logEvent("full_native_ad_loaded")
                }
            })
        }

        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The paid-event listener is set before the ad is handed over, so a paid event raised after
     * the caller shows the ad is still reported.
     */
    private fun handleAdLoaded(onAdLoaded: (NativeAd) -> Unit, nativeAd: NativeAd) {
        // Set a callback to report ad value to Adjust
        nativeAd.setOnPaidEventListener { adValue -> reportAdValue(nativeAd, adValue) }

        // Notify that the native ad was successfully loaded
        onAdLoaded(nativeAd)
    }

    private fun reportAdValue(nativeAd: NativeAd, adValue: AdValue) {
        // Report the ad value to Adjust
        AdjustHelper.trackNativeAdValue(nativeAd, adValue)
    }
}
