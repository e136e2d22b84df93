/*
 * Builds and shows the foreground media notification for a playback Service, using
 * PlaybackController for all state. buildNotification first writes the title, artist, art,
 * duration, state, position and speed into the given media session. It then builds a MediaStyle
 * notification linked to that session, with previous, play/pause, next and close buttons. A static
 * requestCode is loaded from preferences at the start of each build and advanced once for each
 * PendingIntent, then saved at the end, so the numbering carries across builds and restarts.
 * showNotification promotes the service to the foreground, or drops the notification when there is
 * no current model.
 */
package com.zensatec.mytuber.bplayer.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.WLog;

import java.util.Locale;

public class NotificationUtilV2 {

    public static final String TAG = NotificationUtilV2.class.getSimpleName();
    public static final boolean DEBUG = false;

    /**
     * The same id is passed to startForeground and to cancel, so one notification slot is reused
     * and replaced on each build.
     */
    public static final int NOTIFICATION_ID = 5668899;

    public static volatile NotificationUtilV2 instance;

    public static String REQUEST_CODE_PREF_KEY = "notification.key.request.code.v2";

    public int playbackState;
    public int playbackPosition;
    public int albumArtHash;
    /**
     * Like MediaSessionManager, this lists only previous, next, pause and play.
     */
    public static final long supportedActions = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
            PlaybackStateCompat.ACTION_PAUSE |
            PlaybackStateCompat.ACTION_PLAY;
    public long duration;

    public NotificationUtilV2() {
    }


    /**
     * Creation and the read both run under the class lock, so concurrent callers all receive the
     * same instance.
     */
    public static NotificationUtilV2 getInstance() {
        synchronized (NotificationUtilV2.class) {
            if (instance == null) {
                instance = new NotificationUtilV2();
            }
            return instance;
        }
    }

    public static Notification buildPlaceholderNotification(final Context context, MediaSessionCompat mediaSession, Bitmap bitmap1) {
        return null;
    }

    /**
     * The actions are added in the order previous, play/pause, next, close, which gives them
     * indices 0 to 3. The compact view in buildNotification shows indices 0 to 2, so close appears
     * only in the expanded view. The play/pause icon depends on isPlaying.
     */
    public static void addMediaActions(final NotificationCompat.Builder b, final boolean isPlaying, Context context) {
        b.addAction(createAction(context, R.drawable.P4,
                NotificationConstants.ACTION_PREVIOUS, NotificationConstants.Actions.ACTION_PLAY_PREVIOUS));
        if (isPlaying) {
            b.addAction(createAction(context, R.drawable.L4,
                    NotificationConstants.ACTION_PLAY_PAUSE, NotificationConstants.Actions.ACTION_PLAY_PAUSE));
        } else {
            b.addAction(createAction(context, R.drawable.N4,
                    NotificationConstants.ACTION_PLAY_PAUSE, NotificationConstants.Actions.ACTION_PLAY_PAUSE));
        }
        b.addAction(createAction(context, R.drawable.J4,
                NotificationConstants.ACTION_NEXT, NotificationConstants.Actions.ACTION_PLAY_NEXT));
        b.addAction(createAction(context, R.drawable.G4,
                NotificationConstants.ACTION_CLOSE, NotificationConstants.Actions.ACTION_CLOSE));
    }

    public static NotificationCompat.Action createAction(Context context, @DrawableRes int icon, @NotificationConstants.Action int operation, String intentAction) {
        final String label = NotificationConstants.getActionLabel(context, operation);
        return new NotificationCompat.Action(icon, label, createActionIntent(context, intentAction));
    }

    @SuppressLint("LaunchActivityFromNotification")
    public static Notification buildNotification(
            Context context,
            MediaSessionCompat mediaSession,
            final Bitmap albumArt) {

        // The static counter is reset from preferences here, and the value reached at the end is
        // stored by saveRequestCode.
        requestCode = loadRequestCode(context);
        PlaybackController controller = PlaybackController.getInstance();
        int position = controller.getTime();
        int duration = controller.getDuration();
        int playbackState = controller.getPlaybackState();
        boolean isPlaying = controller.isStatePlaying();

        IModel model = controller.getCurrentModel();
        // With no current model the result is null, and showNotification then removes the
        // foreground notification.
        if (model == null) {
            return null;
        }
        WLog.logFormat("eventBuffing position=%d", position);
        String title, artist;
        if (model.isTuberModel()) {
            title = model.getTrackName();
        } else {
            title = model.getTitle();
        }
        artist = model.getArtistName();
        // Unlike MediaSessionManager.updatePlaybackState, which folds states into paused or
        // playing, this passes the raw controller state together with the real playback speed.
        mediaSession.setMetadata(new MediaMetadataCompat.Builder().putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, albumArt)
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, duration).build());

        float speed = controller.getSpeed();
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(playbackState, position, speed).setActions(supportedActions).build());
        final PendingIntent openActivity = createContentIntent(context);
        NotificationCompat.Builder notificationBuilder;
        // From API 26 a notification needs a channel, whose id comes from a string resource; older
        // versions take no channel.
        if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.x5));
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, (String) null);
        }

        // One build advances requestCode 7 times: once for the content intent, once here, four
        // times for the actions and once for the cancel intent. Each PendingIntent therefore gets
        // its own request code instead of updating an earlier one.
        incrementRequestCode();
        notificationBuilder.setContentTitle(title).setContentText(artist).setPriority(NotificationCompat.PRIORITY_DEFAULT).setContentIntent(openActivity).setOnlyAlertOnce(true).setShowWhen(false);

        notificationBuilder.setLargeIcon(albumArt);
        addMediaActions(notificationBuilder, isPlaying, context);

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        mediaStyle.setCancelButtonIntent(createActionIntent(context, NotificationConstants.Actions.ACTION_CLOSE));

        notificationBuilder.setStyle(mediaStyle);
        notificationBuilder.setSmallIcon(R.drawable.a);
        saveRequestCode(context);
        return notificationBuilder.build();
    }

    public static void cancelForegroundNotification(final Service service) {
        // The service leaves the foreground and its notification is removed; the explicit cancel
        // also clears the id if it was posted another way.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);

        service.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
    }

    public static int requestCode = 10;

    public static void incrementRequestCode() {
        // The value always stays between 10 and 10008. From 10: (11 % 9999) + 10 = 21, then 32, so
        // each step adds 11 until the wrap. From 9998: (9999 % 9999) + 10 = 10.
        requestCode = (requestCode + 1) % 9999 + 10;
    }

    public static PendingIntent createContentIntent(final Context context) {
        final Intent openIntent = new Intent(context, WHomeActivity.class);
        openIntent.setAction(NotificationConstants.Actions.ACTION_OPEN_VIDEO_PLAYER);
        incrementRequestCode();
        // The content intent starts WHomeActivity directly with the open-video-player action.
        // FLAG_IMMUTABLE is used so the intent cannot be modified, and FLAG_UPDATE_CURRENT
        // refreshes extras on a matching intent.
        return PendingIntent.getActivity(context, requestCode,
                openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createActionIntent(final Context context,
                                                   final String action) {
        incrementRequestCode();
        return PendingIntent.getBroadcast(context, requestCode,
                new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static int loadRequestCode(Context context) {
        return PrefUtil.getInt(context, REQUEST_CODE_PREF_KEY, 10);
    }

    public static void saveRequestCode(Context context) {
        PrefUtil.putInt(context, REQUEST_CODE_PREF_KEY, requestCode);
    }

    /**
     * The key is built from the video URL for tuber models, from the file path for local video or
     * music, and is an empty string for any other model. MediaSessionManager reads the bitmap
     * cache with the same key.
     */
    public static String buildCacheKey(IModel model) {
        if (model.isTuberModel()) {
            return String.format(Locale.US, "notification_cache_%s", model.getVideoUrl());
        }
        if (model.isLocalVideo() || model.isLocalMusic()) {
            return String.format(Locale.US, "notification_cache_%s", model.getPath());
        }
        return "";
    }

    public static void showNotification(
            final Service service,
            final MediaSessionCompat mediaSession,
            final Bitmap albumArt
    ) {
        final Notification notification = buildNotification(service, mediaSession, albumArt);

        if (notification == null) {
            cancelForegroundNotification(service);
            return;
        }

        // A RuntimeException from startForeground is caught and only printed, so the service
        // continues without a foreground notification.
        try {
            service.startForeground(NOTIFICATION_ID, notification);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
