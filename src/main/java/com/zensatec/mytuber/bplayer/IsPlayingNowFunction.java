/*
 * Function that casts its input to BaseVPlayerFragment and returns that fragment's isPlayingNow
 * result as an Object.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Function;

public final class IsPlayingNowFunction implements Function {
        public IsPlayingNowFunction() {
        }

        @Override
        public final Object apply(Object obj) {
            return ((BaseVPlayerFragment) obj).isPlayingNow();
        }
    }
