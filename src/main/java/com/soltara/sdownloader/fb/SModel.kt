package com.soltara.sdownloader.fb

import android.os.Parcelable
import android.webkit.URLUtil

interface SModel: Parcelable {

    /**
     * source extracted URL
     */
    var sourceUrl: String?
    /**
     * Media quality
     */
    var quality: String?
    /**
     * Additional meta data
     */
    var label: String?
    /**
     * Ext or download type
     * audio/video
     */
    var mimeType: String?
    /**
     * Thumbnail if you have
     */
    var thumbUrl: String?
    /**
     * Media duration
     */
    var videoDuration: String?
    /**
     * Download from which site
     */
    var type: String?

    var isPlayable: Boolean
    /**
     * Make name for saved file
     */
    var title: String?

    var cookie: String?

    var destinationPath: String?

    var downloadUrl: String?

    /**
     * File size
     */
    var fileSize: Int?

    /**
     * Nothing in this interface clears the ready flag once it is set.
     */
    fun markReady()

    fun isReady(): Boolean

    /**
     * Save time stamp
     */
    var timestamp: Long

    /**
     * rename defaults to true here. Overriding implementations cannot declare a default of their
     * own.
     */
    fun setPlayableUrl(url: String, rename: Boolean = true)

    val isImage: Boolean

    val isVideo: Boolean

    val isAudio: Boolean

    /**
     * Returns the extension without a leading dot.
     */
    val extension: String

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
