package com.zensatec.mytuber.bplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.service.PlaybackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The playback service's media notification and its actions, for music in the background. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    PlayerHost host;
    PlaybackController controller;

    @Before
    public void setUp() throws Exception {
        host = new PlayerHost();
        host.addSong("a.wav", "Alpha", 60);
        host.addSong("b.wav", "Beta", 60);
        List<IModel> songs = PlayerHost.loadLibrary().getAudioContainer().getItems();
        WHomeActivity home = host.launch(WHomeActivity.class, new Intent());
        BaseFragment.playMediaFile(home, 0, songs.get(0), songs);
        host.run(1200);
        // the Home key: the player screen goes to the background and the song plays on
        host.pressHome();
        host.run(1000);
        controller = PlaybackController.getInstance();
    }

    @After
    public void tearDown() {
        host.close();
    }

    Notification notification() {
        return shadowOf((PlaybackService) host.services.get(PlaybackService.class).get()).getLastForegroundNotification();
    }

    void tap(int action) throws Exception {
        notification().actions[action].actionIntent.send();
        host.run(700);
    }

    @Test
    public void theNotificationsActionsControlTheSong() throws Exception {
        assertTrue(controller.getPlayer().isPlaying());
        Notification shown = notification();
        assertEquals("Alpha", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(4, shown.actions.length);
        assertNotNull(host.app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));

        tap(1); // play/pause
        assertFalse(controller.getPlayer().isPlaying());
        assertEquals(R.drawable.N4, notification().actions[1].getIcon().getResId());

        tap(1);
        assertTrue(controller.getPlayer().isPlaying());

        tap(2); // next
        assertEquals("Beta", controller.getCurrentModel().getTitle());
        assertEquals("Beta", notification().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(controller.getPlayer().isPlaying());

        tap(3); // close
        assertFalse(controller.getPlayer().isPlaying());
        assertNull(shadowOf(host.app.getSystemService(NotificationManager.class)).getNotification(5668899));
    }

    @Test
    public void aSongAskedForAtAStartTimePlaysFromThere() throws Exception {
        PlaybackService.playMediaAt(host.app, 1, 30000);
        host.run(700);
        assertEquals("Beta", controller.getCurrentModel().getTitle());
        assertTrue(controller.getPlayer().getCurrentPosition() >= 30000);
    }

    @Test
    public void unpluggingTheHeadsetPauses() throws Exception {
        host.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        host.run(700);
        assertFalse(controller.getPlayer().isPlaying());
        assertEquals(2, controller.getPlaybackState());
    }
}
