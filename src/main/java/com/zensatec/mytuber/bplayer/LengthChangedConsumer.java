/*
 * Casts its argument to BVideoPlayerControlActivity and passes it to
 * WPlayerWrapper.updateLengthUi, which hides loading and refreshes length.
 */
package com.zensatec.mytuber.bplayer;

import java.util.function.Consumer;

public final class LengthChangedConsumer implements Consumer {
        public LengthChangedConsumer() {
        }

        @Override
        public final void accept(Object obj) {
            WPlayerWrapper.updateLengthUi((BVideoPlayerControlActivity) obj);
        }
    }
