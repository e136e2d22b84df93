/*
 * Calls notifyDataSetChangedAnimated on the received VideoAdapter; other types throw
 * ClassCastException. The int constructor ignores its value, like the no-argument one.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;

import java.util.function.Consumer;

public final class VideoAdapterRefreshConsumer implements Consumer {
    public VideoAdapterRefreshConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VideoAdapter) obj).notifyDataSetChangedAnimated();
    }

    public VideoAdapterRefreshConsumer(int i) {
    }
}
