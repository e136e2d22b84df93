/*
 * List entry for an ad slot. It parcels like any BaseMediaModel and has no content Uri. It reports
 * the ad key, so isAdModel is true and isMediaItem is false.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;

public class AdModel extends BaseMediaModel {
    public static final Creator<AdModel> CREATOR = new Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel in) {
            return new AdModel(in);
        }

        @Override
        public AdModel[] newArray(int size) {
            return new AdModel[size];
        }
    };

    public AdModel() {
    }

    public AdModel(Parcel in) {
        super(in);
    }

    @Override
    public Uri uri() {
        return null;
    }

    @Override
    public String key() {
        // Also stores the key in the field, so writeToParcel sends it.
        key = KEY_MAP_AD_MODEL;
        return KEY_MAP_AD_MODEL;
    }

    @Override
    public String name() {
        modelName = AdModel.class.getSimpleName();
        return modelName;
    }
}
