package com.zensatec.mytuber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.extractor.NewPipe;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** The launcher loads the library, lets the (unfilled) start-up ad go and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void standIns() throws Exception {
        YoutubeStandIn.serve(StandInServer.start(),
                new File(StartUpTest.class.getResource("/standin/youtube/catalog.json").toURI()));
    }

    /** Runs the main looper until the activity has started another one; that one's intent. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no activity started");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void startUpReachesTheHomeScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(DownloaderImpl.getInstance(), NewPipe.getDownloader());

        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        Intent home = nextStarted(onboard);
        assertEquals(WHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(onboard.isFinishing());

        WHomeActivity activity = Robolectric.buildActivity(WHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // five tabs; the artists' tab is hidden while the remote hide_artist_tab is on (its default)
        Menu tabs = activity.binding.bottomNavigation.getMenu();
        assertEquals(5, tabs.size());
        List<CharSequence> shown = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.getItem(i).isVisible()) shown.add(tabs.getItem(i).getTitle());
        }
        assertEquals(List.of("Top songs", "Videos", "Music", "History"), shown);
        assertEquals(R.id.G2, activity.binding.bottomNavigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TopSongScreenFragment && f.isResumed()));
    }
}
