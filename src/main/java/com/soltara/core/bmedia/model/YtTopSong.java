/*
 * Models the top-song category as a BaseMediaModel whose name() and key() return fixed strings and
 * also store them in the inherited fields; YtTopArtist and YtTopHotVideo extend it.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class YtTopSong extends BaseMediaModel {

    @Override
    public String name() {
        // Has the side effect of setting modelName, so the field stays empty until name() is first
        // called.
        modelName = "YtTopSong";
        return "YtTopSong";
    }

    @Override
    public String key() {
        key = "content.TUBER.TOP_SONG";
        return "content.TUBER.TOP_SONG";
    }

    public YtTopSong() {
        super();
    }

    public YtTopSong(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<YtTopSong> CREATOR = new Parcelable.Creator<YtTopSong>() {
        @Override
        public YtTopSong createFromParcel(Parcel in) {
            return new YtTopSong(in);
        }

        @Override
        public YtTopSong[] newArray(int size) {
            return new YtTopSong[size];
        }
    };

    /**
     * The top-song category exposes no content Uri.
     */
    @Override
    public Uri uri() {
        return null;
    }
}
