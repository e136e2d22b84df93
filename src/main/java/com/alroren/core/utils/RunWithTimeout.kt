/*
 * Runs block under a time limit, sending a timeout to onTimeout and any other exception to
 * onError; a null handler drops that case silently.
 */
package com.alroren.core.utils

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun runWithTimeout(
    timeoutMillis: Long,
    onTimeout: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend () -> Unit
) {
    // The timeout catch must come first, because TimeoutCancellationException is itself an
    // Exception and would otherwise be caught as an error.
    try {
        withTimeout(timeoutMillis) { block() }
    } catch (e: TimeoutCancellationException) {
        onTimeout?.invoke()
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
