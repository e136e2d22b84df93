/*
 * Replaces a stored download record with a new one. Then, on the main thread, it asks for a media
 * rescan of both paths and runs the callback.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.net.Uri
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun replaceEntityAndNotify(
    item: ItemDownloadEntity,
    newItem: ItemDownloadEntity,
    context: Context,
    callBack: () -> Unit
) {
    // The delete and insert run on the caller's dispatcher; only the rescan and the callback
    // switch to Main.
    DownloadUtils.database?.getItemDownloadDao()?.delete(item)
    DownloadUtils.database?.getItemDownloadDao()?.insert(newItem)

    withContext(Dispatchers.Main) {
        // Rescan both the old and the new path; the per-file result is ignored
        FileUtilsKt.scanPaths(
            arrayOf(item.path, newItem.path),
            context
        ) { _: String?, _: Uri? -> }

        callBack()
    }
}
