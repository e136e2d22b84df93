package com.zensatec.mytuber.common.db

/**
 * Declaration order fixes ordinal(), so reordering changes ordinal-based values.
 */
enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,     // download xong
    FAILED,         // download lỗi
    PAUSE,          // Ngưng download
    CANCEL
}
