package com.alroren.core.utils

/**
 * Chạy block của runOnDefault, lỗi thì chuyển cho onError
 */
suspend fun defaultTask(
    block: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        // Runs on the caller's dispatcher, since nothing here switches threads.
        block()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
