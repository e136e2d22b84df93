/*
 * Starts every named task concurrently on the IO dispatcher, waits for all of them, then passes
 * the results, keyed by the same names, to onComplete on the Main dispatcher.
 */
package com.alroren.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun runParallelWithNamedKeys(
    tasks: Map<String, suspend () -> Any?>,
    onComplete: (Map<String, ResultWrapper>) -> Unit
) = coroutineScope {
    val deferredMap = tasks.mapValues { (_, task) ->
        async(Dispatchers.IO) { runNamedJob(task) }
    }

    // All tasks were already started above, so awaiting them in key order takes about as long as
    // the slowest task.
    val resultMap = deferredMap.mapValues { it.value.await() }

    withContext(Dispatchers.Main) {
        onComplete(resultMap)
    }
}
