package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Consumer;

/**
 * Casts to BaseVPlayerFragment and passes it to BVideoPlayerActivity.resumeFragment; others
 * fail.
 */
public final class EnableFragmentFlagConsumer implements Consumer {
        public EnableFragmentFlagConsumer() {
        }

        @Override
        public final void accept(Object obj) {
            BVideoPlayerActivity.resumeFragment((BaseVPlayerFragment) obj);
        }
    }
