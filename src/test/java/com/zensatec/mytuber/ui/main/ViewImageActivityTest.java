package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.Home.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.DownloadUtils;
import com.zensatec.mytuber.common.db.DownloadDB;
import com.zensatec.mytuber.common.db.DownloadStatus;
import com.zensatec.mytuber.common.db.ItemDownloadEntity;
import com.zensatec.mytuber.ui.main.dialog.DialogInDownload;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInWebView;

/** The image viewer pages through the downloaded images and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {
    /** The taps' debounce time is process-wide: leave none for the tests that follow. */
    @After
    public void clearTapTime() {
        TimeUtil.lastCheckTime = 0;
    }


    static File image(String name) throws Exception {
        File file = new File(DownloadUtils.getPicturesDir(), name);
        Files.write(file.toPath(), ViewImageActivityTest.class.getResourceAsStream("/standin/youtube/blue.png").readAllBytes());
        DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().insert(new ItemDownloadEntity(
                "https://www.instagram.com/p/" + name, "https://scontent.cdninstagram.com/" + name, file.getPath(), "",
                name, DownloadUtils.getInstagramTag(), 0, 219, "HD", 100, 0, "image/*", 1000,
                DownloadStatus.DOWNLOADED));
        return file;
    }

    @Test
    public void pagesThroughTheImagesAndDeletesOne() throws Exception {
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        TimeUtil.lastCheckTime = 0;
        File first = image("first.jpg"), second = image("second.jpg");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putExtra(ViewImageActivity.EXTRA_PATH_KEY, second.getPath());
        // the images are loaded before the screen shows (see the report on the viewer's start-up race)
        ActivityController<ViewImageActivity> controller = Robolectric.buildActivity(ViewImageActivity.class, intent)
                .create();
        ViewImageActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.J9);
        StandInWebView.idleUntil(() -> count.getText().toString().equals("2/2"));
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity.findViewById(R.id.a0));
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogInDownload");
        tap(((DialogInDownload) confirm).getBinding().confirmText);
        StandInWebView.idleUntil(() -> count.getText().toString().equals("1/1"));
        assertFalse(second.exists());
        assertTrue(first.exists());

        tap(activity.findViewById(R.id.T));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void sharingWithNoImageLoadedDoesNothing() throws Exception {
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        TimeUtil.lastCheckTime = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putExtra(ViewImageActivity.EXTRA_PATH_KEY, new File(DownloadUtils.getPicturesDir(), "gone.jpg").getPath());
        ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity.findViewById(R.id.F0));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
