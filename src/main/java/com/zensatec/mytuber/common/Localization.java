/*
 * Static helpers that turn raw values into display text and work out the locale and content
 * country from saved preferences. The helpers cover bullet-joined strings, dates, numbers, compact
 * counts, durations, plural phrases, and relative times from a shared PrettyTime instance. The
 * shared PrettyTime must be installed through setPrettyTime before formatRelativeTime is called.
 * For preferences, a stored value equal to the K0 string means "follow the system", and
 * getPreferredLocale is reused by getAppLocale and getNewPipeLocalization.
 */
package com.zensatec.mytuber.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.CompactDecimalFormat;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.math.MathUtils;

import com.zensatec.mytuber.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;
import org.ocpsoft.prettytime.units.Decade;
import org.schabi.newpipe.extractor.localization.ContentCountry;

public final class Localization {

    /**
     * Bullet padded with a space on each side; joinWithSeparator strips exactly this length from
     * the front of its result, so any new value stays consistent with that trim.
     */
    public static final String SEPARATOR = " \u2022 ";

    /**
     * Stays null until setPrettyTime runs, so formatRelativeTime called earlier throws a
     * NullPointerException.
     */
    public static PrettyTime prettyTime;

    /**
     * Changes the given Resources in place, so strings loaded from res afterwards use loc.
     */
    public static void setAppLocale(@NonNull final Locale loc, @NonNull final Resources res) {
        final Configuration config = res.getConfiguration();
        config.setLocale(loc);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @NonNull
    public static String joinWithSeparator(final List<String> strings) {
        // An empty list returns at once, while a null list throws.
        if (strings.isEmpty()) {
            return "";
        }
        final StringBuilder result = new StringBuilder();
        // Each non-empty entry gets the separator in front, and null or "" entries are skipped.
        // For example, ["a", "", "b"] builds " • a • b" before the leading separator is cut.
        for (int i = 0; i < strings.size(); i++) {
            if (!TextUtils.isEmpty(strings.get(i))) {
                result.append(SEPARATOR)
                        .append(strings.get(i));
            }
        }
        // The trim runs only if something was appended, so a list of only empty entries yields "".
        if (result.length() > 0) {
            result.delete(0, SEPARATOR.length());
        }
        return result.toString();
    }

    @NonNull
    public static String joinStrings(final String... strings) {
        // A null varargs array makes Arrays.asList throw.
        return joinWithSeparator(Arrays.asList(strings));
    }

    public static boolean containsIgnoreCase(
            final List<String> list, final String toFind) {
        // Linear scan that stops at the first match; a null element throws, and a null toFind
        // matches nothing.
        for (final String item : list) {
            if (item.equalsIgnoreCase(toFind)) {
                return true;
            }
        }
        return false;
    }

    public static String formatDateWithPattern(
            String pattern, final long timestamp, final Context context) {
        // A new formatter is built for each call; the timestamp is epoch milliseconds, shown in
        // the default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern, getDefaultLocale(context));
        return sdf.format(new Date(timestamp));
    }

    public static String formatDateTime(final long timestamp, final Context context) {
        return formatDateWithPattern("dd MMM yyyy HH:mm:ss", timestamp, context);
    }

    public static String formatDate(final long timestamp, final Context context) {
        return formatDateWithPattern("dd MMM yyyy", timestamp, context);
    }

    /**
     * The context is not read; the result is always the JVM default locale.
     */
    public static Locale getDefaultLocale(final Context context) {
        return Locale.getDefault();
    }

    public static String formatRelativeTime(final OffsetDateTime uploadDate) {
        // Relies on the shared instance, so setPrettyTime must have been called first.
        return prettyTime.formatUnrounded(uploadDate);
    }

    public static PrettyTime createPrettyTime(final Context context) {
        return new PrettyTime(getDefaultLocale(context));
    }

    /**
     * Stores the instance and removes the Decade unit, so long spans are expressed in years rather
     * than decades.
     */
    public static void setPrettyTime(final PrettyTime prettyTime) {
        Localization.prettyTime = prettyTime;
        Localization.prettyTime.removeUnit(Decade.class);
    }

    /**
     * Format numbers according to the default locale.
     *
     * @param context application context
     * @param number  a number
     * @return the number formatted
     */
    public static String formatNumber(final Context context, final double number) {
        return NumberFormat.getInstance(getDefaultLocale(context)).format(number);
    }

    /**
     * Rounds the passed double to the given decimal place and returns the new value.
     *
     * @param toBeRounded the double to be rounded
     * @param place       the decimal places to keep
     * @return the new rounded value
     */
    public static double roundDouble(final double toBeRounded, final int place) {
        // Goes through BigDecimal with HALF_UP; for example, 1.25 with place 1 gives 1.3.
        return new BigDecimal(toBeRounded).setScale(place, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Joins a number and a text correctly with the correct plural or singular form
     *
     * @param context         the context
     * @param pluralId        the id of the plural string
     * @param zeroCaseId      the id of the string when the number is zero
     * @param number          the number
     * @param formattedNumber the number as it is shown in the text
     * @return the string with the number and the plural string
     */
    public static String formatPluralCount(final Context context, @PluralsRes final int pluralId,
                                           @StringRes final int zeroCaseId, final long number,
                                           final String formattedNumber) {
        // Zero uses its own string instead of a plural form, and formattedNumber is not shown in
        // that case.
        if (number == 0) {
            return context.getString(zeroCaseId);
        }

        // getQuantityString needs an int, so 3000000000 clamps to 2147483647. That value only
        // picks the plural category, because the text shows formattedNumber.
        final int integerNumber = (int) MathUtils.clamp(number, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return context.getResources()
                .getQuantityString(pluralId, integerNumber, formattedNumber);
    }

    public static String formatCount(final Context context, final long count) {
        // The long is widened to double for grouping, e.g. 1234567 gives "1,234,567" in an English
        // locale.
        return formatNumber(context, count);
    }

    public static String formatCompactCount(final Context context, final long count) {
        // SHORT compact style, e.g. 1500 gives "1.5K" in an English locale.
        return CompactDecimalFormat.getInstance(getDefaultLocale(context),
                CompactDecimalFormat.CompactStyle.SHORT).format(count);
    }

    public static String formatViewCount(final Context context, final long viewCount) {
        // Zero returns the j5 string alone, with no number.
        if (viewCount == 0) {
            return context.getString(R.string.j5);
        }
        final String formattedCount = formatCompactCount(context, viewCount);

        final int integerNumber = (int) MathUtils.clamp(viewCount, Integer.MIN_VALUE, Integer.MAX_VALUE);

        // Only a count of exactly 1 takes this branch, printing the raw number with W9; any other
        // count pairs the compact text with Y9. Clamping never turns a large value into 1.
        if (integerNumber == 1) {
            return String.format(Locale.US, "%d %s", viewCount, context.getString(R.string.W9));
        } else {
            return String.format(Locale.US, "%s %s", formattedCount, context.getString(R.string.Y9));
        }
    }

    public static String formatDuration(final long duration) {
        // Duration is in seconds. For example, 90061 gives day 1, hour 1, min 1, sec 1, which
        // formats as "01:01:01:01"; duration % 60 gives the same seconds as the nested remainders.
        long day = duration / 86400;
        long hour = (duration % 86400) / 3600;
        long min = ((duration % 86400) % 3600) / 60;
        long sec = duration % 60;
        // Negative durations return "00:00"; the parts computed above are not used for them.
        if (duration < 0) {
            return "00:00";
        } else {
            // Leading fields appear only when nonzero, e.g. 3725 gives "01:02:05" and 65 gives
            // "01:05".
            if (day > 0) {
                return String.format(Locale.US, "%02d:%02d:%02d:%02d", day, hour, min, sec);
            } else {
                if (hour > 0) {
                    return String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec);
                } else {
                    return String.format(Locale.US, "%02d:%02d", min, sec);
                }
            }
        }
    }

    /**
     * Get the locale stored under the given preference key, or the system locale when the
     * default value is stored.
     */
    public static Locale getPreferredLocale(@NonNull final Context context, @StringRes final int key) {
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // K0 serves both as the default for an unset key and as the stored value meaning "use the
        // system language".
        final String defaultValue = context.getString(R.string.K0);
        final String languageName = sharedPreferences.getString(context.getString(key), defaultValue);

        final Locale appLocale;
        if (languageName.equals(defaultValue)) {
            // using the system language
            appLocale = Locale.getDefault();
        } else {
            // Any other stored value is parsed as a BCP 47 language tag.
            appLocale = Locale.forLanguageTag(languageName);
        }
        return appLocale;
    }

    public static Locale getAppLocale(@NonNull final Context context) {
        return getPreferredLocale(context, R.string.v0);
    }

    /**
     * Get the current content country.
     *
     * @param context Android app context
     * @return the content country object
     */
    public static ContentCountry getContentCountry(final Context context) {
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the u0 key, with K0 as the default when it is unset.
        final String contentCountry = sharedPreferences.getString(
                context.getString(R.string.u0),
                context.getString(R.string.K0));
        final ContentCountry mContentCountry;
        if (contentCountry.equals(context.getString(R.string.K0))) {
            // Takes the country of the default locale, which is "" when that locale carries no
            // country.
            mContentCountry = new ContentCountry(Locale.getDefault().getCountry());
        } else {
            mContentCountry = new ContentCountry(contentCountry);
        }
        return mContentCountry;
    }

    public static org.schabi.newpipe.extractor.localization.Localization getNewPipeLocalization(
            final Context context) {
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        final String defaultValue = context.getString(R.string.K0);
        final String languageName = sharedPreferences.getString(context.getString(R.string.v0),
                defaultValue);

        final org.schabi.newpipe.extractor.localization.Localization mLoc;
        if (languageName.equals(defaultValue)) {
            // using the system language
            mLoc = org.schabi.newpipe.extractor.localization
                    .Localization.fromLocale(Locale.getDefault());
        } else {
            // Other values go through getPreferredLocale, which reads the same v0 key again and
            // parses it as a language tag.
            mLoc = org.schabi.newpipe.extractor.localization
                    .Localization.fromLocale(getPreferredLocale(context, R.string.v0));
        }
        return mLoc;
    }
}
