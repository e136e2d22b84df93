package com.soltara.core.bmedia.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

public class AudioModel extends BaseMediaModel {

    public static final Creator<AudioModel> CREATOR = new Creator<AudioModel>() {
        @Override
        public AudioModel createFromParcel(Parcel in) {
            return new AudioModel(in);
        }

        @Override
        public AudioModel[] newArray(int size) {
            return new AudioModel[size];
        }
    };

    public AudioModel() {
    }

    public AudioModel(Parcel in) {
        super(in);
    }

    /**
     * With a positive id, the URI is the external audio collection plus the id, e.g. ".../42".
     * Otherwise it falls back to whatever setUri stored, which may be null.
     */
    @Override
    public Uri uri() {
        Uri _uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (getId() > 0)
            _uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, getId());
        else {
            _uri = getUri();
        }
        return _uri;
    }

    @Override
    public String key() {
        key = KEY_MAP_AUDIO;
        return KEY_MAP_AUDIO;
    }

    @Override
    public String name() {
        modelName = AudioModel.class.getSimpleName();
        return modelName;
    }
}
