/*
 * Passes the received object, cast to FragmentActivity, to HistoryFragment.onActivityReady; other
 * types throw ClassCastException. The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

public final class HistoryFragmentConsumer implements Consumer {
    public HistoryFragmentConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        HistoryFragment.onActivityReady((FragmentActivity) obj);
    }

    public HistoryFragmentConsumer(int i) {
    }
}
