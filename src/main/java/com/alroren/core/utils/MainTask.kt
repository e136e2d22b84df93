package com.alroren.core.utils

/**
 * Chạy block của runOnMain, lỗi thì chuyển cho onError
 */
suspend fun mainTask(
    block: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        // No switch to Main happens here; block runs on the caller's dispatcher.
        block()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
