/*
 * Collects stored download records for two audio extensions, removes those whose file is
 * unavailable, sorts the rest with the largest date first and delivers them to the callback on the
 * main thread.
 */
package com.zensatec.mytuber.common

import android.content.Context
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getListAudioItem(context: Context?, callBack: (ArrayList<ItemDownloadEntity>) -> Unit) {
    val list = ArrayList<ItemDownloadEntity>()
    val downloadUtils = DownloadUtils

    // When database is null, both queries add nothing and the callback gets an empty list.
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.audioMp4)?.let {
        list.addAll(it)
    }
    DownloadUtils.database?.itemDownloadDao()?.getByExtension(SModel.audioMpeg)?.let {
        list.addAll(it)
    }



    if (context != null) {
        val listNotAvailable =
            list.filter { downloadUtils.isFileAvailable(it).not() } as ArrayList<ItemDownloadEntity>
        downloadUtils.deleteFiles(context, listNotAvailable) {}
    }
    val itemRemove = ArrayList<ItemDownloadEntity>()
    // This second check drops unavailable records even when context is null.
    for (item in list) {
        if (!downloadUtils.isFileAvailable(item)) {
            itemRemove.add(item)
        }
    }
    list.removeAll(itemRemove.toSet())
    if (list.size > 1) {
        list.sortByDescending { it -> it.date }
    }

    // Queries and checks run on the caller's dispatcher; only the callback moves to Main.
    withContext(Dispatchers.Main) {
        callBack.invoke(list)
    }
}
