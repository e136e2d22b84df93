package com.alroren.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object CoroutineTaskManager {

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
        // With no tasks, onComplete is still called, right away.
        val jobs = tasks.map { task ->
            async(Dispatchers.IO) {
                try {
                    task()
                } catch (e: Exception) {
                    onError?.invoke(e)
                }
            }
        }

        // Only a Throwable that is not an Exception can fail this await; that cancels the other
        // tasks and skips onComplete.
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
                    // runCatching catches every Throwable, so one failed task never cancels the
                    // others. Results keep the order of the tasks.
                    runCatching { task() }
                }
            }

            val results = jobs.awaitAll()

            withContext(Dispatchers.Main) {
                onComplete(results)
            }
        }
    }

    /**
     * Chạy song song có đặt tên, trả về Map key → Result
     */
    suspend fun runParallelWithNamedKeys(
        tasks: Map<String, suspend () -> Any?>,
        onComplete: (Map<String, ResultWrapper<*>>) -> Unit
    ) {
        coroutineScope {
            // Entries are visited in the same order as tasks.keys, which the zip below relies on.
            val jobs = tasks.map {
                async(Dispatchers.IO) {
                    try {
                        ResultWrapper.Success(it.value())
                    } catch (e: Throwable) {
                        ResultWrapper.Failure(e)
                    }
                }
            }

            // Ghép lại key với kết quả theo đúng thứ tự task
            val results = tasks.keys.zip(jobs.awaitAll()).toMap()

            withContext(Dispatchers.Main) {
                onComplete(results)
            }
        }
    }
}
