/*
 * Wraps remote configuration lookups in typed accessors, and each accessor pairs its key with a
 * built-in fallback default. Most accessors delegate to RemoteConfigHelper, while the hot event
 * config reads FirebaseRemoteConfig directly. JSON-valued keys are parsed with Gson, either into
 * model types or into single fields. The start and end times for the holiday notifications all
 * come from the one JSON string that getTimeShowNotifyNewYear returns. isShowNativeYtb reads its
 * own key only after isPlayYtbInApp passes, and @JvmStatic lets Java call each function and the
 * property as statics of RemoteConfigExt.
 */
package com.zensatec.mytuber.ext

import android.text.TextUtils
import com.alroren.core.utils.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.soltara.core.bmedia.app.BaseApplication
import com.zensatec.mytuber.common.LegacyUserClassifier
import com.zensatec.mytuber.model.gson.DramaConfig
import com.zensatec.mytuber.model.gson.HotEventConfig
import com.zensatec.mytuber.util.UserAcquisitionManager

/**
 * Holds no state of its own, so each call reads the current config and results can differ between
 * calls.
 */
object RemoteConfigExt {

    /**
     * Key names of the remote entries; public ones can be used by other code directly, private
     * ones are read only through the accessors below.
     */
    const val force_show_intro_startup = "force_show_intro_startup"
    const val force_ad_interval = "force_ad_interval"
    const val show_intro_startup = "show_intro_startup"
    const val show_tips_on_play = "show_tips_on_play"
    const val use_smart_ad: String = "use_smart_ad"
    private const val play_ytb_in_app = "play_ytb_in_app"
    const val force_start_up_ads = "force_start_up_ads"
    const val useCollapsibleBanner = "useCollapsibleBanner"
    private const val fetch_ios_data = "fetch_ios_data"
    const val extra_ad_interval = "extra_ad_interval"
    const val rate_interstitial_ads = "rate_interstitial_ads"
    const val lock_720p = "lock_720p"
    const val hide_artist_tab = "hide_artist_tab"
    private const val country_code = "country_code"
    const val has_unity_ads = "has_unity_ads"
    const val UNITY_ADS_AS_OPEN_ADS = "unity_ads_as_open_ads"
    const val time_interval_show_full_ads = "time_interval_show_full_ads"
    const val timeout_request_loading_tuber = "timeout_request_loading_tuber"
    const val timeout_request_loading_local_media =
        "timeout_request_loading_local_media"
    const val expired_time_hot_video_renew = "expired_time_hot_video_renew"
    const val hot_event_v2 = "hot_event_v2"
    const val download_counter = "download_counter"
    const val sale_info = "sale_info"
    private const val percent_show_iap_nav = "percent_show_iap_nav"
    private const val percent_show_iap_year = "percent_show_iap_year"
    private const val percent_show_iap = "percent_show_iap"
    private const val time_show_notify_new_year = "time_show_notify_new_year"
    const val show_reminder = "show_reminder"
    private const val list_search_drama = "list_search_drama"
    const val show_native_ytb = "show_native_ytb"
    const val max_count_use_hd = "max_count_use_hd"
    const val no_ads = "no_ads"

    /**
     * An extension on RemoteConfigHelper, so Java sees it as a static method taking the helper as
     * its first argument.
     */
    @JvmStatic
    fun RemoteConfigHelper.isUnityAdsAsOpenAds(): Boolean {
        return getBoolean(UNITY_ADS_AS_OPEN_ADS, false)
    }

    /**
     * Defaults to 20 * 1000L = 20000. getTimeIntervalShowFullAdsInt reads the same key as an Int
     * with the same default, so both getters depend on one stored number.
     */
    @JvmStatic
    fun getTimeIntervalShowFullAds(): Long {
        return RemoteConfigHelper.getLong(time_interval_show_full_ads, 20 * 1000L)
    }

    /**
     * Defaults to true, so the artist tab is hidden unless the remote value is false.
     */
    @JvmStatic
    fun isHideArtistTab(): Boolean {
        return RemoteConfigHelper.getBoolean(hide_artist_tab, true)
    }

    @JvmStatic
    fun isLock720p(): Boolean {
        // Any exception from the lookup is printed and swallowed, which gives false, the same
        // value as the default.
        try {
            return RemoteConfigHelper.getBoolean(lock_720p, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isShowIntroStartup(): Boolean {
        return RemoteConfigHelper.getBoolean(show_intro_startup, true)
    }

    @JvmStatic
    fun isShowTipsOnPlay(): Boolean {
        return RemoteConfigHelper.getBoolean(show_tips_on_play, false)
    }

    @JvmStatic
    fun isUseSmartAd(): Boolean {
        return RemoteConfigHelper.getBoolean(use_smart_ad, true)
    }

    // Legacy or acquired users always play in app; everyone else follows the remote flag.
    @JvmStatic
    fun isPlayYtbInApp(): Boolean {
        val context = BaseApplication.getAppContext()?.applicationContext

        // By operator precedence, legacyFlag alone returns true even when no context is
        // available. The two classifier checks run only with a non-null context.
        if (context != null && (LegacyUserClassifier.isLegacyUser(context) ||
                    UserAcquisitionManager.isTargetUser(context)) ||
            LegacyUserClassifier.legacyFlag
        ) {
            return true
        }

        // Reached only when none of the overrides above apply; the remote flag then decides,
        // defaulting to false.
        return RemoteConfigHelper.getBoolean(play_ytb_in_app, false)
    }

    @JvmStatic
    fun isForceStartUpAds(): Boolean {
        return RemoteConfigHelper.getBoolean(force_start_up_ads, true)
    }

    @JvmStatic
    fun isUseCollapsibleBanner(): Boolean {
        return RemoteConfigHelper.getBoolean(useCollapsibleBanner, true)
    }

    @JvmStatic
    fun getExtraAdInterval(): Long {
        return RemoteConfigHelper.getLong(extra_ad_interval, 20 * 1000L)
    }

    @JvmStatic
    fun isFetchIosData(): Boolean {
        return RemoteConfigHelper.getBoolean(fetch_ios_data, false)

    }

    /**
     * Shares the 20000 default with getExtraAdInterval and getExpiredTimeHotVideoRenew, but each
     * reads its own key.
     */
    @JvmStatic
    fun getForceAdInterval(): Long {
        return RemoteConfigHelper.getLong(force_ad_interval, 20 * 1000L)

    }

    @JvmStatic
    fun isForceShowIntroStartup(): Boolean {
        return RemoteConfigHelper.getBoolean(force_show_intro_startup, true)
    }

    @JvmStatic
    fun getCountryCode(): String {
        // "NONE" is passed as the default, so callers that check for an absent code must compare
        // against that exact string.
        return RemoteConfigHelper.getString(country_code, "NONE")
    }

    @JvmStatic
    fun getDownloadCounter(): Int {
        return RemoteConfigHelper.getInt(download_counter, 20)
    }

    @JvmStatic
    fun getExpiredTimeHotVideoRenew(): Long {
        return RemoteConfigHelper.getLong(expired_time_hot_video_renew, 20 * 1000L)
    }

    @JvmStatic
    fun getHotEventConfig(): HotEventConfig {
        // FirebaseRemoteConfigValue.asString gives an empty string for a key with no value, which
        // the isEmpty check below swaps for the default.
        val value = FirebaseRemoteConfig.getInstance().getValue(hot_event_v2).asString()
        // The fallback JSON has visible set to false and empty event, key_search and icon_url
        // fields.
        val default =
            "{\"event\":\"\",\"key_search\":\"\",\"visible\":false,\"icon_url\":\"\"}"
        // This line has no try/catch, so malformed remote JSON throws a Gson exception out to the
        // caller instead of falling back to the default.
        return GsonBuilder().create().fromJson(if (TextUtils.isEmpty(value)) default else value, HotEventConfig::class.java)
    }

    @JvmStatic
    fun getRateInterstitialAds(): Int {
        return RemoteConfigHelper.getInt(rate_interstitial_ads, 80)
    }

    @JvmStatic
    fun getTimeShowNotifyNewYear(): String {
        // Holds the three numeric fields that getStartNotiNoelNewYear, getEndNotiNoel and
        // getEndNotiNewYear read and multiply by 1000.
        val new =
            "{\"start_noti_noel_new_year\":1764547200,\"end_noti_noel\":1766707200,\"end_noti_new_year\":1769914936}"
        // ifEmpty also replaces an empty remote string with the built-in JSON, so the three time
        // getters never parse an empty string.
        return RemoteConfigHelper.getString(time_show_notify_new_year, new).ifEmpty { new }
    }

    @JvmStatic
    fun getListSearchDrama(): List<DramaConfig> {
        val default =
            "[{\"index\":1,\"keyword\":\"Drama short film 2025\",\"tag\":\"#dramashortfilm2025\",\"rank\":1},{\"index\":2,\"keyword\":\"Emotional short story\",\"tag\":\"#emotionalshortstory\",\"rank\":2},{\"index\":3,\"keyword\":\"Viral short drama\",\"tag\":\"#viralshortdrama\",\"rank\":3},{\"index\":4,\"keyword\":\"Heart touching short reel\",\"tag\":\"#hearttouchingshortreel\",\"rank\":4},{\"index\":5,\"keyword\":\"Sad love story short\",\"tag\":\"#sadlovestoryshort\",\"rank\":5},{\"index\":6,\"keyword\":\"YouTube drama shorts\",\"tag\":\"#youtubedramashorts\",\"rank\":6},{\"index\":7,\"keyword\":\"Short film with twist ending\",\"tag\":\"#shortfilmwithtwistending\",\"rank\":7},{\"index\":8,\"keyword\":\"Mini movie emotional\",\"tag\":\"#minimovieemotional\",\"rank\":8},{\"index\":9,\"keyword\":\"Couple drama shorts\",\"tag\":\"#coupledramashorts\",\"rank\":9},{\"index\":10,\"keyword\":\"TikTok drama compilation\",\"tag\":\"#tiktokdramacompilation\",\"rank\":10},{\"index\":11,\"keyword\":\"Cheating girlfriend short film\",\"tag\":\"#cheatinggirlfriendshortfilm\",\"rank\":11},{\"index\":12,\"keyword\":\"Korean drama short reel\",\"tag\":\"#koreandramashortreel\",\"rank\":12},{\"index\":13,\"keyword\":\"Chinese mini drama 2025\",\"tag\":\"#chineseminidrama2025\",\"rank\":13},{\"index\":14,\"keyword\":\"Rich vs poor short drama\",\"tag\":\"#richvspoorshortdrama\",\"rank\":14},{\"index\":15,\"keyword\":\"School love story reel\",\"tag\":\"#schoollovestoryreel\",\"rank\":15},{\"index\":16,\"keyword\":\"Emotional family short film\",\"tag\":\"#emotionalfamilyshortfilm\",\"rank\":16},{\"index\":17,\"keyword\":\"Breakup drama short video\",\"tag\":\"#breakupdramashortvideo\",\"rank\":17},{\"index\":18,\"keyword\":\"Unexpected ending short film\",\"tag\":\"#unexpectedendingshortfilm\",\"rank\":18},{\"index\":19,\"keyword\":\"Best acting short video\",\"tag\":\"#bestactingshortvideo\",\"rank\":19},{\"index\":20,\"keyword\":\"Love triangle short story\",\"tag\":\"#lovetriangleshortstory\",\"rank\":20}]"
        // As above, an empty remote value falls back to the twenty built-in keyword entries.
        val value = RemoteConfigHelper.getString(list_search_drama, default).ifEmpty { default }
        try {
            // The TypeToken carries the full generic type, so Gson builds DramaConfig elements
            // rather than untyped maps.
            return Gson().fromJson<ArrayList<DramaConfig>>(value, object : TypeToken<List<DramaConfig>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A parse failure gives an empty list, not the built-in default, so a malformed remote
        // value leaves no entries at all.
        return emptyList()
    }

    @JvmStatic
    fun getMaxCountUseHd(): Int {
        return RemoteConfigHelper.getInt(max_count_use_hd, 10)
    }

    @JvmStatic
    fun getPercentShowIap(): Int {
        // Defaults are 20 here and for the nav variant, and 100 for the yearly variant below.
        return RemoteConfigHelper.getInt(percent_show_iap, 20)
    }

    @JvmStatic
    fun getPercentShowIapNav(): Int {
        return RemoteConfigHelper.getInt(percent_show_iap_nav, 20)
    }

    @JvmStatic
    fun getPercentShowIapYear(): Int {
        return RemoteConfigHelper.getInt(percent_show_iap_year, 100)
    }

    @JvmStatic
    fun getSaleInfo(): String {
        // Returned as raw JSON text; parsing is left to the caller, and the default only sets
        // has_sale to false.
        val default = "{\"has_sale\": false}"
        return RemoteConfigHelper.getString(sale_info, default).ifEmpty { default }
    }

    @JvmStatic
    fun isShowReminder(): Boolean {
        return RemoteConfigHelper.getBoolean(show_reminder, false)
    }

    @JvmStatic
    fun getEndNotiNewYear(): Long {
        val json = getTimeShowNotifyNewYear()
        // The field is multiplied by 1000. With the default JSON, 1769914936 becomes
        // 1769914936000, the same value as the catch fallback, so a failed parse acts like the
        // default. A missing field makes get return null, and the exception thrown by asLong is
        // caught here.
        return try {
            val end = GsonBuilder().create().fromJson(json, JsonObject::class.java)
                .get("end_noti_new_year").asLong * 1000
            end
        } catch (e: Exception) {
            e.printStackTrace()
            1769914936000
        }
    }

    @JvmStatic
    fun getEndNotiNoel(): Long {
        val json = getTimeShowNotifyNewYear()
        // Same pattern as getEndNotiNewYear. The default 1766707200 times 1000 matches the
        // fallback 1766707200000.
        return try {
            val end = GsonBuilder().create().fromJson(json, JsonObject::class.java)
                .get("end_noti_noel").asLong * 1000
            end
        } catch (e: Exception) {
            e.printStackTrace()
            1766707200000
        }
    }

    @JvmStatic
    fun getTimeIntervalShowFullAdsInt(): Int {
        // Int form of time_interval_show_full_ads; 20 * 1000 fits easily within Int range.
        return RemoteConfigHelper.getInt(time_interval_show_full_ads, 20 * 1000)
    }

    @JvmStatic
    fun getStartNotiNoelNewYear(): Long {
        val json = getTimeShowNotifyNewYear()
        // Same pattern again. The default 1764547200 times 1000 equals the fallback 1764547200000.
        return try {
            val start = GsonBuilder().create().fromJson(json, JsonObject::class.java)
                .get("start_noti_noel_new_year").asLong * 1000
            start
        } catch (e: Exception) {
            e.printStackTrace()
            1764547200000
        }
    }

    @JvmStatic
    fun getTimeoutRequestLoadingLocalMedia(): Int {
        // Default 10, against 30 for getTimeoutRequestLoadingTuber; these code paths do not show
        // the unit.
        return RemoteConfigHelper.getInt(timeout_request_loading_local_media, 10)
    }

    @JvmStatic
    fun getTimeoutRequestLoadingTuber(): Int {
        return RemoteConfigHelper.getInt(timeout_request_loading_tuber, 30)
    }

    @JvmStatic
    fun isShowNativeYtb(): Boolean {
        // Native display requires in-app playback first; when isPlayYtbInApp is false,
        // show_native_ytb is never read.
        if (!isPlayYtbInApp()) {
            return false
        }
        return RemoteConfigHelper.getBoolean(show_native_ytb, false)
    }

    /**
     * Extension property evaluated on each access with no caching; defaults to false.
     */
    @JvmStatic
    val RemoteConfigHelper.isHasUnityAds: Boolean
        get() = getBoolean(has_unity_ads, false)

    /**
     * Returns a constant true without any config lookup.
     */
    @JvmStatic
    fun alwaysEnabled(): Boolean = true

}
