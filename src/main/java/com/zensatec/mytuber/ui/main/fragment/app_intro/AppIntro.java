package com.zensatec.mytuber.ui.main.fragment.app_intro;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the intro: a picture, a title and a description. Handed to its page in the
 * fragment's arguments.
 */
public class AppIntro implements Parcelable {

    public final int imageResId;
    public final String title;
    public final String description;

    public AppIntro(int imageResId, String title, String description) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }

    protected AppIntro(Parcel in) {
        imageResId = in.readInt();
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<AppIntro> CREATOR = new Creator<AppIntro>() {
        @Override
        public AppIntro createFromParcel(Parcel in) {
            return new AppIntro(in);
        }

        @Override
        public AppIntro[] newArray(int size) {
            return new AppIntro[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageResId);
        dest.writeString(title);
        dest.writeString(description);
    }
}
