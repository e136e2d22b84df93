/*
 * Models the hot-video category as a YtTopSong variant that inherits its fields and its Parcel
 * reading, and overrides only the model name, the key string and the uri.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class YtTopHotVideo extends YtTopSong {

    @Override
    public String name() {
        // Calling name() also writes the inherited modelName field, so the instance carries the
        // label from then on.
        modelName = "YtTopHotVideo";
        return "YtTopHotVideo";
    }

    @Override
    public String key() {
        key = "content.TUBER.HOT_VIDEO";
        return "content.TUBER.HOT_VIDEO";
    }

    public YtTopHotVideo() {
        super();
    }

    public YtTopHotVideo(Parcel in) {
        super(in);
    }

    /**
     * Lets unparceling rebuild a YtTopHotVideo rather than the parent type.
     */
    public static final Parcelable.Creator<YtTopHotVideo> CREATOR = new Parcelable.Creator<YtTopHotVideo>() {
        @Override
        public YtTopHotVideo createFromParcel(Parcel in) {
            return new YtTopHotVideo(in);
        }

        @Override
        public YtTopHotVideo[] newArray(int size) {
            return new YtTopHotVideo[size];
        }
    };

    @Override
    public Uri uri() {
        // Null, because this category has no content Uri.
        return null;
    }
}
