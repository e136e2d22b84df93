/*
 * A VLC player that plays a content Uri by opening a read-only file descriptor, and filters raw
 * player events before passing them to one MediaPlayer.EventListener. openMedia replaces the
 * current media and keeps the descriptor behind it open in openPfd, closing the previous one.
 * handleEvent updates the base player's fields (playing, seekable, pausable, position,
 * fastForwardTime), pauses in some Buffering and Playing cases, and forwards most events. It does
 * not forward unknown types or time updates while seekCounter is nonzero.
 */
package com.zensatec.mytuber.ui.main.fragment.ow;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.MediaFactory;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.interfaces.IMedia;
import com.obnoza.liblxaq.interfaces.MediaListenerEvent;
import com.obnoza.liblxaq.util.LogUtils;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcPlayer;

public class OpenWithVlcPlayer extends VlcPlayer {

    public final String logTag ="OpenWithVlcPlayer";
    /**
     * Target of the forwarded events; setting it to null, as the fragment does during teardown,
     * stops forwarding.
     */
    public MediaPlayer.EventListener listener;
    // Descriptor backing the media currently set on the player; kept open while it is in use.
    private ParcelFileDescriptor openPfd;
    public OpenWithVlcPlayer(LibVLC libVLC,
                             MediaPlayer.EventListener listener,
                             MediaListenerEvent vlcEventListener) {
        super(libVLC, null);
        this.listener = listener;
        // Playback loops, and the callback-style listener is registered with the base class.
        setLoop(true);
        setMediaEventListener(vlcEventListener);
    }

    @Override
    public boolean openMedia(LibVLC libVLC){
        ParcelFileDescriptor pfd = null;
        try {
            Uri uri = mediaSource.getUri();

            ContentResolver contentResolver = libVLC.getAppContext().getContentResolver();
            // Opened read-only; a missing or inaccessible Uri throws, which the catch below turns
            // into a false result.
            pfd = contentResolver.openFileDescriptor(uri, "r");
            MediaFactory factory = new MediaFactory();
            IMedia media = factory.getFromFileDescriptor(libVLC, pfd.getFileDescriptor());

            mediaPlayer.setMedia(media);
            media.release();
            // The old descriptor is closed only after the new media is set, so a failure earlier
            // leaves the old media and its descriptor untouched.
            closeQuietly(openPfd);
            openPfd = pfd;
        }catch (Exception ignored){
            // Closes only the newly opened descriptor, never the one still backing the current
            // media.
            if (pfd != openPfd) {
                closeQuietly(pfd);
            }
            return false;
        }
        return true;
    }

    /**
     * Null-tolerant close that swallows IOException, for use in both the success and the failure
     * paths.
     */
    private static void closeQuietly(ParcelFileDescriptor descriptor) {
        if (descriptor == null) {
            return;
        }
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
    @Override
    public void handleEvent(MediaPlayer.Event event) {
        boolean dispatch = true;
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                playing = true;
                break;
            case MediaPlayer.Event.Buffering:

                LogUtils.i(logTag, "MediaPlayer.Event.Buffering" + event.getBuffering());
                // Buffering reaching 100 pauses the underlying player only when state is 2 or the
                // player is not busy, and isPrepare is true.
                if ((state == 2 || !isBusy()) && event.getBuffering() == 100f) {
                    if (isPrepare()) {
                        mediaPlayer.pause();
                    }
                }
                break;
            case MediaPlayer.Event.Playing:

                // Under the same state condition, reaching Playing calls this class's pause; the
                // event is still forwarded afterwards.
                if (state == 2 || !isBusy()) {
                    pause();
                }
                break;
            case MediaPlayer.Event.Paused:
                break;
            case MediaPlayer.Event.Stopped:
                break;
            case MediaPlayer.Event.SeekableChanged:
                seekable = event.getSeekable();
                LogUtils.i(logTag, "SeekableChanged=" + seekable);
                break;
            case MediaPlayer.Event.PausableChanged:
                pausable = event.getPausable();
                LogUtils.i(logTag, "PausableChanged=" + event.getPausable());
                break;
            case MediaPlayer.Event.Vout:
                LogUtils.i(logTag, "Vout" + event.getVoutCount());
                break;
            case MediaPlayer.Event.EndReached:
                break;
            case MediaPlayer.Event.EncounteredError:
                // An error marks playback ended and stopped before handleEnd runs, and is then
                // forwarded to the listener.
                ended = true;
                playing = false;
                handleEnd();
                break;
            case MediaPlayer.Event.TimeChanged:
                // During a seek, time events are withheld from the listener and fastForwardTime
                // keeps the last time seen before the seek began.
                if (seekCounter.get() == 0L) {
                    // Nếu không đang được tua
                    fastForwardTime = event.getTimeChanged();
                } else {
                    dispatch = false;
                }
                WLog.logFormat("fastForward MediaPlayer.Event.TimeChanged time = %d", fastForwardTime);
                break;
            case MediaPlayer.Event.PositionChanged:
                position = event.getPositionChanged();
                break;
            case MediaPlayer.Event.LengthChanged:
                break;
            case MediaPlayer.Event.ESAdded:
                LogUtils.i(logTag, "ESAdded");
                break;
            case MediaPlayer.Event.ESDeleted:
                LogUtils.i(logTag, "ESDeleted");
                break;
            case MediaPlayer.Event.MediaChanged:
                LogUtils.i(logTag, "MediaChanged=" + event.getEsChangedType());

                break;
            default:
                LogUtils.i(logTag, "event.type=" + event.type);
                // Unlisted event types are logged and not forwarded.
                dispatch = false;
                break;
        }
        // Each event that reaches here is forwarded once, after this class has updated its own
        // fields.
        if (dispatch && this.listener != null) {
            this.listener.onEvent(event);
        }
    }
    public void setEventListener(MediaPlayer.EventListener listener) {
        this.listener = listener;
    }
}
