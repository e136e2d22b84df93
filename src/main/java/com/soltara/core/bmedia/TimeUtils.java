/*
 * Converts ISO-8601 duration text such as PT4M13S into whole seconds, and formats second counts as
 * clock-style text. parseDuration uses java.time on newer platforms and the ThreeTen backport on
 * older ones. If that throws, it falls back to a regex parser that handles only a plain seconds
 * form.
 */
package com.soltara.core.bmedia;

import android.os.Build;

import java.time.Duration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {

    public static long parseDuration(String ytDuration) {
        try {
            //java.time is available from Oreo on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Duration d = Duration.parse(ytDuration);
                // getSeconds drops any fraction, so PT1M30.5S yields 90.
                long seconds = d.getSeconds();
                return seconds;
            }
            //older versions use the ThreeTen backport
            org.threeten.bp.Duration d = org.threeten.bp.Duration.parse(ytDuration);
            long seconds = d.getSeconds();
            return seconds;
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        // Reached only when either parser threw.
        return parseDurationFallback(ytDuration);

    }

    public static long parseDurationFallback(String ytDuration) {
        try {
            // The . here matches any single character between two digit runs, so both PT12S and
            // PT12.5S match. PT12.5S becomes 12.5 and is truncated to 12.
            String str = "PT\\d*.\\d*S";
            Pattern pattern = Pattern.compile(str);
            Matcher matcher = pattern.matcher(ytDuration);
            boolean result = matcher.matches();
            if (result) {
                return (long) Float.parseFloat(ytDuration.replace("PT", "").replace("S", "").trim());
            }
            // Text that does not match, and any parse exception, both yield 0.
            return 0;
        } catch (Exception er) {
        }
        return 0;


    }

    /**
     * Hours are dropped, so 3725 seconds gives "02:05".
     */
    public static String formatMinutesSeconds(long duration) {
        return String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                duration % 3600 / 60,
                duration % 60
        );
    }

    /**
     * 3725 seconds gives "1 : 02 : 05"; hours are not zero-padded and have no upper limit.
     */
    public static String formatHoursMinutesSeconds(long duration) {
        return String.format(
                Locale.ENGLISH,
                "%d : %02d : %02d",
                duration / 3600,
                duration % 3600 / 60,
                duration % 60
        );
    }
}
