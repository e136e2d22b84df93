/*
 * Holds one process-wide mutable list of download items. setVideos replaces the contents of the
 * same list, and getVideo throws for any index outside 0 until getVideoCount().
 */
package com.zensatec.mytuber

import com.zensatec.mytuber.common.db.ItemDownloadEntity

object PlayingVideoList {
    val videos: ArrayList<ItemDownloadEntity> = ArrayList()
    fun addVideo(item: ItemDownloadEntity) {
        videos.add(item)
    }

    fun setVideos(videos: List<ItemDownloadEntity>) {
        this.videos.clear()
        this.videos.addAll(videos)
    }

    fun clearVideos() {
        videos.clear()
    }

    fun getVideo(i: Int): ItemDownloadEntity {
        return videos[i]
    }

    fun getVideoCount(): Int {
        return videos.size
    }
}
