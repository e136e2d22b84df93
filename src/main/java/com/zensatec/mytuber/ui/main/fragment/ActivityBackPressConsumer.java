/*
 * Calls onBackPressed on the received Activity; a non-Activity argument throws ClassCastException.
 * The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.app.Activity;

import java.util.function.Consumer;

public final class ActivityBackPressConsumer implements Consumer {
    public ActivityBackPressConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((Activity) obj).onBackPressed();
    }

    public ActivityBackPressConsumer(int i) {
    }
}
