/*
 * Casts each accepted object to BaseVPlayerFragment and calls its onFragmentAttached; non-fragment
 * arguments throw ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

public final class FragmentAttachedConsumer implements Consumer {
    public FragmentAttachedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BaseVPlayerFragment) obj).onFragmentAttached();
    }
}
