/*
 * Shared state and behaviour for the model kinds: media, video, documents, headers and ad entries.
 * Subclasses supply key(), name() and uri(), and key() drives every type test here: isMediaItem,
 * hasHeader, isAdModel, isLocalMusic, isLocalVideo and isTuberModel. Instances travel as
 * Parcelables, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Identity for equals and hashCode comes from the path, then the video URL, then the
 * numeric id.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.soltara.core.bmedia.BMediaHolder;

public abstract class BaseMediaModel implements IModel {

    /**
     * Values returned by subclasses' key(). The type checks below compare against these strings,
     * so changing one changes which check matches.
     */
    public static final String KEY_MAP_MEDIA = "content.AUDIO+VIDEO";
    public static final String KEY_MAP_AUDIO = "content.AUDIO";
    public static final String KEY_MAP_VIDEO = "content.VIDEO";
    public static final String KEY_MAP_HEADER = "content.HEADER";
    public static final String KEY_MAP_AD_MODEL = "content.AD.MODEL";
    public static final String KEY_MAP_TUBER_TOP_SONG = "content.TUBER.TOP_SONG";
    public static final String KEY_MAP_TUBER_TOP_ARTIST = "content.TUBER.TOP_ARTIST";
    public static final String KEY_MAP_TUBER_HOT_VIDEO = "content.TUBER.HOT_VIDEO";
    public static final String KEY_MAP_DOCUMENT_PDF = "content.DOCUMENT.PDF";
    public static final String KEY_MAP_DOCUMENT = "content.DOCUMENT";
    public static final String KEY_MAP_PHOTO = "content.PHOTO";
    private boolean mIsOpenWith = false;
    protected long id;
    protected String path;
    protected long dateModified;
    private int rank = 0;
    protected String yt_trackName;
    protected String yt_artistName;
    protected String yt_videoUrl;
    protected String yt_avatarUrl;
    protected String yt_channelUrl;
    protected String yt_countryCode;

    protected long size;
    protected String title;
    protected String mDisplayName;
    protected String mFolderName;
    /**
     * Held in seconds as an int, matching getDurationInSeconds.
     */
    private int mDuration = 0;
    private long mAlbumId = 0;
    private String mAlbumName;
    private String mUploadedDate;
    private String mViewsCount;
    private long mLastTimePlayed = 0;
    /**
     * Copies of the key() and name() results. The no-arg constructor or the Parcel fills them, and
     * they are parcelled. The type checks call key() instead of reading this field.
     */
    protected String key;
    protected String modelName;
    private String mFolderPath;
    private String mHeader = "";
    private Uri mUri;

    public BaseMediaModel() {
        // These overridable calls let the subclass fill modelName and key. The overrides only
        // assign fields of this class, so they work even though the subclass constructor body has
        // not run yet.
        name();
        key();
    }

    public BaseMediaModel(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A Parcel has no field
        // names, so adding or reordering a field on one side only shifts every later read. This
        // constructor does not call key() or name(); key and modelName come from the Parcel.
        mUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        // Byte 1 means true and 0 means false, as written in writeToParcel.
        mIsOpenWith = in.readByte() != 0;
        id = in.readLong();
        path = in.readString();
        dateModified = in.readLong();
        rank = in.readInt();
        yt_trackName = in.readString();
        yt_artistName = in.readString();
        yt_videoUrl = in.readString();
        yt_avatarUrl = in.readString();
        yt_channelUrl = in.readString();
        yt_countryCode = in.readString();
        size = in.readLong();
        title = in.readString();
        mDisplayName = in.readString();
        mFolderName = in.readString();
        mDuration = in.readInt();
        mAlbumId = in.readLong();
        mAlbumName = in.readString();
        mUploadedDate = in.readString();
        mViewsCount = in.readString();
        mLastTimePlayed = in.readLong();
        key = in.readString();
        modelName = in.readString();
        mFolderPath = in.readString();
        mHeader = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        // The argument is cast without a type check, so an object that is not an IModel throws
        // ClassCastException.
        IModel other = (IModel) obj;
        // A non-empty path decides on its own. For example, two models with the same video URL but
        // different paths are unequal, and the id is compared only when both path and URL are
        // empty and the id is positive.
        if (!TextUtils.isEmpty(this.path)) {
            return this.path.equals(other.getPath());
        } else if (!TextUtils.isEmpty(this.yt_videoUrl)) {
            return this.yt_videoUrl.equals(other.getVideoUrl());
        } else if (this.id > 0 && this.id == other.getId()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(this.path)) {
            return this.path.hashCode();
        } else if (!TextUtils.isEmpty(this.yt_videoUrl)) {
            return this.yt_videoUrl.hashCode();
        } else {
            // Folds the 64-bit id into an int the way Long.hashCode does; for example, id 5 gives
            // 5.
            return (int) (this.id ^ (this.id >>> 32));
        }
    }


    @Override
    public void setDate(long date) {
        this.dateModified = date;
    }

    public long getDateModified() {
        return dateModified;
    }


    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public void setTrackName(String trackName) {
        this.yt_trackName = trackName;
    }

    @Override
    public String getTrackName() {
        return yt_trackName;
    }

    @Override
    public void setArtistName(String artistName) {
        this.yt_artistName = artistName;
    }

    @Override
    public String getArtistName() {
        return yt_artistName;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.yt_videoUrl = videoUrl;
    }

    @Override
    public String getVideoUrl() {
        return yt_videoUrl;
    }

    @Override
    public void setCountryCode(String countryCode) {
        this.yt_countryCode = countryCode;
    }

    @Override
    public String getCountryCode() {
        return yt_countryCode;
    }


    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setTitleTextSearch(String title) {
        this.title = title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitleTextSearch() {
        return title;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String getTitle() {
        return title;
    }


    public void setFolderName(String folderName) {
        this.mFolderName = folderName;
    }


    public String getFolderName() {
        return mFolderName;
    }


    public void setDurationInSeconds(int duration) {
        this.mDuration = duration;
    }

    @Override
    public int getDurationInSeconds() {
        return mDuration;
    }

    @Override
    public void setAlbumId(long albumId) {

        this.mAlbumId = albumId;
    }

    @Override
    public long getAlbumId() {
        return this.mAlbumId;
    }

    @Override
    public void setAlbumName(String albumName) {
        this.mAlbumName = albumName;
    }

    @Override
    public String getAlbumName() {
        return this.mAlbumName;
    }


    @Override
    public void setUploadedDate(String date) {
        this.mUploadedDate = date;
    }

    @Override
    public String getUploadedDate() {
        return mUploadedDate;
    }

    @Override
    public void setViewsCount(String viewsCount) {
        this.mViewsCount = viewsCount;
    }

    @Override
    public String getViewsCount() {
        return mViewsCount;
    }

    @Override
    public void setChannel(String channel) {
        this.yt_channelUrl = channel;
    }

    @Override
    public String getChannelUrl() {
        return this.yt_channelUrl;
    }

    @Override
    public void setPath(String path) {
        this.path = path;

    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public void setAvatarUrl(String url) {
        this.yt_avatarUrl = url;
    }

    @Override
    public String getAvatarUrl() {
        return this.yt_avatarUrl;
    }

    @Override
    public void setUri(Uri uri) {
        this.mUri = uri;
    }

    @Override
    public Uri getUri() {
        return this.mUri;
    }

    @Override
    public void setFolderPath(String path) {
        this.mFolderPath = path;
    }

    @Override
    public String getFolderPath() {
        return this.mFolderPath;
    }

    @Override
    public void setLastTimePlayed(long lastTimePlayed) {
        mLastTimePlayed = lastTimePlayed;
    }

    @Override
    public long getLastTimePlayed() {
        return this.mLastTimePlayed;
    }

    @Override
    public void setFromOpenWith(boolean isFromOpenWith) {
        this.mIsOpenWith = isFromOpenWith;
    }

    @Override
    public boolean isFromOpenWith() {
        return this.mIsOpenWith;
    }

    @Override
    public void setHeader(String header) {
        this.mHeader = header;
    }

    @Override
    public String getHeader() {
        return mHeader;
    }


    @Override
    public boolean isMediaItem() {
        return !hasHeader() && !isAdModel();
    }

    @Override
    public boolean hasHeader() {
        // Checks the key from key(), not the header text, so a non-header model with a non-empty
        // mHeader still returns false.
        return this.key().equals(BaseMediaModel.KEY_MAP_HEADER);
    }

    @Override
    public boolean isAdModel() {
        return this.key().equals(BaseMediaModel.KEY_MAP_AD_MODEL);
    }

    @Override
    public boolean isFavourite() {
        // Asks the BMediaHolder singleton every time, so the result follows its current
        // favourites. It is not stored here and is not parcelled.
        return BMediaHolder.getInstance().isModelInFavourites(this);
    }

    @Override
    public boolean isLocalMusic() {
        // A MediaModel reports KEY_MAP_MEDIA, which matches neither this check nor isLocalVideo.
        return this.key().equals(BaseMediaModel.KEY_MAP_AUDIO);
    }

    @Override
    public boolean isLocalVideo() {
        return this.key().equals(BaseMediaModel.KEY_MAP_VIDEO);
    }

    @Override
    public boolean isTuberModel() {
        // True when key() returns any one of the three TUBER keys.
        return this.key().equals(BaseMediaModel.KEY_MAP_TUBER_TOP_SONG) ||
                this.key().equals(BaseMediaModel.KEY_MAP_TUBER_TOP_ARTIST) ||
                this.key().equals(BaseMediaModel.KEY_MAP_TUBER_HOT_VIDEO);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field. key and modelName are
        // included, so the receiving side keeps them without calling key() or name().
        dest.writeParcelable(mUri, flags);
        dest.writeByte((byte) (mIsOpenWith ? 1 : 0));
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeLong(dateModified);
        dest.writeInt(rank);
        dest.writeString(yt_trackName);
        dest.writeString(yt_artistName);
        dest.writeString(yt_videoUrl);
        dest.writeString(yt_avatarUrl);
        dest.writeString(yt_channelUrl);
        dest.writeString(yt_countryCode);
        dest.writeLong(size);
        dest.writeString(title);
        dest.writeString(mDisplayName);
        dest.writeString(mFolderName);
        dest.writeInt(mDuration);
        dest.writeLong(mAlbumId);
        dest.writeString(mAlbumName);
        dest.writeString(mUploadedDate);
        dest.writeString(mViewsCount);
        dest.writeLong(mLastTimePlayed);
        dest.writeString(key);
        dest.writeString(modelName);
        dest.writeString(mFolderPath);
        dest.writeString(mHeader);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }
}
