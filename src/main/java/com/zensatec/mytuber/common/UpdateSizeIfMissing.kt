/*
 * For non-image files, makes sure a size is stored by reading it from the file when needed, then
 * passes the size to the callback on Main.
 */
package com.zensatec.mytuber.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateSizeIfMissing(
    path: String,
    callBack: (Long) -> Unit
) {
    // Images skip both the update and the callback.
    if (!DownloadUtils.isImageMime(path)) {
        var size = DownloadUtils.database?.getItemDownloadDao()?.getSize(path) ?: 0L
        // A stored size of zero or less counts as missing.
        if (size <= 0) {
            size = DownloadUtils.fileSize(path)
            DownloadUtils.database?.getItemDownloadDao()
                ?.updateSize(size, path)

        }
        withContext(Dispatchers.Main) {
            callBack(size)
        }
    }
}
