package com.alroren.core.logger

import android.util.Log
import com.alroren.core.BLibInitializer

/**
 * The library's log, written only in debug setups (BLibInitializer's debug flag).
 */
object BLog {
    private const val TAG = "BLib"

    @JvmStatic
    fun e(message: String) {
        if (BLibInitializer.isDebug()) Log.e(TAG, message)
    }
}
