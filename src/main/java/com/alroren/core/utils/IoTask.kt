package com.alroren.core.utils

/**
 * Chạy block của runOnIO, lỗi thì chuyển cho onError
 */
suspend fun ioTask(
    block: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        // No switch to an IO dispatcher happens here; block runs where called.
        block()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
