/*
 * Describes a video to be played. It holds a title, a key, a list position, a start time, and
 * flags for the source: banner, tuber model, local video and local music. fromModel fills the
 * title and source flags from an IModel, and callers set the rest through setters. Most setters
 * return this so calls can be chained. The Parcel constructor and writeToParcel share one field
 * order.
 */
package com.zensatec.mytuber.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltara.core.bmedia.model.IModel;

public class BVideoModel implements Parcelable {
    public String title;
    public String key;
    public int position;
    public long startTime;
    public boolean fromBanner = false;
    public boolean tuber = false;
    public boolean localVideo = false;
    public boolean localMusic = false;

    /**
     * Uses the track name as the title for tuber models and the model title otherwise. key,
     * position, startTime and fromBanner keep their defaults (null, 0, 0, false) for the caller to
     * fill in.
     */
    public static BVideoModel fromModel(IModel model) {
        BVideoModel bVideoModel = new BVideoModel();
        bVideoModel.setTitle(model.isTuberModel() ? model.getTrackName() : model.getTitle());
        bVideoModel.setTuber(model.isTuberModel());
        bVideoModel.setLocalVideo(model.isLocalVideo());
        bVideoModel.setLocalMusic(model.isLocalMusic());
        return bVideoModel;
    }

    /**
     * Reads in the same order writeToParcel writes. Each flag takes one byte, and any byte other
     * than 0 is read as true.
     */
    public BVideoModel(Parcel in) {
        title = in.readString();
        key = in.readString();
        position = in.readInt();
        startTime = in.readLong();
        fromBanner = in.readByte() != 0x00;
        tuber = in.readByte() != 0x00;
        localVideo = in.readByte() != 0x00;
        localMusic = in.readByte() != 0x00;
    }

    /**
     * Used by fromModel and by callers that build the model with chained setters.
     */
    public BVideoModel() {}

    public static final Creator<BVideoModel> CREATOR = new Creator<BVideoModel>() {
        @Override
        public BVideoModel createFromParcel(Parcel in) {
            return new BVideoModel(in);
        }

        @Override
        public BVideoModel[] newArray(int size) {
            return new BVideoModel[size];
        }
    };

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFromBanner() {
        return fromBanner;
    }

    public boolean isTuber() {
        return tuber;
    }

    public boolean isLocalMusic(){
        return localMusic;
    }

    public boolean isLocalVideo(){
        return localVideo;
    }

    public BVideoModel setFromBanner(boolean fromBanner) {
        this.fromBanner = fromBanner;
        return this;
    }

    public BVideoModel setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setLocalMusic(boolean localMusic) {
        this.localMusic = localMusic;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public BVideoModel setPosition(int position) {
        this.position = position;
        return this;
    }

    public BVideoModel setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public BVideoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public BVideoModel setTuber(boolean tuber) {
        this.tuber = tuber;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(key);
        dest.writeInt(position);
        dest.writeLong(startTime);
        // Each flag is written as a single byte, 1 for true and 0 for false, matching the reads in
        // the Parcel constructor. The four flag bytes must stay in this order.
        dest.writeByte((byte) (fromBanner ? 0x01 : 0x00));
        dest.writeByte((byte) (tuber ? 0x01 : 0x00));
        dest.writeByte((byte) (localVideo ? 0x01 : 0x00));
        dest.writeByte((byte) (localMusic ? 0x01 : 0x00));
    }
}
