package com.alroren.core.utils

import kotlin.coroutines.cancellation.CancellationException

/**
 * The outcome of one named task in runParallelWithNamedKeys: the value it returned, or what it threw.
 */
sealed class ResultWrapper {
    data class Success(val value: Any?) : ResultWrapper()
    data class Failure(val error: Throwable) : ResultWrapper()
}

suspend fun runNamedJob(task: suspend () -> Any?): ResultWrapper {
    return try {
        ResultWrapper.Success(task())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultWrapper.Failure(e)
    }
}
