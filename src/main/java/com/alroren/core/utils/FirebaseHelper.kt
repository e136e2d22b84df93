package com.alroren.core.utils

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Static analytics logging for the library and its app. Events go to Firebase Analytics once the
 * app has initialized FirebaseApp; before that they are dropped.
 */
class FirebaseHelper {
    companion object {
        @JvmStatic
        fun logEvent(name: String) {
            logEvent(name, Bundle())
        }

        @JvmStatic
        fun logEvent(name: String, params: Bundle) {
            val app = try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                return
            }
            FirebaseAnalytics.getInstance(app.applicationContext).logEvent(name, params)
        }

        @JvmStatic
        fun logEventWithBundle(name: String, bundle: Bundle) {
            logEvent(name, bundle)
        }

        @JvmStatic
        fun logEventWithParams(name: String, params: Bundle) {
            logEvent(name, params)
        }

        @JvmStatic
        fun log(name: String) {
            logEvent(name)
        }
    }
}
