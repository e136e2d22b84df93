/*
 * Supplies the Cast framework's options: the receiver application that sessions open, and no extra
 * session providers.
 */
package com.zensatec.mytuber.ui.main.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder().apply {
            // Sessions started from this app launch the receiver registered under this ID.
            setReceiverApplicationId("CC1AD845")
        }.build()
    }

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null
}
