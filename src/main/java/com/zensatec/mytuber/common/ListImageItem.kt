/*
 * Builds the image download list from records stored under two image extensions, filtering out
 * entries whose file is unavailable and ordering the remainder by descending date. The finished
 * list is handed to the callback on the main thread.
 */
package com.zensatec.mytuber.common

import android.content.Context
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getListImageItem(context: Context?, callBack: (ArrayList<ItemDownloadEntity>) -> Unit) {
    val list = ArrayList<ItemDownloadEntity>()
    val downloadUtils = DownloadUtils
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.imageAny)?.let {
        list.addAll(it)
    }
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.imageGif)?.let {
        list.addAll(it)
    }

    // Without a context, unavailable records are only left out of the list, not passed to
    // deleteFiles.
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
    list.removeAll(itemRemove.toSet())
    // Sorting is skipped for zero or one item, where order cannot change.
    if (list.size > 1) {
        list.sortByDescending { it -> it.date }
    }

    withContext(Dispatchers.Main) {
        callBack.invoke(list)
    }
}
