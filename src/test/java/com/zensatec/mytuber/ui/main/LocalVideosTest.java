package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.dialogView;
import static com.zensatec.mytuber.ui.main.HomeScreen.lists;
import static com.zensatec.mytuber.ui.main.HomeScreen.rowWith;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static com.zensatec.mytuber.ui.main.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.ui.main.dialog.DeleteRecentDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.GoSettingDialog;
import com.zensatec.mytuber.ui.main.fragment.LAllVideoPagerFragment;
import com.zensatec.mytuber.ui.main.fragment.LFolderVideoPagerFragment;
import com.zensatec.mytuber.ui.main.fragment.LVideoByFolderFragment;
import com.zensatec.mytuber.ui.main.fragment.LVideoScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The videos tab: all videos, folders and one folder's videos, the recent strip, the permission prompt. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {

    @Test
    public void aFolderOpensItsVideos() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        WHomeActivity home = HomeScreen.open();
        tab(home, R.id.H2);
        LVideoScreenFragment videos = shown(home, LVideoScreenFragment.class);
        assertTrue(lists(shown(home, LAllVideoPagerFragment.class).binding.rvContent, "Cat nap"));

        tap(videos.binding.menuTablayout.getTabAt(1).view);
        LFolderVideoPagerFragment folders = shown(home, LFolderVideoPagerFragment.class);
        assertTrue(lists(folders.binding.rvContent, "Camera"));
        tap(text(rowWith(folders.binding.rvContent, "Movies"), "Movies"));

        LVideoByFolderFragment folder = shown(home, LVideoByFolderFragment.class);
        assertEquals("Movies", folder.binding.folderName.getText().toString());
        assertTrue(lists(folder.binding.contentRecyclerView, "Summer trip"));
        assertTrue(lists(folder.binding.contentRecyclerView, "Boat race"));
        assertFalse(lists(folder.binding.contentRecyclerView, "Cat nap"));
    }

    @Test
    public void allowingTheVideoPermissionListsTheVideos() throws Exception {
        HomeScreen.addLibrary();
        ActivityController<WHomeActivity> controller = HomeScreen.start();
        WHomeActivity home = controller.get();
        tab(home, R.id.H2);
        LVideoScreenFragment videos = shown(home, LVideoScreenFragment.class);
        assertEquals(View.VISIBLE, videos.binding.viewPermiss.getVisibility());

        tap(videos.binding.tvAllow);
        assertTrue(HomeScreen.answerPermissions(controller, Manifest.permission.READ_MEDIA_VIDEO)
                .contains(Manifest.permission.READ_MEDIA_VIDEO));

        assertEquals(View.INVISIBLE, videos.binding.viewPermiss.getVisibility());
        assertTrue(lists(shown(home, LAllVideoPagerFragment.class).binding.rvContent, "Summer trip"));
    }

    @Test
    public void selectedVideosGrantedThroughTheAddVideosButtonAreListed() throws Exception {
        HomeScreen.addLibrary();
        ActivityController<WHomeActivity> controller = HomeScreen.start();
        WHomeActivity home = controller.get();
        tab(home, R.id.H2);
        LVideoScreenFragment videos = shown(home, LVideoScreenFragment.class);
        assertEquals(View.VISIBLE, videos.binding.btnAddVideo.getVisibility());

        tap(videos.binding.btnAddVideo);
        tap(shown(home, GoSettingDialog.class).getBinding().ivClose);
        // the user picks "select photos and videos"
        HomeScreen.answerPermissions(controller, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

        assertTrue(lists(shown(home, LAllVideoPagerFragment.class).binding.rvContent, "Summer trip"));
        assertEquals(View.VISIBLE, videos.binding.btnAddVideo.getVisibility());
    }

    @Test
    public void playedVideosJoinTheRecentStripWhichClearRecentEmpties() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        WHomeActivity home = HomeScreen.open();
        tab(home, R.id.H2);
        LVideoScreenFragment videos = shown(home, LVideoScreenFragment.class);
        assertEquals(View.GONE, videos.binding.menuRecent.getVisibility());

        // what the player records for a video it plays
        IModel video = BMediaHolder.getInstance().getVideoContainer().getItems().stream()
                .filter(m -> "Cat nap".equals(m.getTitle())).findFirst().get();
        PlaybackController.getInstance().recordRecent(video);
        BMediaHolder.getInstance().addToHistory(video);
        HomeScreen.settle();
        assertEquals(View.VISIBLE, videos.binding.menuRecent.getVisibility());
        assertTrue(lists(videos.binding.recentRecyclerView, "Cat nap"));

        tap(videos.binding.btnDelete);
        tap(dialogView(home, DeleteRecentDialogBottomSheet.class).findViewById(R.id.btn_delete));
        assertEquals(View.GONE, videos.binding.menuRecent.getVisibility());
        assertTrue(BMediaHolder.getInstance().getVideoContainer().getCachedItems().isEmpty());
        assertTrue(BMediaHolder.getInstance().getHistoryList().isEmpty());
    }

    @Test
    public void aPageTurnedToAfterTheScreenIsRecreatedLoadsItsAd() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        ActivityController<WHomeActivity> controller = HomeScreen.start();
        tab(controller.get(), R.id.H2);
        controller.recreate(); // the screen turns
        HomeScreen.settle();
        WHomeActivity home = controller.get();
        LFolderVideoPagerFragment folders = shown(home, LFolderVideoPagerFragment.class);
        assertEquals(View.GONE, folders.binding.nativeAds.shimmerLayout.getVisibility());

        tap(shown(home, LVideoScreenFragment.class).binding.menuTablayout.getTabAt(1).view);
        assertEquals(View.VISIBLE, folders.binding.nativeAds.shimmerLayout.getVisibility());
    }
}
