/*
 * Tab strategy for a TabLayoutMediator that forwards each tab and its position unchanged to
 * SearchFragment.configureTab. The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SearchTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public SearchTabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SearchFragment.configureTab(tab, i);
    }

    public SearchTabConfigurator(int i) {
    }
}
