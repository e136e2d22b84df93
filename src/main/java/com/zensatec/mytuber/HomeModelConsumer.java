/*
 * Untyped Consumer that casts each item to IModel and hands it to the static
 * WHomeActivity.pausePlaybackFor; it keeps no state and both constructors match.
 */
package com.zensatec.mytuber;

import com.soltara.core.bmedia.model.IModel;

import java.util.function.Consumer;

/** Invokes {@link WHomeActivity#pausePlaybackFor}. */
public final class HomeModelConsumer implements Consumer {
    public HomeModelConsumer() {
    }

    @Override
    public final void accept(final Object obj) {
        WHomeActivity.pausePlaybackFor((IModel) obj);
    }

    public HomeModelConsumer(int i) {
    }
}
