/*
 * Maps a BMediaHolder.PlaylistData to the result of its getModels; other input throws
 * ClassCastException. The int constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.soltara.core.bmedia.BMediaHolder;

import java.util.function.Function;

public final class PlaylistDataFunction implements Function {
    public PlaylistDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BMediaHolder.PlaylistData) obj).getModels();
    }

    public PlaylistDataFunction(int i) {
    }
}
