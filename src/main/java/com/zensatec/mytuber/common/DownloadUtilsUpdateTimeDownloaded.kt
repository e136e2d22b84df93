/*
 * Stores the downloaded time for a path; nothing happens when the database is null.
 */
package com.zensatec.mytuber.common

suspend fun updateTimeDownloaded(
    path: String,
    date: Long,
) {
    DownloadUtils.database?.itemDownloadDao()?.updateDate(path, date)
}
