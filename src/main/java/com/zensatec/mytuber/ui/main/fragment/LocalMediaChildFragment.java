/*
 * Base for pages inside a local media pager. The parent calls refreshContent on them, and
 * refreshOverlays runs on every resume.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.base.BaseFragment;

import java.util.List;

public abstract class LocalMediaChildFragment extends BaseFragment {
    public List<IModel> items;
    public List<IModel> extraItems;
    public Long lastRefreshTime = 0L;
    public abstract void refreshContent();

    public abstract void refreshOverlays();

    @Override
    public void onResume() {
        super.onResume();
        refreshOverlays();
    }
}
