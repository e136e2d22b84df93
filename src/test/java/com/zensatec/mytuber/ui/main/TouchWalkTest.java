package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.settle;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.OnboardActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlayerHost;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllVideoPagerFragment;
import com.zensatec.mytuber.ui.main.dialog.TopCountryDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import standin.StandInServer;
import standin.YoutubeStandIn;

/**
 * A phone of 360 by 740 dp, walked by touch from the launcher: on every screen reached, each shown control (a view
 * with a click listener), text and filled list has a size and lies on the screen (or in a list or scroll view that
 * brings it there), and each touch the walk makes reaches the control it aims at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest {

    @Test
    public void everyScreenWithinTwoTouchesOfTheStartIsUsable() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        YoutubeStandIn.serve(StandInServer.start(), new File(getClass().getResource("/standin/youtube/catalog.json").toURI()));
        PlayerHost.newProcess();
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        HomeScreen.until(() -> shadowOf(onboard).peekNextStartedActivity() != null);
        WHomeActivity home = Robolectric.buildActivity(WHomeActivity.class, shadowOf(onboard).getNextStartedActivity()).setup().get();
        settle();
        check(home);

        TopSongScreenFragment top = shown(home, TopSongScreenFragment.class);
        touch(top.binding.rlTopSong);
        check(home);
        touch(HomeScreen.row(text(HomeScreen.dialogView(home, TopCountryDialogFragment.class), "South Korea")));
        check(home);
        assertTrue(HomeScreen.lists(top.binding.contentRecyclerView, "Blue Hour"));
        for (View headerButton : new View[] {home.binding.ivSearch, home.binding.ivSetting}) {
            touch(headerButton);
            check(home);
            back(home);
        }
        touch(home.binding.btnVip);
        assertTrue(checkStarted(home));

        touch(home.binding.bottomNavigation.findViewById(R.id.H2));
        check(home);
        RecyclerView videos = shown(home, LAllVideoPagerFragment.class).binding.rvContent;
        touch(HomeScreen.rowWith(videos, "Cat nap").findViewById(R.id.S3));
        check(home);
        back(home);
        touch(HomeScreen.rowWith(videos, "Cat nap"));
        assertTrue(checkStarted(home));

        touch(home.binding.bottomNavigation.findViewById(R.id.D2));
        check(home);
        touch(HomeScreen.rowWith(shown(home, LAllMusicFragment.class).binding.contentRecyclerView, "1. Anthem").findViewById(R.id.S3));
        check(home);
        back(home);

        touch(home.binding.bottomNavigation.findViewById(R.id.C2));
        check(home);
        assertEquals(R.id.C2, home.binding.bottomNavigation.getSelectedItemId());
        // playlists, favourites, hot videos, the vault and the downloader: a screen over the home and/or an activity
        for (int item : new int[] {R.string.u6, R.string.Y1, R.string.g3, R.string.H2, R.string.y1}) {
            touch(HomeScreen.row(text(shown(home, HistoryFragment.class).binding.rvControlCenter, home.getString(item))));
            checkStarted(home);
            check(home);
            if (home.getSupportFragmentManager().findFragmentById(R.id.q) != null) back(home);
        }
    }

    /** The back key, on the dialog on top or else on the activity. */
    static void back(FragmentActivity activity) throws InterruptedException {
        List<Dialog> shown = dialogs(activity.getSupportFragmentManager(), new ArrayList<>());
        View window = shown.isEmpty() ? activity.getWindow().getDecorView() : shown.get(shown.size() - 1).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** A finger's tap at the middle of the view, a second after the last; the view must be the one it clicks. */
    static void touch(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect at = box(view);
        float x = at.exactCenterX(), y = at.exactCenterY();
        boolean[] clicked = {false};
        View.AccessibilityDelegate before = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        view.setAccessibilityDelegate(before);
        assertTrue("a touch at the middle of " + name(view) + " doesn't reach it", clicked[0]);
        settle();
    }

    /** The activity the last touch started (the system's permission requests aside), shown and checked, then closed. */
    static boolean checkStarted(Activity from) throws Exception {
        Intent next;
        do next = shadowOf(from).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        if (next == null) return false;
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // frames come as the clock moves, not on each idle (the plans screen's strip scrolls on every frame)
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        check(started.get());
        started.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        return true;
    }

    /** The activity's window and the dialogs it shows. */
    static void check(Activity activity) {
        List<String> faults = new ArrayList<>();
        check(activity.getWindow().getDecorView(), faults);
        if (activity instanceof FragmentActivity) {
            for (Dialog dialog : dialogs(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
                check(dialog.getWindow().getDecorView(), faults);
            }
        }
        assertTrue(activity.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    static List<Dialog> dialogs(FragmentManager fm, List<Dialog> found) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                found.add(((DialogFragment) f).getDialog());
            }
            if (f.isAdded()) dialogs(f.getChildFragmentManager(), found);
        }
        return found;
    }

    static void check(View window, List<String> faults) {
        visit(window, window, box(window), faults);
    }

    /** Checks the view and its children; within is the part of the window where they can be seen (lists clip). */
    static void visit(View window, View v, Rect within, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect box = box(v);
        boolean inside = within.contains(box);
        boolean control = v.hasOnClickListeners();
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        boolean filledList = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0;
        if ((control || text || filledList) && within.contains(box.left, box.top)) {
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name(v) + " is 0 px " + box);
            else if (!inside && within.equals(box(window))) faults.add(name(v) + " lies off the screen " + box);
            else if (control && inside && !box.equals(box(window)) && !reaches(window, v)) faults.add(name(v) + " is covered " + box);
        }
        if (!(v instanceof ViewGroup)) return;
        Rect clip = within;
        if (v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView
                || v instanceof android.widget.HorizontalScrollView) {
            clip = new Rect(within);
            if (!clip.intersect(box)) return;
        }
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) visit(window, group.getChildAt(i), clip, faults);
    }

    /**
     * Whether a tap at the view's middle goes to it (or to a control inside it), as the window hands on touches; a
     * view under a layer that covers the whole of their common parent (a screen opened over another) counts as reached.
     */
    static boolean reaches(View window, View v) {
        Rect box = box(v);
        View hit = target(window, box.centerX(), box.centerY());
        for (View layer = hit; layer != null; layer = layer.getParent() instanceof View ? (View) layer.getParent() : null) {
            if (layer == v) return true;
            View parent = layer.getParent() instanceof View ? (View) layer.getParent() : null;
            if (parent != null && isAncestor(parent, v)) return box(layer).contains(box(parent));
        }
        return false;
    }

    static boolean isAncestor(View group, View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == group) return true;
        }
        return false;
    }

    /** The innermost view that would take a tap at (x, y): children on top first, then the group itself. */
    static View target(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !box(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // the later child is drawn on top of one with the same Z: taken last first, then sorted (stably) by Z
            List<View> children = new ArrayList<>();
            for (int i = group.getChildCount() - 1; i >= 0; i--) children.add(group.getChildAt(i));
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View hit = target(child, x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
