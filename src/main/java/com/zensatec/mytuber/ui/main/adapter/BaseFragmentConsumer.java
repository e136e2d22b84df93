/*
 * Consumer that casts each accepted object to BaseFragment and calls onDataRefreshed. Any other
 * argument type throws ClassCastException.
 */
package com.zensatec.mytuber.ui.main.adapter;

import com.zensatec.mytuber.base.BaseFragment;

import java.util.function.Consumer;

public final class BaseFragmentConsumer implements Consumer {
    public BaseFragmentConsumer() {}

    @Override
    public final void accept(Object obj) {
        ((BaseFragment) obj).onDataRefreshed();
    }

    public BaseFragmentConsumer(int i) {}
}
