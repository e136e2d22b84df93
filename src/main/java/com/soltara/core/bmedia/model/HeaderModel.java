/*
 * Header entry in a list. It has no content Uri and returns the header key, so hasHeader is true
 * and isMediaItem is false. Any header text is held in the inherited mHeader field.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;

public class HeaderModel extends BaseMediaModel {
    /**
     * Rebuilds the object through the Parcel constructor, so a parcelled header comes back as a
     * HeaderModel.
     */
    public static final Creator<HeaderModel> CREATOR = new Creator<HeaderModel>() {
        @Override
        public HeaderModel createFromParcel(Parcel in) {
            return new HeaderModel(in);
        }

        @Override
        public HeaderModel[] newArray(int size) {
            return new HeaderModel[size];
        }
    };

    public HeaderModel() {
    }

    public HeaderModel(Parcel in) {
        super(in);
    }

    @Override
    public Uri uri() {
        return null;
    }

    @Override
    public String key() {
        key = KEY_MAP_HEADER;
        return KEY_MAP_HEADER;
    }

    @Override
    public String name() {
        modelName = HeaderModel.class.getSimpleName();
        return modelName;
    }
}
