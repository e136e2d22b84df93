/*
 * Abstract base for WIPlayer implementations that holds shared player state in atomic fields, so
 * threads can read and write it without the lock object. The Android context is fixed at
 * construction. postMessage hands messages to the default EventBus rather than to the handler
 * field, and attachMedia is an empty hook that subclasses may override.
 */
package com.zensatec.mytuber.bplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.soltara.core.bmedia.model.IModel;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.google.common.util.concurrent.AtomicDouble;
import com.garralio.tuber.task.BAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public abstract class WBasePlayer implements WIPlayer {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean fragmentActive = new AtomicBoolean(false);
    /**
     * Starts at 1.0 until setPlaybackRate is called.
     */
    public final AtomicDouble playbackRate = new AtomicDouble(1);
    /**
     * Holds -1 until setState stores a value; getState reads it without locking.
     */
    public final AtomicInteger state = new AtomicInteger(-1);
    public final Object lock = new Object();
    public final Context context;
    public final BAsyncTask asyncTask = new BAsyncTask();
    public Handler handler = null;
    public PlaybackController playbackController;

    public WBasePlayer(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here, so a subclass that does not override it loads no media.
     */
    @Override
    public void attachMedia(IMedia.EventListener listener, IModel model) {

    }

    @Override
    public void setOnFrag(boolean isOnFrag) {
        this.fragmentActive.set(isOnFrag);
    }

    /**
     * Only subscribers registered on the default EventBus for Message events receive the message.
     */
    @Override
    public void postMessage(Message message) {
        EventBus.getDefault().post(message);
    }

    @Override
    public void setPlaybackRate(float rate) {
        playbackRate.g(rate);
    }

    @Override
    public float getPlaybackRate() {
        // Narrows the stored double to float, so very precise rates lose digits.
        return (float) playbackRate.c();
    }

    @Override
    public int getState() {
        return state.get();
    }

    @Override
    public void setState(int state) {
        this.state.set(state);
    }
}
