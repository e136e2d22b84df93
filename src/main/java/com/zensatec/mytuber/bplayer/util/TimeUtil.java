/*
 * Provides time helpers: converting minutes to milliseconds, a tap debounce shared across the
 * whole process and timed on the monotonic elapsed-since-boot clock, and formatting second counts
 * as mm:ss or hh:mm:ss.
 */
package com.zensatec.mytuber.bplayer.util;

import android.os.SystemClock;

import java.util.Locale;

public class TimeUtil {

    /**
     * Shared by every caller of isWithinDebounce, so a check that passes anywhere restarts the
     * window for all callers.
     */
    public static long lastCheckTime;

    public static int minutesToMillis(int minute) {
        // Uses int arithmetic, which overflows above 35791 minutes.
        return minute * 60 * 1000;
    }

    public static boolean isRapidTap() {
        return isWithinDebounce(500);
    }

    public static boolean isWithinDebounce(int timeNeedCompare) {
        long timeNow = SystemClock.elapsedRealtime();
        // For example, with a window of 500, a call at 1000 passes and records 1000; a call at
        // 1300 returns true without updating; a call at 1600 passes and records 1600.
        if (timeNow - lastCheckTime < timeNeedCompare) {
            return true;
        } else {
            lastCheckTime = SystemClock.elapsedRealtime();
            return false;
        }
    }

    public static String formatDuration(int duration) {
        String result;
        // For example, 125 gives "02:05" and 3725 gives "01:02:05".
        if (duration < 3600) {
            // 1 hour
            result = String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60);
        } else {
            result = String.format(Locale.US, "%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, (duration % 3600) % 60);
        }
        return result;
    }

}
