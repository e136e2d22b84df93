/*
 * Turns dates into display text: a UTC timestamp string becomes relative "time ago" text through
 * TimeAgoNaN, and a static PrettyTime formats Date and OffsetDateTime values. It also compares
 * calendar years and returns the time one day back. setPrettyTime must run before formatDate or
 * formatOffsetTime.
 */
package com.soltara.core.bmedia.pref;

import android.content.Context;

import com.soltara.core.bmedia.utils.TimeAgoNaN;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.units.Decade;

public class TimeUtil {

    public static Locale getLocale(Context context) {
        // The context is not used; the device default locale is returned.
        return Locale.getDefault();
    }

    public static PrettyTime prettyTime;

    public static PrettyTime createPrettyTime(Context context) {
        return new PrettyTime(Locale.getDefault());
    }

    public static String formatTimeAgo(Context context, String isoDate) {

        // Accepts only whole seconds followed by a literal Z, read as UTC; any other form returns
        // an empty string.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date time = f.parse(isoDate);
            if (time == null)
                return "";

            long timeInMilliSecond = time.getTime();
            return TimeAgoNaN.INSTANCE.getTimeAgo(context, timeInMilliSecond);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Date getYesterday() {
        final Calendar cal = Calendar.getInstance();
        // Steps one calendar day back and keeps the current time of day.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    public static int getYear(Date date) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.YEAR);
        } catch (Exception e) {
            // A null date makes setTime throw, so it gives -1 here.
            return -1;
        }
    }

    public static void setPrettyTime(PrettyTime prettyTime) {
        TimeUtil.prettyTime = prettyTime;
        // With Decade removed, long spans are never expressed in decades.
        TimeUtil.prettyTime.removeUnit(Decade.class);
    }

    public static boolean isSameYear(Date date1, Date date2) {
        int year1 = getYear(date1);
        int year2 = getYear(date2);

        // The -1 check stops two failed lookups from counting as the same year.
        return (year1 != -1 && year1 == year2);
    }

    public static String formatOffsetTime(OffsetDateTime zonedDateTime) {
        // prettyTime stays null until setPrettyTime is called, so calling this earlier throws.
        return prettyTime.formatUnrounded(zonedDateTime);
    }

    public static String formatDate(Date date) {
        return prettyTime.formatUnrounded(date);
    }
}
