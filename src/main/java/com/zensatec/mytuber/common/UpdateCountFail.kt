/*
 * Counts re-download failures for a path and deletes the record once the stored count reaches two.
 */
package com.zensatec.mytuber.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateCountFail(
    path: String,
    callBack: () -> Unit
) {
    val count = DownloadUtils.database?.getItemDownloadDao()?.getCountReDownFail(path)
    // A count of 0 becomes 1 and 1 becomes 2; at 2 the row is deleted and the callback runs on
    // Main.
    if (count == 2) {
        DownloadUtils.database?.getItemDownloadDao()?.deleteByPath(path)
        withContext(Dispatchers.Main) {
            callBack()
        }
    } else if (count != null) {
        DownloadUtils.database?.getItemDownloadDao()?.updateCountReDownFail(path, count + 1)
    }
}
