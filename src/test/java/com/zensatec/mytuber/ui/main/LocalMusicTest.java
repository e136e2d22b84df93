package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.back;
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

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.ui.main.fragment.LAlbumMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LArtistMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LFolderMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LMusicScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.LSongByArtistFragment;
import com.zensatec.mytuber.ui.main.fragment.LSongByFolderFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The music tab: songs, albums, artists and folders with their songs. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest {

    private WHomeActivity home;
    private LMusicScreenFragment music;

    @Before
    public void library() throws Exception {
        HomeScreen.addLibrary();
    }

    private void openMusic() throws Exception {
        HomeScreen.grantMedia();
        home = HomeScreen.open();
        tab(home, R.id.D2);
        music = shown(home, LMusicScreenFragment.class);
    }

    private static void assertRows(androidx.recyclerview.widget.RecyclerView list, String... rows) throws Exception {
        for (String row : rows) assertTrue(row, lists(list, row));
    }

    @Test
    public void allowingTheMusicPermissionListsTheSongs() throws Exception {
        ActivityController<WHomeActivity> controller = HomeScreen.start();
        home = controller.get();
        tab(home, R.id.D2);
        music = shown(home, LMusicScreenFragment.class);
        assertEquals(View.VISIBLE, music.binding.viewPermiss.getVisibility());

        tap(music.binding.tvAllow);
        assertTrue(HomeScreen.answerPermissions(controller, Manifest.permission.READ_MEDIA_AUDIO)
                .contains(Manifest.permission.READ_MEDIA_AUDIO));
        assertEquals(View.INVISIBLE, music.binding.viewPermiss.getVisibility());
        assertRows(shown(home, LAllMusicFragment.class).binding.contentRecyclerView, "1. Anthem");
    }

    @Test
    public void albumsArtistsAndFoldersOpenTheirSongs() throws Exception {
        openMusic();
        tap(music.binding.tabLayout.getTabAt(1).view);
        LAlbumMusicFragment albums = shown(home, LAlbumMusicFragment.class);
        tap(rowWith(albums.binding.rvLAlbum, "Dawn"));
        LSongByArtistFragment album = shown(home, LSongByArtistFragment.class);
        assertEquals("Dawn", album.binding.artistName.getText().toString());
        assertRows(album.binding.contentRecyclerView, "1. Moonlight", "2. Sunrise");
        assertFalse(lists(album.binding.contentRecyclerView, "3. Anthem"));
        tap(album.binding.btnPlayAll);
        assertEquals(new ArrayList<>(album.songs), new ArrayList<>(PlaybackController.getInstance().getPlaylist()));
        back(home);

        tap(music.binding.tabLayout.getTabAt(2).view);
        LArtistMusicFragment artists = shown(home, LArtistMusicFragment.class);
        tap(text(rowWith(artists.binding.contentRecyclerView, "Ben"), "Ben"));
        assertRows(shown(home, LSongByArtistFragment.class).binding.contentRecyclerView, "1. Anthem");
        back(home);

        tap(music.binding.tabLayout.getTabAt(3).view);
        LFolderMusicFragment folders = shown(home, LFolderMusicFragment.class);
        tap(rowWith(folders.binding.contentRecyclerView, "Music"));
        LSongByFolderFragment folder = shown(home, LSongByFolderFragment.class);
        assertRows(folder.binding.contentRecyclerView, "1. Anthem", "2. Moonlight", "3. Sunrise");
    }

    @Test
    public void aPageTurnedToAfterTheScreenIsRecreatedLoadsItsAd() throws Exception {
        HomeScreen.grantMedia();
        ActivityController<WHomeActivity> controller = HomeScreen.start();
        tab(controller.get(), R.id.D2);
        controller.recreate(); // the screen turns
        HomeScreen.settle();
        home = controller.get();
        LAlbumMusicFragment albums = shown(home, LAlbumMusicFragment.class);
        assertEquals(View.GONE, albums.binding.nativeAds.shimmerLayout.getVisibility());

        tap(shown(home, LMusicScreenFragment.class).binding.tabLayout.getTabAt(1).view);
        assertEquals(View.VISIBLE, albums.binding.nativeAds.shimmerLayout.getVisibility());
    }
}
