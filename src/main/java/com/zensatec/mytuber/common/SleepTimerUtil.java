/*
 * Holds one process-wide sleep timer in static atomics: a running flag, an end time in
 * milliseconds, and an end-of-song flag. startTimer or startEndOfSongTimer arms the timer. Callers
 * then poll checkTimerState for timed mode, or call checkEndOfSong when a track ends. Whichever
 * check finds its condition met resets all three fields and calls onSleep.
 */
package com.zensatec.mytuber.common;

import com.zensatec.mytuber.bplayer.util.WLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SleepTimerUtil {
    public static final AtomicBoolean timerRunning = new AtomicBoolean(false);
    public static final AtomicInteger timerEndTime = new AtomicInteger(0);
    public static final AtomicBoolean endOfSongMode = new AtomicBoolean(false);

    public static boolean checkEndOfSong(TimerCallback cb) {
        // This check fires only in end-of-song mode, and it returns true so the caller knows the
        // sleep was triggered.
        if (!isTimerInactive() && endOfSongMode.get()) {
            resetTimer("checkTimerEndOfSong");
            if (cb != null) {
                cb.onSleep();
            }
            return true;
        }
        return false;
    }

    public static void checkTimerState(TimerCallback cb) {
        if (!isTimerInactive() && !endOfSongMode.get()) {
            // remain is the current time minus the end time, so it turns positive once the end has
            // passed. With an end at 1000 and a check at 1500, remain is 500 and sleep triggers.
            int remain = (int) (System.currentTimeMillis() - timerEndTime.get());
            WLog.logFormatted("STU checkTimerState remain = %d", new Object[]{remain});
            if (remain > 0) {
                resetTimer("self.checkTimerState");
                if (cb != null) {
                    cb.onSleep();
                }
            }
        }
    }

    public static int getRemainingMillis() {
        // The result is positive while time is left and negative once the end time has passed.
        return (int) (timerEndTime.get() - System.currentTimeMillis());
    }

    public static boolean isEndOfSongMode() {
        return endOfSongMode.get();
    }

    public static boolean isTimerInactive() {
        return !timerRunning.get();
    }

    public static boolean isTimerRunning() {
        return timerRunning.get();
    }

    public static void resetTimer(String testCase) {
        timerRunning.set(false);
        timerEndTime.set(0);
        endOfSongMode.set(false);
    }

    public static void startEndOfSongTimer() {
        // startTimer clears endOfSongMode, so the flag has to be set after it. In this mode
        // checkTimerState ignores the timer and only checkEndOfSong can fire.
        startTimer(0);
        endOfSongMode.set(true);
    }

    public static void startTimer(int millis) {
        timerRunning.set(true);
        timerEndTime.set((int) (System.currentTimeMillis() + millis));
        endOfSongMode.set(false);
    }

    public interface TimerCallback {
        void onSleep();
    }
}
