/*
 * Untyped Consumer that casts each item to OpenWithPlayerFragment and pauses it through
 * OpenWithActivity's static forwarder; it holds no state.
 */
package com.zensatec.mytuber;

import com.zensatec.mytuber.ui.main.fragment.ow.OpenWithPlayerFragment;

import java.util.function.Consumer;

/** Invokes {@link OpenWithActivity#requestFragmentPause}. */
public final class OpenWithPauseConsumer implements Consumer {
    public OpenWithPauseConsumer() {
    }

    @Override
    public final void accept(final Object obj) {
        OpenWithActivity.requestFragmentPause((OpenWithPlayerFragment) obj);
    }

    /**
     * The argument is ignored; this builds the same stateless consumer as the no-arg constructor.
     */
    public OpenWithPauseConsumer(int i) {
    }
}
