/*
 * Decides once whether the user counts as legacy, based on an earlier first-open preference, and
 * keeps that answer in preferences so later reads stay fixed.
 */
package com.zensatec.mytuber.common

import android.content.Context
import com.zensatec.mytuber.bplayer.util.PrefUtil

object LegacyUserClassifier {
    const val LEGACY_USER_CLASSIFIED_KEY = "legacy_user_classified"
    const val IS_LEGACY_USER_KEY = "is_legacy_user"

    var legacyFlag = false

    /**
     * Classifies the current user as legacy if they've already opened the app before.
     */
    @JvmStatic
    fun markLegacyUserClassified(context: Context) {
        val prefs = PrefUtil.getPreferences(context)
        // Already classified → don't overwrite
        if (prefs.getBoolean(LEGACY_USER_CLASSIFIED_KEY, false)) return

        // Legacy only when the first-open key exists and holds false; a missing key or a true
        // value counts as new.
        val hasOpenedBefore = prefs.contains("com.zensatec.prefs.keys.frist_open") &&
            !prefs.getBoolean("com.zensatec.prefs.keys.frist_open", true)

        val editor = prefs.edit()
        // The classified flag is written with the answer, so the early return above stops any
        // later overwrite.
        editor.putBoolean(IS_LEGACY_USER_KEY, hasOpenedBefore)
        editor.putBoolean(LEGACY_USER_CLASSIFIED_KEY, true)
        editor.apply()
    }

    /**
     * Returns false until markLegacyUserClassified has stored an answer.
     */
    @JvmStatic
    fun isLegacyUser(context: Context): Boolean = PrefUtil.getPreferences(context).getBoolean(IS_LEGACY_USER_KEY, false)
}
