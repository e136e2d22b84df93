/*
 * Reads a path's duration through the download DAO and delivers it to the callback on the main
 * dispatcher.
 */
package com.zensatec.mytuber.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetDurationInDbJob( private val path: String,private val callBack: (Int) -> Unit) {
    suspend fun run() {
        // Yields 0 if database, the DAO or its result is null.
        val duration = DownloadUtils.database?.itemDownloadDao()?.getDuration(path) ?: 0
        withContext(Dispatchers.Main){
            GetDurationInDbCallback(callBack, duration).invoke()
        }

    }
}
