/*
 * Models the top-artist category as a YtTopSong variant that inherits its fields and its Parcel
 * reading, and overrides only the model name, the key string and the uri.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class YtTopArtist extends YtTopSong {

    @Override
    public String name() {
        // Calling name() also stamps the inherited modelName field with the same literal it
        // returns.
        modelName = "YtTopArtist";
        return "YtTopArtist";
    }

    @Override
    public String key() {
        key = "content.TUBER.TOP_ARTIST";
        return "content.TUBER.TOP_ARTIST";
    }

    public YtTopArtist() {
        super();
    }

    public YtTopArtist(Parcel in) {
        super(in);
    }

    /**
     * Lets unparceling rebuild a YtTopArtist rather than the parent type.
     */
    public static final Parcelable.Creator<YtTopArtist> CREATOR = new Parcelable.Creator<YtTopArtist>() {
        @Override
        public YtTopArtist createFromParcel(Parcel in) {
            return new YtTopArtist(in);
        }

        @Override
        public YtTopArtist[] newArray(int size) {
            return new YtTopArtist[size];
        }
    };

    @Override
    public Uri uri() {
        // No content Uri exists for this category, so callers get null.
        return null;
    }
}
