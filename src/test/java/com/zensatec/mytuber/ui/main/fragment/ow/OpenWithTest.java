package com.zensatec.mytuber.ui.main.fragment.ow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.zensatec.mytuber.OpenWithActivity;
import com.zensatec.mytuber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Another app opens a video with this one: the permission is asked for, then the file plays in the open-with player. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {

    @Test
    public void aVideoOpenedFromAnotherAppPlaysOnceReadingVideosIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "clip.mp4");
        try (InputStream in = OpenWithTest.class.getResourceAsStream("/standin/youtube/blue.mp4")) {
            Files.copy(in, file.toPath());
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        ActivityController<OpenWithActivity> controller = Robolectric.buildActivity(OpenWithActivity.class, view).setup();
        OpenWithActivity activity = controller.get();

        // the system's permission dialog: the user allows
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_VIDEO));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // the file's name is read off the main thread, then the player shows and plays
        for (int i = 0; i < 500 && activity.playerFragment == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        OpenWithPlayerFragment player = activity.playerFragment;
        assertTrue(player.binding.player.isPlaying());
        assertEquals("0:02", player.binding.layoutControl.tvEndTime.getText().toString());
        assertEquals("0:01", player.binding.layoutControl.tvStartTime.getText().toString());
        assertEquals(R.drawable.g4, shadowOf(player.binding.layoutControl.ivPlayPause.getDrawable()).getCreatedFromResId());
        player.binding.player.getMediaPlayer().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(player.binding.player.isPlaying());
        controller.pause().stop().destroy();
    }
}
