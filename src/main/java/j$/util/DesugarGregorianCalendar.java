/*
 * Converts a ZonedDateTime into a java.util.GregorianCalendar for the same instant and zone. The
 * calendar is set up as a pure Gregorian calendar with ISO week rules.
 */
package j$.util;

import j$.time.ZonedDateTime;
import j$.time.temporal.ChronoField;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DesugarGregorianCalendar {
    public static GregorianCalendar from(ZonedDateTime time) {
        String zoneId = time.U().r();
        char first = zoneId.charAt(0);
        // Offsets need a "GMT" prefix and a bare "Z" means UTC for TimeZone lookup
        if (first != '+' && first != '-') {
            if (first == 'Z' && zoneId.length() == 1) {
                zoneId = "UTC";
            }
        } else {
            zoneId = "GMT" + zoneId;
        }
        // An id that TimeZone cannot resolve yields GMT rather than an error.
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        GregorianCalendar calendar = new GregorianCalendar(timeZone);
        // Pure proleptic Gregorian calendar with ISO week rules
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        calendar.setFirstDayOfWeek(2);
        calendar.setMinimalDaysInFirstWeek(4);
        try {
            // The instant in milliseconds is epoch seconds × 1000 plus the millisecond field, so
            // 12 s and 345 ms give 12345. An overflow in either step is rethrown as
            // IllegalArgumentException.
            calendar.setTimeInMillis(Math.addExact(Math.multiplyExact(time.toEpochSecond(), 1000L),
                    time.get(ChronoField.MILLI_OF_SECOND)));
            return calendar;
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
