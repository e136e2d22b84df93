package com.zensatec.mytuber.util

/**
 * State of the start-up ad. Actions added while it is not CLOSED run once when it closes.
 */
class AdsCallbackSingleton private constructor() {
    enum class AdsState { LOADING, CLOSED }

    @JvmField
    var state: AdsState = AdsState.LOADING
    private val onClosed = ArrayList<() -> Unit>()

    fun addOnClosedCallback(callback: () -> Unit) {
        onClosed.add(callback)
    }

    fun setClosed() {
        state = AdsState.CLOSED
        val actions = ArrayList(onClosed)
        onClosed.clear()
        actions.forEach { it() }
    }

    companion object {
        private val instance = AdsCallbackSingleton()

        @JvmStatic
        fun getInstance(): AdsCallbackSingleton = instance
    }
}
