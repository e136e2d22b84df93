/*
 * Runs playback as a media-browser service that keeps a MediaSession, the media notification, a
 * sleep timer and several broadcast receivers in step with the playlist and player owned by
 * PlaybackController. Commands arrive by three routes: session callbacks, Intents to
 * onStartCommand sent by the static send and play helpers, and broadcasts routed through
 * handleIntent. Most of them end in pausePlayback, startPlayback, a playlist move or a
 * notification refresh. Player events posted on the EventBus update the controller's time and
 * state and rebuild the notification. onCreate sets up the channel, receivers, session and the
 * static instance, and onDestroy takes them down.
 */
package com.zensatec.mytuber.bplayer.service;

import com.obnoza.liblxaq.MediaPlayer;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.cache.BitmapCache;
import com.soltara.core.bmedia.model.IModel;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.EventBusUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.common.SleepTimerUtil;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.model.StopMessage;
import com.zensatec.mytuber.receiver.MediaButtonIntentReceiver;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reports its lifecycle through lifecycleDispatcher, so observers of getLifecycle see the state
 * that the dispatcher tracks.
 */
public class PlaybackService extends MediaBrowserServiceCompat implements LifecycleOwner {

    public static final boolean DEBUG = false;
    public static final String TAG = PlaybackService.class.getName();
    public static final String CLASS_NAME = "com.zensatec.mytuber.bplayer.service.PlaybackService";
    public static final int UPDATE_INTERVAL_MS = 1000;
    /**
     * Seeded from the clock at class load; playShuffle draws playlist indexes from it.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * Static, so any caller can raise it through setStopRequested; onCreate clears it. The artwork
     * callback in loadNotificationBitmap reads and clears it in one getAndSet, so one stop request
     * suppresses at most one artwork-triggered notification recreate.
     */
    public static final AtomicBoolean stopRequested = new AtomicBoolean(false);

    public final String channelName = "channel-name";
    /**
     * Replaced in onCreate on API 26 and later by a string resource, before the channel is created
     * with that id.
     */
    public String channelId = "channel-id";

    public final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);
    /**
     * Returned from onBind so that clients in the same process can reach the service object
     * through LocalBinder.getService.
     */
    public final IBinder binder = new PlaybackService.LocalBinder();

    /**
     * actionReceiver and actionFilter start null and are built by createActionFilter;
     * registerActionReceiver uses both, so the build must come first.
     */
    public BroadcastReceiver actionReceiver;
    public IntentFilter actionFilter;
    public MediaSessionCompat mediaSession;
    /**
     * Checked for null in onCreate so the media-button receiver is registered only once per
     * service object.
     */
    public MediaButtonIntentReceiver mediaButtonReceiver;

    /**
     * Moves from false to true in onCreate, which publishes instance, and is reset in onDestroy.
     */
    public final AtomicBoolean sessionReady = new AtomicBoolean(false);
    /**
     * Bound to the looper of the thread that constructs the service, and used only to post and
     * cancel updateRunnable.
     */
    public final Handler handler = new Handler(Looper.myLooper());


    /**
     * Pauses the player directly when audio output becomes noisy, for example when headphones are
     * unplugged. actionFilter also lists this action, so actionReceiver receives it too and calls
     * pausePlayback.
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Only a playing player is told to pause.
                if (PlaybackController.getInstance().getPlayer().isPlaying()) {
                    PlaybackController.getInstance().getPlayer().pause();
                }
            }
        }
    };

    /**
     * Kept in a field so that removeCallbacks matches the same Runnable object that postDelayed
     * queued.
     */
    public final Runnable updateRunnable = this::refreshNotification;

    /**
     * Stays null while no service is alive, so getInstance returns null then.
     */
    public static PlaybackService instance = null;
    public final static Object LOCK = new Object();

    /**
     * Keeps its own queue of QueueItems, separate from the PlaybackController playlist; play,
     * pause, skip and seek go to service methods and static helpers.
     */
    public class MySessionCallback extends MediaSessionCompat.Callback {
        public final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        public int queueIndex = -1;
        public MediaMetadataCompat metadata;

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            Log.d(TAG, "1111 onAddQueueItem()");

            // The item id comes from description.hashCode(). The first add moves the index from -1
            // to 0, and later adds leave it alone: an empty queue at -1 becomes 0, and a second
            // add keeps 0.
            queue.add(new MediaSessionCompat.QueueItem(description, description.hashCode()));
            queueIndex = (queueIndex == -1) ? 0 : queueIndex;
        }

        @Override
        public void onPause() {
            Log.d(TAG, "1111 onPause()");

            pausePlayback();
        }

        @Override
        public void onPlay() {
            Log.d(TAG, "1111 onPlay()");
            startPlayback();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            super.onPlayFromMediaId(mediaId, extras);
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            super.onPlayFromSearch(query, extras);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            super.onPlayFromUri(uri, extras);
        }

        @Override
        public void onPrepare() {
            Log.d(TAG, "1111 onPrepare()");

            // Returns at once when no item is selected or the queue is empty.
            if (queueIndex < 0 || queue.isEmpty()) {
                // Nothing to play.
                return;
            }

            String mediaId = queue.get(queueIndex).getDescription().getMediaId();
        }


        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            Log.d(TAG, "1111 onRemoveQueueItem()");
            // Compares media ids with TextUtils.equals, which also treats two nulls as equal, and
            // removes only the first match.
            for (int i = 0; i < queue.size(); i++) {
                if (TextUtils.equals(queue.get(i).getDescription().getMediaId(), description.getMediaId())) {
                    queue.remove(i);
                    break;
                }
            }
            // The index falls back to -1 only when the queue becomes empty; otherwise it keeps its
            // old value.
            queueIndex = (queue.isEmpty()) ? -1 : queueIndex;
        }

        @Override
        public void onSeekTo(long progress) {
            Log.d(TAG, "1111 onSeekTo " + progress);
            // Seeks by two routes. When the controller has an activity, that activity is told the
            // seek finished, along with the current playing state, and the controller stores the
            // time. The player itself is seeked only when the video activity is gone, the model is
            // local music and the player is prepared.
            PlaybackController playbackController = PlaybackController.getInstance();
            IModel curModel = playbackController.getCurrentModel();
            if (curModel == null) return;
            Optional
                    .of(playbackController)
                    .map(PlaybackController::getActivity)
                    .ifPresent(mediaControl1 -> {
                        BVideoPlayerControlActivity mediaControl = (BVideoPlayerControlActivity) mediaControl1;
                        int seekingPos = (int) progress;
                        mediaControl.onSeekFinished(seekingPos, playbackController.isStatePlaying());
                        playbackController.setTime(seekingPos);
                    });
            if (BVideoPlayerActivity.isInstanceGone() && curModel.isLocalMusic() && playbackController.getPlayer().isPrepare()) {
                playbackController.getPlayer().seekTo(progress);
            }
            // Rebuilds the notification after the seek, through the init intent and the recreate
            // broadcast.
            sendRecreateNotification(PlaybackService.this);
        }

        @Override
        public void onSkipToNext() {
            Log.d(TAG, "1111 onSkipToNext()");
            playNextMedia(PlaybackService.this);
        }

        @Override
        public void onSkipToPrevious() {
            Log.d(TAG, "1111 onSkipToPrevious()");
           playPreviousMedia(PlaybackService.this);
        }

        @Override
        public void onStop() {
            Log.d(TAG, "1111 onStop()");
        }

        /**
         * Looks only at whether the queue has items, not at queueIndex.
         */
        public final boolean isReadyToPlay() {
            Log.d(TAG, "1111 isReadyToPlay()");
            return (!queue.isEmpty());
        }
    }

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }


    public static PlaybackService getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleDispatcher.getLifecycle();
    }

    @Nullable
    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // MediaBrowserServiceCompat refuses a connection when this returns null, so only clients
        // from this app's own package can browse.
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            // Returns a root ID that clients can use with onLoadChildren() to retrieve
            // the content hierarchy.
            return new BrowserRoot(getString(R.string.browser_root_id), null);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadChildren(@NonNull final String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Sends a null result for every parent id, so browsing yields no items.
        result.sendResult(null);
    }

    /**
     * Collapses a burst of recreate requests into one refresh. Each call cancels the pending run
     * and schedules a new one 500 ms later: requests at 0, 200 and 400 ms give a single
     * refreshNotification at about 900 ms.
     */
    public final void postNotificationRecreate() {
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 500);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Lets the lifecycle dispatcher record the bind before the binder is handed out.
        lifecycleDispatcher.onServicePreSuperOnBind();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers for onEventMessage and buildNotification; onDestroy unregisters.
        EventBusUtil.register(this);

        // The media notification's channel exists before the first startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created with low importance.
            channelId = getString(R.string.x5);
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }

        registerNoisyReceiver();

        // createActionFilter has to run before registerActionReceiver, which registers the
        // receiver and filter built here.
        createActionFilter();
        registerActionReceiver();

        // Build a MediaSession
        mediaSession = new MediaSessionCompat(this, TAG);
        // The session is made active and gets its callback before any command reaches
        // onStartCommand, which hands media-button intents to this session.
        mediaSession.setActive(true);
        mediaSession.setCallback(new MySessionCallback());

        // Publishes instance only on the false-to-true change of sessionReady.
        if (sessionReady.compareAndSet(false, true)) {
            // Assign to the global.
            instance = this;
        }

        // Clears a stop request left over from an earlier service run, so the first artwork load
        // can recreate the notification.
        stopRequested.set(false);

        if (mediaButtonReceiver == null) {
            IntentFilter buttonFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonReceiver = new MediaButtonIntentReceiver();
            // The high priority and, from API 33, the exported flag let media-button broadcasts
            // from outside the app reach this receiver.
            buttonFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mediaButtonReceiver, buttonFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(mediaButtonReceiver, buttonFilter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown runs in this order: action receiver, pending refresh, sleep timer, session,
        // media-button receiver, EventBus, then the noisy receiver and the static instance.
        unregisterActionReceiver();

        // Drops a queued refresh so refreshNotification does not run against the session released
        // just below.
        handler.removeCallbacks(updateRunnable);
        cancelSleepTimer();

        mediaSession.setActive(false);
        mediaSession.release();

        if (mediaButtonReceiver != null) {
            unregisterReceiver(mediaButtonReceiver);
        }

        EventBusUtil.unregister(this);

        Log.d(TAG, "1111 onDestroy service");
        sessionReady.set(false);
        // onCreate always registers noisyReceiver, so it is always unregistered here.
        unregisterReceiver(noisyReceiver);

        // Clearing instance makes getInstance return null from here on.
        instance = null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    public final void registerNoisyReceiver() {
        IntentFilter becomingNoisyFilter =
                new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noisyReceiver, becomingNoisyFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(noisyReceiver, becomingNoisyFilter);
        }
    }

    /**
     * Checks actions in priority order: destroy, init, which only makes sure the service is
     * running, and the sleep-timer start. After that the intent goes to the session as a
     * media-button event, and then its extras and action select what to play. Every path returns
     * START_NOT_STICKY, so the system does not restart the service with a null intent after
     * killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null && intent.getAction().equals(Constants.ACTION_DESTROY_SERVICE)) {
            destroyService();
            return START_NOT_STICKY;
        }
        if (intent != null && intent.getAction() != null && intent.getAction().equals(Constants.ACTION_INIT_PLAY_SERVICE)) {
            return START_NOT_STICKY;
        }

        if (intent != null && intent.getAction() != null && intent.getAction().equals(Constants.ACTION_START_CHECK_SLEEP_TIMER)) {
            startSleepTimer();
            return START_NOT_STICKY;
        }

        // MediaButtonReceiver.handleIntent passes the key event of an ACTION_MEDIA_BUTTON intent
        // to the session callback and does nothing for other intents.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        long playFrom = 0;
        if (intent != null) {
            playFrom = intent.getLongExtra(Constants.EXTRA_MEDIA_START_TIME, 0);
        }
        List<IModel> localMusics = PlaybackController.getInstance().getPlaylist();
        int playWhich = 0;
        boolean canPlay = false;
        // With a null intent, index stays 0, so the else branch below selects playlist position 0.
        int index = 0;
        if (intent != null) {
            // EXTRA_MEDIA_FILE_PATH carries an int playlist index; -1 means none was sent.
            index = intent.getIntExtra(Constants.EXTRA_MEDIA_FILE_PATH, -1);
        }
        // index is -1 only when the intent was non-null and carried no index, so the getAction
        // call below cannot see a null intent.
        if (index == -1) {
            String action = null;
            if (intent.getAction() != null) {
                action = intent.getAction();
            }
            if (action != null) {
                switch (action) {
                    case Constants.ACTION_MEDIA_PAUSE:
                        pausePlayback();
                        return START_NOT_STICKY;
                    case Constants.ACTION_MEDIA_PLAY:
                        startPlayback();
                        return START_NOT_STICKY;
                    case Constants.ACTION_MEDIA_PREV:
                    // playNextMedia and playPreviousMedia have already stored the new position
                    // before sending these actions, so the current position is the item to play.
                    case Constants.ACTION_MEDIA_NEXT: {
                        canPlay = true;
                        playWhich = PlaybackController.getInstance().getPosition();
                        SleepTimerUtil.checkTimerState(null);
                        break;
                    }
                    // Replays the item at the current position.
                    case Constants.ACTION_MEDIA_REPEAT_ONE: {
                        canPlay = true;
                        playWhich = PlaybackController.getInstance().getPosition();
                        break;
                    }
                    case Constants.ACTION_UPDATE_NOTIFICATION:
                        refreshNotification();
                        return START_NOT_STICKY;
                    case Constants.ACTION_STOP_NOTIFICATION:
                        NotificationUtilV2.cancelForegroundNotification(this);
                        return START_NOT_STICKY;
                    // These helpers move the position and send ACTION_MEDIA_NEXT or
                    // ACTION_MEDIA_PREV back to this service, and that second intent does the
                    // playing; canPlay stays false here.
                    case Constants.ACTION_NEXT_NOTIFICATION: {
                        playNextMedia(this);
                        break;
                    }
                    case Constants.ACTION_PREV_NOTIFICATION: {
                        playPreviousMedia(this);
                        break;
                    }
                }
            }
        } else {
            canPlay = true;
            playWhich = index;
        }
        if (canPlay) {
            // An index out of range is ignored: with a playlist of 3, index 3 or -1 plays nothing.
            if (playWhich >= 0 && playWhich < localMusics.size()) {
                PlaybackController.getInstance()
                        .setPositionPersisted(playWhich, "PlaybackService.onStartCommand");
                initMediaPlayer(localMusics.get(playWhich), true);
                // Seeks only for a positive start time, after initMediaPlayer has begun the new
                // item.
                if (playFrom > 0) {
                    PlaybackController.getInstance().getPlayer().seekTo(playFrom);
                }
            }
        }

        return START_NOT_STICKY;
    }

    public final void createActionFilter() {
        // Forwards every matching broadcast to handleIntent through dispatchIntent.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context ctx, final Intent intent) {
                dispatchIntent(PlaybackService.this, intent);
            }
        };

        actionFilter = new IntentFilter();
        actionFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // These action strings must match exactly the strings that senders use;
        // sendRecreateNotification broadcasts the RECREATE one.
        actionFilter.addAction(".playback.notification.CLOSE");
        actionFilter.addAction(".playback.notification.PLAY_PAUSE");
        actionFilter.addAction(".playback.notification.ACTION_PLAY_PREVIOUS");
        actionFilter.addAction(".playback.notification.ACTION_PLAY_NEXT");
        actionFilter.addAction(".playback.notification.ACTION_FAST_REWIND");
        actionFilter.addAction(".playback.notification.ACTION_FAST_FORWARD");
        actionFilter.addAction(".playback.notification.REPEAT");
        actionFilter.addAction(".playback.notification.ACTION_SHUFFLE");
        actionFilter.addAction(".playback.notification.ACTION_RECREATE_NOTIFICATION");
        actionFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        actionFilter.addAction(Intent.ACTION_SCREEN_ON);
        actionFilter.addAction(Intent.ACTION_SCREEN_OFF);
        actionFilter.addAction(Intent.ACTION_HEADSET_PLUG);
    }

    /**
     * Returns null whenever the stored position falls outside the playlist, for example -1, or any
     * position when the playlist is empty.
     */
    public IModel getCurrentModel() {
        List<IModel> playList = PlaybackController.getInstance().getPlaylist();
        int position = PlaybackController.getInstance().getPosition();
        if (position < 0 || position >= playList.size()) {
            return null;
        }
        return playList.get(position);
    }

    /**
     * Runs for every action in actionFilter. Any action without a branch here, such as fast
     * forward, shuffle or configuration change, falls through and does nothing.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            Optional
                    .ofNullable(PlaybackController.getInstance())
                    .map(PlaybackController::getPlayer)
                    .ifPresent(mediaControl -> {
                            }
                    );
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            pausePlayback();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // When the screen turns off, the notification is stopped only for models that are not
            // local music.
            IModel currentModel = PlaybackController.getInstance().getCurrentModel();
            if (currentModel != null && !currentModel.isLocalMusic()) {
                sendStopNotification(this);
            }
        } else if (".playback.notification.ACTION_PLAY_NEXT".equals(action)) {
            // Pauses the current item before moving the position and asking for the next one.
            pausePlayback();
            playNextMedia(this);
        } else if (".playback.notification.ACTION_PLAY_PREVIOUS".equals(action)) {
            pausePlayback();
            playPreviousMedia(this);
        } else if (".playback.notification.CLOSE".equals(action)) {
            pausePlayback();
            sendStopNotification(this);
        } else if (".playback.notification.PLAY_PAUSE".equals(action)) {
            // Toggles according to the controller's state, not the raw player state.
            if (PlaybackController.getInstance().isStatePlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        } else if (".playback.notification.REPEAT".equals(action)) {
            // Advances the repeat mode, then rebuilds the notification so that it shows the new
            // mode.
            PlaybackController.getInstance().cycleRepeatMode(this);
            refreshNotification();
        } else if (".playback.notification.ACTION_RECREATE_NOTIFICATION".equals(action)) {
            postNotificationRecreate();
        }
    }

    /**
     * Builds the notification synchronously, with artwork from the cache or the default bitmap. On
     * a cache miss, the Glide callback later caches the art and triggers a recreate, and the
     * debounced refresh then finds the art in the cache. Holding the class lock keeps two
     * refreshes from interleaving their loads and notification posts.
     */
    public final void refreshNotification() {
        synchronized (PlaybackService.class) {
            AtomicReference<Bitmap> atomicBitmap = new AtomicReference<>();
            Optional
                    .ofNullable(PlaybackController.getInstance())
                    .map(PlaybackController::getCurrentModel)
                    .ifPresent(song -> loadNotificationBitmap(atomicBitmap, song));

            NotificationUtilV2.showNotification(this, mediaSession, atomicBitmap.get());
        }
    }

    /**
     * Runs on the main thread for each Message posted on the EventBus. It ignores every event
     * while there is no current model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Message message) {
        IModel audioModel = PlaybackController.getInstance().getCurrentModel();
        if (audioModel == null) {
            return;
        }
        // Player event codes posted on the EventBus.
        switch (message.what) {
            case MediaPlayer.Event.EndReached: {
                PlaybackController.getInstance().getTime();
                refreshNotification();
                break;
            }
            case MediaPlayer.Event.TimeChanged: {
                PlaybackController.getInstance().getTime();
                break;
            }
            case MediaPlayer.Event.Opening: {
                // Opening resets time to 0 and duration to -1 before the new media reports its
                // real values.
                PlaybackController.getInstance().setTime(0);
                PlaybackController.getInstance().setDuration(-1);
                refreshNotification();
                break;
            }
            case MediaPlayer.Event.Playing:
            case MediaPlayer.Event.Paused: {
                // Playing and Paused share one branch, which maps the event to STATE_PLAYING or
                // STATE_PAUSED.
                boolean isPlaying = message.what == MediaPlayer.Event.Playing;
                PlaybackController.getInstance().setPlaybackState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
                WLog.logFormat("PS onEventMessage Playing=true/Pause=false = %s", message.what == MediaPlayer.Event.Playing);
                if (message.what == MediaPlayer.Event.Paused) {
                    // On pause, a sleep timer that is still running with time left gets its ticker
                    // started; startSleepTimer does nothing when the ticker already runs.
                    if (SleepTimerUtil.isTimerRunning() && SleepTimerUtil.getRemainingMillis() > 0) {
                        startSleepTimer();
                    }
                }
                refreshNotification();
                break;
            }
            default:
                break;
        }
    }

    private void registerActionReceiver() {
        // Clean up old receiver
        unregisterActionReceiver();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(actionReceiver, actionFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterActionReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and logged.
            unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Broadcast receiver already unregistered: " + e.getMessage());
        }
    }

    private boolean isPlaying() {
        return PlaybackController.getInstance().isStatePlaying();
    }


    // ----- Music --------
    public final void pausePlayback() {
        // Does nothing, not even a notification refresh, when there is no current model.
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null) return;
        // When the video activity is gone or stopped, the service pauses the player itself, but
        // only for local music. Otherwise it posts a pause event for the activity to handle. The
        // controller is marked paused either way.
        if (BVideoPlayerActivity.isInstanceGone() || BVideoPlayerActivity.isStaticOnStop()) {
            if (currentModel.isLocalMusic()) {
                PlaybackController.getInstance().getPlayer().pause();
                PlaybackController.getInstance().setPausedState();
            }
        } else {
            EventBusUtil.PostEvent.postPause();
            PlaybackController.getInstance().setPausedState();
        }
        refreshNotification();
    }

    public final void startPlayback() {
        IModel currentModel = PlaybackController.getInstance().getCurrentModel();
        if (currentModel == null) return;
        // A tuber model with in-app playback turned off is not played here. The player is paused
        // if one exists, the state is set to paused, the control activity is closed while the
        // video activity lives, the notification is stopped, and the video URL goes to
        // YoutubeUtil.
        if (currentModel.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            if (!PlaybackController.getInstance().hasNoPlayer()) {
                PlaybackController.getInstance().getPlayer().pause();
            }
            PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }
            sendStopNotification(this);
            YoutubeUtil.openYoutubeVideo(this, currentModel.getVideoUrl());

        } else {
            // Mirrors pausePlayback: a direct player start for local music when the video activity
            // is gone or stopped, and otherwise a play event posted for the activity.
            if (BVideoPlayerActivity.isInstanceGone() || BVideoPlayerActivity.isStaticOnStop()) {
                if (currentModel.isLocalMusic()) {
                    PlaybackController.getInstance().getPlayer().start();
                    PlaybackController.getInstance().setPlayingState();
                }
            } else {
                EventBusUtil.PostEvent.postPlay();
                PlaybackController.getInstance().setPlayingState();
            }
            refreshNotification();
        }
    }

    public final void loadNotificationBitmap(AtomicReference<Bitmap> atomicBitmap, IModel song) {
        // The media URL serves as the cache key, so every song with the same URL shares one cached
        // bitmap.
        final String cacheKey = PathUtilKt.getMediaUrl(song);
        atomicBitmap.set(BitmapCache.getInstance().get(cacheKey));
        Bitmap bitmap = atomicBitmap.get();
        if (bitmap == null) {
            // Not in cache, load it asynchronously.
            atomicBitmap.set(AppUtils.getDefaultBitmap(this));
            GlideUtil.loadBitmapForModel(
                    this,
                    song,
                    new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Caches first, so the recreate that follows finds the art in
                            // refreshNotification.
                            BitmapCache.getInstance().put(cacheKey, resource);
                            // getAndSet consumes a pending stop request: that load skips its
                            // recreate, and the next load goes ahead.
                            if (!getStopRequested().getAndSet(false)) {
                                // We didn't get a stop request while we were loading, so it's safe to notify for the new track.
                                sendRecreateNotification(PlaybackService.this);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    public static AtomicBoolean getStopRequested() {
        return stopRequested;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buildNotification(IModel audioModel) {
    }

    /**
     * Only cancels the foreground notification; it builds nothing.
     */
    public final void updateNotification() {
        NotificationUtilV2.cancelForegroundNotification(this);
    }

    @NonNull
    public final SerialDisposable sleepTimerDisposable = new SerialDisposable();

    /**
     * Pauses playback, posts a sleep-timer state of 0, then stops the ticker.
     */
    public final void onSleepTimerFinished() {
        pausePlayback();
        EventBus.getDefault().post(new EventBusMessage.EventBusChangeSleepTimerState(0));
        cancelSleepTimer();
    }

    /**
     * Ticks on the main thread, first after 1 s and then every second. On each tick
     * SleepTimerUtil.checkTimerState decides, given onSleepTimerFinished to call. Errors go to
     * logProgressError.
     */
    public final Disposable createSleepTimer() {
        return Observable
                .interval(1000L, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(milliseconds -> SleepTimerUtil.checkTimerState(this::onSleepTimerFinished),
                        PlaybackService::logProgressError, Functions.EMPTY_ACTION);
    }

    public final void startSleepTimer() {
        // The guard keeps a second ticker from starting; the SerialDisposable would dispose the
        // first one if it did.
        if (!isSleepTimerRunning()) {
            final Disposable timerObserver = createSleepTimer();
            sleepTimerDisposable.set(timerObserver);
        }
    }

    public final void cancelSleepTimer() {
        if (isSleepTimerRunning()) {
            // set(null) disposes the current ticker and leaves the holder empty, so
            // isSleepTimerRunning turns false.
            sleepTimerDisposable.set(null);
        }
    }

    public boolean isSleepTimerRunning() {
        return sleepTimerDisposable.get() != null;
    }


    // Extension
    public void destroyService() {
        // Cancels the foreground notification before stopSelf ends the service.
        NotificationUtilV2.cancelForegroundNotification(this);
        stopSelf();
    }


    public static void sendAction(Context context, final String action) {
        // Uses an explicit Intent for this service, so the action arrives in onStartCommand;
        // startServiceSafely logs any start failure instead of throwing it.
        final Intent service = new Intent(context, PlaybackService.class);
        service.setAction(action);
        startServiceSafely(context, service);
    }

    public static void sendStartSleepTimerCheck(Context context) {
        final Intent service = new Intent(context, PlaybackService.class);
        service.setAction(Constants.ACTION_START_CHECK_SLEEP_TIMER);
        startServiceSafely(context, service);
    }

    public static void sendUpdateNotification(Context context) {
        sendAction(context, Constants.ACTION_UPDATE_NOTIFICATION);
    }

    public static void initPlayService(Context context) {
        sendAction(context, Constants.ACTION_INIT_PLAY_SERVICE);
    }

    public static void sendStopNotification(Context context) {
        sendAction(context, Constants.ACTION_STOP_NOTIFICATION);
    }

    public static void sendDestroy(Context context) {
        sendAction(context, Constants.ACTION_DESTROY_SERVICE);
    }

    public static void sendRecreateNotification(Context context) {
        // Starts the service first, which onStartCommand answers with an immediate return for the
        // init action. Then it broadcasts the recreate action, which actionReceiver turns into
        // postNotificationRecreate.
        initPlayService(context);
        context.sendBroadcast(new Intent(".playback.notification.ACTION_RECREATE_NOTIFICATION"));
    }

    public static void dispatchIntent(PlaybackService playbackService, Intent intent) {
        // Relays a broadcast from actionReceiver to the service's handleIntent.
        playbackService.handleIntent(intent);
    }

    /**
     * Causes the next finished artwork load to skip its notification recreate.
     */
    public static void setStopRequested() {
        stopRequested.set(true);
    }

    public static class Constants {
        public static final String MEDIA_ROOT_ID = "media_root_id";
        public static final String EMPTY_ROOT_ID = "empty_root_id";

        public static final String EXTRA_MEDIA_FILE_PATH = "com.play.MEDIA_FILE_PATH";
        public static final String EXTRA_MEDIA_START_TIME = "com.play.MEDIA_START_TIME";

        public static final String ACTION_MEDIA_NEXT = "com.action.MEDIA_NEXT";
        public static final String ACTION_DESTROY_SERVICE = "com.action.ACTION_DESTROY_SERVICE";
        public static final String ACTION_INIT_PLAY_SERVICE = "com.action.INIT_PLAY_SERVICE";
        public static final String ACTION_MEDIA_PREV = "com.action.MEDIA_PREV";
        public static final String ACTION_MEDIA_REPEAT_ONE = "com.action.MEDIA_REPEAT_ONE";
        public static final String ACTION_MEDIA_PLAY = "com.action.MEDIA_PLAY";
        public static final String ACTION_MEDIA_PAUSE = "com.action.MEDIA_PAUSE";
        public static final String ACTION_UPDATE_NOTIFICATION = "com.action.UPDATE_NOTIFICATION";
        public static final String ACTION_STOP_NOTIFICATION = "com.action.STOP_NOTIFICATION";
        public static final String ACTION_NEXT_NOTIFICATION = "com.action.NEXT_NOTIFICATION";
        public static final String ACTION_PREV_NOTIFICATION = "com.action.PREV_NOTIFICATION";

        public static final String ACTION_START_CHECK_SLEEP_TIMER = "com.action.ACTION_START_CHECK_SLEEP_TIMER";

        public static final int PROGRESS_LIMIT = 50;
        public static final int MESSAGE_ID_BASE = 1192025;
    }

    /**
     * A model that is not a media item is replaced once by the item at the controller's next
     * index, which is stored as the position first. No further check is made on the replacement
     * before play.
     */
    public final void initMediaPlayer(IModel model, boolean playWhenReady) {
        PlaybackController playbackController = PlaybackController.getInstance();
        if (!model.isMediaItem()) {
            playbackController.setPositionPersisted(playbackController.getNextIndex(true), "PlaybackService.initMediaPlayer");
            model = playbackController.getCurrentModel();
        }
        PlaybackController.getInstance().play(model, playWhenReady);
    }

    /**
     * Matches the error Consumer the ticker needs. A failure thrown by logProgressFailure is
     * rethrown unchanged through sneakyThrow, not wrapped.
     */
    public static void logProgressError(Throwable e) {
        try {
            logProgressFailure(e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so no checked exception is
        // declared, and callers write throw sneakyThrow(t) so that the compiler sees a throw.
        throw (T) thrown;
    }

    public static void logProgressFailure(Throwable e) throws Throwable {
        Log.e(TAG, "Progress update failure: ", e);
    }

    public final String getCurrentMediaLocation() {
        // Gives the video URL for a tuber model and the file path otherwise, reading the current
        // model three times.
        return getCurrentModel().isTuberModel() ? getCurrentModel().getVideoUrl() : getCurrentModel().getPath();
    }

    public static void refreshVideoControls(BVideoPlayerControlActivity playerControlActivity) {
        playerControlActivity.resetPlayback();
    }

    public static void syncVideoControls(BVideoPlayerControlActivity playerControlActivity) {
        playerControlActivity.resetPlayback();
    }

    public static void sendRepeatOne(Context context) {
        sendAction(context, Constants.ACTION_MEDIA_REPEAT_ONE);
    }

    public static void playShuffle(Context context) {
        // Draws an index in the range from 0 to size minus 1. An empty playlist makes nextInt
        // throw IllegalArgumentException. The position is stored before the service receives the
        // same index with start time 0.
        int random = RANDOM.nextInt(PlaybackController.getInstance().getPlaylist().size());
        PlaybackController.getInstance().setPositionPersisted(random, "PlaybackService.playShuffle");
        Intent intent = new Intent(context, PlaybackService.class);
        intent.putExtra(Constants.EXTRA_MEDIA_FILE_PATH, random);
        intent.putExtra(Constants.EXTRA_MEDIA_START_TIME, 0);
        PlaybackService.startServiceSafely(context, intent);
    }

    public static void playNextMedia(Context context) {
        PlaybackController playbackController = PlaybackController.getInstance();
        List<IModel> list = playbackController.getPlaylist();
        // With an empty playlist nothing changes.
        if (list.size() == 0) {
            return;
        }
        // The next index is clamped into range: with 5 items, 5 becomes 4 and -1 becomes 0.
        playbackController.setPositionPersisted(MathUtils.clamp(
                playbackController.getNextIndex(true), 0, list.size() - 1), "PlaybackService.nextMedia");
        IModel model = playbackController.getCurrentModel();

        // Nếu là Tuber và chưa true tube
        if (model != null && model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            if (!playbackController.hasNoPlayer()) {
                playbackController.getPlayer().pause();
            }
            playbackController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }
            sendStopNotification(context);
            BMediaHolder.getInstance().addToHistory(model);
            playbackController.recordRecent(model);
            Message message = new Message();
            message.what = 19112025;
            EventBus.getDefault().post(message);
            YoutubeUtil.openYoutubeVideo(context, model.getVideoUrl());
            return;
        }

        // Two checks in turn can reject the model, and each stops the player with its own
        // StopMessage.
        if (!PlaybackController.canPlayModel(model,"service.nextMedia")) {
            PlaybackController.stopPlayer(model, StopMessage.createFirstMessage());
            return;
        }
        if (!PlaybackController.isModelPlayable(model)) {
            PlaybackController.stopPlayer(model, StopMessage.createSecondMessage());
            return;
        }
        // Sends ACTION_MEDIA_NEXT, and onStartCommand plays the position just stored.
        sendAction(context, Constants.ACTION_MEDIA_NEXT);
    }


    public static void playMediaAt(Context context, int index, long startMediaTimeMs) {
        // The position is stored unchecked here; onStartCommand later bounds-checks the same index
        // before playing.
        PlaybackController.getInstance().setPositionPersisted(index, "PlaybackService.playMediaByGivenFileIndex");
        IModel model = PlaybackController.getInstance().getCurrentModel();
        // Nếu là Tuber và chưa true tube
        if (model != null && model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            if (!PlaybackController.getInstance().hasNoPlayer()) {
                PlaybackController.getInstance().getPlayer().pause();
            }

            PlaybackController.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }

            sendStopNotification(context);

            BMediaHolder.getInstance().addToHistory(model);

            PlaybackController.getInstance().recordRecent(model);

            Message message = new Message();
            message.what = 19112025;
            EventBus.getDefault().post(message);

            YoutubeUtil.openYoutubeVideo(context, model.getVideoUrl());
            return;
        }
        // Sends the index and start time as extras, which onStartCommand reads to pick the item
        // and the seek point.
        Intent intent = new Intent(context, PlaybackService.class);
        intent.putExtra(Constants.EXTRA_MEDIA_FILE_PATH, index);
        intent.putExtra(Constants.EXTRA_MEDIA_START_TIME, startMediaTimeMs);
        PlaybackService.startServiceSafely(context, intent);
    }

    public static void play(PlaybackService playbackService) {
        playbackService.startPlayback();
    }

    public static void pause(PlaybackService playbackService) {
        playbackService.pausePlayback();
    }

    public static void playPreviousMedia(Context context) {
        PlaybackController playbackController = PlaybackController.getInstance();
        List<IModel> list = playbackController.getPlaylist();
        if (list.size() == 0) {
            return;
        }
        // Mirrors playNextMedia: the previous index comes from getNextIndex(false) and is clamped
        // into range, and the stored time goes back to 0 before any checks.
        playbackController.setPositionPersisted(MathUtils.clamp(
                playbackController.getNextIndex(false), 0, list.size() - 1), "PlaybackService.prevMedia");
        PlaybackController.getInstance().setTime(0);
        IModel model = playbackController.getCurrentModel();

        // Nếu là Tuber và chưa true tube
        if (model != null && model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            if (!playbackController.hasNoPlayer()) {
                playbackController.getPlayer().pause();
            }
            playbackController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            if (!BVideoPlayerActivity.isInstanceGone()) {
                BVideoPlayerControlActivity.getInstance().finish();
            }
            sendStopNotification(context);
            BMediaHolder.getInstance().addToHistory(model);
            playbackController.recordRecent(model);

            Message message = new Message();
            message.what = 19112025;
            EventBus.getDefault().post(message);

            YoutubeUtil.openYoutubeVideo(context, model.getVideoUrl());
            return;
        }

        if (!PlaybackController.canPlayModel(model, "service.prevMedia")) {
            PlaybackController.stopPlayer(model, StopMessage.createFirstMessage());
            return;
        }
        if (!PlaybackController.isModelPlayable(model)) {
            PlaybackController.stopPlayer(model, StopMessage.createSecondMessage());
            return;
        }
        // Sends ACTION_MEDIA_PREV, and onStartCommand plays the position just stored.
        sendAction(context, Constants.ACTION_MEDIA_PREV);
    }

    public static void startServiceSafely(Context context, Intent intent) {
        // Any exception from startService, such as a refusal to start a service from the
        // background, is printed and swallowed, so the command is lost without the caller knowing.
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
