package com.zensatec.mytuber.bplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.obnoza.liblxaq.Media;
import com.obnoza.liblxaq.MediaPlayer;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.fragment.VLCVideoFragmentV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Local videos and songs from the library play in the player screen on the libVLC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {
    PlayerHost host;
    WHomeActivity home;

    @Before
    public void setUp() throws Exception {
        host = new PlayerHost();
        host.addMedia(true, "blue.mp4", "blue.mp4", "Blue clip", 2000);
        host.addSong("tone.wav", "Tone song", 3);
        host.addSong("tone2.wav", "Second tone", 3);
        PlayerHost.loadLibrary();
        home = host.launch(WHomeActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        host.close();
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    BVideoPlayerActivity play(List<IModel> list, String title) throws Exception {
        IModel item = list.stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
        BaseFragment.playMediaFile(home, list.indexOf(item), item, list);
        host.run(1200);
        return host.activity(BVideoPlayerActivity.class);
    }

    @Test
    public void aLocalVideoPlaysAndPausesInThePlayerScreen() throws Exception {
        BVideoPlayerActivity player = play(PlayerHost.loadLibrary().getVideoContainer().getItems(), "Blue clip");
        host.run(500);

        assertEquals("Blue clip", player.binding.videoTitle.getText().toString());
        assertEquals("0:02", player.binding.tvEndTime.getText().toString());
        assertEquals("0:01", player.binding.tvStartTime.getText().toString());
        assertEquals(R.drawable.g4, icon(player.binding.ivPlayPause));
        assertTrue(player.getVideoFragment() instanceof VLCVideoFragmentV2);
        assertTrue(player.getVideoFragment().getVlcPlayer().isPlaying());
        assertTrue(PlaybackController.getInstance().isPlaying());

        player.binding.ivPlayPause.performClick();
        host.run(300);
        assertEquals(R.drawable.h4, icon(player.binding.ivPlayPause));
        assertFalse(player.getVideoFragment().getVlcPlayer().isPlaying());
        assertFalse(PlaybackController.getInstance().isPlaying());

        // the subtitle button's file joins the video as its subtitle; a second tap takes it away; the video stays
        File srt = new File(host.app.getExternalFilesDir(null), "blue.srt");
        Files.writeString(srt.toPath(), "1\n00:00:00,000 --> 00:00:01,000\nBlue\n");
        MediaPlayer engine = player.getVideoFragment().getVlcPlayer().mediaPlayer;
        player.binding.ivSubtitle.performClick();
        shadowOf(player).receiveResult(shadowOf(player).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(srt)));
        host.run(100);
        assertEquals(List.of(Uri.fromFile(srt)), PlayerControlsTest.field(engine, "slaves"));
        assertEquals(0, PlayerControlsTest.field(engine, "spuTrack"));
        player.binding.ivSubtitle.performClick();
        host.run(100);
        assertEquals(-1, PlayerControlsTest.field(engine, "spuTrack"));
        assertEquals("blue.mp4", ((Media) engine.getMedia()).uri.getLastPathSegment());
        assertEquals(2000, engine.getLength());
        assertFalse(ShadowToast.showedToast(player.getString(R.string.error_open_uri)));
    }

    @Test
    public void aLocalSongPlaysWithoutThePlayerScreenAndTheNowPlayingBarFollowsIt() throws Exception {
        List<IModel> songs = PlayerHost.loadLibrary().getAudioContainer().getItems();
        BVideoPlayerActivity player = play(songs, "Second tone");
        assertEquals("Second tone", player.binding.videoTitle.getText().toString());
        assertEquals(View.VISIBLE, ((VLCVideoFragmentV2) player.getVideoFragment()).binding.coverArt.getVisibility());

        // back to the home screen: the player screen goes, the bar keeps the song
        player.onBackPressedAction();
        host.run(600);
        assertTrue(player.isDestroyed());
        assertEquals(View.VISIBLE, home.binding.menuPlaying.getVisibility());
        assertEquals("Second tone", home.binding.tvDisplayName.getText().toString());

        // the bar's play button plays it on the controller's player, and the bar follows its events
        home.binding.ivPlayPause.performClick();
        host.run(500);
        assertTrue(PlaybackController.getInstance().getPlayer().isPlaying());
        assertEquals(R.drawable.g4, icon(home.binding.ivPlayPause));
        assertEquals(3000, home.binding.progress.getMax());
        assertTrue(home.binding.progress.getProgress() > 0);

        // at its end the next song plays, still with no player screen
        host.run(2500);
        assertEquals("Tone song", home.binding.tvDisplayName.getText().toString());
        assertTrue(PlaybackController.getInstance().getPlayer().isPlaying());
        assertTrue(BVideoPlayerActivity.isInstanceGone());
    }
}
