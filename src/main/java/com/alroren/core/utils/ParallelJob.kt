package com.alroren.core.utils

/**
 * Chạy một task trong parallel job, lỗi thì chuyển cho onError
 */
suspend fun parallelJob(
    task: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        // Exceptions never escape; without onError they are silently dropped.
        task()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
