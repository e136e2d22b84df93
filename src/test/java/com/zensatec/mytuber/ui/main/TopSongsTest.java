package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.dialogView;
import static com.zensatec.mytuber.ui.main.HomeScreen.row;
import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.shows;
import static com.zensatec.mytuber.ui.main.HomeScreen.tap;
import static com.zensatec.mytuber.ui.main.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltara.core.bmedia.BMediaHolder;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.ui.main.dialog.DeleteRecentDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.TopCountryDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top-songs tab: songs of the saved country, the country dialog, the recent strip. */
@RunWith(RobolectricTestRunner.class)
public class TopSongsTest {

    @Test
    public void aCountryPickedInTheDialogShowsItsSongsAndIsKeptForTheNextStart() throws Exception {
        WHomeActivity home = HomeScreen.open();
        TopSongScreenFragment top = shown(home, TopSongScreenFragment.class);
        assertEquals("Top songs United States", top.binding.txtTopSong.getText().toString());
        assertTrue(shows(top.binding.contentRecyclerView, "First Light"));

        tap(top.binding.rlTopSong);
        tap(row(text(dialogView(home, TopCountryDialogFragment.class), "South Korea")));

        assertEquals("Top songs South Korea", top.binding.txtTopSong.getText().toString());
        assertTrue(shows(top.binding.contentRecyclerView, "Blue Hour"));
        assertFalse(shows(top.binding.contentRecyclerView, "First Light"));
        assertEquals("South Korea", PrefUtil.getCountryCode(home));

        WHomeActivity next = HomeScreen.open();
        assertTrue(shows(shown(next, TopSongScreenFragment.class).binding.contentRecyclerView, "Blue Hour"));
    }

    @Test
    public void aPlayedSongJoinsTheRecentStripWhichClearRecentEmpties() throws Exception {
        WHomeActivity home = HomeScreen.open();
        TopSongScreenFragment top = shown(home, TopSongScreenFragment.class);
        assertEquals(View.GONE, top.binding.menuRecent.getVisibility());

        tap(row(text(top.binding.contentRecyclerView, "Paper Boats")));
        assertEquals(View.VISIBLE, top.binding.menuRecent.getVisibility());
        assertTrue(shows(top.binding.recentRecyclerView, "Paper Boats"));
        assertEquals("Paper Boats", BMediaHolder.getInstance().getHistoryList().get(0).getTrackName());

        tap(top.binding.btnDelete);
        tap(dialogView(home, DeleteRecentDialogBottomSheet.class).findViewById(R.id.btn_delete));
        assertEquals(View.GONE, top.binding.menuRecent.getVisibility());
        assertTrue(BMediaHolder.getInstance().getTopSongContainer().getCachedItems().isEmpty());
        assertTrue(BMediaHolder.getInstance().getHistoryList().isEmpty());
    }
}
