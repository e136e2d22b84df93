package com.soltara.sdownloader.fb

import android.os.Parcelable
import android.webkit.URLUtil

interface SModel: Parcelable {

    /**
     * source extracted URL
     */
    fun getSourceUrl(): String?
    /**
     * Media quality
     */
    fun getQuality(): String?

    fun setQuality(quality: String)
    /**
     * Additional meta data
     */
    fun getLabel(): String?

    fun setLabel(label: String)
    /**
     * Ext or download type
     * audio/video
     */
    fun getMimeType(): String?

    fun setMimeType(mimeType: String)
    /**
     * Thumbnail if you have
     */
    fun getThumbUrl(): String?

    fun setThumbUrl(url: String)
    /**
     * Media duration
     */
    fun getVideoDuration(): String?

    fun setVideoDuration(durationTxt: String)
    /**
     * Download from which site
     */
    fun getType(): String?

    fun setType(type: String)

    fun isPlayable(): Boolean

    fun setPlayable(playable: Boolean)
    /**
     * Make name for saved file
     */
    fun getTitle(): String?

    fun setTitle(title: String)

    fun getCookie(): String?

    fun setCookie(cookie: String)

    fun getDestinationPath(): String?

    fun setDestinationPath(dstPath: String)

    fun getDownloadUrl(): String?

    fun setDownloadUrl(url: String)

    /**
     * File size
     */
    fun getFileSize(): Int?

    fun setFileSize(size: Int)

    /**
     * Nothing in this interface clears the ready flag once it is set.
     */
    fun markReady()

    fun isReady(): Boolean

    /**
     * Save time stamp
     */
    fun getTimestamp(): Long

    fun setTimestamp(timestamp: Long)

    /**
     * rename defaults to true here. Overriding implementations cannot declare a default of their
     * own.
     */
    fun setPlayableUrl(url: String, rename: Boolean = true)

    fun isImage(): Boolean

    fun isVideo(): Boolean

    fun isAudio(): Boolean

    /**
     * Returns the extension without a leading dot.
     */
    fun getExtension(): String

    /**
     * Type constants are compared with plain equality, so case matters: TWITTER and DUMMY are
     * upper case, the others are not.
     */
    companion object {
        val videoMp4 = "video/mp4"
        val videoWebm = "video/webm"
        val audioMp4 = "audio/mp4"
        val audioMpeg = "audio/mpeg"
        val imageAny = "image/*"
        val imageGif = "image/gif"
        val facebook  = "Facebook"
        val instagram  = "Instagram"
        val tikTok = "TikTok"
        val twitter = "TWITTER"
        val dummy = "DUMMY"
        val liveVideo = "LiveVideo"

        /**
         * Any exception from guessing is printed and a fixed fallback name is returned, so callers
         * always get a non-empty string.
         */
        fun fileNameFromUrl(url: String): String = try {
            URLUtil.guessFileName(url, null, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            "file_name_frm_url"
        }
    }
}
