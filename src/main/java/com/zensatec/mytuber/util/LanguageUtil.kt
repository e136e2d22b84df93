/*
 * Builds the language list from the string array resource R.array.c, keeping the order of the
 * array and pairing each code with its name in English.
 */
package com.zensatec.mytuber.util

import android.content.Context
import com.zensatec.mytuber.R
import com.zensatec.mytuber.model.LanguageModel
import java.util.Locale

class LanguageUtil {

    companion object {

        fun loadLanguages(mContext: Context): ArrayList<LanguageModel> {
            val languageCodes = mContext.resources.getStringArray(R.array.c)
            val languageList = ArrayList<LanguageModel>()
            for (i in languageCodes.indices) {
                val locale = Locale(languageCodes[i])
                // The name is always given in English regardless of the current locale, for
                // example the code "fr" gives "French".
                val language = locale.getDisplayLanguage(Locale.ENGLISH)
                val item = LanguageModel(languageCodes[i], language)
                languageList.add(item)
            }
            return languageList
        }
    }

}
