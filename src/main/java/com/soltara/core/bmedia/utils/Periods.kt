package com.soltara.core.bmedia.utils

import androidx.annotation.StringRes
import com.zensatec.mytuber.R as AppR
import com.soltara.core.bmedia.R

/**
 * The span a signed minute offset falls in (positive = past, negative = future), each with the
 * string resource that formats a count of its unit.
 */
enum class Periods(@StringRes private val resId: Int) {
    X_MINUTES_PAST(R.string.i),
    X_HOURS_PAST(AppR.string.period_x_hours_past),
    X_DAYS_PAST(AppR.string.period_x_days_past),
    X_WEEKS_PAST(AppR.string.period_x_weeks_past),
    X_MONTHS_PAST(AppR.string.period_x_months_past),
    X_YEARS_PAST(AppR.string.period_x_years_past),
    X_MINUTES_FUTURE(AppR.string.period_x_minutes_future),
    X_HOURS_FUTURE(AppR.string.period_x_hours_future),
    X_DAYS_FUTURE(AppR.string.period_x_days_future),
    X_WEEKS_FUTURE(AppR.string.period_x_weeks_future),
    X_MONTHS_FUTURE(AppR.string.period_x_months_future),
    X_YEARS_FUTURE(AppR.string.period_x_years_future);

    @StringRes
    fun amount(): Int = resId

    companion object {
        private const val HOUR = 60L
        private const val DAY = 24 * HOUR
        private const val WEEK = 7 * DAY
        private const val MONTH = 30 * DAY
        private const val YEAR = 365 * DAY

        fun from(minutes: Long): Periods? {
            val span = kotlin.math.abs(minutes)
            val past = minutes >= 0
            return when {
                span < HOUR -> if (past) X_MINUTES_PAST else X_MINUTES_FUTURE
                span < DAY -> if (past) X_HOURS_PAST else X_HOURS_FUTURE
                span < WEEK -> if (past) X_DAYS_PAST else X_DAYS_FUTURE
                span < MONTH -> if (past) X_WEEKS_PAST else X_WEEKS_FUTURE
                span < YEAR -> if (past) X_MONTHS_PAST else X_MONTHS_FUTURE
                else -> if (past) X_YEARS_PAST else X_YEARS_FUTURE
            }
        }
    }
}
