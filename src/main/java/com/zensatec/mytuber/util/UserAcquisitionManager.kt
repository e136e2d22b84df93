package com.zensatec.mytuber.util

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient

/**
 * Install attribution from the Play Install Referrer: the type is read once, saved, and reported
 * from the saved value on later starts.
 */
object UserAcquisitionManager {
    private const val PREFS = "user_acquisition"
    private const val KEY_TYPE = "acquisition_type"
    private const val KEY_REFERRER = "referrer_url"
    private const val KEY_CLICK_TIME = "referrer_click_time"
    private const val KEY_INSTALL_TIME = "install_begin_time"

    enum class AcquisitionType { PAID, NON_PAID, UNKNOWN }

    fun interface AttributionCallback {
        fun onAcquisitionType(type: AcquisitionType)
    }

    @JvmStatic
    fun initialize(context: Context, callback: AttributionCallback?) {
        val saved = savedType(context)
        if (saved != null) {
            callback?.onAcquisitionType(saved)
            return
        }
        try {
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(InstallReferrerListener(client, context, callback))
        } catch (e: Exception) {
            callback?.onAcquisitionType(AcquisitionType.UNKNOWN)
        }
    }

    /**
     * Ads clicks (gclid, gbraid, wbraid) and paid utm_medium values count as PAID; an empty
     * referrer is UNKNOWN; anything else is NON_PAID.
     */
    @JvmStatic
    fun parseAcquisitionType(referrerUrl: String?): AcquisitionType {
        if (referrerUrl.isNullOrBlank()) return AcquisitionType.UNKNOWN
        val params = Uri.parse("?" + referrerUrl)
        if (listOf("gclid", "gbraid", "wbraid").any { !params.getQueryParameter(it).isNullOrEmpty() }) {
            return AcquisitionType.PAID
        }
        val medium = params.getQueryParameter("utm_medium")?.lowercase()
        return if (medium in listOf("cpc", "ppc", "paid", "cpm", "display")) {
            AcquisitionType.PAID
        } else {
            AcquisitionType.NON_PAID
        }
    }

    @JvmStatic
    fun saveAttribution(context: Context, type: AcquisitionType, referrerUrl: String?, clickTime: Long, installTime: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_TYPE, type.name)
            .putString(KEY_REFERRER, referrerUrl)
            .putLong(KEY_CLICK_TIME, clickTime)
            .putLong(KEY_INSTALL_TIME, installTime)
            .apply()
    }

    @JvmStatic
    fun disconnectClient(client: InstallReferrerClient) {
        try {
            client.endConnection()
        } catch (e: Exception) {
        }
    }

    /**
     * Users who came through a paid campaign.
     */
    @JvmStatic
    fun isTargetUser(context: Context): Boolean = savedType(context) == AcquisitionType.PAID

    private fun savedType(context: Context): AcquisitionType? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TYPE, null)
            ?.let { name -> AcquisitionType.values().firstOrNull { it.name == name } }
}
