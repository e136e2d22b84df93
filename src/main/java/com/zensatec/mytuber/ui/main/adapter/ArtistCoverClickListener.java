/*
 * Forwards a click on an artist row's cover image to the adapter's dispatchItemClick. It passes
 * the position and model captured at construction, so the adapter's rapid-tap filter and listener
 * null check both apply.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.view.View;

import com.soltara.core.bmedia.model.IModel;

public final class ArtistCoverClickListener implements View.OnClickListener {
    public final YtArtistAdapter adapter;

    public final int position;

    public final IModel model;

    public ArtistCoverClickListener(YtArtistAdapter adapter, int position, IModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.dispatchItemClick(this.position, this.model);
    }
}
