/*
 * Function that casts its input to BaseVPlayerFragment and returns whatever that fragment's
 * getScaleType returns, as an Object.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.ui.main.fragment.BaseVPlayerFragment;

import java.util.function.Function;

public final class ScaleTypeFunction implements Function {
        public ScaleTypeFunction() {
        }

        @Override
        public final Object apply(Object obj) {
            return ((BaseVPlayerFragment) obj).getScaleType();
        }
    }
