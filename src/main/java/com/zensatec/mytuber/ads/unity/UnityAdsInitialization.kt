/*
 * Starts the Unity Ads SDK through a shared instance. When the SDK reports success, it preloads
 * the interstitial so a later showAd can find an ad ready. The placement constants here are the
 * ids the banner and interstitial helpers load.
 */
package com.zensatec.mytuber.ads.unity

import android.content.Context
import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitialization : IUnityAdsInitializationListener {

    companion object {
        @JvmStatic
        fun getInstance() = Holder.instance

        private const val TEST_MODE = false

        const val GAME_ID = "YOUR_UNITY_GAME_ID"
        const val BANNER_PLACEMENT = "Banner_Android"
        const val INTERSTITIAL_PLACEMENT = "Interstitial_Android"

    }

    private object Holder {
        val instance = UnityAdsInitialization()
    }

    fun initialize(context: Context?) {
        context?:return
        UnityAds.initialize(
            context,
            GAME_ID,
            TEST_MODE,
            this
        )
    }

    override fun onInitializationComplete() {
        Log.d("ttttt","Unity onInitializationComplete")
        InterstitialUnityAdHelper.getInstance().preload()
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        // Failure is only logged and no preload follows, so interstitial shows return false until
        // showAd's own loadAd call succeeds.
        Log.d("ttttt","Unity onInitializationFailed $message")
    }

}
