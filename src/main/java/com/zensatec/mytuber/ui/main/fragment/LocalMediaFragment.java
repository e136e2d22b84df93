/*
 * Base for local media tab screens. It holds the content and recent lists and declares the refresh
 * and ad hooks that each screen implements.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

import java.util.List;

public abstract class LocalMediaFragment extends BaseFragment {
    public List<IModel> contentList;
    public List<IModel> recentList;
    public BaseAdapter adapter;
    public abstract void refreshContent();
    public void onContentEmpty() {
    }
    public abstract void refreshOverlays();

    public abstract void refreshAds();
}
