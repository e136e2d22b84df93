/*
 * Calls onBackPressed on the received FragmentActivity; any other argument throws
 * ClassCastException. The int constructor ignores its value, like the no-argument one.
 */
package com.zensatec.mytuber.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

public final class FragmentActivityBackPressConsumer implements Consumer {
    public FragmentActivityBackPressConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((FragmentActivity) obj).onBackPressed();
    }

    public FragmentActivityBackPressConsumer(int i) {
    }
}
