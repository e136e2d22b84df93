package com.zensatec.mytuber.ui.main.fragment.download;

import static com.zensatec.mytuber.ui.Home.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.DownloadUtils;
import com.zensatec.mytuber.common.db.DownloadDB;
import com.zensatec.mytuber.common.db.DownloadStatus;
import com.zensatec.mytuber.common.db.ItemDownloadEntity;
import com.soltara.exoplayer.ui.MediaPlayerFragment;
import com.zensatec.mytuber.ui.main.DownloadActivity;
import com.zensatec.mytuber.ui.main.MediaPlayerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInWebView;

/** The downloader's gallery lists the downloaded files, plays one, and follows a rename and a delete. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDownloadTest {
    /** The taps' debounce time is process-wide: leave none for the tests that follow. */
    @After
    public void clearTapTime() {
        TimeUtil.lastCheckTime = 0;
    }


    static File downloaded(String name, long date) throws Exception {
        return saved(DownloadUtils.getDcimDir(), name, date, DownloadStatus.DOWNLOADED);
    }

    static File saved(String dir, String name, long date, DownloadStatus status) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[1000]);
        DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().insert(new ItemDownloadEntity(
                "https://www.facebook.com/reel/" + name, "https://video.fbcdn.net/" + name, file.getPath(), "",
                name, DownloadUtils.getFacebookTag(), 0, 1000, "HD", 100, 0, "video/mp4", date, status));
        return file;
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    static List<String> names(GalleryDownloadChildFragment tab) {
        List<String> names = new ArrayList<>();
        for (ItemDownloadEntity item : tab.getItems()) names.add(item.fileName);
        return names;
    }

    @Test
    public void listsPlaysRenamesAndDeletesDownloads() throws Exception {
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        TimeUtil.lastCheckTime = 0;
        File older = downloaded("older.mp4", 1000), newer = downloaded("newer.mp4", 2000);

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        tap(activity.findViewById(R.id.x3)); // the downloader's gallery button
        GalleryDownloadFragment gallery = find(activity.getSupportFragmentManager(), GalleryDownloadFragment.class);
        StandInWebView.idleUntil(() -> find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class) != null
                && find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class).getItems().size() == 2);
        GalleryDownloadChildFragment videos = find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class);
        assertEquals(List.of("older.mp4", "newer.mp4"), names(videos));

        // a row plays in the downloads' player
        RecyclerView list = videos.getBinding().rvDownloaded;
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent play = shadowOf(activity).getNextStartedActivity();
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        assertEquals(newer.getPath(), player.getCurrentItem().getPath());
        assertTrue(player.getSupportFragmentManager().getFragments().get(0) instanceof MediaPlayerFragment);

        // rename the first row through its more menu
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.S3));
        DialogFragment more = (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("MoreItemDownloadedDialog");
        tap(more.requireDialog().findViewById(R.id.lnRename));
        DialogRenameFragment rename = (DialogRenameFragment) videos.getParentFragmentManager()
                .findFragmentByTag("DialogRenameFragment");
        rename.getBinding().fileNameInput.setText("holiday");
        tap(rename.getBinding().confirmButton);
        File renamed = new File(DownloadUtils.getDcimDir(), "holiday.mp4");
        StandInWebView.idleUntil(() -> names(videos).get(0).equals("holiday.mp4"));
        assertTrue(renamed.exists());
        assertFalse(older.exists());

        // delete the second row
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.S3));
        more = (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("MoreItemDownloadedDialog");
        tap(more.requireDialog().findViewById(R.id.lnDelete));
        DialogFragment confirm = (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("DialogInDownload");
        tap(((com.zensatec.mytuber.ui.main.dialog.DialogInDownload) confirm).getBinding().confirmText);
        StandInWebView.idleUntil(() -> videos.getItems().size() == 1 && !newer.exists());

        // what the gallery reads again: the renamed file only
        List<ItemDownloadEntity> reloaded = new ArrayList<>();
        DownloadUtils.INSTANCE.getListVideoItem(null, items -> {
            reloaded.addAll(items);
            return kotlin.Unit.INSTANCE;
        });
        StandInWebView.idleUntil(() -> reloaded.size() == 1);
        assertEquals(renamed.getPath(), reloaded.get(0).path);
        assertEquals("holiday.mp4", reloaded.get(0).fileName);
        assertNull(DownloadUtils.INSTANCE.getDatabase().itemDownloadDao().getByPath(newer.getPath()));
    }

    @Test
    public void aRowDeletedThroughItsMenuLeavesEvenWhenAnEarlierRowWentMeanwhile() throws Exception {
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        TimeUtil.lastCheckTime = 0;
        saved(DownloadUtils.getDcimDir(), "failed.mp4", 1000, DownloadStatus.FAILED);
        downloaded("kept.mp4", 2000);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        tap(activity.findViewById(R.id.x3));
        GalleryDownloadFragment gallery = find(activity.getSupportFragmentManager(), GalleryDownloadFragment.class);
        StandInWebView.idleUntil(() -> find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class) != null
                && find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class).getItems().size() == 2);
        GalleryDownloadChildFragment videos = find(gallery.getChildFragmentManager(), GalleryDownloadChildFragment.class);

        // the first row's failed download is cleared, and the second row's menu opens before it has gone
        RecyclerView list = videos.getBinding().rvDownloaded;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.r3).performClick();
        TimeUtil.lastCheckTime = 0;
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.S3).performClick();
        StandInWebView.idleUntil(() -> names(videos).equals(List.of("kept.mp4")));
        DialogFragment more = (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("MoreItemDownloadedDialog");
        tap(more.requireDialog().findViewById(R.id.lnDelete));
        DialogFragment confirm = (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("DialogInDownload");
        tap(((com.zensatec.mytuber.ui.main.dialog.DialogInDownload) confirm).getBinding().confirmText);
        StandInWebView.idleUntil(() -> videos.getItems().isEmpty());
    }

    @Test
    public void theAudioTabStillListsAudioAfterTheScreenIsRecreated() throws Exception {
        DownloadDB.Companion.clearInstance();
        DownloadUtils.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        TimeUtil.lastCheckTime = 0;
        downloaded("clip.mp4", 1000);
        saved(DownloadUtils.getMusicDir(), "song.mp3", 2000, DownloadStatus.DOWNLOADED);
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        tap(controller.get().findViewById(R.id.x3));

        controller.recreate(); // the screen turns
        GalleryDownloadChildFragment audio = (GalleryDownloadChildFragment) find(controller.get().getSupportFragmentManager(),
                GalleryDownloadFragment.class).getChildFragmentManager().findFragmentByTag("f1"); // the second tab
        StandInWebView.idleUntil(() -> audio.getItems().size() == 1);
        assertEquals(List.of("song.mp3"), names(audio));
    }
}
