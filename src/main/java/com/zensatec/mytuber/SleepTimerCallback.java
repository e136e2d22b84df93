/*
 * Sleep timer callback whose onSleep calls WHomeActivity.pauseCurrentPlayback statically; it keeps
 * no state and ignores the int constructor's argument.
 */
package com.zensatec.mytuber;

import com.zensatec.mytuber.common.SleepTimerUtil;

/** Invokes {@link WHomeActivity#pauseCurrentPlayback}. */
public final class SleepTimerCallback implements SleepTimerUtil.TimerCallback {
    public SleepTimerCallback() {
    }

    @Override
    public final void onSleep() {
        WHomeActivity.pauseCurrentPlayback();
    }

    public SleepTimerCallback(int i) {
    }
}
