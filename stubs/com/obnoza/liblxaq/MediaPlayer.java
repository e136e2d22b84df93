// Stand-in for libVLC's MediaPlayer (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins"). It
// keeps the media, the player state, time, length, volume, rate, equalizer and video scale, and fires libVLC's
// events with libVLC's numbers on the main looper when play/pause/stop/seek are called and while time runs
// (time follows SystemClock.uptimeMillis at the set rate). It decodes nothing.
package com.obnoza.liblxaq;

import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.obnoza.liblxaq.interfaces.ILibVLC;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.obnoza.liblxaq.interfaces.IVLCVout;
import com.obnoza.liblxaq.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    static final int NOTHING_SPECIAL = 0, OPENING = 1, PLAYING = 3, PAUSED = 4, STOPPED = 5, ENDED = 6, ERROR = 7;
    static final long TICK_MS = 250;

    public final ILibVLC libVLC;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Vout vout = new Vout();
    final Runnable tick = this::tick;
    IMedia media;
    EventListener listener;
    int state = NOTHING_SPECIAL;
    long time, anchor, length = -1;
    int volume = 100;
    float rate = 1f;
    Equalizer equalizer;
    ScaleType scale = ScaleType.SURFACE_BEST_FIT;
    boolean released;
    /** The current media's subtitle files (libVLC's slaves) in the order added, and the shown one's index (-1 none). */
    final List<Uri> slaves = new ArrayList<>();
    int spuTrack = -1;

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** As libVLC's set_media: the old media is dropped without a Stopped event; MediaChanged follows. */
    public void setMedia(IMedia media) {
        handler.removeCallbacks(tick);
        this.media = media;
        state = NOTHING_SPECIAL;
        time = 0;
        length = -1;
        slaves.clear();
        spuTrack = -1;
        fire(Event.MediaChanged, 0, 0);
    }

    public IMedia getMedia() {
        return media;
    }

    public boolean hasMedia() {
        return media != null;
    }

    public boolean isReleased() {
        return released;
    }

    public void play() {
        if (media == null || released || state == PLAYING) return;
        if (state != PAUSED) {
            if (state == STOPPED || state == ENDED) time = 0;
            state = OPENING;
            fire(Event.Opening, 0, 0);
            if (!((Media) media).exists()) {
                state = ERROR;
                fire(Event.EncounteredError, 0, 0);
                return;
            }
            length = ((Media) media).readLength();
            fire(Event.Buffering, 0, 100f);
            if (length > 0) fire(Event.LengthChanged, length, 0);
            fire(Event.SeekableChanged, 1, 0);
            fire(Event.PausableChanged, 1, 0);
        }
        state = PLAYING;
        anchor = SystemClock.uptimeMillis();
        fire(Event.Playing, 0, 0);
        fire(Event.TimeChanged, time, 0);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state != PLAYING) return;
        time = getTime();
        state = PAUSED;
        handler.removeCallbacks(tick);
        fire(Event.Paused, 0, 0);
    }

    public void stop() {
        if (media == null || state == NOTHING_SPECIAL || state == STOPPED) return;
        handler.removeCallbacks(tick);
        state = STOPPED;
        time = 0;
        fire(Event.Stopped, 0, 0);
    }

    public void release() {
        stop();
        handler.removeCallbacks(tick);
        if (media != null) media.release();
        listener = null;
        released = true;
    }

    void tick() {
        if (state != PLAYING) return;
        long now = getTime();
        if (length > 0 && now >= length) {
            time = length;
            state = ENDED;
            fire(Event.TimeChanged, length, 0);
            fire(Event.EndReached, 0, 0);
            return;
        }
        fire(Event.TimeChanged, now, 0);
        if (length > 0) fire(Event.PositionChanged, 0, (float) now / length);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Delivered later on the main looper, as libVLC posts its events; dropped once the listener is gone. */
    void fire(int type, long arg1, float arg2) {
        Event event = new Event(type, arg1, arg2);
        handler.post(() -> {
            EventListener target = listener;
            if (target != null) target.onEvent(event);
        });
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isSeekable() {
        return media != null && state != ERROR;
    }

    public long getTime() {
        if (state != PLAYING) return time;
        long now = time + (long) ((SystemClock.uptimeMillis() - anchor) * rate);
        return length > 0 ? Math.min(now, length) : now;
    }

    public long getLength() {
        return length;
    }

    public void setTime(long time) {
        setTime(time, false);
    }

    public void setTime(long time, boolean fast) {
        if (media == null) return;
        this.time = Math.max(0, length > 0 ? Math.min(time, length) : time);
        anchor = SystemClock.uptimeMillis();
        fire(Event.TimeChanged, this.time, 0);
        if (length > 0) fire(Event.PositionChanged, 0, (float) this.time / length);
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 200));
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        if (state == PLAYING) {
            time = getTime();
            anchor = SystemClock.uptimeMillis();
        }
        this.rate = rate;
    }

    public void setEqualizer(Equalizer equalizer) {
        this.equalizer = equalizer;
    }

    /** As libVLC's add_slave: a subtitle file joins the playing media, shown if select; the media stays. */
    public boolean addSlave(int type, Uri uri, boolean select) {
        if (media == null || type != IMedia.Slave.Type.Subtitle) return false;
        slaves.add(uri);
        if (select) spuTrack = slaves.size() - 1;
        fire(Event.ESAdded, 2, 0); // libVLC's text track type
        return true;
    }

    /** The subtitle shown, by its index; -1 shows none. */
    public boolean setSpuTrack(int index) {
        if (media == null) return false;
        spuTrack = index;
        return true;
    }

    public int getVideoTracksCount() {
        return media == null ? 0 : ((Media) media).videoTrackCount();
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles,
                            boolean textureView) {
        vout.setAttached(true);
    }

    public void detachViews() {
        vout.setAttached(false);
    }

    public void updateVideoSurfaces() {
    }

    public void setVideoTitleDisplay(int position, int timeout) {
    }

    public ScaleType getVideoScale() {
        return scale;
    }

    public void setVideoScale(ScaleType scale) {
        this.scale = scale;
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;

        public final int type;
        final long arg1;
        final float arg2;

        Event(int type, long arg1, float arg2) {
            this.type = type;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return arg2;
        }

        public float getBuffering() {
            return arg2;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }
    }

    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL
    }

    /** 10 bands in dB (-20..20) and a pre-amplification; the presets are libVLC's names with plain curves. */
    public static class Equalizer {
        static final float[] FREQUENCIES = {60, 170, 310, 600, 1000, 3000, 6000, 12000, 14000, 16000};
        static final String[] PRESETS = {"Flat", "Classical", "Club", "Dance", "Full bass", "Full bass and treble",
                "Full treble", "Headphones", "Large Hall", "Live", "Party", "Pop", "Reggae", "Rock", "Ska", "Soft",
                "Soft rock", "Techno"};
        static final float[][] PRESET_AMPS = {
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, -4, -4, -4, -6},
                {0, 0, 4, 3, 3, 3, 2, 0, 0, 0},
                {6, 4, 1, 0, 0, -3, -4, -4, 0, 0},
                {6, 6, 6, 3, 1, -2, -5, -6, -6, -6},
                {4, 3, 0, -4, -3, 1, 5, 7, 8, 8},
                {-6, -6, -6, -2, 2, 7, 10, 10, 10, 11},
                {3, 7, 3, -2, -1, 1, 3, 6, 8, 9},
                {6, 6, 3, 3, 0, -3, -3, -3, 0, 0},
                {-3, 0, 2, 3, 3, 3, 2, 1, 1, 1},
                {4, 4, 0, 0, 0, 0, 0, 0, 4, 4},
                {-1, 3, 4, 5, 3, 0, -1, -1, -1, -1},
                {0, 0, 0, -3, 0, 4, 4, 0, 0, 0},
                {5, 3, -3, -5, -2, 2, 5, 7, 7, 7},
                {-1, -2, -2, 0, 2, 3, 5, 5, 6, 5},
                {2, 1, 0, -1, 0, 2, 5, 6, 7, 8},
                {2, 2, 1, 0, -2, -3, -2, 0, 2, 6},
                {5, 3, 0, -3, -3, 0, 5, 6, 6, 5}};

        float preAmp;
        final float[] amps = new float[FREQUENCIES.length];

        public static Equalizer create() {
            return new Equalizer();
        }

        public static Equalizer createFromPreset(int index) {
            Equalizer equalizer = new Equalizer();
            System.arraycopy(PRESET_AMPS[index], 0, equalizer.amps, 0, equalizer.amps.length);
            return equalizer;
        }

        public static int getBandCount() {
            return FREQUENCIES.length;
        }

        public static float getBandFrequency(int index) {
            return FREQUENCIES[index];
        }

        public static int getPresetCount() {
            return PRESETS.length;
        }

        public static String getPresetName(int index) {
            return PRESETS[index];
        }

        public float getPreAmp() {
            return preAmp;
        }

        public void setPreAmp(float preAmp) {
            this.preAmp = clamp(preAmp);
        }

        public float getAmp(int index) {
            return amps[index];
        }

        public void setAmp(int index, float amp) {
            amps[index] = clamp(amp);
        }

        static float clamp(float db) {
            return Math.max(-20f, Math.min(db, 20f));
        }
    }

    class Vout implements IVLCVout {
        final List<Callback> callbacks = new ArrayList<>();
        boolean attached;

        void setAttached(boolean attached) {
            if (this.attached == attached) return;
            this.attached = attached;
            for (Callback callback : new ArrayList<>(callbacks)) {
                if (attached) callback.onSurfacesCreated(this);
                else callback.onSurfacesDestroyed(this);
            }
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }
    }
}
