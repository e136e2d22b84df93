/*
 * Builds readable OS and device strings from android.os.Build, and falls back to placeholder text
 * when values are missing or reading them throws.
 */
package com.zensatec.mytuber.util

import android.os.Build

object DeviceInfoHelper {
    
    @JvmStatic
    fun getDeviceOsVersion(): String {
        return try {
            // SDK levels 26 to 36 map to major versions, with 31 and 32 both Android 12; any other
            // level uses Android plus the RELEASE string.
            when (Build.VERSION.SDK_INT) {
                35 -> "Android 15"
                34 -> "Android 14"
                33 -> "Android 13"
                32, 31 -> "Android 12"
                30 -> "Android 11"
                29 -> "Android 10"
                28 -> "Android 9"
                27, 26 -> "Android 8"
                36 -> "Android 16"
                else -> {
                    val release = Build.VERSION.RELEASE ?: "Unknown"
                    "Android $release"
                }
            }
        } catch (t: Throwable) {
            "Unknown"
        }
    }
    
    @JvmStatic
    fun getDeviceDescription(): String {
        return try {
            val os = getDeviceOsVersion()
            val brandRaw = Build.MANUFACTURER ?: "Unknown"
            val brand = if (brandRaw.isNotEmpty()) {
                // Only the first letter is capitalized, so manufacturer abc with model X1 on SDK
                // 34 gives "Android 14 - Abc X1".
                Character.toUpperCase(brandRaw[0]).toString() + brandRaw.substring(1)
            } else {
                brandRaw
            }
            val model = Build.MODEL ?: "Unknown"
            return "$os - $brand $model"
        } catch (t: Throwable) {
            ""
        }
    }
}
