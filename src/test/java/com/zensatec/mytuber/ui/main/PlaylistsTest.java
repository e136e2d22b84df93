package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.back;
import static com.zensatec.mytuber.ui.main.HomeScreen.dialogView;
import static com.zensatec.mytuber.ui.main.HomeScreen.lists;
import static com.zensatec.mytuber.ui.main.HomeScreen.rowWith;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static com.zensatec.mytuber.ui.main.HomeScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MorePlaylistBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.PlaylistBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.RenameDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.LAlbumMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LMusicScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.LSongByArtistFragment;
import com.zensatec.mytuber.ui.main.fragment.MPlaylistFragment;
import com.zensatec.mytuber.ui.main.fragment.MSongByPlaylistFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playlists, from the Me tab's control centre: create, add, open, remove, rename, queue, delete. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    private WHomeActivity home;

    @Before
    public void library() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
    }

    private MPlaylistFragment openPlaylists() throws Exception {
        tab(home, R.id.C2);
        tap(rowWith(shown(home, HistoryFragment.class).binding.rvControlCenter, home.getString(R.string.u6)));
        return shown(home, MPlaylistFragment.class);
    }

    private static List<String> titles(List<IModel> models) {
        return models.stream().map(IModel::getTitle).collect(Collectors.toList());
    }

    @Test
    public void aNewPlaylistTakesAnAlbumOpensAndLosesASongAndKeepsThatAfterARestart() throws Exception {
        home = HomeScreen.open();
        MPlaylistFragment playlists = openPlaylists();
        assertEquals(View.VISIBLE, playlists.binding.layoutAddPlaylist.getRoot().getVisibility());
        tap(playlists.binding.layoutAddPlaylist.btnAddPlaylist);
        CreatePlaylistDialogFragment create = shown(home, CreatePlaylistDialogFragment.class);
        create.binding.nameInput.setText("Road");
        tap(create.binding.createText);
        assertTrue(lists(playlists.binding.rvPlaylist, "Road"));
        back(home);

        tab(home, R.id.D2);
        tap(shown(home, LMusicScreenFragment.class).binding.tabLayout.getTabAt(1).view);
        tap(rowWith(shown(home, LAlbumMusicFragment.class).binding.rvLAlbum, "Dawn"));
        tap(shown(home, LSongByArtistFragment.class).binding.ivAddPlaylist);
        tap(rowWith(shown(home, PlaylistBottomSheetDialog.class).playlistView, "Road"));
        back(home);

        playlists = openPlaylists();
        tap(rowWith(playlists.binding.rvPlaylist, "Road"));
        MSongByPlaylistFragment road = shown(home, MSongByPlaylistFragment.class);
        until(() -> road.binding.contentRecyclerView.getVisibility() == View.VISIBLE);
        assertTrue(lists(road.binding.contentRecyclerView, "Sunrise"));
        tap(rowWith(road.binding.contentRecyclerView, "Sunrise").findViewById(R.id.S3));
        tap(dialogView(home, MoreLMusicBottomSheetDialog.class).findViewById(R.id.btn_remove_playlist_local));
        assertFalse(lists(road.binding.contentRecyclerView, "Sunrise"));
        assertTrue(lists(road.binding.contentRecyclerView, "Moonlight"));

        home = HomeScreen.open();
        BMediaHolder.PlaylistData saved = BMediaHolder.getInstance().getPlaylist("Road");
        assertEquals(List.of("Moonlight"), titles(saved.getModels()));
    }

    @Test
    public void aPlaylistIsRenamedQueuedAndDeleted() throws Exception {
        home = HomeScreen.open();
        List<IModel> dawn = BMediaHolder.getInstance().getAudioContainer().getGroupMap().get("Dawn");
        BMediaHolder.getInstance().updatePlaylist("Road", dawn, false);
        MPlaylistFragment playlists = openPlaylists();

        tap(rowWith(playlists.binding.rvPlaylist, "Road").findViewById(R.id.S3));
        tap(dialogView(home, MorePlaylistBottomSheetDialog.class).findViewById(R.id.edit_playlist));
        RenameDialogFragment rename = shown(home, RenameDialogFragment.class);
        rename.binding.nameInput.setText("Trip");
        tap(rename.binding.createText);
        assertTrue(lists(playlists.binding.rvPlaylist, "Trip"));
        assertFalse(lists(playlists.binding.rvPlaylist, "Road"));

        tap(rowWith(playlists.binding.rvPlaylist, "Trip").findViewById(R.id.S3));
        tap(dialogView(home, MorePlaylistBottomSheetDialog.class).findViewById(R.id.add_to_current_playlist));
        assertTrue(PlaybackController.getInstance().getPlaylist().containsAll(dawn));

        tap(rowWith(playlists.binding.rvPlaylist, "Trip").findViewById(R.id.S3));
        tap(dialogView(home, MorePlaylistBottomSheetDialog.class).findViewById(R.id.delete_playlist));
        tap(dialogView(home, DeleteFileDialogBottomSheet.class).findViewById(R.id.btn_delete));
        assertEquals(View.VISIBLE, playlists.binding.layoutAddPlaylist.getRoot().getVisibility());

        home = HomeScreen.open();
        assertTrue(BMediaHolder.getInstance().getPlaylists().isEmpty());
    }
}
