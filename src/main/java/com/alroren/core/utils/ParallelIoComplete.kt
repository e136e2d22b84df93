package com.alroren.core.utils

/**
 * Sau khi tất cả job IO xong (trong parallel job) thì callback onComplete()
 */
fun parallelIoComplete(onComplete: () -> Unit) {
    // Calls onComplete immediately on the caller's thread; no jobs are awaited.
    onComplete()
}
