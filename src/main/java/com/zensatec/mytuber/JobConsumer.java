/*
 * Untyped Consumer that casts each item to a coroutine Job and passes it to
 * WHomeActivity.cancelTask; both constructors are equivalent.
 */
package com.zensatec.mytuber;

import java.util.function.Consumer;

import kotlinx.coroutines.Job;

/** Invokes {@link WHomeActivity#cancelTask}. */
public final class JobConsumer implements Consumer {
    public JobConsumer() {
    }

    @Override
    public final void accept(final Object obj) {
        WHomeActivity.cancelTask((Job) obj);
    }

    public JobConsumer(int i) {
    }
}
