/*
 * Holds the data for one reminder notification. The title is either a string resource id or
 * literal text. The image is either a remote URL or a drawable resource id, and the model also
 * carries a subtitle, a key and track details. The Parcel constructor and writeToParcel must read
 * and write the fields in the same order, so the model can pass between Android components.
 * hasBitmapUrl and getDisplayTitle decide at display time which image and title source to use.
 */
package com.zensatec.mytuber.common.reminder;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopSong;
import com.zensatec.mytuber.R;

public class NotiReminderModel implements Parcelable {
    /**
     * -1 marks an unset resource id, and hasBitmapUrl checks bitmapResId against it before picking
     * a fallback icon.
     */
    public int titleResId = -1;
    public int bitmapResId = -1;
    public String bitmapUrl;
    /**
     * Starts as an empty string so that getDisplayTitle falls back to titleResId unless literal
     * text is set.
     */
    public String notiTitle = "";
    public String subTitle = "";
    public String key = "";

    public String videoUrl = "";
    public String trackName;
    public String artistName;

    /**
     * This constructor and the one taking two ints leave notiTitle empty, so their title always
     * comes from titleResId.
     */
    public NotiReminderModel(int titleResId, String bitmapUrl) {
        this.titleResId = titleResId;
        this.bitmapUrl = bitmapUrl;
    }

    public NotiReminderModel(int titleResId, String notiTitle, String subTitle) {
        this.titleResId = titleResId;
        this.notiTitle = notiTitle;
        this.subTitle = subTitle;
    }

    public NotiReminderModel(int titleResId, int bitmapResId) {
        this.titleResId = titleResId;
        this.bitmapResId = bitmapResId;
    }

    /**
     * Copies only the track name, artist and video URL into a new YtTopSong; the title, image and
     * key are not carried over.
     */
    public IModel toModel(){
        IModel model = new YtTopSong();
        model.setTrackName(trackName);
        model.setArtistName(artistName);
        model.setVideoUrl(videoUrl);
        return model;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping any two reads,
     * such as the two ints, would silently mix up the values.
     */
    public NotiReminderModel(Parcel in) {
        titleResId = in.readInt();
        bitmapResId = in.readInt();
        bitmapUrl = in.readString();
        notiTitle = in.readString();
        subTitle = in.readString();
        key = in.readString();

        trackName = in.readString();
        artistName = in.readString();
        videoUrl = in.readString();
    }

    // Without a bitmap URL, falls back to the default bitmap resource.
    public boolean hasBitmapUrl() {
        // TextUtils.isEmpty treats null and "" alike, so either one leads to the resource-id
        // fallback below.
        if (!TextUtils.isEmpty(bitmapUrl)) {
            return true;
        }
        // This fills in bitmapResId only when it is unset, so a plain check may still change
        // the model.
        if (bitmapResId == -1) {
            bitmapResId = NotificationReminder.randomIconResId();
        }
        return false;
    }

    public static final Creator<NotiReminderModel> CREATOR = new Creator<NotiReminderModel>() {
        @Override
        public NotiReminderModel createFromParcel(Parcel in) {
            return new NotiReminderModel(in);
        }

        @Override
        public NotiReminderModel[] newArray(int size) {
            return new NotiReminderModel[size];
        }
    };

    public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public String getArtistName() {
        return artistName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBitmapResId() {
        return bitmapResId;
    }

    public String getKey() {
        return key;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setBitmapResId(int bitmapResId) {
        this.bitmapResId = bitmapResId;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * If notiTitle is empty, the title comes from titleResId. If that lookup throws, for example
     * because the id is still -1, the default reminder string is returned. A non-empty notiTitle
     * is returned as it is, and titleResId is ignored.
     */
    public String getDisplayTitle(Context context) {
        try {
            if (TextUtils.isEmpty(notiTitle)) {
                return context.getString(titleResId);
            }
        }catch (Exception e){
            return context.getString(R.string.default_reminder_title);
        }

        return notiTitle;
    }

    /**
     * The write order must match the Parcel constructor. Null strings such as an unset bitmapUrl
     * are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleResId);
        dest.writeInt(bitmapResId);
        dest.writeString(bitmapUrl);
        dest.writeString(notiTitle);
        dest.writeString(subTitle);
        dest.writeString(key);

        dest.writeString(trackName);
        dest.writeString(artistName);
        dest.writeString(videoUrl);
    }
}
