package com.alroren.core

import com.alroren.core.bads.BRewardedAd
import com.alroren.core.bads.BRewardedAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded flow's listener, also used as the load callback: a loaded ad arrives as onAdLoaded,
 * a load that ends without one as onAdFailedToLoad.
 */
interface CallbackLoadRewardedAdListener : BRewardedAdLoadCallback {
    fun onAdDismissedFullScreenContent(rewardedAd: BRewardedAd)
    fun onAdFailedToLoad(adError: AdError)
    fun onAdFailedToShowFullScreenContent(adError: AdError)
    fun onAdImpression()
    fun onAdLoaded(rewardedAd: BRewardedAd)
    fun onAdShowedFullScreenContent(rewardedAd: BRewardedAd?)

    override fun onLoadResult(t: BRewardedAd, v: RewardedAd) {
        onAdLoaded(t)
    }

    override fun onLoadFinished() {
        onAdFailedToLoad(AdError(-95, "rewardedAd = NULL", "RewardedAd", null))
    }
}
