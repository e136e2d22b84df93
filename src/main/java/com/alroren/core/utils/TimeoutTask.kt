package com.alroren.core.utils

import kotlinx.coroutines.delay

/**
 * Chờ timeoutMillis rồi gọi onTimeout()
 */
suspend fun timeoutTask(
    timeoutMillis: Long,
    onTimeout: () -> Unit
) {
    // Cancellation during delay skips onTimeout; non-positive timeoutMillis returns at once.
    delay(timeoutMillis)
    onTimeout()
}
