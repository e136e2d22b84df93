/*
 * Wraps FirebaseHelper.logEvent with named analytics events for screens, playback sources, the
 * player, search, ads and uninstall reasons. Screen-style calls go through logScreenEvent, which
 * uses one string both as the event name and as the item_name parameter. The report functions send
 * only an event name, with no bundle. The object keeps no state, so calls can come in any order,
 * and @JvmStatic lets Java callers invoke every function as a static method.
 */
package com.zensatec.mytuber.ext

import android.os.Bundle

import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.ui.main.adapter.ReasonModel

import kotlin.jvm.JvmStatic

object FirebaseHelperExt {

    //core log
    @JvmStatic
    fun logScreenEvent(itemName: String) {
        // A new bundle is built on every call, so no parameters carry over between events.
        val bundle = Bundle()
        bundle.putString("item_name", itemName)
        // For example, logHomeScreen sends the event "screen_home" with item_name "screen_home".
        FirebaseHelper.logEvent(itemName, bundle)
    }

    @JvmStatic
    fun logItemCount(eventName: String, itemCount: Int) {
        val bundle = Bundle()
        bundle.putString("item_name", eventName)
        // The count is stored as a string rather than a number, so 5 is sent as "5".
        bundle.putString("item_count", itemCount.toString())
        FirebaseHelper.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logSplashScreen() {
        logScreenEvent(SCREEN_SPLASH)
    }
    @JvmStatic
    fun logPreSplashScreen() {
        logScreenEvent(SCREEN_PRE_SPLASH)
    }

    @JvmStatic
    fun logPremiumScreen() {
        logScreenEvent(SCREEN_PREMIUM)
    }

    @JvmStatic
    fun logHomeScreen() {
        logScreenEvent(SCREEN_HOME)
    }

    @JvmStatic
    fun logSearchScreen() {
        logScreenEvent(SCREEN_SEARCH)
    }

    @JvmStatic
    fun logHotVideoScreen(category: Int, region: String?) {
        // Unlike logScreenEvent, this sends no item_name; it carries the category and country code
        // instead.
        val bundle = Bundle()
        bundle.putString("category", category.toString())
        // region is passed as is, so a null region goes into the bundle as a null value.
        bundle.putString("country_code", region)
        FirebaseHelper.logEvent(SCREEN_HOT_VIDEO, bundle)
    }

    //screen xuất hiện của play từ tuber
    @JvmStatic
    fun logPlayTuber() {
        logScreenEvent(PLAY_TUBER)
    }

    //screen xuất hiện của play từ local video
    @JvmStatic
    fun logPlayLocalVideo() {
        logScreenEvent(PLAY_LOCAL_VIDEO)
    }

    //screen xuất hiện của play từ local audio
    @JvmStatic
    fun logPlayLocalAudio() {
        logScreenEvent(PLAY_LOCAL_AUDIO)
    }

    //screen xuất hiện của play từ open with
    @JvmStatic
    fun logPlayOpenWith() {
        logScreenEvent(PLAY_OPEN_WITH)
    }
    //event khi màn hình xuất hiện
    @JvmStatic
    fun logBplayerScreen() {
        logScreenEvent(SCREEN_BPLAYER)
    }
    // The value argument is not logged
    @JvmStatic
    fun reportBplayerLoading(value: String?) {
        FirebaseHelper.logEvent(SCREEN_BPLAYER_LOADING)
    }
    @JvmStatic
    fun reportBplayerComplete(value: String?) {
        // As with reportBplayerLoading, only the event name is sent.
        FirebaseHelper.logEvent(SCREEN_BPLAYER_COMPLETE)
    }
    @JvmStatic
    fun reportBplayerFail(value: String?) {
        FirebaseHelper.logEvent(SCREEN_BPLAYER_FAIL)
    }
    //report quảng cáo interstitial hiển thị
    @JvmStatic
    fun reportInterstitialImpression() {
        FirebaseHelper.logEvent(AD_IMPR_INTERSTITIAL)
    }
    @JvmStatic
    fun reportSearchVideoComplete() {
        FirebaseHelper.logEvent(SEARCH_VIDEO_COMPLETE)
    }
    @JvmStatic
    fun reportSearchVideoFail() {
        FirebaseHelper.logEvent(SEARCH_VIDEO_FAIL)
    }
    @JvmStatic
    fun reportSearchFromSuggestion() {
        FirebaseHelper.logEvent(SEARCH_FROM_SUGGESTION)
    }
    //report reason uninstall dialog
    @JvmStatic
    fun logUninstallReasons(uninstallReasonModelList: List<ReasonModel>) {
        val bundle: Bundle = Bundle()
        // Each model adds one entry keyed by its index. A repeated index overwrites the earlier
        // entry, so the last one wins. An empty list still logs the event, with an empty bundle.
        for (model in uninstallReasonModelList) {
            bundle.putString(model.index, model.reasonId)
        }
        FirebaseHelper.logEvent("reason_uninstall", bundle)
    }

    // Unity Full Screen Ads
    @JvmStatic
    fun reportUnityFullLoadFailed() {
        // The Unity ad events use inline string literals, not the constants declared below.
        FirebaseHelper.logEvent("unity_full_load_failed")
    }

    // The placement id is not logged
    @JvmStatic
    fun reportUnityFullAdLoaded(placementId: String) {
        FirebaseHelper.logEvent("unity_full_ad_loaded")
    }

    @JvmStatic
    fun reportUnityFullAdImpression() {
        FirebaseHelper.logEvent("unity_full_ad_impr")
    }

    @JvmStatic
    fun reportUnityFullAdClicked() {
        FirebaseHelper.logEvent("unity_full_ad_clicked")
    }

    @JvmStatic
    fun reportUnityFullAdShowFailed() {
        FirebaseHelper.logEvent("unity_full_ad_show_failed")
    }

    // Unity Banner Ads
    @JvmStatic
    fun reportUnityBannerLoaded() {
        FirebaseHelper.logEvent("unity_banner_loaded")
    }

    @JvmStatic
    fun reportUnityBannerLoadFailed() {
        FirebaseHelper.logEvent("unity_banner_load_failed")
    }

    @JvmStatic
    fun reportUnityBannerClicked() {
        FirebaseHelper.logEvent("unity_banner_clicked")
    }

    const val SCREEN_SPLASH = "screen_splash"
    const val SCREEN_PRE_SPLASH = "screen_pre_splash"
    /**
     * Format pattern for an integer. For example, String.format(SPLASH_NEXT_FORMAT, 2) gives
     * "splash_next_2".
     */
    const val SPLASH_NEXT_FORMAT = "splash_next_%d"
    const val SCREEN_SPLASH_SKIP = "screen_splash_skip"
    const val SCREEN_PREMIUM = "screen_premium"
    const val SCREEN_HOME = "screen_home"
    /**
     * Format pattern for a string. For example, formatting it with "music" gives
     * "screen_home_top_music".
     */
    const val SCREEN_HOME_TOP_FORMAT = "screen_home_top_%s"
    const val SCREEN_SEARCH = "screen_search"
    const val SCREEN_HOT_VIDEO = "screen_hot_video"

    //BPlayer
    const val SCREEN_BPLAYER = "screen_bplayer"
    //play từ: tuber/local_audio/local_video/open_with
    const val PLAY_TUBER = "play_tuber"
    const val PLAY_LOCAL_VIDEO = "play_local_video"
    const val PLAY_LOCAL_AUDIO = "play_local_audio"
    const val PLAY_OPEN_WITH = "play_open_with"

    const val SCREEN_BPLAYER_LOADING = "screen_bplayer_loading"
    const val SCREEN_BPLAYER_COMPLETE = "screen_bplayer_complete"

    const val SCREEN_BPLAYER_FAIL = "screen_bplayer_fail"

    /**
     * Sent with no parameters by reportInterstitialImpression.
     */
    const val AD_IMPR_INTERSTITIAL = "ad_impr_interstitial"
    const val AD_IMPR_NATIVE  = "ad_impr_native"

    const val SEARCH_VIDEO_COMPLETE = "search_video_complete"
    const val SEARCH_VIDEO_FAIL = "search_video_fail"

    const val SEARCH_FROM_SUGGESTION = "search_from_suggestion"

    const val SCREEN_NULLPOINTER_EXCEPTION = "screen_nullpointer_exception"
}
