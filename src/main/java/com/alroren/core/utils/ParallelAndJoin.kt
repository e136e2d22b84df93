package com.alroren.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Tiện ích để chạy song song nhiều tác vụ và đồng bộ lại khi xong.
 */
suspend fun CoroutineScope.parallelAndJoin(
    vararg tasks: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: () -> Unit
) {
    tasks.map { task ->
        async(Dispatchers.Default) {
            // A per-task catch stops one failure cancelling the others; onError may run
            // concurrently.
            try {
                task()
            } catch (e: Exception) {
                onError?.invoke(e)
            }
        }
    }.awaitAll()
    // Runs once all tasks end, failures included, even with no tasks.
    withContext(Dispatchers.Main) { onComplete() }
}
