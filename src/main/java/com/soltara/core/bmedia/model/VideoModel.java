/*
 * Local video entry. It reports KEY_MAP_VIDEO, so isLocalVideo is true, and it resolves its
 * content Uri from its MediaStore id when that id is positive.
 */
package com.soltara.core.bmedia.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

public class VideoModel extends BaseMediaModel {

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public VideoModel() {
    }

    public VideoModel(Parcel in) {
        super(in);
    }

    @Override
    public Uri uri() {
        // This starting value is always replaced by one of the branches below.
        Uri _uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // A positive id builds the MediaStore Uri; for example, id 7 gives the video collection
        // Uri ending in /7. Otherwise the Uri stored through setUri is returned, and that may be
        // null.
        if (getId() > 0)
            _uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getId());
        else {
            _uri = getUri();
        }
        return _uri;
    }

    @Override
    public String key() {
        key = KEY_MAP_VIDEO;
        return KEY_MAP_VIDEO;
    }

    @Override
    public String name() {
        modelName = VideoModel.class.getSimpleName();
        return modelName;
    }
}
