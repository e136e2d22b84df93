/*
 * Formats dates and numbers for display using the device default locale; getLocale ignores its
 * context. formatCount builds a count label from formatCompact and one of three string resources,
 * which is the only place a context is read.
 */
package com.soltara.core.bmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.text.CompactDecimalFormat;

import androidx.core.math.MathUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Localization {

    public static String formatDateTime(long milliSeconds, Context context) {
        return formatDateWithPattern("dd MMM yyyy HH:mm:ss", milliSeconds, context);
    }

    /**
     * A new SimpleDateFormat is made on each call and uses the default time zone, so no formatter
     * is shared between threads.
     */
    public static String formatDateWithPattern(String pattern, long milliSeconds, Context context) {
        Locale locale = getLocale(context);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);

        return dateFormat.format(new Date(milliSeconds));
    }

    public static String formatDateOnly(long milliSeconds, Context context) {
        return formatDateWithPattern("dd MMM yyyy", milliSeconds, context);
    }

    public static Locale getLocale(Context context) {
        return Locale.getDefault();
    }

    /**
     * Grouping and decimal marks follow the default locale; for example, 1234.5 becomes 1,234.5 in
     * an English locale.
     */
    public static String formatNumber(Context context, double number) {

        // Get number format for the default locale.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());

        // Return formatted number.
        return numberFormat.format(number);
    }

    /**
     * The long is widened to double and then formatted through formatNumber.
     */
    public static String formatLong(Context context, long number) {
        return formatNumber(context, number);
    }

    public static double roundHalfUp(double number, int decimalPlaces) {
        // BigDecimal.valueOf(double) uses the decimal string form. So 2.675 rounded to two places
        // gives 2.68, even though it is stored as 2.67499999...
        return BigDecimal.valueOf(number)
            .setScale(decimalPlaces, RoundingMode.HALF_UP)
            .doubleValue();
    }

    public static String formatCompact(Context context, long number) {
        Locale locale = Locale.getDefault();
        CompactDecimalFormat format =
            CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT);
        return format.format(number);
    }

    public static String formatCount(Context context, long count) {
        // Zero skips formatting and returns resource k by itself.
        if (count == 0) {
            return context.getString(R.string.k);
        }

        // Clamping keeps the int cast below from wrapping, so a huge count such as 4294967297 is
        // not mistaken for 1.
        long formatValue = MathUtils.clamp(count, Integer.MIN_VALUE, Integer.MAX_VALUE);

        String countString = formatCompact(context, count);
        // Only a count of exactly 1 prints the plain digit with resource t. Every other value,
        // negatives included, uses its compact form followed by resource u.
        if ((int) formatValue == 1) {
            return String.format(Locale.US, "%d %s", count, context.getString(R.string.t));
        }
        return String.format(Locale.US, "%s %s",
            countString, context.getString(R.string.u));
    }
}
