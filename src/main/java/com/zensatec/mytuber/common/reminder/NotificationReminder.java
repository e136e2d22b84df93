/*
 * Builds and posts the app's single reminder notification, choosing its message from a fixed table
 * by hour of day or, within a remote-config time window, from a random list. showReminder either
 * posts at once with a local drawable or starts two top-list loads (artists and songs) whose
 * callbacks all funnel into loadAndNotify. A shared atomic counter lets only the second completion
 * go on. That call fills the chosen model from the cached media container, downloads a video
 * thumbnail through Glide on the task runner, and posts with an intent that opens the player,
 * falling back to a local icon and the app-opening intent on failure. The models array, counter,
 * random and cache are static state shared by every call.
 */
package com.zensatec.mytuber.common.reminder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopArtist;
import com.soltara.core.bmedia.model.YtTopSong;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.TopArtistTask;
import com.soltara.core.bmedia.task.TopSongTask;
import com.bumptech.glide.Glide;
import com.zensatec.mytuber.OnboardActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.ext.RemoteConfigExt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * NotificationReminder is a helper to build and display reminder notifications for the app.
 */
public class NotificationReminder {

    /**
     * Extra key under which the model is put into the player intent; openReminderVideo in
     * ReminderReceiver reads an extra back under the same key.
     */
    public static final String modelExtraKey = "model_noti";
    /**
     * Shared by the app and video PendingIntents; they stay distinct because their intents target
     * different activities and actions, and FLAG_UPDATE_CURRENT makes a rebuilt video intent carry
     * the latest model's extras.
     */
    public static final int pendingIntentRequestCode = 225342;
    public static final String openAppAction = "action.reminder.ACTION_OPEN_APP_FROM_REMINDER";
    /**
     * ReminderReceiver returns early on broadcasts carrying this action, without any alarm
     * handling.
     */
    public static final String openVideoAction = "action.reminder.ACTION_OPEN_VIDEO_FROM_REMINDER";

    /**
     * Posts a reminder notification.
     *
     * @param context       Any context to resolve system services.
     * @param pendingIntent Intent fired when the notification is tapped.
     * @param model         NotiReminderModel to display.
     * @param bitmap        Optional large icon and big picture.
     */
    public static void showNotification(@NonNull Context context, @NonNull PendingIntent pendingIntent, @NonNull NotiReminderModel model, @Nullable Bitmap bitmap) {
        postNotification(context, pendingIntent, model , bitmap);
    }

    @NonNull
    public static PendingIntent getAppPendingIntent(@NonNull Context context){
        return buildAppPendingIntent(context);
    }

    @NonNull
    public static PendingIntent getVideoPendingIntent(@NonNull Context context, @NonNull NotiReminderModel notiReminderModel){
        return buildVideoPendingIntent(context, notiReminderModel);
    }

    /**
     * Blocks until Glide finishes, so it must be called off the main thread; returns null when the
     * load fails.
     */
    @Nullable
    public static Bitmap downloadBitmap(@NonNull Context context, @NonNull String url){
        return loadBitmap(context, url);
    }
    public static void refreshReminder(@NonNull Context context, @NonNull NotiReminderModel model){
        // Called from both load callbacks; each call counts one finished load in loadAndNotify.
        loadAndNotify(context, model);
    }
    /**
     * Posts under the fixed notificationId, so each reminder replaces the previous one. Any
     * exception while building or posting is caught and dropped, leaving nothing shown. A
     * non-empty subtitle becomes the content text and, with a usable bitmap, the big-picture
     * summary; a null or recycled bitmap yields a text-only notification.
     */
    @SuppressLint("LaunchActivityFromNotification")
    public static void postNotification(@NonNull Context context, @NonNull PendingIntent pendingIntent,
                                         @NonNull NotiReminderModel      notiReminderModel, Bitmap bitmap) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are required from Android 8.0 on, and creating one that already exists
                // is a no-op, so doing it on every post does no harm.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mNotification = new NotificationCompat.Builder(context, channelId);
            mNotification.setSmallIcon(R.drawable.a);

            mNotification.setColor(ContextCompat.getColor(context, R.color.l0));
            String shortDescripton = notiReminderModel.getDisplayTitle(context);
            mNotification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mNotification.setContentTitle(shortDescripton);

            mNotification.setContentIntent(pendingIntent);
            mNotification.setAutoCancel(true);
            // This priority drives heads-up display before Android 8.0; from 8.0 on, the channel's
            // high importance does that job.
            mNotification.setDefaults(Notification.DEFAULT_VIBRATE).setPriority(NotificationCompat.PRIORITY_HIGH);

            String fullTitle = notiReminderModel.getSubTitle();
            // Show the full title as content text and picture summary when it exists
            if (!TextUtils.isEmpty(fullTitle)) {
                mNotification.setContentText(fullTitle);
                // Recycled bitmaps cannot be drawn, so they are left out and only text is shown.
                if (bitmap != null && !bitmap.isRecycled()){
                    mNotification.setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setSummaryText(fullTitle));

                }
            }else{
                if (bitmap != null && !bitmap.isRecycled()){
                    mNotification.setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bitmap));
                }
            }

            notificationManager.notify(notificationId, mNotification.build());
        } catch (Exception e) {
        }
    }
    /**
     * Used both to create the channel and to build each notification.
     */
    public static String channelId = "ID_CHANNEL";
    /**
     * One id for every reminder; cancelNotification removes the notification with this id.
     */
    public static int notificationId = 1237564;

    /**
     * Entry point from ReminderReceiver. It returns at once when remote config disables reminders.
     * Inside the window between the two remote-config bounds it posts a random model from
     * pickRandomModel with no picture, opening the app; otherwise it uses the hour-based model.
     */
    public static void showReminder(@NonNull Context context) {
        if (!RemoteConfigExt.isShowReminder()) {
            return;
        }
        // The returned model is an entry of the shared models array, so the setters below also
        // change that entry for later calls.
        NotiReminderModel model = pickModelForHour();
        if (System.currentTimeMillis() <=  RemoteConfigExt.getEndNotiNewYear() &&
        System.currentTimeMillis() >= RemoteConfigExt.getStartNotiNoelNewYear()){
            NotiReminderModel notiReminderModel = pickRandomModel(context);
            PendingIntent pendingIntent = buildAppPendingIntent(context);
            postNotification(context, pendingIntent, notiReminderModel, null );
        }else{

            boolean isNotPermission;
            if (model.getTitleResId() == R.string.G5){
                // About one call in three, judged by the clock's millisecond value, uses the local
                // drawable instead of online content; e.g. a time of 3000 ms gives 3000 % 3 == 0,
                // so that call goes local.
                isNotPermission = System.currentTimeMillis() % 3 == 0;
                model.setBitmapResId(R.drawable.N7);
            }else  if (model.getTitleResId() == R.string.C5){
                isNotPermission = System.currentTimeMillis() % 3 == 0;
                model.setBitmapResId(R.drawable.M7);
            }else{
                // Occasionally use the local icon instead of loading online content
                isNotPermission = System.currentTimeMillis() % 8 == 0;
                model.setBitmapResId(randomIconResId());
            }
            // Local path: the drawable set above is decoded synchronously and posted with the
            // app-opening intent.
            if (isNotPermission || !model.hasBitmapUrl()){
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), model.getBitmapResId());
                // Notification with the local icon, opening the app
                PendingIntent pendingIntent = buildAppPendingIntent(context);
                postNotification(context, pendingIntent, model, bitmap);

            }else{
                // Both loads must be started each time; loadAndNotify goes on only when the second
                // of them reports back, whether it succeeded or failed.
                loadTopArtists(context, model);
                loadTopSongs(context, model);
            }

        }
    }

    /**
     * Cancels the reminder notification if previously shown.
     *
     * @param context Any context to resolve system services.
     */
    public static void cancelNotification(@NonNull Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notificationId);
    }

    /**
     * Creates a PendingIntent that opens OnboardActivity.
     */
    @NonNull
    public static PendingIntent buildAppPendingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, OnboardActivity.class);
        intent.setAction(openAppAction);
        // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(
                context,
                pendingIntentRequestCode,
                intent,
                flags
        );
    }
    @NonNull
    public static Intent buildVideoIntent(@NonNull Context context,  @NonNull NotiReminderModel notiReminderModel) {
        Intent intent = new Intent(context, BVideoPlayerActivity.class);
        intent.setAction(openVideoAction);
        // Needed to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model travels as a Parcelable extra, so NotiReminderModel must stay parcelable.
        intent.putExtra(modelExtraKey, notiReminderModel);

        return intent;
    }

    @NonNull
    public static PendingIntent buildVideoPendingIntent(@NonNull Context context,  @NonNull NotiReminderModel notiReminderModel) {
        Intent intent = buildVideoIntent(context, notiReminderModel);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(
                context,
                pendingIntentRequestCode,
                intent,
                flags
        );
    }
    @Nullable
    public static Bitmap loadBitmap(@NonNull Context context, @NonNull String url) {
        try {
            // submit().get() blocks the calling thread until the image is decoded, and Glide
            // rejects it on the main thread, so callers here run it through BitmapTask on the task
            // runner.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Holds one drawable, so randomIconResId always returns that entry; adding entries widens the
     * random choice.
     */
    public static final int[] iconResIds = {
            R.drawable.O7,

    };

    /**
     * The %s slot takes the video id that populateModel extracts from a media's video URL.
     */
    public static final String thumbnailUrlFormat = "https://i.ytimg.com/vi/%s/hqdefault.jpg";
    /**
     * Wraps downloadBitmap as a Callable so the task runner can execute it and hand the result,
     * possibly null, to a callback. loadAndNotify treats a null result as a cue to use a local
     * icon.
     */
    public static class BitmapTask implements Callable<Bitmap> {

        public final Context context;
        public final String imageUrl;

        public BitmapTask(Context context, String imageUrl) {
            this.context = context;
            this.imageUrl = imageUrl;
        }

        @Override
        public Bitmap call() throws Exception {
            return NotificationReminder.downloadBitmap(context, imageUrl);
        }
    }

    /**
     * Hour-based message table; every entry starts with the same thumbnail URL, which
     * populateModel overwrites. pickModelForHour forces the last entry at 22:00 and keeps the
     * entry titled G5 for late evening only.
     */
    public static final NotiReminderModel[] models = new NotiReminderModel[]{
            new NotiReminderModel(R.string.z5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.A5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.B5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.C5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.D5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.E5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.F5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
            new NotiReminderModel(R.string.G5, "https://i.ytimg.com/vi/YRFSTg9IXNc/hqdefault.jpg"),
    };

    public static int randomIconResId() {
        return iconResIds[random.nextInt(iconResIds.length)];
    }

    /**
     * Shared by every random choice in this class.
     */
    public static final Random random = new Random();
    // Number of top list loads that must finish before the notification is built
    public static final int requiredLoadCount = 2;
    /**
     * Counts finished top-list loads; compareAndSet in loadAndNotify resets it to zero once it
     * reaches requiredLoadCount.
     */
    public static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Latest container per model key, filled by the two load methods and read by loadAndNotify.
     */
    public static final Map<String, MediaContainer> mediaCache = new HashMap<>();

    /**
     * Builds five models from string resources on each call, plus five more while the current time
     * is at or before the remote-config end bound, then returns one uniformly at random; with ten
     * entries each has a one-in-ten chance.
     */
    public static @NonNull NotiReminderModel pickRandomModel(@NonNull Context context) {
        List<NotiReminderModel> list = new ArrayList<>(Arrays.asList(
                new NotiReminderModel(R.string.c3, context.getString(R.string.c3), context.getString(R.string.S2)),
                new NotiReminderModel(R.string.d3, context.getString(R.string.d3), context.getString(R.string.T2)),
                new NotiReminderModel(R.string.e3, context.getString(R.string.e3), context.getString(R.string.U2)),
                new NotiReminderModel(R.string.f3, context.getString(R.string.f3), context.getString(R.string.V2)),
                new NotiReminderModel(R.string.X2, context.getString(R.string.X2), context.getString(R.string.N2))
        ));
        if (System.currentTimeMillis() <= RemoteConfigExt.getEndNotiNoel()){
            list.addAll(Arrays.asList(
                    new NotiReminderModel(R.string.W2, context.getString(R.string.W2), context.getString(R.string.M2)),
                    new NotiReminderModel(R.string.Y2, context.getString(R.string.Y2), context.getString(R.string.O2)),
                    new NotiReminderModel(R.string.Z2, context.getString(R.string.Z2), context.getString(R.string.P2)),
                    new NotiReminderModel(R.string.a3, context.getString(R.string.a3), context.getString(R.string.Q2)),
                    new NotiReminderModel(R.string.b3, context.getString(R.string.b3), context.getString(R.string.R2))
            ));
        }

        return list.get(random.nextInt(list.size()));
    }

    /**
     * Random pick with hour rules: at 22 the last entry is forced; at 21 or 23 the random pick
     * stands; at any hour up to 20 a pick titled G5 is swapped for the first entry. E.g. at 14:00
     * a draw of G5 yields models[0], so G5 appears only from 21 to 23.
     */
    public static @NonNull NotiReminderModel pickModelForHour() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        NotiReminderModel model = models[random.nextInt(models.length)];

        if (hour == 22) {
            model = models[models.length - 1]; // fixed message at 22:00
        } else if (hour > 20) {
            model = model; // keep current for 21:00 and any hour >20
        } else {
            if (model.titleResId == R.string.G5) {
                model = models[0];
            }
        }
        return model;
    }

    /**
     * Picks a random media from the named group and copies its video URL, track, artist and a
     * thumbnail URL built from its video id into m; the track name serves as both subtitle and
     * track name. Returns false, leaving m untouched, when the group is missing or empty.
     */
    public static boolean populateModel(@NonNull String name, @NonNull Map<String, List<IModel>> dataSet, @NonNull NotiReminderModel m) {
        List<IModel> medias = dataSet.get(name);
        if (medias == null || medias.isEmpty()) {
            return false;
        }
        IModel media = medias.get(random.nextInt(medias.size()));
        String videoId = YoutubeUtil.extractVideoId(media.getVideoUrl());
        m.setBitmapUrl(String.format(Locale.US, thumbnailUrlFormat, videoId));
        m.setSubTitle(media.getTrackName());
        m.setVideoUrl(media.getVideoUrl());
        m.setTrackName(media.getTrackName());
        m.setArtistName(media.getArtistName());
        return true;
    }

    // ---- Task integration ----
    public static final BAsyncTask taskRunner = new BAsyncTask();

    /**
     * Puts a fresh container under the artist model key, replacing any earlier one, then runs the
     * task. Success and failure both reach refreshReminder, so the counter advances either way.
     */
    public static void loadTopArtists(@NonNull Context context,
                                       @NonNull NotiReminderModel m) {
        IModel model = new YtTopArtist();
        MediaContainer container = new MediaContainer(context, model);
        if (mediaCache.containsKey(model.key())) {
            mediaCache.remove(model.key());
        }
        mediaCache.put(model.key(), container);
        TopArtistTask<IModel> vt = new TopArtistTask<>(context, container, new YtTopArtist());
        taskRunner.execute(vt, new BAsyncTask.Callback<IModel>() {
            @Override
            public void onSuccess(IModel result) {
                refreshReminder(context, m);
            }

            @Override
            public void onFailure(Exception e) {
                refreshReminder(context, m);
            }
        });
    }


    /**
     * Same flow as loadTopArtists, for the song list.
     */
    public static void loadTopSongs(@NonNull Context context,
                                       @NonNull NotiReminderModel m) {
        IModel model = new YtTopSong();
        MediaContainer container = new MediaContainer(context, new YtTopSong());
        if (mediaCache.containsKey(model.key())) {
            mediaCache.remove(model.key());
        }
        mediaCache.put(model.key(), container);
        TopSongTask<IModel> vt = new TopSongTask<>(context, container, new YtTopSong());
        taskRunner.execute(vt, new BAsyncTask.Callback<IModel>() {
            @Override
            public void onSuccess(IModel result) {
                refreshReminder(context, m);
            }

            @Override
            public void onFailure(Exception e) {
                refreshReminder(context, m);
            }
        });
    }

    /**
     * Runs once per load completion. With requiredLoadCount at 2, the first call lifts the counter
     * to 1 and returns; the second lifts it to 2, resets it to 0 and goes on. Any early return
     * after that posts nothing for this round.
     */
    public static void loadAndNotify(@NonNull Context context
                                           ,@NonNull NotiReminderModel m) {
        counter.incrementAndGet();
        if (!counter.compareAndSet(requiredLoadCount, 0)) {
            return;
        }
       // E5 picks a random artist group and sets the title to the title string, a space and the
       // artist name.
       if (m.titleResId == R.string.E5) {
            MediaContainer container = mediaCache.get(new YtTopArtist().key());
            if (container == null) {
                return;
            }
            final List<String> topArtists = container.getGroupKeys();
            TextUtils.join(", ", topArtists);
            if (topArtists.size() <= 0) {
               return;
            }
            // TopArtists -> random artist -> one of their medias
            String randomArtist = topArtists.get(random.nextInt(topArtists.size()));
           m.setKey(randomArtist);
            boolean result = populateModel(randomArtist, container.getGroupMap(), m);
            if (!result)
               return;
           m.setNotiTitle(String.format(Locale.US, "%s %s", context.getString(m.titleResId), randomArtist));
       }else if (m.titleResId == R.string.C5) {
        MediaContainer container = mediaCache.get(new YtTopSong().key());
        if (container == null) return;
           final List<String> topSongs = container.getGroupKeys();
           if (topSongs.size() <= 0) {
               return;
           }
           m.setKey("South Korea");
           boolean result = populateModel("South Korea", container.getGroupMap(), m);
           if (!result)
               return;
        } else{
            // Every other title picks a random song group.
            MediaContainer container = mediaCache.get(new YtTopSong().key());
            if (container == null) return;

            final List<String> topSongs = container.getGroupKeys();
            if (topSongs.size() <= 0) {
                return;
            }
            String randomSong = topSongs.get(random.nextInt(topSongs.size()));
            m.setKey(randomSong);
            boolean result = populateModel(randomSong, container.getGroupMap(), m);
            if (!result)
                return;
        }
        // Downloads the thumbnail on the runner. A null or recycled result still posts with the
        // player intent and a local icon, while a failed task falls back to the app-opening
        // intent.
        BitmapTask bt = new BitmapTask(context, m.getBitmapUrl());
        taskRunner.execute(bt, new BAsyncTask.Callback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            bitmap = BitmapFactory.decodeResource(context.getResources(), randomIconResId());
                        }

                        // Post the notification with the bitmap
                        postNotification(
                                context,
                                getVideoPendingIntent(context, m),
                                m,
                                bitmap
                        );
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), randomIconResId());
                        PendingIntent pendingIntent = buildAppPendingIntent(context);
                        postNotification(context, pendingIntent, m, bitmap);
                    }
                });
    }

}
