/*
 * Starts every named task concurrently on IO, waits for all, and passes each task's outcome as a
 * Result under its key to onComplete on Main.
 */
package com.alroren.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun runParallelWithNamedKeysTyped(
    tasks: Map<String, suspend () -> Any?>,
    onComplete: (Map<String, Result<Any?>>) -> Unit
) = coroutineScope {
    val deferredMap = tasks.mapValues { (_, task) ->
        async(Dispatchers.IO) {
            // runCatching turns a thrown exception into Result.failure, so one failing task does
            // not fail the scope and cancel its siblings.
            runCatching { task() }
        }
    }

    val resultMap = deferredMap.mapValues { it.value.await() }

    withContext(Dispatchers.Main) {
        onComplete(resultMap)
    }
}
