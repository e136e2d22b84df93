/*
 * Holds the metadata of one downloadable media item and carries it across Android Parcel
 * boundaries. The image, video and audio checks test the mimeType prefix, while extension needs an
 * exact match with the SModel constants. setPlayableUrl stores the URL and, when renaming, builds
 * title from the file name guessed from the URL, corrects its suffix and stamps the time.
 * writeToParcel and the Parcel constructor read and write fields by position, so both must keep
 * the same order and types.
 */
package com.soltara.sdownloader.fb

import android.os.Build
import android.os.Parcel

abstract class BaseModel(): SModel {

    /**
     * source extracted URL
     */
    override var sourceUrl: String? = null
    /**
     * Media quality
     */
    override var quality: String? = null
    /**
     * Additional meta data
     */
    override var label: String? = null
    /**
     * Ext or download type
     * audio/video
     */
    override var mimeType: String? = null
    /**
     * Thumbnail if you have
     */
    override var thumbUrl: String? = null
    /**
     * Media duration
     */
    override var videoDuration: String? = null
    /**
     * Download from which site
     */
    override var type: String? = null
    override var isPlayable: Boolean = false
    override var title: String? = null
    override var cookie: String? = null
    override var destinationPath: String? = null
    override var downloadUrl: String? = null
    override var fileSize: Int? = null
    /**
     * Set only by markReady and never cleared here; it survives parceling.
     */
    private var ready: Boolean = false
    override var timestamp: Long = 0L

    override fun markReady() {
        this.ready = true
    }

    override fun isReady(): Boolean {
        return ready
    }

    override val isImage: Boolean get() = mimeType?.startsWith("image/") == true

    fun isGif() = mimeType == SModel.imageGif

    override val isVideo: Boolean get() = mimeType?.startsWith("video/") == true

    override val isAudio: Boolean get() = mimeType?.startsWith("audio/") == true

    /**
     * Only exact values match, so "image/png" or a null mimeType falls through to "mp4".
     */
    override val extension: String get() = when (mimeType) {
        SModel.imageAny -> "jpg"
        SModel.imageGif -> "gif"
        SModel.videoWebm -> "webm"
        SModel.audioMp4 -> "m4a"
        SModel.audioMpeg -> "mp3"
        else -> "mp4"
    }

    override fun setPlayableUrl(url: String, rename: Boolean) {
        this.sourceUrl = url
        if (rename) {
            var name = SModel.fileNameFromUrl(url)
            // Each fix drops the last four characters, which assumes a four-character suffix; for
            // example, "clip.bin" for audio of a non-TikTok type becomes "clip.m4a".
            if (isAudio && (name.endsWith(".mp4") || name.endsWith(".bin"))) {
                name = name.substring(0, name.length - 4) + "${if (type != SModel.tikTok) ".m4a" else ".mp3" }"
            }
            if (isGif() && !name.endsWith(".gif")) {
                name = name.substring(0, name.length - 4) + ".gif"
            }
            if (isVideo && name.endsWith(".bin")) {
                name = name.substring(0, name.length - 4) + ".mp4"
            }
            // The first alphanumeric path segment between slashes replaces the placeholder; for
            // example, ".../abc/downloadfile.mp4" gives "abc.mp4" when "/abc/" is the earliest
            // such match.
            if (name.contains("downloadfile") && type == SModel.tikTok) {
                val matches = Regex("/[a-zA-Z\\d]+/").findAll(url).toList()
                if (matches.isNotEmpty()) {
                    name = name.replace("downloadfile", matches.first().value.replace("/", ""))
                }
            }
            title = name
            // The timestamp changes only when renaming.
            timestamp = System.currentTimeMillis()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must stay identical to the Parcel constructor below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceUrl)
        dest.writeString(quality)
        dest.writeString(label)
        dest.writeString(mimeType)
        dest.writeString(thumbUrl)
        dest.writeString(videoDuration)
        dest.writeString(type)
        dest.writeByte(if (isPlayable) 1 else 0)
        dest.writeString(title)
        dest.writeString(cookie)
        dest.writeString(destinationPath)
        dest.writeString(downloadUrl)
        // writeValue also accepts null, so a missing fileSize round-trips as null.
        dest.writeValue(fileSize)
        // Parcel.writeBoolean needs API 29; both sides branch on the same SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(ready)
        } else {
            dest.writeValue(ready)
        }
        dest.writeLong(timestamp)
    }

    constructor(parcel: Parcel) : this() {
        sourceUrl = parcel.readString()
        quality = parcel.readString()
        label = parcel.readString()
        mimeType = parcel.readString()
        thumbUrl = parcel.readString()
        videoDuration = parcel.readString()
        type = parcel.readString()
        isPlayable = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        cookie = parcel.readString()
        destinationPath = parcel.readString()
        downloadUrl = parcel.readString()
        fileSize = parcel.readValue(Int::class.java.classLoader) as? Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ready = parcel.readBoolean()
        } else {
            // readValue returns Any?, so comparing with true turns null into false.
            ready = (parcel.readValue(Boolean::class.java.classLoader)) == true
        }
        timestamp = parcel.readLong()
    }

}
