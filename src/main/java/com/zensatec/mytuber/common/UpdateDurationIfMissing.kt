/*
 * For non-image files, fills in a missing duration by extracting it from the file at the path.
 */
package com.zensatec.mytuber.common

suspend fun updateDurationIfMissing(path: String) {
    if (!DownloadUtils.isImageMime(path)) {
        // A null duration is treated as 0, which means missing.
        val oldDuration = DownloadUtils.database?.getItemDownloadDao()?.getDuration(path) ?: 0
        if (oldDuration == 0) {
            DownloadUtils.database?.getItemDownloadDao()?.updateDuration(
                path, DownloadUtils.extractDuration(path)
            )
        }
    }
}
