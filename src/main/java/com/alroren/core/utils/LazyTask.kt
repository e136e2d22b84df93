package com.alroren.core.utils

/**
 * Chạy block của runLazy, lỗi thì chuyển cho onError
 */
suspend fun lazyTask(
    block: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        // Only Exception is caught; Errors still propagate, and a null onError drops failures.
        block()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
