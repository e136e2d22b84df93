/*
 * Click listener that sends the model and position stored at construction to
 * LFolderVideoAdapter.handleVideoClick and ignores the clicked view. The adapter decides the
 * outcome.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.view.View;

import com.soltara.core.bmedia.model.IModel;

public final class FolderVideoTapListener implements View.OnClickListener {
    public final LFolderVideoAdapter adapter;

    public final IModel model;

    public final int position;

    public FolderVideoTapListener(LFolderVideoAdapter adapter, IModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.handleVideoClick(this.model, this.position);
    }
}
