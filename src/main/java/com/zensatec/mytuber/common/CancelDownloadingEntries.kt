/*
 * Marks each entry fetched with status DOWNLOADING as CANCEL, updating it by its path.
 */
package com.zensatec.mytuber.common

import com.zensatec.mytuber.common.db.DownloadStatus

suspend fun cancelDownloadingEntries() {
    val list = DownloadUtils.database?.getItemDownloadDao()?.getByStatus(DownloadStatus.DOWNLOADING)
    // Nothing happens if the database or its DAO is null.
    list?.forEach { entity ->
        DownloadUtils.database?.getItemDownloadDao()
            ?.updateStatus(DownloadStatus.CANCEL, entity.path)
    }
}
