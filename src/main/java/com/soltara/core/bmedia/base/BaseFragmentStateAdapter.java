package com.soltara.core.bmedia.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the ViewPager2 page adapters that a fragment hosts.
 */
public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {

    public final int type;

    public BaseFragmentStateAdapter(@NonNull Fragment fragment, int type) {
        super(fragment);
        this.type = type;
    }
}
