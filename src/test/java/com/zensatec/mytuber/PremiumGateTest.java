package com.zensatec.mytuber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.VideoModel;
import com.zensatec.mytuber.bplayer.PlaybackController;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.YoutubeStandIn;

/** Billing can't connect under Robolectric, so the user is unpaid and the premium gates hold. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @BeforeClass
    public static void standIns() throws Exception {
        YoutubeStandIn.serve(StandInServer.start(),
                new File(PremiumGateTest.class.getResource("/standin/youtube/catalog.json").toURI()));
    }

    static VideoModel localVideo(String path) {
        VideoModel model = new VideoModel();
        model.setPath(path);
        model.setTitle(path.substring(path.lastIndexOf('/') + 1));
        return model;
    }

    @Test
    public void previousOnTheNowPlayingBarSendsAnUnpaidUserToThePremiumScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // the launcher's load; without it the home screen sends the user back to the launcher
        BMediaHolder.getInstance().load(holder -> { });
        WHomeActivity home = Robolectric.buildActivity(WHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) { }

        PlaybackController controller = PlaybackController.getInstance();
        controller.replacePlaylist(app, List.<IModel>of(localVideo("/sdcard/Movies/a.mp4"),
                localVideo("/sdcard/Movies/b.mp4")));
        controller.position.set(1);
        assertFalse(MyApplication.isPremium());

        home.binding.ivPrev.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, controller.position.get());
    }
}
