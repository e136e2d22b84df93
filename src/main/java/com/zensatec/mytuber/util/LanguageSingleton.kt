/*
 * Keeps a single shared list of languages, reached through getInstance, which returns the instance
 * held by the Holder object. loadLanguage refills the list on an IO thread and then runs the
 * callback on the main thread.
 */
package com.zensatec.mytuber.util

import android.content.Context
import com.zensatec.mytuber.model.LanguageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageSingleton  {

    val languages = ArrayList<LanguageModel>()

    object Holder {
        val languageSingleton = LanguageSingleton()
    }

    companion object {
        @JvmStatic
        fun getInstance(): LanguageSingleton {
            return Holder.languageSingleton
        }
    }

    fun loadLanguage(context: Context, cb: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The list is cleared first, so if loading throws, it stays empty and the error is
                // swallowed.
                languages.clear()
                languages.addAll(LanguageUtil.loadLanguages(context))
            } catch (e: Exception) {
            }
            // The callback runs on the main thread whether or not loading succeeded.
            withContext(Dispatchers.Main) {
                cb()
            }
        }
    }
}
