package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.WHomeActivity;

import java.util.function.Consumer;

/**
 * Consumer passing a WHomeActivity to LMusicScreenFragment.requestAudioPermission; the int argument is
 * ignored.
 */
public final class HomeLMusicScreenConsumer implements Consumer {
    public HomeLMusicScreenConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LMusicScreenFragment.requestAudioPermission((WHomeActivity) obj);
    }

    public HomeLMusicScreenConsumer(int i) {
    }
}
