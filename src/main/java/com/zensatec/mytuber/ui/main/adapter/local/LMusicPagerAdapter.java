package com.zensatec.mytuber.ui.main.adapter.local;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soltara.core.bmedia.MediaContainer;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.adapter.BaseFragmentConsumer;
import com.zensatec.mytuber.ui.main.fragment.LAlbumMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LArtistMusicFragment;
import com.zensatec.mytuber.ui.main.fragment.LFolderMusicFragment;

import java.util.ArrayList;

/**
 * Pager for the four local music tabs. The fragment order must match the TAB_* constants and
 * tabTitles.
 */
public class LMusicPagerAdapter extends FragmentStateAdapter {
    public MediaContainer mediaContainer;

    public static final int TAB_ALL = 0;
    public static final int TAB_ALBUM = 1;
    public static final int TAB_ARTIST = 2;
    public static final int TAB_FOLDER = 3;
    public static final int TAB_COUNT = 4;

    /**
     * Indexed by the TAB_* constants, so entries must stay in that order.
     */
    public static int[] tabTitles = new int[]{
            R.string.v,  // TAB_ALL
            R.string.u,  // TAB_ALBUM
            R.string.J,  // TAB_ARTIST
            R.string.i2  // TAB_FOLDER
    };

    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * All four fragments are built up front, or taken from the FragmentManager when it has
     * restored them, and createFragment returns these same instances.
     */
    public LMusicPagerAdapter(@NonNull Fragment fragment, MediaContainer mediaContainer) {
        super(fragment);
        this.mediaContainer = mediaContainer;

        // Khởi tạo các Fragment
        fragments.add(LAllMusicFragment.newInstance(mediaContainer));
        fragments.add(LAlbumMusicFragment.newInstance(mediaContainer));
        fragments.add(LArtistMusicFragment.newInstance2(mediaContainer));
        fragments.add(LFolderMusicFragment.newInstance(mediaContainer));
        // After a recreation the pager shows the pages the FragmentManager restored under tag
        // "f" + item id, so those take the place of the new copies.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragment.getChildFragmentManager().findFragmentByTag("f" + getItemId(i));
            if (restored instanceof BaseFragment) fragments.set(i, (BaseFragment) restored);
        }
    }

    @Override
    @NonNull
    @SuppressLint("NonConstantResourceId")
    public Fragment createFragment(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Out-of-range positions get a blank Fragment, so the method never returns null.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at TAB_COUNT. It must stay equal to fragments.size(), or extra pages show blank
        // fragments.
        return TAB_COUNT;
    }

    public void notifyPageSelected(int position) {
        // Positions outside the fragment list are ignored.
        if (position >= 0 && position < fragments.size()) {
            fragments.get(position).onMediaChanged();
        }
    }

    @SuppressLint("NewApi")
    public void refreshFragments() {
        fragments.forEach(new BaseFragmentConsumer(0));
    }
}
