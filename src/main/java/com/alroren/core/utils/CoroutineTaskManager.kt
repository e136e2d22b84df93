/*
 * Wraps kotlinx.coroutines launching in static helpers that mostly start work on one shared scope
 * running on Main with a SupervisorJob, and return the Job so callers can cancel it. The parallel
 * helpers start each task with async, wait for all of them with awaitAll, and then call a
 * completion callback on Main. runCancelable records its jobs in a concurrent map by token, so a
 * second launch with the same token cancels the first. cancelByToken, cancelAll and shutdown
 * cancel jobs and clear that map. After shutdown the scope itself is cancelled, so later launches
 * from it are cancelled at once.
 */
package com.alroren.core.utils

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * One set of coroutine helpers, reached from Kotlin as CoroutineTaskManager.x() or
 * CoroutineTaskManager.instance.x(), and from Java through CoroutineTaskManager.Companion or
 * CoroutineTaskManager.INSTANCE.
 */
class CoroutineTaskManager private constructor() {
    companion object {
        /**
         * For Java this is a static field, and its value is the companion object itself.
         */
        @JvmField
        val INSTANCE = this

        /**
         * Returns the companion itself, so instance.x() and x() reach the same members and state.
         */
        val instance: Companion
            get() = this

        /**
         * SupervisorJob keeps one failed child from cancelling the scope or its other children.
         * Main is the default dispatcher, so helpers that don't name a dispatcher run their body
         * on the main thread.
         */
        private val scope: CoroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())

        // Jobs started through runCancelable, keyed by their token
        private val jobsByToken: MutableMap<String, Job> = ConcurrentHashMap()

        /**
         * Chạy nhiều IO Task song song và gọi `onComplete` sau khi tất cả xong.
         *
         * @param tasks Các suspend function cần chạy (IO-bound, ví dụ: network, DB, file...)
         * @param onComplete Hàm callback khi tất cả task hoàn thành (chạy trên main thread)
         * @param onError Optional, callback nếu có lỗi xảy ra trong task nào đó
         */
        suspend fun runParallelIOAndJoin(
            vararg tasks: suspend () -> Unit,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: () -> Unit
        ) = coroutineScope {
            // Each task catches its own Exception, so one failure doesn't cancel the others or
            // make awaitAll throw. onError runs on an IO thread, possibly from several tasks at
            // once.
            val jobs = tasks.map { task ->
                async(Dispatchers.IO) {
                    try {
                        task()
                    } catch (e: Exception) {
                        onError?.invoke(e)
                    }
                }
            }

            // With no tasks this returns at once, and onComplete still runs.
            jobs.awaitAll()

            // Switch về Main trước khi callback UI
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }

        /**
         * Chạy song song các IO task có trả về kiểu dữ liệu `Result<T>` và gọi callback sau khi hoàn tất.
         *
         * @param tasks Danh sách các suspend function có trả về giá trị
         * @param onComplete Callback gọi về UI thread, trả về danh sách Result tương ứng
         */
        suspend fun <T> runParallelIOAndJoinWithResult(
            vararg tasks: suspend () -> T,
            onComplete: (List<Result<T>>) -> Unit
        ) {
            coroutineScope {
                val jobs = tasks.map { task ->
                    async(Dispatchers.IO) {
                        // runCatching captures every Throwable, so no task can cancel its siblings
                        // and each slot holds either a Success or a Failure.
                        runCatching { task() }
                    }
                }

                // The order matches the tasks. For tasks (a, b) where b throws, the list is
                // [Success(a), Failure(b)].
                val results = jobs.awaitAll()

                withContext(Dispatchers.Main) {
                    onComplete(results)
                }
            }
        }

        /**
         * Unlike the suspend overload, failures here are not caught per task, so the first
         * exception cancels the remaining tasks and goes to onError instead of onComplete.
         */
        fun runParallelIOAndJoin(
            tasks: Array<suspend () -> Unit>,
            onComplete: () -> Unit,
            onError: ((Throwable) -> Unit)? = null
        ): Job {
            return scope.launch {
                try {
                    // Children share one inner scope, so one failing task cancels the rest.
                    coroutineScope {
                        val deferred = tasks.map { async(Dispatchers.IO) { it() } }
                        deferred.awaitAll()
                    }
                    withContext(Dispatchers.Main) { onComplete() }
                } catch (e: Exception) {
                    if (onError != null) {
                        withContext(Dispatchers.Main) { onError(e) }
                    } else {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * The block runs on Main after the delay, and cancelling the returned job before then
         * skips it.
         */
        fun runDelayed(delayMillis: Long, block: () -> Unit): Job {
            return scope.launch {
                delay(delayMillis)
                block()
            }
        }

        /**
         * The async children belong to the launched job. Because runCatching absorbs failures,
         * none of them cancels the others.
         */
        fun <T> runParallelIOAndJoinWithResult(
            tasks: Array<suspend () -> T>,
            onComplete: (List<Result<T>>) -> Unit
        ): Job {
            return scope.launch {
                val results = tasks.map { task ->
                    async(Dispatchers.IO) {
                        kotlin.runCatching { task() }
                    }
                }.awaitAll()

                withContext(Dispatchers.Main) { onComplete(results) }
            }
        }

        /**
         * awaitCancellation never returns, so withTimeout always expires after timeout ms; for
         * example, runOnTimeout(500) calls onTimeout about 500 ms later. Cancelling the job
         * earlier raises a plain CancellationException, which isn't caught here, so onTimeout is
         * skipped.
         */
        fun runOnTimeout(timeout: Long, onTimeout: () -> Unit): Job {
            return scope.launch {
                try {
                    // Suspends until the timeout expires
                    withTimeout(timeout) {
                        awaitCancellation()
                    }
                } catch (e: TimeoutCancellationException) {
                    withContext(Dispatchers.Main) { onTimeout() }
                    e.printStackTrace()
                }
            }
        }

        /**
         * Every task starts before the second mapValues awaits them one by one, so the total time
         * is about that of the slowest task. mapValues keeps the input keys in their order.
         */
        fun runParallelWithNamedKeys(
            tasks: Map<String, suspend () -> Any?>,
            onComplete: (Map<String, ResultWrapper>) -> Unit
        ): Job {
            return scope.launch {
                val resolvedResults = tasks.mapValues { (key, task) ->
                    async(Dispatchers.IO) {
                        runNamedJob(task)
                    }
                }.mapValues { it.value.await() }

                withContext(Dispatchers.Main) { onComplete(resolvedResults) }
            }
        }

        fun <T> runParallelWithNamedKeysTyped(
            tasks: Map<String, suspend () -> T>,
            onComplete: (Map<String, Result<T>>) -> Unit
        ): Job {
            return scope.launch {
                val resolvedResults = tasks.mapValues { (_, task) ->
                    async(Dispatchers.IO) {
                        kotlin.runCatching { task() }
                    }
                }.mapValues { it.value.await() }

                withContext(Dispatchers.Main) { onComplete(resolvedResults) }
            }
        }

        /**
         * With CoroutineStart.LAZY the block does not run until the caller calls start() or join()
         * on the returned Job.
         */
        fun runLazy(block: suspend () -> Unit, onError: ((Throwable) -> Unit)? = null): Job {
            return scope.launch(start = CoroutineStart.LAZY) {
                try {
                    block()
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }

        fun runCancelable(
            tokenId: String,
            block: suspend () -> Unit,
            onError: ((Throwable) -> Unit)? = null
        ): Job {
            // Any job still registered under this token is cancelled before the new one starts.
            jobsByToken[tokenId]?.cancel()

            val job = scope.launch {
                try {
                    block()
                } catch (e: Exception) {
                    onError?.invoke(e)
                } finally {
                    // Only drop the entry if it still belongs to this job
                    jobsByToken.remove(tokenId, coroutineContext.job)
                }
            }
            // Registering the job lets a later call with the same token, or cancelByToken, cancel
            // it. The two-argument remove in finally deletes the entry only while it still points
            // to this job, so the old job's cleanup doesn't drop a replacement. onError runs on
            // Main, the scope's dispatcher.
            jobsByToken[tokenId] = job
            return job
        }

        /**
         * The block runs on Default, and only onError is switched back to Main.
         */
        fun runOnDefault(block: suspend () -> Unit, onError: ((Throwable) -> Unit)? = null): Job {
            return scope.launch(Dispatchers.Default) {
                try {
                    block()
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }

        fun runWithTimeout(
            timeoutMillis: Long,
            onTimeout: (() -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null,
            block: suspend () -> Unit
        ): Job {
            return scope.launch {
                try {
                    // TimeoutCancellationException is itself an Exception, so its catch must come
                    // before the general one. Otherwise timeouts would reach onError instead of
                    // onTimeout.
                    withTimeout(timeoutMillis) {
                        block()
                    }
                } catch (e: TimeoutCancellationException) {
                    if (onTimeout != null)
                        withContext(Dispatchers.Main) { onTimeout() }
                    else
                        e.printStackTrace()
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }

        /**
         * An unknown token does nothing.
         */
        fun cancelByToken(tokenId: String) {
            jobsByToken[tokenId]?.cancel()
            jobsByToken.remove(tokenId)
        }

        /**
         * The wait starts after block finishes, so with period 1000 and a block taking 300 ms,
         * runs begin about 1300 ms apart. If period is 0 or less, block runs once. Exceptions go
         * to onError on Main and don't stop the loop. Cancellation ends it at the next delay.
         */
        fun scheduleAtFixedRate(
            period: Long,
            initialDelay: Long = 0,
            block: suspend () -> Unit,
            onError: ((Throwable) -> Unit)? = null
        ): Job {
            return scope.launch {
                delay(initialDelay)
                while (true) {
                    try {
                        block()
                    } catch (e: Exception) {
                        onError?.invoke(e)
                    }
                    if (period <= 0) break
                    delay(period)
                }
            }
        }

        /**
         * The async calls inherit the scope's Main dispatcher, so these tasks share the main
         * thread and interleave only where they suspend, unlike the IO overload above.
         */
        fun runParallelAndJoin(
            tasks: Array<suspend () -> Unit>,
            onComplete: () -> Unit,
            onError: ((Throwable) -> Unit)? = null
        ): Job {
            return scope.launch {
                try {
                    coroutineScope {
                        val deferred = tasks.map { task -> async { task() } }
                        deferred.awaitAll()
                    }
                    withContext(Dispatchers.Main) { onComplete() }
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }

        /**
         * A null job is ignored.
         */
        fun cancelJob(job: Job?) {
            job?.cancel()
        }

        /**
         * The block runs on IO, and only onError is switched to Main.
         */
        fun runOnIO(block: suspend () -> Unit, onError: ((Throwable) -> Unit)? = null): Job {
            return scope.launch(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }

        /**
         * Attempts are numbered from 0. With times = 3, failures call onRetry(0), wait,
         * onRetry(1), wait, then onRetry(2) followed by onError. onRetry therefore also fires for
         * the last failure. If times is 0 or less, block never runs.
         */
        fun retryOnFailure(
            times: Int = 3,
            delayMillis: Long = 1000,
            onRetry: ((Int, Throwable) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null,
            block: suspend () -> Unit
        ): Job {
            return scope.launch {
                repeat(times) { currentAttempt ->
                    try {
                        block()
                        // This leaves the whole coroutine, so repeat stops after the first
                        // success.
                        return@launch
                    } catch (e: Exception) {
                        onRetry?.invoke(currentAttempt, e)
                        if (currentAttempt < times - 1) {
                            delay(delayMillis)
                        } else {
                            onError?.invoke(e)
                        }
                    }
                }
            }
        }

        /**
         * Only the children are cancelled. The scope's own job stays active, so later launches
         * still run.
         */
        fun cancelAll() {
            scope.coroutineContext.cancelChildren()
            jobsByToken.clear()
        }

        /**
         * This cancels the scope's job itself, and no later helper launch on this scope will run
         * its body.
         */
        fun shutdown() {
            scope.cancel()
            jobsByToken.clear()
        }

        /**
         * The coroutine is already on Main, so onError is called directly, without withContext.
         */
        fun runOnMain(onError: ((Throwable) -> Unit)? = null, block: suspend () -> Unit): Job {
            return scope.launch(Dispatchers.Main) {
                try {
                    block()
                } catch (e: Exception) {
                    if (onError != null)
                        onError(e)
                    else
                        e.printStackTrace()
                }
            }
        }

        /**
         * The blocks run one after another on Main. The first exception skips all the remaining
         * blocks, and an empty array does nothing.
         */
        fun runSequential(blocks: Array<suspend () -> Unit>, onError: ((Throwable) -> Unit)? = null): Job {
            return scope.launch {
                try {
                    for (block in blocks) {
                        block()
                    }
                } catch (e: Exception) {
                    if (onError != null)
                        withContext(Dispatchers.Main) { onError(e) }
                    else
                        e.printStackTrace()
                }
            }
        }
    }
}
