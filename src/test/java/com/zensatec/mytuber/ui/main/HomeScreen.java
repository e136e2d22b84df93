package com.zensatec.mytuber.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.MediaStoreFixture;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlayerHost;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** The home screen as a user meets it: the launcher's load, then WHomeActivity; taps, finds, waits. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /** The user lets the app read videos and music. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * The system's permission dialog for the app's last request: the user grants the given permissions
     * (and no others); the activity pauses under the dialog and resumes after. Returns what was asked.
     */
    public static List<String> answerPermissions(ActivityController<WHomeActivity> home, String... granted)
            throws InterruptedException {
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        home.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        List<String> grantedList = java.util.Arrays.asList(granted);
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grantedList.contains(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        home.resume();
        settle();
        return java.util.Arrays.asList(asked.requestedPermissions);
    }

    /** A small device library: two video folders and three songs on two albums by two artists. */
    public static File addLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreFixture.install();
        File root = app.getExternalFilesDir(null);
        long day = 24 * 3600, base = 1_699_963_200L;
        File movies = new File(root, "Movies"), camera = new File(root, "Camera"), music = new File(root, "Music");
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "trip.mp4", "Summer trip", 95_400, 300, base, null, null);
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movies, "boat.mp4", "Boat race", 60_000, 900, base + 60, null, null);
        MediaStoreFixture.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, camera, "cat.mp4", "Cat nap", 30_000, 100, base + 2 * day, null, null);
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "a.mp3", "Sunrise", 200_000, 500, base, "Dawn", "Ava");
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "b.mp3", "Moonlight", 180_000, 700, base + 10, "Dawn", "Ava");
        MediaStoreFixture.add(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music, "c.mp3", "Anthem", 240_000, 600, base + 20, "Noon", "Ben");
        return root;
    }

    /** The launcher's media load (a fresh process: a new holder), then the home screen. */
    public static WHomeActivity open() throws Exception {
        return start().get();
    }

    public static ActivityController<WHomeActivity> start() throws Exception {
        YoutubeStandIn.serve(StandInServer.start(),
                new File(HomeScreen.class.getResource("/standin/youtube/catalog.json").toURI()));
        PlayerHost.newProcess();
        PlayerHost.loadLibrary();
        ActivityController<WHomeActivity> home = Robolectric.buildActivity(WHomeActivity.class).setup();
        settle();
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** Lets background loads finish and the main looper run what they post. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) for what a background task brings. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) settle();
        if (!done.getAsBoolean()) throw new AssertionError("still waiting");
    }

    /** A tap a second after the last one (the app drops rapid taps). */
    public static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!view.performClick()) throw new AssertionError("nothing listens to " + view);
        settle();
    }

    /** The back key, a second after the last tap. */
    public static void back(WHomeActivity home) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    public static void tab(WHomeActivity home, int menuId) throws InterruptedException {
        tap(home.binding.bottomNavigation.findViewById(menuId));
    }

    /** The first shown view under root whose text is text. */
    public static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" shown");
        return found.get(0);
    }

    public static boolean shows(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return !found.isEmpty();
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** The list row that holds the view (what a tap on the row hits). */
    public static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row of a list that shows text, scrolled into view; null when no row shows it. */
    public static View rowWith(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                list.scrollToPosition(i);
                settle();
                holder = list.findViewHolderForAdapterPosition(i);
            }
            if (holder != null && shows(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    public static boolean lists(RecyclerView list, String text) throws InterruptedException {
        return rowWith(list, text) != null;
    }

    /** The texts of the rows a list shows, in order, from the view with the given id in each row. */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The fragment of exactly the given class the activity shows (top-level or in a page), or null. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    public static <T extends Fragment> T shown(WHomeActivity home, Class<T> cls) {
        T f = find(home.getSupportFragmentManager(), cls);
        if (f == null) throw new AssertionError(cls.getSimpleName() + " is not shown");
        return f;
    }

    /** The content of a dialog or sheet the app shows. */
    public static View dialogView(WHomeActivity home, Class<? extends DialogFragment> cls) {
        return shown(home, cls).requireDialog().getWindow().getDecorView();
    }
}
