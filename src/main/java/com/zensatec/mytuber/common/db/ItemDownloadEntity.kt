package com.zensatec.mytuber.common.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.zensatec.mytuber.common.DownloadUtils

/**
 * path is the primary key, so two downloads saved to the same path map to one row.
 */
@Entity(tableName = "ItemDownload")
data class ItemDownloadEntity(
    var originUrl: String,
    var downloadUrl: String,
    @PrimaryKey
    var path: String,  // path ~ id
    var preview: String,
    var fileName: String = "",
    var social: String = DownloadUtils.getFacebookTag(),
    var duration: Int = 0,
    var size: Long = 0,
    var quality: String? = "FHD",
    var percent: Int = 0,
    var countReDownFail: Int = 0,
    var extension: String,
    var date: Long = System.currentTimeMillis(),
    var status: DownloadStatus? = DownloadStatus.DOWNLOADING
) {
    /**
     * This copies every field by position, including date. A new property must be added here in
     * constructor order.
     */
    fun duplicate(): ItemDownloadEntity {
        return ItemDownloadEntity(
            originUrl, downloadUrl, path, preview, fileName, social, duration, size, quality, percent, countReDownFail, extension, date, status
        )
    }


}
