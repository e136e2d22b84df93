/*
 * Sleep-timer callback whose onSleep forwards to WPlayerWrapper.onSleepTimerEndReached, which
 * cancels the timer and posts an end-reached event.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.common.SleepTimerUtil;

public final class SleepTimerEndCallback implements SleepTimerUtil.TimerCallback {
        public SleepTimerEndCallback() {
        }

        @Override
        public final void onSleep() {
            WPlayerWrapper.onSleepTimerEndReached();
        }
    }
