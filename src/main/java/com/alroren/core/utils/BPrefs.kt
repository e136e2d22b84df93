package com.alroren.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's own preferences. Until init runs, reads give their defaults and writes are dropped.
 */
object BPrefs {
    private const val PREFS_NAME = "com.alroren.core.prefs"
    private const val KEY_UMP_CONSENT_OBTAINED = "ump_consent_obtained"
    private const val KEY_LAST_UPDATE_CHECK = "last_update_check"

    // An update check is offered at most once a day; in between, the review prompt is used.
    private const val UPDATE_CHECK_INTERVAL_MS = 24 * 60 * 60 * 1000L

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var umpConsentObtained: Boolean
        get() = prefs?.getBoolean(KEY_UMP_CONSENT_OBTAINED, false) ?: false
        set(value) {
            prefs?.edit()?.putBoolean(KEY_UMP_CONSENT_OBTAINED, value)?.apply()
        }

    var lastUpdateCheckTime: Long
        get() = prefs?.getLong(KEY_LAST_UPDATE_CHECK, 0L) ?: 0L
        set(value) {
            prefs?.edit()?.putLong(KEY_LAST_UPDATE_CHECK, value)?.apply()
        }

    @JvmStatic
    fun shouldCheckUpdate(): Boolean =
        System.currentTimeMillis() - lastUpdateCheckTime >= UPDATE_CHECK_INTERVAL_MS
}
