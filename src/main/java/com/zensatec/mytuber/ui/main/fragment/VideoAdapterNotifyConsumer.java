/*
 * Calls notifyDataSetChanged on the received VideoAdapter; other types throw ClassCastException.
 * The int constructor ignores its value, like the no-argument one.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;

import java.util.function.Consumer;

public final class VideoAdapterNotifyConsumer implements Consumer {
    public VideoAdapterNotifyConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VideoAdapter) obj).notifyDataSetChanged();
    }

    public VideoAdapterNotifyConsumer(int i) {
    }
}
