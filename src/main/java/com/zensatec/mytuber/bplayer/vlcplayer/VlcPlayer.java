package com.zensatec.mytuber.bplayer.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.support.v4.media.session.PlaybackStateCompat;

import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.Media;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.IMedia;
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
    /**
     * The open media has played or paused; cleared by startPlay.
     */
    public boolean prepared = false;
    public boolean buffering = false;
    /**
     * Errors in a row: the first replays the item, the second skips it.
     */
    public int errorCount = 0;
    /**
     * The last event was an error.
     */
    public boolean errored = false;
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

    /**
     * The item to play; one known by its Uri (opened from another app) is opened from that Uri
     * unless setPath names a file.
     */
    public void setModel(IModel model) {
        this.model = model;
        if (model != null && model.getUri() != null) {
            if (mediaSource != null) mediaSource.release();
            this.mediaSource = new Media(libVLC, model.getUri());
        }
    }

    public void setPath(String path) {
        if (mediaSource != null) mediaSource.release();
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
        prepared = false;
        buffering = true;
        seekCounter.set(0);
        state = STATE_PLAYING;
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
        if (state == STATE_PLAYING) state = STATE_PAUSED;
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        // No events after a release.
        mediaPlayer.setEventListener(null);
        mediaPlayer.release();
        if (mediaSource != null) {
            mediaSource.release();
            mediaSource = null;
        }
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
        return prepared;
    }

    /**
     * Playing was asked for, as opposed to a media only opened.
     */
    public boolean isBusy() {
        return state == STATE_PLAYING;
    }

    public boolean isBuffering() {
        return buffering;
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
     * Adds the file as the current media's subtitle (libVLC's slave) and shows it, keeping the video
     * and its play state; null hides the subtitle (with no media there is none to hide). False when
     * no media is open to add it to.
     */
    public boolean openUri(Uri uri) {
        if (uri == null) {
            mediaPlayer.setSpuTrack(-1);
            return true;
        }
        return mediaPlayer.addSlave(IMedia.Slave.Type.Subtitle, uri, true);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        errored = event.type == MediaPlayer.Event.EncounteredError;
        handleEvent(event);
    }

    public void handleEvent(MediaPlayer.Event event) {
        MediaListenerEvent listener = mediaListenerEvent;
        Message message = new Message();
        message.what = event.type;
        boolean post = true;
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                buffering = true;
                if (listener != null) listener.eventPlayInit(true);
                setControllerState(PlaybackStateCompat.STATE_CONNECTING);
                break;
            case MediaPlayer.Event.Buffering:
                buffering = event.getBuffering() < 100f;
                if (listener != null) listener.eventBuffing(event.type, event.getBuffering());
                break;
            case MediaPlayer.Event.Playing:
                playing = true;
                prepared = true;
                buffering = false;
                errorCount = 0;
                if (listener != null) listener.eventPlay(true);
                break;
            case MediaPlayer.Event.Paused:
                playing = false;
                prepared = true;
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
                // A time reported while a seek is pending confirms it; the seek target is shown until then.
                long time = event.getTimeChanged();
                if (seekCounter.get() > 0) {
                    seekCounter.decrementAndGet();
                    time = fastForwardTime;
                } else {
                    fastForwardTime = time;
                }
                if (playbackController != null) playbackController.setTime((int) time);
                if (listener != null) listener.eventTimeChange((int) time);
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
                buffering = false;
                errorCount++;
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
     * The item ended: a player of the controller's playlist stops for the sleep timer's end of
     * song, repeats the item, stops after the last one with repeat off, or plays the next, as the
     * controller's modes say; after an error the item is tried once more, then skipped. A player
     * of its own screen starts its item again when it loops. Returns whether the end is announced.
     */
    public boolean handleEnd() {
        if (playbackController == null) {
            if (loop && !errored) {
                mediaPlayer.setTime(0);
                mediaPlayer.play();
                return false;
            }
            return true;
        }
        Context context = libVLC.getAppContext();
        if (errored) {
            if (errorCount % 2 == 1) {
                PlaybackService.playMediaAt(context, playbackController.getPosition(), 0L);
                return false;
            }
            errorCount = 0;
            playbackController.playNext(false);
            return true;
        }
        if (SleepTimerUtil.checkEndOfSong(() -> EventBus.getDefault().post(new EventBusMessage.EventBusTimerEndReached()))) {
            return true;
        }
        if (playbackController.isRepeatOne()) {
            PlaybackService.sendRepeatOne(context);
        } else if (playbackController.isRepeatOff() && playbackController.isLastItem()) {
            setControllerState(PlaybackStateCompat.STATE_STOPPED);
        } else {
            playbackController.playNext(false);
        }
        return true;
    }

    private void setControllerState(int playbackState) {
        if (playbackController != null) playbackController.setPlaybackState(playbackState);
    }
}
