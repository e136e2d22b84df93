/*
 * Casts its argument to BVideoPlayerControlActivity and calls that activity's
 * savePlaybackPosition; other types throw ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import java.util.function.Consumer;

public final class SavePlaybackPositionConsumer implements Consumer {
        public SavePlaybackPositionConsumer() {
        }

        @Override
        public final void accept(Object obj) {
            ((BVideoPlayerControlActivity) obj).savePlaybackPosition();
        }
    }
