/*
 * Contract implemented by every model kind here, and the type that callers pass around, map and
 * parcel. Plain setters and getters hold the data. The type tests (isMediaItem, hasHeader,
 * isAdModel, isLocalMusic, isLocalVideo, isTuberModel) depend on key(). The implementations here
 * take all of their state from BaseMediaModel.
 */
package com.soltara.core.bmedia.model;

import android.net.Uri;
import android.os.Parcelable;

public interface IModel extends Parcelable {
    /**
     * Read back through getDateModified.
     */
    void setDate(long date);


    void setId(long id);


    long getId();

    void setRank(int rank);

    int getRank();


    void setTrackName(String trackName);


    String getTrackName();


    void setArtistName(String artistName);


    String getArtistName();


    void setVideoUrl(String videoUrl);

    String getVideoUrl();


    void setCountryCode(String coutryCode);


    String getCountryCode();


    long getDateModified();


    long getSize();

    void setSize(long size);


    /**
     * In BaseMediaModel this writes the same field as setTitle.
     */
    void setTitleTextSearch(String title);


    void setTitle(String title);


    String getTitleTextSearch();


    void setDisplayName(String displayName);


    String getDisplayName();


    String getTitle();


    void setFolderName(String folder);

    String getFolderName();


    void setDurationInSeconds(int duration);


    int getDurationInSeconds();


    void setAlbumId(long albumid);

    long getAlbumId();

    void setAlbumName(String name);


    String getAlbumName();


    void setUploadedDate(String date);

    String getUploadedDate();


    void setViewsCount(String viewsCount);


    String getViewsCount();


    /**
     * Read back through getChannelUrl.
     */
    void setChannel(String channel);


    String getChannelUrl();


    void setPath(String url);


    String getPath();


    void setAvatarUrl(String url);


    String getAvatarUrl();


    /**
     * getUri returns the stored value. uri() is computed by each subclass: null for ad, header and
     * PDF entries, and a MediaStore Uri for MediaModel and VideoModel.
     */
    void setUri(Uri uri);


    Uri getUri();

    Uri uri();


    void setFolderPath(String path);


    String getFolderPath();


    void setLastTimePlayed(long time);


    long getLastTimePlayed();

    /**
     * In BaseMediaModel subclasses, name() and key() also store their result in the model, which
     * the no-arg constructor relies on.
     */
    String name();


    String key();


    void setFromOpenWith(boolean isFromOpenWith);


    boolean isFromOpenWith();

    void setHeader(String header);

    String getHeader();

    boolean isMediaItem();


    boolean hasHeader();


    boolean isAdModel();


    boolean isLocalMusic();


    boolean isLocalVideo();


    boolean isFavourite();


    boolean isTuberModel();
}
