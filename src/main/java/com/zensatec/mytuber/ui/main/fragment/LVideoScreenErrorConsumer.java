/*
 * RxJava consumer that hands each received Throwable to LVideoScreenFragment.ignoreError; a
 * non-Throwable fails the cast. The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class LVideoScreenErrorConsumer implements Consumer {
    public LVideoScreenErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LVideoScreenFragment.ignoreError((Throwable) obj);
    }

    public LVideoScreenErrorConsumer(int i) {
    }
}
