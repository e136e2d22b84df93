/*
 * Contract for a player wrapper over the imported MediaPlayer library. It covers loading media and
 * models, playback control, seeking, attaching and detaching video views, audio and rate settings,
 * and queries on time, length and state. Handler, EventBus messaging and fragment flags connect
 * the player to the surrounding UI.
 */
package com.zensatec.mytuber.bplayer;

import android.os.Handler;
import android.os.Message;

import com.soltara.core.bmedia.model.IModel;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.obnoza.liblxaq.interfaces.IVLCVout;
import com.obnoza.liblxaq.util.VLCVideoLayout;

public interface WIPlayer {

    boolean hasVout();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void onStop();

    void setState(int state);

    int getState();

    void release2();

    void play2();

    void stop();

    /**
     * Both setTime and seekTo take a long time value, and the contract leaves any difference
     * between them to implementations.
     */
    void setTime(long i);

    void seekTo(long i);

    boolean isSeekable();

    void detachViews();

    boolean areViewsAttached();

    boolean isMediaLoaded();

    boolean isInitialized();

    IMedia getMedia();

    /**
     * Pairs with detachViews and areViewsAttached, which let callers check and undo an attached
     * layout.
     */
    void attachVideoLayout(VLCVideoLayout videoLayout);

    void setVolumeLevel(float volume);

    MediaPlayer.Equalizer getEqualizer();

    void setEqualizer(MediaPlayer.Equalizer mEqualizer);

    void setModel(IModel mModel);

    void reset();


    void setHandler(Handler handler);

    void setOnFrag(boolean isOnFrag);

    void postMessage(Message message);

    void setPlaybackFlags(boolean repeat, boolean visualize);

    IVLCVout getVout();

    void setPlaybackRate(float rate);

    void setMuted(boolean muted);

    MediaPlayer.ScaleType getScaleType();

    MediaPlayer.ScaleType getScaleMode();

    /**
     * Both take a step in milliseconds, as the parameter name shows.
     */
    void fastForward(long milliSecond);
    void fastRewind(long milliSecond);

    void attachMedia(IMedia.EventListener listener, IModel model);

    boolean isPlaying();

    /**
     * Returns a boolean, and the meaning of true or false is left to each implementation.
     */
    boolean pause();

    long getTime();

    long getLength();

    int getVolume();

    float getPosition();

    float getPlaybackRate();
}
