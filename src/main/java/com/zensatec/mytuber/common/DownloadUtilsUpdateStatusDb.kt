/*
 * Stores a new download status for a path and, when the status is DOWNLOADED, has the media
 * scanner index that file.
 */
package com.zensatec.mytuber.common

import android.content.Context
import com.zensatec.mytuber.common.db.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateStatusDB(
    status: DownloadStatus,
    path: String,
    context: Context?,
) {
    DownloadUtils.database?.itemDownloadDao()?.updateStatus(status, path)
    // The scan runs on the main dispatcher and is skipped when context is null.
    if (status == DownloadStatus.DOWNLOADED) withContext(Dispatchers.Main) {
        context?.let { it ->
            FileUtilsKt.scanPaths(arrayOf(path), it) { _, _ -> }
        }
    }
}
