/*
 * Holds one shared set of ad-library settings and runs the library's one-time startup.
 * initBLibCore checks the initialized flag and returns early if it is set. Otherwise it stores the
 * debug and Unity settings, initializes prefs and consent, then starts AppLovin and the ad
 * factory. It ends by logging a Firebase event with the configured ad unit ids. The flag is set
 * only after every step has finished, so a call that throws partway leaves it false and a later
 * call repeats the whole sequence. The other static helpers read this same instance or delegate to
 * remote-config and consent classes.
 */
package com.alroren.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.alroren.core.logger.BLog
import com.alroren.core.ump.UMP
import com.alroren.core.utils.BPrefs
import com.alroren.core.utils.FirebaseHelper
import com.alroren.core.utils.RemoteConfigHelper
import com.alroren.core.utils.StringUtils
import com.alroren.core.utils.UMPController
import com.google.android.gms.ads.initialization.InitializationStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor plus the Holder object mean the only instance is Holder.instance,
 * created lazily when Holder is first touched.
 */
class BLibInitializer private constructor() {
    object Holder {
        val instance = BLibInitializer()
    }

    companion object {
        @JvmStatic
        fun getInstance() = Holder.instance

        /**
         * The same object that getInstance() returns, exposed to Java as a static field.
         */
        @JvmField
        val instance = Holder.instance

        @JvmStatic
        fun initAppLovinSdk(context: Context, sdkKey: String) {
            AppLovinSdk.getInstance(context).initialize(
                AppLovinSdkInitializationConfiguration.builder(sdkKey, context).build(),
                onAppLovinInitDone
            )
        }

        /**
         * AppLovin's completion callback ignores the configuration it receives and only logs a
         * Firebase event.
         */
        private val onAppLovinInitDone = { configuration: AppLovinSdkConfiguration ->
            trackAppLovinInitDone(configuration)
        }
        private fun trackAppLovinInitDone(configuration: AppLovinSdkConfiguration) {
            FirebaseHelper.logEvent("applovin_sdk_init_done")
        }

        @JvmStatic
        fun initBLibCore(
            context: Activity,
            isDebug: Boolean,
            unityGameId: String,
            unityTestMode: Boolean,
            onInitDone: (status: InitializationStatus) -> Unit,
            appLovinSdkKey: String = "YOUR_APPLOVIN_SDK_KEY",
        )
        {
            // Later calls after a completed init return here, so new arguments on a second call
            // are ignored.
            if (getInstance().initialized.get()) return
            BPrefs.init(context)
            getInstance().debugFlag.set(isDebug)
            getInstance().unityGameId = unityGameId
            getInstance().testMode = unityTestMode
            UMP.init(context)
            // Any exception from AppLovin setup is swallowed, so the ad factory and the tracking
            // below still run.
            runCatching {
                initAppLovinSdk(context, appLovinSdkKey)
            }
            // onInitDone is handed to UniversalAdFactory.initBAds and is not invoked directly by
            // this method.
            UniversalAdFactory.initBAds(context, unityGameId, unityTestMode, onInitDone)
            BLog.e("Init BLib Core Done, isDebug = $isDebug, unity game id = $unityGameId, unity test mode = $unityTestMode")

            //Firebase track
            val bundle = Bundle()
            bundle.putString("is_debug", isDebug.toString())
            bundle.putString("unity_game_id", unityGameId.toString())
            bundle.putString("unity_test_mode", unityTestMode.toString())
            bundle.putString("applovin_sdk", appLovinSdkKey.toString())
            // The ad unit ids are read here, so they must be assigned before initBLibCore for the
            // logged values to match; unassigned ones are still 0.
            bundle.putString("admob_id_banner", StringUtils.getString(context, getInstance().bannerAdUnitId))
            bundle.putString("admob_id_app_open", StringUtils.getString(context, getInstance().appOpenAdUnitId))
            bundle.putString("admob_id_full", StringUtils.getString(context, getInstance().interstitialAdUnitId))
            bundle.putString("admob_id_native", StringUtils.getString(context, getInstance().nativeAdUnitId))
            bundle.putString("admob_id_rewarded", StringUtils.getString(context, getInstance().rewardedAdUnitId))
            FirebaseHelper.logEventWithBundle("blib_init_done", bundle)
            // This is set last, so the early-return guard only takes effect once every step above
            // has completed.
            getInstance().initialized.set(true)
        }

        @JvmStatic
        fun fetchRemoteConfig(activity: Activity?, fetchIntervalSeconds: Int, onFetched: () -> Unit) {
            RemoteConfigHelper.fetch(activity, fetchIntervalSeconds, onFetched)
            // This logs as soon as fetch returns, which does not mean onFetched has run yet.
            BLog.e("Init Remote Config Done")
        }

        @JvmStatic
        fun runUmpFlow(activity: Activity?) {
            // A fresh UMPController is built on every call, so no consent state carries over
            // between calls through this object.
            val controller = UMPController(activity)
            controller.requestConsentInfoUpdate()
        }

        @JvmStatic
        fun isDebug(): Boolean {
            return getInstance().debugFlag.get()
        }

        @JvmStatic
        fun logDebugState() {
            BLog.e("isDebug = ${getInstance().debugFlag.get()}, unity game id = ${getInstance().unityGameId}, unity test mode = ${getInstance().testMode}")
            BLog.e("Admob Interstitial Ad Unit = ${getInstance().interstitialAdUnitId}")
            BLog.e("Admob Banner Ad Unit = ${getInstance().bannerAdUnitId}")
            BLog.e("Admob Rewarded Ad Unit = ${getInstance().rewardedAdUnitId}")
            BLog.e("interAdIntervalTime = ${getInstance().interAdIntervalTime}")
            BLog.e("forceAdIntervalTime = ${getInstance().forceAdIntervalTime}")
            BLog.e("extraTimeToShowAd = ${getInstance().extraTimeToShowAd}")
            BLog.e("useCollapsibleBanner = ${getInstance().useCollapsibleBanner}")
        }
    }

    /**
     * Int ids that are only turned into strings through StringUtils.getString with a context when
     * initBLibCore logs them.
     */
    var interstitialAdUnitId: Int = 0
    var bannerAdUnitId: Int = 0
    var nativeAdUnitId: Int = 0
    var rewardedAdUnitId: Int = 0
    var appOpenAdUnitId: Int = 0
    private var testMode = false

    var configKey: String? = null

    /**
     * AtomicBoolean makes each read and write of these flags visible across threads, but the check
     * and the final set in initBLibCore are separate steps.
     */
    private val initialized = AtomicBoolean(false)
    private val debugFlag = AtomicBoolean(false)

    /**
     * 20 * 1000 gives 20000. Within this class these values are only printed by logDebugState.
     */
    var interAdIntervalTime : Long = 20 * 1000
    var forceAdIntervalTime : Long = 20 * 1000
    var extraTimeToShowAd : Long = 20 * 1000
    var useCollapsibleBanner : Boolean = true
    private var unityGameId : String = "-"

}
