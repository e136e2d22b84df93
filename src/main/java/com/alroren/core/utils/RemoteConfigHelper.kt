package com.alroren.core.utils

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * Typed Firebase Remote Config reads. A key the config does not hold (nothing fetched, no default set,
 * or FirebaseApp not initialized) gives the caller's default.
 */
object RemoteConfigHelper {
    private const val AD_INTERVAL_DISABLED = "ad_interval_disabled"

    /**
     * Fetches and activates with the given minimum interval; onFetched runs when that ends, whether
     * or not it succeeded.
     */
    @JvmStatic
    fun fetch(activity: Activity?, fetchIntervalSeconds: Int, onFetched: () -> Unit) {
        val config = remoteConfig() ?: return onFetched()
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds.toLong())
                .build()
        )
        val task = config.fetchAndActivate()
        if (activity != null) task.addOnCompleteListener(activity) { onFetched() }
        else task.addOnCompleteListener { onFetched() }
    }

    @JvmStatic
    fun isAdIntervalDisabled(): Boolean = getBoolean(AD_INTERVAL_DISABLED, false)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = value(key)?.asBoolean() ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = value(key)?.asLong() ?: default

    @JvmStatic
    fun getInt(key: String, default: Int): Int = value(key)?.asLong()?.toInt() ?: default

    @JvmStatic
    fun getString(key: String, default: String): String = value(key)?.asString() ?: default

    private fun value(key: String): FirebaseRemoteConfigValue? =
        remoteConfig()?.getValue(key)?.takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }

    private fun remoteConfig(): FirebaseRemoteConfig? = try {
        FirebaseRemoteConfig.getInstance()
    } catch (e: IllegalStateException) {
        null
    }
}
