package com.zensatec.mytuber.ui.main;

import static com.zensatec.mytuber.ui.main.HomeScreen.shown;
import static com.zensatec.mytuber.ui.main.HomeScreen.lists;
import static com.zensatec.mytuber.ui.main.HomeScreen.tab;
import static org.junit.Assert.assertTrue;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ui.main.fragment.HistoryFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllVideoPagerFragment;
import com.zensatec.mytuber.ui.main.fragment.TopSongScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom tabs of the home screen, each showing its content. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void eachTabShowsItsContent() throws Exception {
        HomeScreen.addLibrary();
        HomeScreen.grantMedia();
        WHomeActivity home = HomeScreen.open();
        assertTrue(lists(shown(home, TopSongScreenFragment.class).binding.contentRecyclerView, "First Light"));

        tab(home, R.id.H2);
        assertTrue(lists(shown(home, LAllVideoPagerFragment.class).binding.rvContent, "Summer trip"));

        tab(home, R.id.D2);
        assertTrue(lists(shown(home, LAllMusicFragment.class).binding.contentRecyclerView, "1. Anthem"));

        tab(home, R.id.C2);
        HistoryFragment me = shown(home, HistoryFragment.class);
        assertTrue(lists(me.binding.rvControlCenter, home.getString(R.string.u6)));
        assertTrue(lists(me.binding.rvControlCenter, home.getString(R.string.Y1)));
    }
}
