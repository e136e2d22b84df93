package com.alroren.core.bads

/**
 * Why an app open ad flow ended.
 */
enum class AdReport {
    NONE,
    APP_IS_PREMIUM,
    ON_AD_CLOSED,
    AdFailedToShowFullScreenContent,
    ACTIVITY_NULL
}
