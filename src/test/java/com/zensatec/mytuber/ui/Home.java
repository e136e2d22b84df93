package com.zensatec.mytuber.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlayerHost;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** The home screen as the launcher leaves it, for the screen tests; the YouTube stand-in answers from a catalog. */
public final class Home {
    private Home() {
    }

    /** Serves the catalog JSON (written into dir) on the stand-in YouTube hosts. */
    public static void serveCatalog(File dir, String catalogJson) throws Exception {
        File catalog = new File(dir, "catalog.json");
        Files.writeString(catalog.toPath(), catalogJson);
        YoutubeStandIn.serve(StandInServer.start(), catalog);
    }

    /** The last opened home screen's lifecycle. */
    public static ActivityController<WHomeActivity> controller;

    /** Loads the library as the launcher does and opens the home screen. */
    public static WHomeActivity open() throws Exception {
        PlayerHost.newProcess();
        PlayerHost.loadLibrary();
        controller = Robolectric.buildActivity(WHomeActivity.class).setup();
        idle();
        return controller.get();
    }

    /** A user's tap: a second after the last, then the screen settles. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The row at the position of a list, laid out if it wasn't. */
    public static View row(RecyclerView list, int position) {
        if (list.isLayoutRequested() || list.findViewHolderForLayoutPosition(position) == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The back key, a second after the last tap. */
    public static void back(androidx.activity.ComponentActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The home screen's page of the given class, once created. */
    public static <T extends Fragment> T page(WHomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** Selects a bottom tab as a tap on it does. */
    public static void tab(WHomeActivity home, int itemId) {
        tap(home.binding.bottomNavigation.findViewById(itemId));
    }

    /** The overlay shown in the home screen's container. */
    public static Fragment overlay(WHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.q);
    }
}
