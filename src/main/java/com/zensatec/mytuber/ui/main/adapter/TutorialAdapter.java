/*
 * Feeds a ViewPager2 with tutorial pages, creating a fragment for each position. The page count is
 * a static field: the activity constructor sets it to 4, or 5 when PiP is supported. The other two
 * constructors leave whatever value it last had.
 */
package com.zensatec.mytuber.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zensatec.mytuber.ui.main.fragment.TutorialFragment;

public class TutorialAdapter extends FragmentStateAdapter {
    /**
     * Static, so it is shared by all instances; the latest activity-constructed adapter decides
     * the count for the others.
     */
    public static int pageCount = 4;
    public boolean supportsPip = false;

    public TutorialAdapter(@NonNull FragmentActivity fragmentActivity, boolean supportsPip) {
        super(fragmentActivity);
        this.supportsPip = supportsPip;
        pageCount = 4 + (supportsPip ? 1 : 0);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page is built from its position alone.
        return TutorialFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    public TutorialAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public TutorialAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
