/*
 * Wraps one app-wide SharedPreferences file behind static getters and setters, plus a separate
 * premium file opened on demand. initPreferences must run before any other call. Until then the
 * preferences and editor are null, so every getter returns its hardcoded default and every setter
 * does nothing. Every setter writes through one shared editor and calls apply, so writes are saved
 * asynchronously.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.content.SharedPreferences

import com.zensatec.mytuber.util.PermissionUtils

object SharedPreferencesUtil {
    /**
     * Stays null until initPreferences runs. While it is null, each getter falls through the elvis
     * operator to its default.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Created once and reused by every setter and by removeKey. Each call stages one change and
     * applies it at once.
     */
    private var editor: SharedPreferences.Editor? = null
    const val sharedPreferencesName = "wtuber_share_preferences"
    const val isFirstOpenKey = "IS_FIRST_OPEN"
    const val isShowNewKey = "IS_SHOW_NEW"

    const val languageModelKey :String = "com.alroren.voice.changer.language_model"
    const val languageModelDoneKey :String = "com.alroren.voice.changer.language_model_done"
    @JvmStatic
    fun getLanguageModelDone(): Boolean {
        return sharedPreferences?.getBoolean(languageModelDoneKey, false) ?: false
    }
    fun setLanguageModelDone() {
        editor?.putBoolean(languageModelDoneKey, true)?.apply()
    }
    @JvmStatic
    fun setLanguageModel(code :String) {
        editor?.putString(languageModelKey, code)?.apply()
    }
    @JvmStatic
    fun getIsShowNew(): Int {
        return sharedPreferences?.getInt(isShowNewKey, 0) ?: 0
    }
    @JvmStatic
    fun getLanguageModel(): String  {
        // Gives "en" both when the key was never written and before initialisation.
        return sharedPreferences?.getString(languageModelKey, "en") ?: "en"
    }

    @JvmStatic
    fun setIsShowNew(i: Int) {
        editor?.putInt(isShowNewKey, i)?.apply()
    }

    const val timeShowRateKey = "TIME_SHOW_RATE"
    const val typeRemindRateKey = "TYPE_REMIND_RATE"


    @JvmStatic
    fun getTimeShowRate(): Long{
        return sharedPreferences?.getLong(timeShowRateKey, 0) ?: 0
    }

    @JvmStatic
    fun setTimeShowRate(timeMillis: Long){
        editor?.putLong(timeShowRateKey, timeMillis)?.apply()
    }

    @JvmStatic
    fun getTypeRemindRate(): String {
        // Returns the empty default both when the key is unset and after removeTypeRemindRate
        // deletes it.
        return sharedPreferences?.getString(typeRemindRateKey, "") ?: ""
    }

    @JvmStatic
    fun setTypeRemindRate(update: String) {
        editor?.putString(typeRemindRateKey, update)?.apply()
    }

    @JvmStatic
    fun initPreferences(context: Context) {
        // Rebuilds only when either field is missing, so later calls with other contexts keep the
        // first handle. Mode 0 is Context.MODE_PRIVATE.
        if (sharedPreferences == null || editor == null) {
            sharedPreferences = context.getSharedPreferences(sharedPreferencesName, 0)
            editor = sharedPreferences?.edit()
        }
    }

    @JvmStatic
    fun isFirstOpen(): Boolean{
        // Defaults to true, so a fresh install, or a call before initPreferences, counts as a
        // first open.
        return sharedPreferences?.getBoolean(isFirstOpenKey, true) ?: true
    }

    @JvmStatic
    fun isFirstLaunch(): Boolean {
        // Reads the same key as isFirstOpen, so setFirstLaunch and setIsFirstOpen overwrite each
        // other's value.
        return sharedPreferences?.getBoolean(isFirstOpenKey, true) ?: true
    }

    @JvmStatic
    fun setFirstLaunch(isFirstLaunch: Boolean) {
        editor?.putBoolean(isFirstOpenKey, isFirstLaunch)?.apply()
    }

    @JvmStatic
    fun setIsFirstOpen(isFirstOpen: Boolean) {
        editor?.putBoolean(isFirstOpenKey, isFirstOpen)?.apply()
    }

    const val passDataToWhomeKey = "PASS_DATA_TO_WHOME"
    fun isPassDataToWhome(): Boolean {
        return sharedPreferences?.getBoolean(passDataToWhomeKey, false) ?: false
    }
    fun setPassDataToWhome(isPassDataToWhome: Boolean) {
        editor?.putBoolean(passDataToWhomeKey, isPassDataToWhome)?.apply()
    }

    const val passCodeHideVideoKey = "PASS_CODE_HIDE_VIDEO"
    fun getPassCodeHideVideo(): String {
        return sharedPreferences?.getString(passCodeHideVideoKey, "") ?: ""
    }
    fun setPassCodeHideVideo(pass: String) {
        editor?.putString(passCodeHideVideoKey, pass)?.apply()
    }

    object PremiumPrefKey {
        const val prefsName = "PremiumPrefKey"
        const val premiumKey = "PREF_IS_PREMIUM"

        fun getPrefsName(): String {
            return  prefsName
        }

        fun getPremiumKey(): String {
            return premiumKey
        }
    }

    /**
     * Opens the premium file on every call instead of using the cached preferences. A null context
     * gives null.
     */
    fun getPremiumPrefs(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(PremiumPrefKey.getPrefsName(), Context.MODE_PRIVATE)
    }

    fun getVideoPermission() : String {
        return sharedPreferences?.getString("com.btbapp.video.permission", PermissionUtils.VideoPermission.NONE.toString()) ?: PermissionUtils.VideoPermission.NONE.toString()
    }

    fun setVideoPermission(permission: String) {
        editor?.putString("com.btbapp.video.permission", permission)?.apply()
    }

    /**
     * Goes through the shared editor, so it has no effect before initPreferences.
     */
    fun removeKey(key: String){
        editor?.remove(key)?.apply()
    }
    fun removeTypeRemindRate(){
        removeKey(typeRemindRateKey)
    }
}
