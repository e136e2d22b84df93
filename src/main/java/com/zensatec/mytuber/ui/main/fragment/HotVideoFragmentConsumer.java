/*
 * Passes the received object, cast to WHomeActivity, to HotVideoFragment.openOnHome; other types
 * throw ClassCastException. The int constructor ignores its value, like the default one.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.WHomeActivity;

import java.util.function.Consumer;

public final class HotVideoFragmentConsumer implements Consumer {
    public HotVideoFragmentConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        HotVideoFragment.openOnHome((WHomeActivity) obj);
    }

    public HotVideoFragmentConsumer(int i) {
    }
}
