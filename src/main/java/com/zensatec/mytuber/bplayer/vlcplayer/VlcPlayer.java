package com.zensatec.mytuber.bplayer.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.support.v4.media.session.PlaybackStateCompat;

import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.Media;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.MediaListenerEvent;
import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.service.PlaybackService;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.message.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's libVLC player: it owns one MediaPlayer, opens the item set by setModel/setPath, turns
 * the player's events into MediaListenerEvent calls and into bus Messages whose what is the event
 * type, and at the end of an item follows the playlist (repeat one, sleep timer, next item) when
 * it plays for the PlaybackController.
 */
public class VlcPlayer implements MediaPlayer.EventListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_OPENING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public final LibVLC libVLC;
    /**
     * The controller whose playlist this player follows; null for a player of its own screen.
     */
    public final PlaybackController playbackController;
    public final MediaPlayer mediaPlayer;
    public Media mediaSource;
    public MediaListenerEvent mediaListenerEvent;
    public IModel model;
    public VLCVideoLayout videoLayout;

    public boolean playing = false;
    public boolean seekable = false;
    public boolean pausable = false;
    public boolean ended = false;
    public boolean loop = false;
    public int state = STATE_IDLE;
    public long fastForwardTime = 0L;
    public float position = 0f;
    /**
     * Seeks not yet confirmed by a TimeChanged; while it isn't 0 the time shown stays at the seek
     * target.
     */
    public final AtomicLong seekCounter = new AtomicLong(0);

    public VlcPlayer(LibVLC libVLC, PlaybackController playbackController) {
        this.libVLC = libVLC;
        this.playbackController = playbackController;
        this.mediaPlayer = new MediaPlayer(libVLC);
        this.mediaPlayer.setEventListener(this);
    }

    public void setMediaListener(MediaListenerEvent listener) {
        this.mediaListenerEvent = listener;
    }

    public void setMediaEventListener(MediaListenerEvent listener) {
        setMediaListener(listener);
    }

    public void setModel(IModel model) {
        this.model = model;
    }

    public void setPath(String path) {
        this.mediaSource = path == null ? null : new Media(libVLC, path);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVideoLayout(VLCVideoLayout layout) {
        this.videoLayout = layout;
        if (layout != null) {
            mediaPlayer.attachViews(layout, null, false, false);
        }
    }

    /**
     * Puts the media of mediaSource into the player. A subclass may open it another way.
     */
    public boolean openMedia(LibVLC libVLC) {
        if (mediaSource == null) return false;
        mediaPlayer.setMedia(mediaSource);
        return true;
    }

    /**
     * Opens the set media and plays it from the start.
     */
    public void startPlay() {
        ended = false;
        playing = false;
        seekCounter.set(0);
        state = STATE_OPENING;
        if (openMedia(libVLC)) {
            mediaPlayer.play();
        } else {
            state = STATE_IDLE;
            if (mediaListenerEvent != null) mediaListenerEvent.eventError(MediaPlayer.Event.EncounteredError, true);
        }
    }

    public void start() {
        state = STATE_PLAYING;
        if (ended) {
            ended = false;
            mediaPlayer.setTime(0);
        }
        mediaPlayer.play();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        mediaPlayer.release();
        state = STATE_IDLE;
        playing = false;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * The media is open: it has played or is paused in it.
     */
    public boolean isPrepare() {
        return state >= STATE_PAUSED;
    }

    /**
     * Playing was asked for, as opposed to a media only opened.
     */
    public boolean isBusy() {
        return state == STATE_PLAYING;
    }

    public boolean isBuffering() {
        return state == STATE_OPENING;
    }

    public void seekTo(long time) {
        seekCounter.incrementAndGet();
        fastForwardTime = time;
        mediaPlayer.setTime(time);
    }

    public long getDuration() {
        return Math.max(0L, mediaPlayer.getLength());
    }

    public long getCurrentPosition() {
        return mediaPlayer.getTime();
    }

    public void setEqualizer(MediaPlayer.Equalizer equalizer) {
        mediaPlayer.setEqualizer(equalizer);
    }

    /**
     * Opens another media (a subtitle or stream address) in place of the current one, keeping the
     * play state; false when there is nothing to open.
     */
    public boolean openUri(Uri uri) {
        if (uri == null) return false;
        boolean wasPlaying = isPlaying();
        long time = getCurrentPosition();
        mediaSource = new Media(libVLC, uri);
        if (!openMedia(libVLC)) return false;
        if (wasPlaying) {
            mediaPlayer.play();
            mediaPlayer.setTime(time);
        }
        return true;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        handleEvent(event);
    }

    public void handleEvent(MediaPlayer.Event event) {
        MediaListenerEvent listener = mediaListenerEvent;
        Message message = new Message();
        message.what = event.type;
        boolean post = true;
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                if (listener != null) listener.eventPlayInit(true);
                setControllerState(PlaybackStateCompat.STATE_CONNECTING);
                break;
            case MediaPlayer.Event.Buffering:
                if (listener != null) listener.eventBuffing(event.type, event.getBuffering());
                post = false;
                break;
            case MediaPlayer.Event.Playing:
                playing = true;
                state = STATE_PLAYING;
                if (listener != null) listener.eventPlay(true);
                break;
            case MediaPlayer.Event.Paused:
                playing = false;
                state = STATE_PAUSED;
                if (listener != null) listener.eventPlay(false);
                break;
            case MediaPlayer.Event.Stopped:
                playing = false;
                if (listener != null) listener.eventStop(false);
                break;
            case MediaPlayer.Event.SeekableChanged:
                seekable = event.getSeekable();
                post = false;
                break;
            case MediaPlayer.Event.PausableChanged:
                pausable = event.getPausable();
                post = false;
                break;
            case MediaPlayer.Event.TimeChanged:
                // The first time reported after a seek confirms it.
                if (seekCounter.get() > 0) seekCounter.decrementAndGet();
                fastForwardTime = event.getTimeChanged();
                if (playbackController != null) playbackController.setTime((int) event.getTimeChanged());
                if (listener != null) listener.eventTimeChange((int) event.getTimeChanged());
                // The controller's listener posts the time itself.
                post = false;
                break;
            case MediaPlayer.Event.PositionChanged:
                position = event.getPositionChanged();
                post = false;
                break;
            case MediaPlayer.Event.LengthChanged:
                if (playbackController != null) playbackController.setDuration((int) event.getLengthChanged());
                if (listener != null) listener.eventLengthChanged();
                // The controller's listener posts the status update itself.
                post = false;
                break;
            case MediaPlayer.Event.EndReached:
                ended = true;
                playing = false;
                if (listener != null) listener.eventEndReached();
                post = handleEnd();
                break;
            case MediaPlayer.Event.EncounteredError:
                ended = true;
                playing = false;
                if (listener != null) listener.eventError(event.type, true);
                post = handleEnd();
                break;
            default:
                post = false;
                break;
        }
        if (post) {
            EventBus.getDefault().post(message);
        }
    }

    /**
     * The item ended: a looping player starts it again; a playlist player stops for the sleep
     * timer's end of song, repeats the item, stops after the last one with repeat off, or plays
     * the next. Returns whether the end is announced.
     */
    public boolean handleEnd() {
        if (loop) {
            mediaPlayer.setTime(0);
            mediaPlayer.play();
            return false;
        }
        if (playbackController == null) return true;
        Context context = libVLC.getAppContext();
        if (SleepTimerUtil.checkEndOfSong(() -> EventBus.getDefault().post(new EventBusMessage.EventBusTimerEndReached()))) {
            return true;
        }
        if (playbackController.isRepeatOne()) {
            PlaybackService.sendRepeatOne(context);
        } else if (playbackController.isRepeatOff() && playbackController.isLastItem()) {
            setControllerState(PlaybackStateCompat.STATE_STOPPED);
        } else {
            PlaybackService.playNextMedia(context);
        }
        return true;
    }

    private void setControllerState(int playbackState) {
        if (playbackController != null) playbackController.setPlaybackState(playbackState);
    }
}
