/*
 * Finishes the received Activity by calling finish; a non-Activity argument throws
 * ClassCastException. The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.app.Activity;

import java.util.function.Consumer;

public final class ActivityFinishConsumer implements Consumer {
    public ActivityFinishConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((Activity) obj).finish();
    }

    public ActivityFinishConsumer(int i) {
    }
}
