package com.zensatec.mytuber.util

import android.content.Context
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.ext.RemoteConfigExt

/**
 * HD playback for free users: each resolution can be chosen max_count_use_hd times, then it needs
 * premium. 720p is limited only while the remote lock_720p is on.
 */
object RequireVipUtils {
    private const val PREFS = "require_vip"
    private const val KEY_720P = "count_720p"
    private const val KEY_1080P = "count_1080p"

    fun requiresVip1080p(context: Context?): Boolean =
        !MyApplication.isPremium() && count(context, KEY_1080P) >= RemoteConfigExt.getMaxCountUseHd()

    fun requiresVip720p(context: Context?): Boolean =
        !MyApplication.isPremium() && RemoteConfigExt.isLock720p() &&
            count(context, KEY_720P) >= RemoteConfigExt.getMaxCountUseHd()

    fun incrementCount720p(context: Context?) = increment(context, KEY_720P)

    fun incrementCount1080p(context: Context?) = increment(context, KEY_1080P)

    private fun count(context: Context?, key: String): Int =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getInt(key, 0) ?: 0

    private fun increment(context: Context?, key: String) {
        val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
