/*
 * Builds one AppIntroChildFragment per AppIntro for a ViewPager2, so page N shows the list entry
 * at index N.
 */
package com.zensatec.mytuber.ui.main.fragment.app_intro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.soltara.core.bmedia.base.BaseFragmentStateAdapter;

import java.util.List;

public class AppIntroAdapter extends BaseFragmentStateAdapter {

    public final List<AppIntro> intros;

    public AppIntroAdapter(@NonNull Fragment fragment, List<AppIntro> intros) {
        super(fragment, 0);
        this.intros = intros;
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        return AppIntroChildFragment.newInstance(intros.get(pos));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of throwing.
        return intros != null ? intros.size() : 0;
    }
}
