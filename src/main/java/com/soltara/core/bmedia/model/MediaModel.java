/*
 * Combined audio/video entry. It reports KEY_MAP_MEDIA, so neither isLocalMusic nor isLocalVideo
 * is true for it, while isMediaItem is true.
 */
package com.soltara.core.bmedia.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

public class MediaModel extends BaseMediaModel {

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public MediaModel() {

    }

    public MediaModel(Parcel in) {
        super(in);
    }


    @Override
    public String key() {
        key = KEY_MAP_MEDIA;
        return KEY_MAP_MEDIA;
    }

    @Override
    public String name() {
        modelName = MediaModel.class.getSimpleName();
        return modelName;
    }

    @Override
    public Uri uri() {
        // Always appends getId() to the MediaStore video collection Uri, with no id > 0 check like
        // the one VideoModel makes; id 42 gives that Uri ending in /42.
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getId());
    }
}
