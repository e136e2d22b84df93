/*
 * Returns the video download records for two video extensions through the callback, after leaving
 * out any whose file is unavailable and sorting the rest so the largest date comes first.
 */
package com.zensatec.mytuber.common

import android.content.Context
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getListVideoItem(context: Context?, callBack: (ArrayList<ItemDownloadEntity>) -> Unit) {
    val list = ArrayList<ItemDownloadEntity>()
    val downloadUtils = DownloadUtils
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.videoMp4)?.let {
        list.addAll(it)
    }
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.videoWebm)?.let {
        list.addAll(it)
    }
    // With a context, unavailable records are first handed to deleteFiles, whose completion
    // callback is ignored.
    if (context != null) {
        val listNotAvailable =
            list.filter { downloadUtils.isFileAvailable(it).not() } as ArrayList<ItemDownloadEntity>
        downloadUtils.deleteFiles(context, listNotAvailable) {}
    }
    val itemRemove = ArrayList<ItemDownloadEntity>()
    for (item in list) {
        if (!downloadUtils.isFileAvailable(item)) {
            itemRemove.add(item)
        }
    }
    // Items are removed by equality, so duplicate equal records are removed together.
    list.removeAll(itemRemove.toSet())
    if (list.size > 1) {
        list.sortByDescending { it -> it.date }
    }
    withContext(Dispatchers.Main) {
        callBack.invoke(list)
    }
}
