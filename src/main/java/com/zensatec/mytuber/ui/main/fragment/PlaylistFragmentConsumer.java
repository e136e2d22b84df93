/*
 * Passes the received object, cast to FragmentActivity, to
 * MPlaylistFragment.showCreatePlaylistDialog; other types throw ClassCastException. The int
 * constructor ignores its value.
 */
package com.zensatec.mytuber.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

public final class PlaylistFragmentConsumer implements Consumer {
    public PlaylistFragmentConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        MPlaylistFragment.showCreatePlaylistDialog((FragmentActivity) obj);
    }

    public PlaylistFragmentConsumer(int i) {
    }
}
