package com.zensatec.mytuber.bplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnoza.liblxaq.MediaPlayer;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.HomeScreen;
import com.zensatec.mytuber.ui.main.dialog.PlaySpeedDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.equalizer.EqualizerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** The player screen's controls act on the queue and on the libVLC stand-in's player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    PlayerHost host;
    WHomeActivity home;
    List<IModel> songs;
    BVideoPlayerActivity player;

    @Before
    public void setUp() throws Exception {
        host = new PlayerHost();
        host.addSong("a.wav", "Alpha", 10);
        host.addSong("b.wav", "Beta", 10);
        host.addSong("c.wav", "Gamma", 10);
        host.addSong("d.wav", "Long night", 1200);
        songs = PlayerHost.loadLibrary().getAudioContainer().getItems();
        home = host.launch(WHomeActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        host.close();
        MyApplication.setPremium(false);
    }

    void play(String title) throws Exception {
        IModel item = songs.stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
        BaseFragment.playMediaFile(home, songs.indexOf(item), item, songs);
        host.run(1200);
        player = host.activity(BVideoPlayerActivity.class);
    }

    void click(ImageView view) throws Exception {
        view.performClick();
        host.run(700);
    }

    /** A finger's tap where the view is on the screen: it reaches the view only if nothing hides it. */
    void touch(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            player.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        host.run(700);
    }

    String title() {
        return player.binding.videoTitle.getText().toString();
    }

    int position(String title) {
        return songs.indexOf(songs.stream().filter(m -> title.equals(m.getTitle())).findFirst().get());
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextAsksAnUnpaidUserToGoPremium() throws Exception {
        play("Alpha");
        player.binding.ivNext.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(player).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("Alpha", title());
    }

    @Test
    public void nextPreviousRepeatAndShuffleFollowTheQueue() throws Exception {
        MyApplication.setPremium(true);
        PlaybackController controller = PlaybackController.getInstance();
        play("Alpha");
        // locked, the controls hide: a tap on next doesn't reach it but goes to the screen, which hides the lock too
        click(player.binding.ivLock);
        touch(player.binding.ivNext);
        assertEquals("Alpha", title());
        touch(player.binding.viewOverlay);
        click(player.binding.ivLock);
        touch(player.binding.ivNext);
        assertEquals("Beta", title());
        assertEquals(position("Beta"), controller.getPosition());
        click(player.binding.ivPrev);
        assertEquals("Alpha", title());

        // repeat one: the song starts again at its end
        while (controller.getRepeatMode() != 1) click(player.binding.ivRepeat);
        assertEquals(R.drawable.B5, icon(player.binding.ivRepeat));
        seekToEnd();
        assertEquals("Alpha", title());
        assertTrue(controller.getPlayer().isPlaying());
        assertTrue(controller.getPlayer().getCurrentPosition() < 2000);

        // repeat off: after the last song playback stops there
        while (controller.getRepeatMode() != 0) click(player.binding.ivRepeat);
        click(player.binding.ivPrev);
        assertEquals("Long night", title());
        seekToEnd();
        assertEquals("Long night", title());
        assertFalse(controller.getPlayer().isPlaying());

        // shuffle: next jumps to another song
        click(player.binding.ivShuffle);
        assertEquals(1, controller.getShuffleMode());
        click(player.binding.ivNext);
        assertNotEquals("Long night", title());
        assertTrue(controller.getPlayer().isPlaying());
    }

    /** Drags the seek bar to just before the end and lets the song end. */
    void seekToEnd() throws Exception {
        android.widget.SeekBar bar = player.binding.progressVideo;
        player.seekBarListener.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax() - 300);
        player.seekBarListener.onStopTrackingTouch(bar);
        host.run(1500);
    }

    @Test
    public void speedAndEqualizerChosenInTheirDialogsReachThePlayer() throws Exception {
        play("Long night");
        MediaPlayer mediaPlayer = PlaybackController.getInstance().getPlayer().mediaPlayer;

        click(player.binding.ivPlaySpeed);
        PlaySpeedDialogFragment speed = (PlaySpeedDialogFragment) player.getSupportFragmentManager().findFragmentByTag("PlaySpeedDialogFragment");
        pick(speed.speedList, 3);
        assertEquals(1.5f, mediaPlayer.getRate(), 0f);
        assertEquals(1.5f, player.getVideoFragment().getPlaybackRate(), 0f);

        click(player.binding.ivEqualizer);
        EqualizerFragment equalizer = (EqualizerFragment) player.getSupportFragmentManager().findFragmentByTag("EqualizerFragment");
        pick(equalizer.getView().findViewById(R.id.rvPresetMode), 3);
        MediaPlayer.Equalizer applied = (MediaPlayer.Equalizer) field(mediaPlayer, "equalizer");
        MediaPlayer.Equalizer preset = MediaPlayer.Equalizer.createFromPreset(2);
        float[] bands = new float[MediaPlayer.Equalizer.getBandCount()], expected = bands.clone();
        for (int i = 0; i < bands.length; i++) {
            bands[i] = applied.getAmp(i);
            expected[i] = preset.getAmp(i);
        }
        assertArrayEquals(expected, bands, 0f);
    }

    @Test
    @Config(instrumentedPackages = "com.zensatec.mytuber.common.SleepTimerUtil") // its clock is the device's
    public void theSleepTimerStopsPlayback() throws Exception {
        play("Long night");
        // the sheet's other row opens the custom time
        click(player.binding.ivTimer);
        HomeScreen.text(player.getSupportFragmentManager().findFragmentByTag("TimerDialogBottomSheet").getView(), "Other choice").performClick();
        host.run(700);
        player.getSupportFragmentManager().findFragmentByTag("OtherChoiceDialogBottomSheet").getView().findViewById(R.id.btn_cancel).performClick();
        host.run(700);

        click(player.binding.ivTimer);
        player.getSupportFragmentManager().findFragmentByTag("TimerDialogBottomSheet").getView().findViewById(R.id.n9).performClick();
        host.run(1000);
        assertEquals(R.drawable.M1, icon(player.binding.ivTimer));

        host.run(14 * 60_000, 1000);
        assertTrue(PlaybackController.getInstance().getPlayer().isPlaying());
        host.run(60_000, 1000);
        assertFalse(PlaybackController.getInstance().getPlayer().isPlaying());
        assertEquals(R.drawable.h4, icon(player.binding.ivPlayPause));
        assertEquals(R.drawable.L1, icon(player.binding.ivTimer));
    }

    void pick(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 4000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.run(700);
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
