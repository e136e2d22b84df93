/*
 * Room entity for one ItemDownload row, keyed by file path, that records a download's source,
 * progress and status. A new row defaults to downloading status, zero percent and its creation
 * time.
 */
package com.zensatec.mytuber.common.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.zensatec.mytuber.common.DownloadUtils

@Entity(tableName = "ItemDownload")
data class ItemDownloadEntity(
    @JvmField var originUrl: String,
    @JvmField var downloadUrl: String,
    @PrimaryKey
    @JvmField var path: String,  // path ~ id
    @JvmField var preview: String,
    @JvmField var fileName: String = "",
    @JvmField var social: String = DownloadUtils.facebookTag,
    @JvmField var duration: Int = 0,
    @JvmField var size: Long = 0,
    @JvmField var quality: String? = "FHD",
    @JvmField var percent: Int = 0,
    @JvmField var countReDownFail: Int = 0,
    @JvmField var extension: String,
    @JvmField var date: Long = System.currentTimeMillis(),
    @JvmField var status: DownloadStatus? = DownloadStatus.DOWNLOADING
) {
    /**
     * Passes all fourteen constructor fields by position in declaration order. Any field added to
     * the constructor must also be added here in the same place.
     */
    fun duplicate(): ItemDownloadEntity {
        return ItemDownloadEntity(
            originUrl, downloadUrl, path, preview, fileName, social, duration, size, quality, percent, countReDownFail, extension, date, status
        )
    }


}
