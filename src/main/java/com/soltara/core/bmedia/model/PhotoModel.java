package com.soltara.core.bmedia.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

public class PhotoModel extends BaseMediaModel {

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    public PhotoModel() {
    }

    public PhotoModel(Parcel in) {
        super(in);
    }

    /**
     * With a positive id, the URI is the external images collection plus the id, e.g. ".../42".
     * Otherwise it falls back to whatever setUri stored, which may be null.
     */
    @Override
    public Uri uri() {
        Uri _uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (getId() > 0)
            _uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getId());
        else {
            _uri = getUri();
        }
        return _uri;
    }

    @Override
    public String key() {
        key = KEY_MAP_PHOTO;
        return KEY_MAP_PHOTO;
    }

    @Override
    public String name() {
        modelName = PhotoModel.class.getSimpleName();
        return modelName;
    }
}
