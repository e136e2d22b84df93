package com.alroren.core.bads

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * State shared by the full-screen ad wrappers: who hears about the current load, its timeout and
 * retries, and the show callback a caller attached.
 */
abstract class BaseAdManager(val adType: BAdType) {
    var loadCallback: BAdLoadCallback<*, *>? = null
    var timeoutMillis: Long = 15_000L
    var retryCount: Int = 1
    var rewardEarned: Boolean = false
    var fullScreenCallback: FullScreenContentCallback? = null

    open fun release() {
        loadCallback = null
    }

    /**
     * Ends a load that gave no ad: the load callback hears that loading finished, and is dropped.
     */
    fun cancelLoad() {
        val callback = loadCallback
        release()
        callback?.onLoadFinished()
    }

    /**
     * Back to the state before any load.
     */
    fun reset() {
        rewardEarned = false
        cancelLoad()
    }
}
