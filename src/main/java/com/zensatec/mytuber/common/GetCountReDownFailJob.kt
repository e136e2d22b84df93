/*
 * Looks up the download entry for a path and reports on the main dispatcher whether none was
 * found.
 */
package com.zensatec.mytuber.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCountReDownFailJob(
    private val path: String,
    private val callBack: (Boolean) -> Unit
) {
    suspend fun run() {
        // A null database gives a null item, so the callback receives true.
        val item =  DownloadUtils.database?.itemDownloadDao()?.getByPath(path)
        withContext(Dispatchers.Main){
            GetCountReDownFailCallback(item,callBack).invoke()
        }
    }
}
