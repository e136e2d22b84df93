package com.zensatec.mytuber.bplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.mediarouter.media.MediaRouter;

import com.alroren.core.utils.InAppUpdate;
import com.google.android.gms.cast.framework.CastContext;
import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaStoreFixture;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.SharedPreferencesUtil;
import com.zensatec.mytuber.util.CastSingleton;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Android's part for the player tests: a media library in the MediaStore, and the started services and
 * activities delivered as the system would, while the main looper runs on the clock.
 */
public final class PlayerHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public final Map<Class<?>, ActivityController<? extends Activity>> activities = new LinkedHashMap<>();
    ActivityController<? extends Activity> resumed;

    public PlayerHost() throws ReflectiveOperationException {
        newProcess();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreFixture.install();
    }

    /**
     * A new process: the app's singletons, which outlive a test in this JVM while each test gets a new app, start
     * afresh (the player, the library, the play gate, the tap debounce's time, the preferences file held open), and
     * no screen left open by an earlier test hears this test's events.
     */
    public static void newProcess() throws ReflectiveOperationException {
        PlaybackController.instance = null;
        BMediaHolder.INSTANCE = null;
        BaseFragment.allowCanDoAction();
        TimeUtil.lastCheckTime = -1_000_000;
        for (String name : new String[] {"sharedPreferences", "editor"}) {
            Field field = SharedPreferencesUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // nor an update check left from an earlier test's home screen
        Field update = InAppUpdate.class.getDeclaredField("appUpdateManager");
        update.setAccessible(true);
        update.set(null, null);
        // nor a media router left from an earlier test's app, with the cast context and routes made on it
        Field global = MediaRouter.class.getDeclaredField("sGlobal");
        global.setAccessible(true);
        Object router = global.get(null);
        if (router != null) {
            Field context = router.getClass().getDeclaredField("mApplicationContext");
            context.setAccessible(true);
            if (context.get(router) != RuntimeEnvironment.getApplication()) {
                global.set(null, null);
                Field cast = CastContext.class.getDeclaredField("sharedInstance");
                cast.setAccessible(true);
                cast.set(null, null);
                for (String name : new String[] {"mediaRouter", "routeSelector"}) {
                    Field field = CastSingleton.class.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(CastSingleton.getInstance(), null);
                }
                CastSingleton.getInstance().getRoutes().clear();
            }
        }
    }

    /** Copies a test media file into the library folder and lists it in the MediaStore. */
    public File addMedia(boolean video, String resource, String name, String title, long durationMs) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), video ? "Movies" : "Music");
        File file = MediaStoreFixture.add(app, video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, dir, name, title, durationMs, 1000,
                1_700_000_000L + name.hashCode() % 1000, video ? null : "Album", video ? null : "Artist");
        try (InputStream in = PlayerHost.class.getResourceAsStream("/standin/youtube/" + resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** A song of the given length: a WAV of silence (100 Hz, 8 bit, mono) listed in the MediaStore. */
    public File addSong(String name, String title, int seconds) throws Exception {
        File file = MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new File(app.getExternalFilesDir(null), "Music"), name, title, seconds * 1000L, 100L * seconds,
                1_700_000_000L, "Album", "Artist");
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 100 * seconds).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 100 * seconds).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(100).putInt(100).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(100 * seconds);
        Files.write(file.toPath(), wav.array());
        return file;
    }

    /** The library as the app loads it at start. */
    public static BMediaHolder loadLibrary() throws Exception {
        AtomicReference<BMediaHolder> loaded = new AtomicReference<>();
        BMediaHolder.INSTANCE = null;
        BMediaHolder.getInstance().load(loaded::set);
        for (int i = 0; i < 2000 && loaded.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loaded.get();
    }

    /** Starts the activity on top of the current one, which pauses and stops as on a device. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> top = resumed;
        if (top != null) top.pause();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        if (top != null) top.stop();
        activities.remove(cls);
        activities.put(cls, controller);
        resumed = controller;
        return controller.get();
    }

    ActivityController<? extends Activity> top() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : activities.values()) {
            if (!c.get().isDestroyed()) top = c;
        }
        return top;
    }

    /** The Home key: the top activity goes to the background. */
    public void pressHome() {
        resumed.pause().stop();
        resumed = null;
    }

    /** Runs the main looper for the given time in steps, delivering what the app starts meanwhile. */
    public void run(long millis) throws Exception {
        run(millis, 50);
    }

    public void run(long millis, long step) throws Exception {
        for (long t = 0; t <= millis; t += step) {
            deliver();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(1);
        }
        deliver();
    }

    @SuppressWarnings("unchecked")
    void deliver() throws Exception {
        for (int round = 0; round < 20; round++) {
            Intent service = shadowOf(app).getNextStartedService();
            Intent activity = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : activities.values()) {
                if (activity == null) activity = shadowOf(c.get()).getNextStartedActivity();
            }
            ActivityController<? extends Activity> top = top();
            boolean finished = top != null && top.get().isFinishing();
            if (finished) {
                if (top == resumed) top.pause().stop();
                top.destroy();
                resumed = null;
            }
            if (service != null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                ServiceController<? extends Service> c = services.get(cls);
                if (c == null) {
                    c = Robolectric.buildService(cls, service).create();
                    services.put(cls, c);
                }
                c.withIntent(service).startCommand(0, round);
            }
            if (activity != null && activity.getComponent() != null) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activity.getComponent().getClassName());
                ActivityController<? extends Activity> c = activities.get(cls);
                if (c != null && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    if (c != resumed) {
                        if (resumed != null) resumed.pause().stop();
                        activities.remove(cls);
                        activities.put(cls, c);
                        c.newIntent(activity).restart().resume();
                        resumed = c;
                    } else {
                        c.newIntent(activity);
                    }
                } else {
                    launch(cls, activity);
                }
            } else if (finished && top() != null) {
                resumed = top();
                resumed.restart().resume();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (service == null && activity == null && !finished) return;
        }
    }

    /** The process ends: every activity and service is destroyed. */
    public void close() {
        for (ActivityController<? extends Activity> c : activities.values()) {
            if (c.get().isDestroyed()) continue;
            if (c == resumed) c.pause().stop();
            c.destroy();
        }
        for (ServiceController<? extends Service> c : services.values()) c.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public <T extends Activity> T activity(Class<T> cls) {
        ActivityController<? extends Activity> c = activities.get(cls);
        return c == null ? null : cls.cast(c.get());
    }
}
