/*
 * Function that casts its input to MediaItemTag and returns its getValue() result. An input that
 * is not a MediaItemTag throws ClassCastException.
 */
package com.zensatec.mytuber.player;

import com.zensatec.mytuber.player.mediaitem.MediaItemTag;

import java.util.function.Function;

public final class MediaItemTagMapper implements Function {

    public MediaItemTagMapper() {
    }

    public MediaItemTagMapper(int i) {
    }

    @Override
    public final Object apply(Object tag) {
        return ((MediaItemTag) tag).getValue();
    }
}
