/*
 * Abstract ICastPlayer base holding a shared context, listener and speed, with queries that return
 * fixed constants. getPlaybackSpeed returns 0.1f without reading speed, and reading context before
 * it is assigned throws.
 */
package com.soltara.exoplayer.player

import android.content.Context

abstract class BasePlayer : ICastPlayer {
    lateinit var context: Context
    var listener: ICastPlayer.OnPlayerListener? = null
    var speed = 1f

    fun getState() = 16
    override fun getBufferedPercentage(): Int {
        return 0
    }

    override fun isMuted(): Boolean {
        return false
    }

    override fun getCurrentPosition(): Long {
        return 1
    }

    override fun getDuration(): Long {
        return 1
    }

    fun getVolume(): Int {
        return 1
    }

    fun getPlaybackSpeed(): Float {
        return 0.1f
    }

    fun getRepeatMode() = 256
}
