package com.zensatec.mytuber.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopSong;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.PlayerHost;
import com.zensatec.mytuber.common.LegacyUserClassifier;
import com.zensatec.mytuber.databinding.DialogCastDevicesCenterBinding;
import com.zensatec.mytuber.databinding.DialogMediaCastBinding;
import com.zensatec.mytuber.ui.Home;
import com.zensatec.mytuber.ui.main.cast.AudioCastFragment;
import com.zensatec.mytuber.ui.main.cast.DialogCastDeviceFragment;
import com.zensatec.mytuber.ui.main.cast.VideoCastFragment;
import com.zensatec.mytuber.ui.main.dialog.TuberQualityDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.TuberVideoFragment;
import com.zensatec.mytuber.util.CastSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CastDeviceStandIn;
import standin.StandInServer;
import standin.YoutubeStandIn;

/** A YouTube item from the stand-in catalog: stream info through the extractor, the stream played by ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SurfaceViewWithSurface.class, AudioTrackAtSampleRate.class})
public class YoutubePlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    PlayerHost host;
    WHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // half a minute of silence (8 kHz, 8 bit, mono): no stream ends while the test looks at it
        ByteBuffer wav = ByteBuffer.allocate(44 + 240_000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 240_000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(240_000);
        for (String name : new String[]{"low.wav", "mid.wav", "song.wav"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), wav.array());
        }
        File catalog = folder.newFile("catalog.json");
        Files.writeString(catalog.toPath(), "{\"videos\": ["
                + "{\"id\": \"vid00000001\", \"title\": \"Two qualities\", \"uploader\": \"Ann\", \"duration\": 30,"
                + " \"video\": [{\"file\": \"low.wav\", \"resolution\": \"144p\"}, {\"file\": \"mid.wav\", \"resolution\": \"360p\"}],"
                + " \"audio\": [{\"file\": \"song.wav\", \"bitrate\": 64}, {\"file\": \"gone.wav\", \"bitrate\": 32}],"
                + " \"related\": [\"sng00000002\"]},"
                + "{\"id\": \"sng00000002\", \"title\": \"Quiet Tone\", \"uploader\": \"Bo\", \"duration\": 30, \"type\": \"audio\","
                + " \"audio\": [{\"file\": \"song.wav\", \"bitrate\": 64}], \"related\": [\"vid00000001\"]}]}");
        YoutubeStandIn.serve(StandInServer.start(), catalog);
        host = new PlayerHost();
        PlayerHost.loadLibrary();
        home = host.launch(WHomeActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        host.close();
        LegacyUserClassifier.INSTANCE.setLegacyFlag(false);
    }

    BVideoPlayerActivity play(String id, String title) throws Exception {
        IModel item = new YtTopSong();
        item.setVideoUrl("https://www.youtube.com/watch?v=" + id);
        item.setTrackName(title);
        BaseFragment.playMediaFile(home, 0, item, List.of(item));
        host.run(600);
        return host.activity(BVideoPlayerActivity.class);
    }

    /** Runs the device until the condition holds; the stream info and the media come over the stand-in network. */
    void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            host.run(50);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static ExoPlayer exo(BVideoPlayerActivity player) {
        TuberVideoFragment fragment = (TuberVideoFragment) player.getVideoFragment();
        return fragment == null || fragment.player == null ? null : fragment.player.getExoPlayer();
    }

    static String playing(BVideoPlayerActivity player) {
        return exo(player).getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
    }

    @Test
    public void aYoutubeItemPlaysInExoPlayer() throws Exception {
        LegacyUserClassifier.INSTANCE.setLegacyFlag(true); // in-app playback, as the remote switch allows
        BVideoPlayerActivity player = play("sng00000002", "Quiet Tone");
        await(() -> player.getVideoFragment() instanceof TuberVideoFragment && exo(player) != null
                && exo(player).getPlaybackState() == Player.STATE_READY && exo(player).isPlaying());
        assertEquals("song.wav", playing(player));
        assertEquals("Quiet Tone", player.binding.videoTitle.getText().toString());
        // past the seek to the saved position, the loading overlay stays hidden
        host.run(500);
        assertEquals(View.GONE, player.binding.viewLoadingTuber.getVisibility());
        // the related videos wait as the queue's next items
        assertEquals("Two qualities", PlaybackController.getInstance().getPendingList().get(0).getTrackName());
    }

    @Test
    public void theStreamIsChosenByQuality() throws Exception {
        LegacyUserClassifier.INSTANCE.setLegacyFlag(true);
        BVideoPlayerActivity player = play("vid00000001", "Two qualities");
        await(() -> exo(player) != null && exo(player).getPlaybackState() == Player.STATE_READY);
        assertEquals("mid.wav", playing(player));
        assertEquals("360p", player.binding.tvQuality.getText().toString());

        player.binding.ivQuality.performClick();
        host.run(700);
        TuberQualityDialogFragment dialog = (TuberQualityDialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag(TuberQualityDialogFragment.class.getName());
        RecyclerView list = dialog.getView().findViewById(com.zensatec.mytuber.R.id.p7);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "low.wav".equals(playing(player)) && exo(player).getPlaybackState() == Player.STATE_READY);
        assertEquals("144p", player.binding.tvQuality.getText().toString());
    }

    static RecyclerView castList(BVideoPlayerActivity player, Class<? extends Fragment> page) {
        for (Fragment fragment : player.getSupportFragmentManager().findFragmentByTag("DialogMediaCast")
                .getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment.getView().findViewById(com.zensatec.mytuber.R.id.k7);
            }
        }
        return null;
    }

    DialogMediaCastBinding streamDialog(BVideoPlayerActivity player) throws Exception {
        await(() -> player.getSupportFragmentManager().findFragmentByTag("DialogMediaCast") != null);
        host.run(300);
        return DialogMediaCastBinding.bind(
                player.getSupportFragmentManager().findFragmentByTag("DialogMediaCast").requireView());
    }

    @Test
    public void theItemIsCastToTheDeviceAndItsStreamsChosen() throws Exception {
        LegacyUserClassifier.INSTANCE.setLegacyFlag(true);
        BVideoPlayerActivity player = play("vid00000001", "Two qualities");
        await(() -> exo(player) != null && exo(player).getPlaybackState() == Player.STATE_READY);
        List<VideoStream> videos = player.getVideoFragment().getVideoStreams();
        player.binding.ivCast.performClick();
        host.run(100);
        DialogCastDevicesCenterBinding devices = DialogCastDevicesCenterBinding.bind(((DialogCastDeviceFragment)
                player.getSupportFragmentManager().findFragmentByTag(DialogCastDeviceFragment.class.getName())).requireView());
        await(() -> devices.devicesList.getAdapter().getItemCount() == 1);
        devices.reloadButton.performClick();
        host.run(500);
        View row = Home.row(devices.devicesList, 0);
        assertEquals("Living room TV", ((TextView) row.findViewById(com.zensatec.mytuber.R.id.c9)).getText().toString());
        row.performClick();
        host.run(100);
        assertEquals(View.VISIBLE, row.findViewById(com.zensatec.mytuber.R.id.W2).getVisibility());
        CastDeviceStandIn device = (CastDeviceStandIn) CastSingleton.getInstance().getRoutes().get(0).getProvider()
                .getProviderInstance();

        // connected, the dialog closes and the stream choice opens; the device plays the first video stream
        DialogMediaCastBinding streams = streamDialog(player);
        assertEquals("Living room TV", streams.tvCast.getText().toString());
        assertEquals(null, player.getSupportFragmentManager().findFragmentByTag(DialogCastDeviceFragment.class.getName()));
        await(() -> videos.get(0).getUrl().equals(device.nowPlaying()));
        assertEquals(player.getString(com.zensatec.mytuber.R.string.cast_started_playing), ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        Home.row(castList(player, VideoCastFragment.class), 1).performClick();
        await(() -> videos.get(1).getUrl().equals(device.nowPlaying()));
        // the second item's start is told once, not once more for the first item's callback
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // a stream that the server refuses leaves the device idle
        player.binding.ivCast.performClick();
        streamDialog(player).tabLayout.getTabAt(1).select();
        host.run(300);
        Home.row(castList(player, AudioCastFragment.class), 1).performClick();
        await(() -> device.nowPlaying() == null);

        player.binding.ivCast.performClick();
        streamDialog(player).tvDisconnect.performClick();
        await(() -> !CastSingleton.getInstance().getConnected().get());
    }

    @Test
    public void withInAppPlaybackOffTheItemGoesToTheYoutubeApp() throws Exception {
        IModel item = new YtTopSong();
        item.setVideoUrl("https://www.youtube.com/watch?v=sng00000002");
        BaseFragment.playMediaFile(home, 0, item, List.of(item));
        Intent handOff = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals("vnd.youtube:sng00000002", handOff.getDataString());
    }
}
