package com.alroren.core

import android.app.Activity
import com.alroren.core.bads.BInterstitialAd
import com.alroren.core.bads.BInterstitialAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Load-then-show for one interstitial: the loading dialog is dismissed when the load ends, then the
 * ad is shown with the caller's callback, or the callback hears that there was nothing to show.
 */
class ShowBInterstitialAdCallback(
    private val fullScreenContentCallback: FullScreenContentCallback,
    private val dismissDialog: () -> Unit,
    private val activity: Activity
) : BInterstitialAdLoadCallback {
    override fun onLoadResult(t: BInterstitialAd, v: InterstitialAd) {
        dismissDialog()
        t.showAd(activity, fullScreenContentCallback)
    }

    override fun onLoadFinished() {
        dismissDialog()
        fullScreenContentCallback.onAdFailedToShowFullScreenContent(
            AdError(-95, "adManagerInterstitialAd = NULL", "InterstitialAd", null)
        )
    }
}
