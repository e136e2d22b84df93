package com.zensatec.mytuber.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.video.VideoSize;
import com.soltara.exoplayer.databinding.DialogFragmentPlaySpeedBinding;
import com.soltara.exoplayer.databinding.FragmentMediaPlayerBinding;
import com.soltara.exoplayer.model.MediaItem;
import com.soltara.exoplayer.ui.MediaPlayerFragment;
import com.soltara.exoplayer.ui.PlaySpeedDialogFragment;
import com.soltara.exoplayer.ui.VolumeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The downloads' player: the speed and volume chosen in its dialogs reach playback. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    @Test
    public void theSpeedAndVolumeDialogsSetPlayback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "clip.mp4");
        try (InputStream in = MediaPlayerActivityTest.class.getResourceAsStream("/standin/youtube/blue.mp4")) {
            Files.copy(in, file.toPath());
        }
        Intent play = new Intent(app, MediaPlayerActivity.class).putExtra(MediaPlayerActivity.EXTRA_MEDIA_ITEM,
                new MediaItem("clip.mp4", file.getPath(), "", 2000, false, true, false));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        MediaPlayerFragment player = (MediaPlayerFragment) fragments.getFragments().get(0);
        FragmentMediaPlayerBinding controls = FragmentMediaPlayerBinding.bind(player.requireView());

        controls.durationText.performClick(); // the speed label
        shadowOf(Looper.getMainLooper()).idle();
        PlaySpeedDialogFragment speeds = (PlaySpeedDialogFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof PlaySpeedDialogFragment).findFirst().get();
        RecyclerView list = DialogFragmentPlaySpeedBinding.bind(speeds.requireView()).speedList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // 1.5x
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1.5x", controls.durationText.getText().toString());
        assertFalse(speeds.isAdded());

        AudioManager audio = activity.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC), step = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10;
        controls.speedImage.performClick(); // the volume button
        shadowOf(Looper.getMainLooper()).idle();
        VolumeDialogFragment volumeDialog = (VolumeDialogFragment) fragments.findFragmentByTag("VolumeDialogFragment");
        volumeDialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeDialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        volumeDialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(volumeDialog.isAdded()); // back closes the volume dialog
    }

    @Test
    public void theSurfaceTakesTheVideosShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent play = new Intent(app, MediaPlayerActivity.class).putExtra(MediaPlayerActivity.EXTRA_MEDIA_ITEM,
                new MediaItem("clip.mp4", new File(app.getExternalFilesDir(null), "clip.mp4").getPath(), "", 2000, false, true, false));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayerFragment player = (MediaPlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // ExoPlayer's report of a 16:9 video's frames (no decoder runs here)
        player.getMediaPlayer().onVideoSizeChanged(new VideoSize(160, 90));
        shadowOf(Looper.getMainLooper()).idle();
        View surface = FragmentMediaPlayerBinding.bind(player.requireView()).surfaceView;
        assertEquals(surface.getMeasuredWidth() * 9 / 16, surface.getMeasuredHeight());
    }
}
