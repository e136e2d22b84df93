package com.alroren.core.ump

import android.content.Context
import com.alroren.core.utils.BPrefs
import com.google.android.ump.UserMessagingPlatform

object UMP {
    // ConsentInformation.ConsentStatus.OBTAINED
    private const val CONSENT_OBTAINED = 3

    /**
     * Mirrors the consent state the UMP SDK kept from earlier runs into BPrefs, before any new
     * consent request.
     */
    @JvmStatic
    fun init(context: Context) {
        BPrefs.umpConsentObtained =
            UserMessagingPlatform.getConsentInformation(context).consentStatus == CONSENT_OBTAINED
    }
}
