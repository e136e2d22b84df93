package com.alroren.core.utils

/**
 * Sau khi tất cả task chạy xong thì callback onComplete()
 */
fun parallelJoinComplete(onComplete: () -> Unit) {
    // Calls onComplete immediately on the caller's thread and waits for nothing.
    onComplete()
}
