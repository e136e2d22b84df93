/*
 * Passes the received object, cast to WHomeActivity, to
 * LVideoScreenFragment.launchVideoPermission; other types throw ClassCastException. The int
 * constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.WHomeActivity;

import java.util.function.Consumer;

public final class HomeLVideoScreenConsumer implements Consumer {
    public HomeLVideoScreenConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LVideoScreenFragment.launchVideoPermission((WHomeActivity) obj);
    }

    public HomeLVideoScreenConsumer(int i) {
    }
}
