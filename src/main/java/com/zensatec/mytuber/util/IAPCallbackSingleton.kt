package com.zensatec.mytuber.util

/**
 * Holds the one action to run when the premium screen closes (or is skipped). Each close runs the
 * action set last, once.
 */
class IAPCallbackSingleton private constructor() {
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun notifyIAPClose() {
        val action = callback
        callback = null
        action?.invoke()
    }

    companion object {
        private val instance = IAPCallbackSingleton()

        @JvmStatic
        fun getInstance(): IAPCallbackSingleton = instance
    }
}
