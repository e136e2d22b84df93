/*
 * Casts its argument to BVideoPlayerControlActivity and calls that activity's resumePlayback;
 * other types throw ClassCastException.
 */
package com.zensatec.mytuber.bplayer;

import java.util.function.Consumer;

public final class ResumePlaybackConsumer implements Consumer {
        public ResumePlaybackConsumer() {
        }

        @Override
        public final void accept(Object obj) {
            ((BVideoPlayerControlActivity) obj).resumePlayback();
        }
    }
