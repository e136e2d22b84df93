/*
 * Finds the download entry by its download URL and delivers it, or null, to the callback on the
 * main dispatcher.
 */
package com.zensatec.mytuber.common

import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetFileByUrlDownloadJob(
    private val url: String,
    private val callBack: (ItemDownloadEntity?) -> Unit
) {
    suspend fun run() {
        // item is null whenever database is null.
        val item = DownloadUtils.database?.itemDownloadDao()?.getByDownloadUrl(url)
        withContext(Dispatchers.Main){
            GetFileByUrlDownloadCallback(callBack,item).invoke()
        }

    }
}
