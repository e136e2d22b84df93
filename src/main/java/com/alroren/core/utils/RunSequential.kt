/*
 * Runs the blocks one after another; the first exception skips the remaining blocks and goes to
 * onError, or is dropped if onError is null.
 */
package com.alroren.core.utils

suspend fun runSequential(
    vararg blocks: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    try {
        blocks.forEach { it() }
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
