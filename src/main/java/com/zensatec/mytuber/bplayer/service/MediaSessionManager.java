/*
 * Publishes what is playing to an Android MediaSessionCompat so the system and media controllers
 * can show it. The constructor creates an active session, wires the caller's callback and sets an
 * initial reset state. updateFromModel collects the title, artist, cached art and duration from a
 * model and PlaybackController, then passes them to updateMetadata. updateMetadata writes the
 * metadata and stores hashes of it, which isMetadataChanged later compares against.
 * updatePlaybackState reads PlaybackController for the play state and position. After release()
 * the session is inactive, so later updateMetadata calls do nothing.
 */
package com.zensatec.mytuber.bplayer.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.session.MediaButtonReceiver;

import com.soltara.core.bmedia.cache.BitmapCache;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.WLog;

import java.util.Optional;

import javax.annotation.Nonnull;

public class MediaSessionManager {
    public static final String TAG = MediaSessionManager.class.getSimpleName();
    public static final boolean DEBUG = false;
    /**
     * Created once in the constructor and never replaced; release() deactivates and frees it,
     * after which it must not be reused.
     */
    @NonNull
    public final MediaSessionCompat mediaSession;
    /**
     * The duration and the three hashes form a snapshot of the last metadata sent by
     * updateMetadata; they stay 0 until that first call.
     */
    public long duration;
    public int albumArtHash;
    public int artistHash;
    public int titleHash;

    /**
     * Only previous, next, pause and play are advertised to controllers; seeking is not among
     * them.
     */
    public final long supportedActions = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
            PlaybackStateCompat.ACTION_PAUSE |
            PlaybackStateCompat.ACTION_PLAY;

    /**
     * The order matters: the session is made active and given its callback before the first
     * playback state is set, and isReset=true publishes STATE_NONE with an unknown position rather
     * than reading PlaybackController.
     */
    public MediaSessionManager(@Nonnull final Context context, @NonNull final MediaSessionCompat.Callback callback) {
        mediaSession = new MediaSessionCompat(context, TAG);
        mediaSession.setActive(true);
        mediaSession.setCallback(callback);
        updatePlaybackState(context, true);
    }

    /**
     * Returns true if any value differs from the stored snapshot, or if the session holds no title
     * or artist yet. Before any metadata is set, getMetadata() gives null, so getTitle() is null
     * and the result is true. Album art only counts when it is passed in: an empty Optional never
     * marks a change, even if art was set earlier.
     */
    public final boolean isMetadataChanged(@NonNull final String title, @NonNull final String artist, @NonNull final Optional<Bitmap> optAlbumArt, final long duration) {
        return title.hashCode() != titleHash
                || artist.hashCode() != artistHash
                || duration != this.duration
                || (optAlbumArt.isPresent() && optAlbumArt.get().hashCode() != albumArtHash)
                || getTitle() == null
                || getArtist() == null
                || (optAlbumArt.isPresent() && getAlbumArt() == null);
    }

    public void release() {
        mediaSession.setActive(false);
        mediaSession.release();
    }

    @NonNull
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Nullable
    @SuppressWarnings("WeakerAccess")
    public final Bitmap getAlbumArt() {
        final MediaMetadataCompat metadata = mediaSession.getController().getMetadata();
        return metadata == null ? null : metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
    }

    @Nullable
    public final String getArtist() {
        final MediaMetadataCompat metadata = mediaSession.getController().getMetadata();
        return metadata == null ? null : metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
    }

    @Nullable
    @SuppressWarnings("WeakerAccess")
    public final String getTitle() {
        final MediaMetadataCompat metadata = mediaSession.getController().getMetadata();
        return metadata == null ? null : metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mediaSession.getSessionToken();
    }

    public void handleMediaButton(Intent intent) {
        MediaButtonReceiver.handleIntent(mediaSession, intent);
    }

    public final void updateAlbumArtHash(Bitmap bitmap) {
        albumArtHash = bitmap.hashCode();
    }

    /**
     * A null model leaves the session untouched. Tuber models use their track name as the title,
     * others their title. The art comes from BitmapCache under the same key NotificationUtilV2
     * builds, and may be absent.
     */
    public void updateFromModel(IModel model) {
        if (model == null) {
            return;
        }
        String trackName;
        if (model.isTuberModel()) {
            trackName = model.getTrackName();
        } else {
            trackName = model.getTitle();
        }
        String artistName = model.getArtistName();
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(NotificationUtilV2.buildCacheKey(model));
        Optional<Bitmap> albumArtOptional = Optional.ofNullable(bitmap);
        PlaybackController.getInstance().getTime();
        updateMetadata(trackName, artistName, albumArtOptional, PlaybackController.getInstance().getDuration());
    }

    public void updateMetadata(@NonNull final String title, @NonNull final String artist, @NonNull final Optional<Bitmap> optAlbumArt, final long duration) {
        // Once release() has run, the session is inactive and the update is skipped, so the
        // snapshot fields are not touched either.
        if (!mediaSession.isActive()) {
            return;
        }

        final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        builder.putString(MediaMetadata.METADATA_KEY_TITLE, title);
        builder.putString(MediaMetadata.METADATA_KEY_ARTIST, artist);
        builder.putLong(MediaMetadata.METADATA_KEY_DURATION, duration);

        // The same bitmap goes in as album art and as the display icon; with no art, neither key
        // is set.
        if (optAlbumArt.isPresent()) {
            builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, optAlbumArt.get());
            builder.putBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON, optAlbumArt.get());
        }

        mediaSession.setMetadata(builder.build());

        // Take a snapshot of the current metadata state so we can determine what has changed
        // in a future update request.
        this.titleHash = title.hashCode();
        this.artistHash = artist.hashCode();
        this.duration = duration;
        // The art hash changes only when art is given, so after an update without art the old hash
        // remains.
        optAlbumArt.ifPresent(this::updateAlbumArtHash);
    }

    public void updatePlaybackState(Context context, boolean isReset) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setActions(supportedActions);
        if (isReset) {
            // Set Reset
            builder.setState(
                    PlaybackStateCompat.STATE_NONE,
                    PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                    1);
            mediaSession.setPlaybackState(builder.build());
        } else {
            int playState = PlaybackController.getInstance().getPlaybackState();
            // Every state other than STATE_PLAYING is folded into STATE_PAUSED. For example, a
            // buffering state of 6 is published as STATE_PAUSED (2), and only 2 or 3 can reach the
            // log line.
            playState = playState != PlaybackStateCompat.STATE_PLAYING
                    ? PlaybackStateCompat.STATE_PAUSED
                    : PlaybackStateCompat.STATE_PLAYING;
            WLog.logFormat("MSM setState pause=2, play=3 ---- playState = %d", playState);
            builder.setState(
                    playState,
                    PlaybackController.getInstance().getTime(),
                    1);
            mediaSession.setPlaybackState(builder.build());
        }
    }

}
