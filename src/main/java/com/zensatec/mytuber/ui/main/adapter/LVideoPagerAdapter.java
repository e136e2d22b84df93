package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soltara.core.bmedia.MediaContainer;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.fragment.LAllVideoPagerFragment;
import com.zensatec.mytuber.ui.main.fragment.LFolderVideoPagerFragment;

import java.util.ArrayList;

/**
 * Two pages: all videos at index 0 and folders at index 1. Titles line up with titleResIds by
 * index.
 */
public class LVideoPagerAdapter extends FragmentStateAdapter {

    public static final int TAB_ALL_VIDEOS = 0;
    public static final int TAB_FOLDERS = 1;
    public static final int TAB_COUNT = 2;
    public static int[] titleResIds = new int[]{R.string.w, R.string.i2};

    public MediaContainer container;
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * The pages are built once here, or taken from the FragmentManager when it has restored them.
     * createFragment hands out these instances, which reloadPage and refreshAll also reach.
     */
    public LVideoPagerAdapter(@NonNull Fragment fragment, MediaContainer mediaContainer) {
        super(fragment);
        container = mediaContainer;
        fragments.add(LAllVideoPagerFragment.newInstance(container));
        fragments.add(LFolderVideoPagerFragment.newInstance(container));
        // After a recreation the pager shows the pages the FragmentManager restored under tag
        // "f" + item id, so those take the place of the new copies.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragment.getChildFragmentManager().findFragmentByTag("f" + getItemId(i));
            if (restored instanceof BaseFragment) fragments.set(i, (BaseFragment) restored);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An index outside the list gets a blank fragment.
        if (position < 0 || position >= fragments.size()) return new Fragment();
        return fragments.get(position);
    }


    public void reloadPage(int currentItem) {
        // An index outside the list is ignored.
        if (currentItem < 0 || currentItem >= fragments.size()) return;
        fragments.get(currentItem).onMediaChanged();
    }

    @Override
    public int getItemCount() {
        return TAB_COUNT;
    }

    /**
     * Iterable.forEach needs API 24, hence the NewApi suppression.
     */
    @SuppressLint("NewApi")
    public void refreshAll() {
        fragments.forEach(BaseFragment::onMediaChanged);
    }
}
