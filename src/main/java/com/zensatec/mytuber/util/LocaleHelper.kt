/*
 * Produces a Context whose resources use a chosen language: the saved preference if one is marked
 * done, otherwise the device's default language, which is saved first. Building that context also
 * replaces the process-wide default Locale. wrapContext passes an explicit language straight to
 * the same builder.
 */
package com.zensatec.mytuber.util

import android.content.Context
import com.zensatec.mytuber.common.SharedPreferencesUtil
import java.util.Locale

object LocaleHelper {
    fun applySavedLocale(context: Context): Context {
        // Preferences are initialised with this context before any of the reads or writes below.
        SharedPreferencesUtil.initPreferences(context)
        val language =
            if (SharedPreferencesUtil.getLanguageModelDone()) {
                SharedPreferencesUtil.getLanguageModel()
            } else {
                try {
                    // For example, on a device set to Vietnamese this is "vi", which is stored and
                    // then applied.
                    val languageTask = Locale.getDefault().language
                    SharedPreferencesUtil.setLanguageModel(languageTask)
                    languageTask
                } catch (e: Exception) {
                    SharedPreferencesUtil.getLanguageModel()
                }
            }

        return createLocaleContext(context, language)
    }

    fun wrapContext(
        context: Context,
        language: String,
    ): Context {
        return createLocaleContext(context, language)
    }

    fun createLocaleContext(
        context: Context,
        language: String,
    ): Context {
        val locale = Locale(language)
        // This changes the default Locale for the whole process, so later Locale.getDefault()
        // calls return the applied language and not the device setting.
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        // The layout direction follows the locale, so a right-to-left language such as "ar"
        // mirrors layouts.
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }
}
