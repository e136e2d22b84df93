package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.dialogView;
import static com.zensatec.mytuber.ui.main.HomeScreen.lists;
import static com.zensatec.mytuber.ui.main.HomeScreen.rowWith;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ui.main.dialog.ConfirmRemoveDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.MFavHisFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's history and favourites: the full lists, removing one, clearing all. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesHistoryTest {

    @Before
    public void library() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
    }

    private static IModel song(String title) {
        return BMediaHolder.getInstance().getAudioContainer().getItems().stream()
                .filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    @Test
    public void oneSongLeavesTheHistoryThenClearAllEmptiesIt() throws Exception {
        HomeScreen.open();
        // an earlier session played two songs
        BMediaHolder.getInstance().addToHistory(song("Sunrise"));
        BMediaHolder.getInstance().addToHistory(song("Anthem"));
        WHomeActivity home = HomeScreen.open();

        tab(home, R.id.C2);
        HistoryFragment me = shown(home, HistoryFragment.class);
        assertTrue(lists(me.binding.contentRecyclerViewHis, "Anthem"));
        tap(me.binding.tvSeeAllHis);
        MFavHisFragment history = shown(home, MFavHisFragment.class);
        assertTrue(lists(history.binding.rvFav, "Sunrise"));

        tap(rowWith(history.binding.rvFav, "Sunrise").findViewById(R.id.S3));
        tap(dialogView(home, MoreLMusicBottomSheetDialog.class).findViewById(R.id.btn_remove_playlist_local));
        assertFalse(lists(history.binding.rvFav, "Sunrise"));
        assertTrue(lists(history.binding.rvFav, "Anthem"));
        assertEquals(1, BMediaHolder.getInstance().getHistoryList().size());

        tap(history.binding.ivFav);
        tap(dialogView(home, ConfirmRemoveDialogFragment.class).findViewById(R.id.hc));
        assertTrue(BMediaHolder.getInstance().getHistoryList().isEmpty());
        HomeScreen.open();
        assertTrue(BMediaHolder.getInstance().getHistoryList().isEmpty());
    }

    @Test
    public void clearAllEmptiesTheFavourites() throws Exception {
        HomeScreen.open();
        BMediaHolder.getInstance().addFavourite(song("Moonlight"));
        WHomeActivity home = HomeScreen.open();

        tab(home, R.id.C2);
        tap(rowWith(shown(home, HistoryFragment.class).binding.rvControlCenter, home.getString(R.string.Y1)));
        MFavHisFragment favourites = shown(home, MFavHisFragment.class);
        assertTrue(lists(favourites.binding.rvFav, "Moonlight"));

        tap(favourites.binding.ivFav);
        tap(dialogView(home, ConfirmRemoveDialogFragment.class).findViewById(R.id.hc));
        assertFalse(lists(favourites.binding.rvFav, "Moonlight"));
        assertEquals(View.VISIBLE, favourites.binding.llEmpty.getVisibility());
        HomeScreen.open();
        assertTrue(BMediaHolder.getInstance().getFavourites().isEmpty());
    }
}
