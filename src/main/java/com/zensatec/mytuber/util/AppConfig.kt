/*
 * Holds compile-time constants in a companion object: an app id, an ads model package name, and
 * debug, test and ad display flags, all switched off.
 */
package com.zensatec.mytuber.util

/**
 * Application configuration values.
 */
class AppConfig {
    companion object {
        // App Configuration
        const val appId = "YOUR_APP_ID"
        const val debugEnabled: Boolean = false
        const val testMode: Boolean = false
        const val adsModelPackage: String = "com.wtuber.btech.model.ads"
        const val showAds = false

    }
}
