/*
 * Carries one media entry's title, path, artist, duration and flags between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must use the same field order. The three
 * booleans travel as bytes of 1 or 0, and any nonzero byte reads back as true.
 */
package com.soltara.exoplayer.model

import android.os.Parcel
import android.os.Parcelable

class MediaItem(
    val title: String? = "",
    val path: String? = "",
    val artist: String? = "",
    val duration: Long = 0,

    val selected: Boolean = false,
    val video: Boolean = false,
    val audio: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeString(artist)
        parcel.writeLong(duration)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (video) 1 else 0)
        parcel.writeByte(if (audio) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static field named CREATOR, which this companion's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
