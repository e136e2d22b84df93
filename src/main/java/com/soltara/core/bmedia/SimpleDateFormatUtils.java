package com.soltara.core.bmedia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateFormatUtils {
    /**
     * '' is a literal apostrophe, so a date formats as "Wed, Jul 4, '01".
     */
    public static final String DATE_PATTERN = "EEE, MMM d, ''yy";
    public static final String DATE_TIME_PATTERN = "hh:mm a | dd/MM/yyyy";

    /**
     * Formats a timestamp into a human-readable date string using the provided pattern.
     * This method uses {@link SimpleDateFormat} under the hood.
     */
    public static String formatDate(Long timestamp, String pattern) {
        // A null timestamp throws when it is unboxed.
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = createFormat(pattern);
        return formatter.format(date);
    }

    public static SimpleDateFormat createFormat(String pattern) {
        // The fixed US locale keeps day and month names in English on every device.
        return new SimpleDateFormat(pattern, Locale.US);
    }
}
