/*
 * Fetches the download entry stored for a file path and hands it to the callback on the main
 * dispatcher.
 */
package com.zensatec.mytuber.common

import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetFileInDbJob(private val path: String,private val callBack: (ItemDownloadEntity?) -> Unit) {
    suspend fun run() {
        // A null database skips the query and gives a null item.
        val item =  DownloadUtils.database?.itemDownloadDao()?.getByPath(path)
        withContext(Dispatchers.Main){
            GetFileInDbCallback(callBack,item).invoke()
        }

    }
}
