/*
 * Turns a signed minute count, or an epoch-millisecond timestamp through getTimeAgo, into a
 * localized relative-time phrase. minutesSince yields the minutes, Periods.from picks a bucket
 * whose amount() is a string resource id, and appendTimeAgo dispatches to the matching formatter.
 * Each formatter divides by a fixed unit length, rounds half up, and then either fills the
 * resource's MessageFormat pattern with the count or returns a fixed string for a special count.
 */
package com.soltara.core.bmedia.utils

import android.content.Context
import com.soltara.core.bmedia.R
import java.text.MessageFormat
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * A utility class that formats a timestamp to a friendly relative time (e.g. "5 minutes ago").
 */
object TimeAgoNaN {
    /**
     * An empty builder comes back when Periods.from returns null. The minutes-past branch ignores
     * amount and uses R.string.i, and unlisted periods fill amount's pattern with the raw minutes.
     */
    fun appendTimeAgo(context: Context, minutes: Long): StringBuilder {
        val result = StringBuilder()
        val periods = Periods.from(minutes) ?: return result
        val amount = periods.amount()
        when (periods) {
            Periods.X_MINUTES_PAST -> result.append(formatMinutesPast(context, minutes))
            Periods.X_HOURS_PAST -> result.append(
                formatHoursPast(
                    context,
                    amount,
                    minutes
                )
            )

            Periods.X_DAYS_PAST -> result.append(formatDaysPast(context, amount, minutes))
            Periods.X_WEEKS_PAST -> result.append(formatWeeksPast(context, amount, minutes))
            Periods.X_MONTHS_PAST -> result.append(
                formatMonthsPast(
                    context, amount, minutes
                )
            )

            Periods.X_YEARS_PAST -> result.append(formatYearsPast(context, amount, minutes))
            Periods.X_MINUTES_FUTURE -> result.append(
                formatMinutesFuture(
                    context, amount, minutes
                )
            )

            Periods.X_HOURS_FUTURE -> result.append(
                formatHoursFuture(
                    context,
                    amount,
                    minutes
                )
            )

            Periods.X_DAYS_FUTURE -> result.append(
                formatDaysFuture(
                    context,
                    amount,
                    minutes
                )
            )

            Periods.X_WEEKS_FUTURE -> result.append(formatWeeksFuture(context, amount, minutes))

            Periods.X_MONTHS_FUTURE -> result.append(
                formatMonthsFuture(
                    context,
                    amount,
                    minutes
                )
            )

            Periods.X_YEARS_FUTURE -> result.append(
                formatYearsFuture(
                    context,
                    amount,
                    minutes
                )
            )

            else -> result.append(MessageFormat.format(context.getString(amount), minutes))
        }
        return result
    }

    fun formatDaysFuture(context: Context, resId: Int, minutesFuture: Long): String {
        // A day is 1440 minutes, rounded before abs: -2160 (-1.5 days) rounds to -1, abs 1, giving
        // R.string.r, whereas 2160 in formatDaysPast rounds to 2.
        val unit = abs((minutesFuture / 1440f).roundToLong())
        if (unit == 1L) {
            return context.getString(R.string.r)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatHoursFuture(context: Context, resId: Int, minutesFuture: Long): String {
        val unit = abs((minutesFuture / 60f).roundToLong())
        // A count of 24 hours returns the same R.string.r as one future day; for example, -1430
        // minutes is -23.8 hours, which rounds to -24.
        if (unit == 24L) {
            return context.getString(R.string.r)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatMinutesFuture(context: Context, resId: Int, minutesFuture: Long): String {
        // The minute count is used unrounded with its sign dropped, so -5 prints as 5.
        return MessageFormat.format(context.getString(resId), abs(minutesFuture))
    }

    fun formatMonthsFuture(context: Context, resId: Int, minutesFuture: Long): String {
        // A 30-day month is 43200 minutes; a count of 12, such as -518400 minutes, is checked
        // before the count of 1.
        val unit = abs((minutesFuture / (60f * 24 * 30)).roundToLong())
        if (unit.toInt() == 12) {
            return context.getString(R.string.w)
        }
        if (unit == 1L) {
            return context.getString(R.string.C)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatWeeksFuture(context: Context, resId: Int, minutesFuture: Long): String {
        // Both -10080 and -15120 (1.5 weeks) round to -1, abs 1, and give R.string.E.
        val unit = abs((minutesFuture / (60f * 24 * 7)).roundToLong())
        if (unit == 1L) {
            return context.getString(R.string.E)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatYearsFuture(context: Context, resId: Int, minutesFuture: Long): String {
        // A 365-day year is 525600 minutes, and there is no special count here.
        val unit = abs((minutesFuture / (60f * 24 * 365)).roundToLong())
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatDaysPast(context: Context, resId: Int, minutesPast: Long): String {
        // No abs is taken here: 2159 minutes (1.499 days) rounds to 1 and gives R.string.d.
        val unit = (minutesPast / 1440f).roundToLong()
        if (unit == 1L) {
            return context.getString(R.string.d)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatHoursPast(context: Context, resId: Int, minutesPast: Long): String {
        // Rounds to the nearest hour. 89 minutes (1.48) gives 1. 90 minutes (1.5) gives 2. 24
        // shares the one-day R.string.d text with formatDaysPast.
        val unit = (minutesPast / 60f).roundToLong()
        if (unit == 24L) {
            return context.getString(R.string.d)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatMinutesPast(context: Context, minutesPast: Long): String {
        return MessageFormat.format(context.getString(R.string.i), minutesPast)
    }

    fun formatMonthsPast(context: Context, resId: Int, minutesPast: Long): String {
        // Months are 43200 minutes, so 21600 through 64799 minutes round to 1 and give R.string.a.
        val unit = (minutesPast / (60f * 24 * 30)).roundToLong()
        if (unit == 1L) {
            return context.getString(R.string.a)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatWeeksPast(context: Context, resId: Int, minutesPast: Long): String {
        // A week is 10080 minutes, and a count of 1 gives R.string.b.
        val unit = (minutesPast / (60f * 24 * 7)).roundToLong()
        if (unit == 1L) {
            return context.getString(R.string.b)
        }
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun formatYearsPast(context: Context, resId: Int, minutesPast: Long): String {
        val unit = (minutesPast / (60f * 24 * 365)).roundToLong()
        return MessageFormat.format(context.getString(resId), unit)
    }

    fun minutesSince(then: Long): Long {
        val now = System.currentTimeMillis()
        // Long division truncates toward zero, so 119999 ms ago gives 1, and a timestamp 90
        // seconds ahead gives -1.
        return (((now - then) / 1000) / 60).toFloat().roundToLong() // minutes
    }

    /**
     * A count of exactly 1 returns minute's text unformatted; any other count fills the minutes
     * pattern with unit.
     */
    fun formatQuantity(
        context: Context,
        unit: Long,
        minute: Int,
        minutes: Int,
    ): String =
        if (unit == 1L) context.getString(minute)
        else MessageFormat.format(context.getString(minutes), unit)

    /**
     * The timestamp is compared with System.currentTimeMillis, so it is in epoch milliseconds.
     */
    fun getTimeAgo(context: Context, timestamp: Long): String {
        return appendTimeAgo(
            context,
            minutesSince(timestamp)
        ).toString()
    }
}
