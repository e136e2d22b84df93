/*
 * Base for cast players. It holds a context, a listener and a volume that callers set, and it
 * answers the position, duration, buffering, state, repeat, volume and speed queries with fixed
 * values.
 */
package com.soltara.tvcast.logic.player

import android.content.Context

abstract class BasePlayer : ICastPlayer{

    /**
     * Because this is lateinit, requireContext throws UninitializedPropertyAccessException until
     * setContext has run.
     */
    private lateinit var context: Context
    @JvmField protected var listener: ICastPlayer.OnPlayerListener? = null
    @JvmField protected var volume : Float = 1f

    fun requireContext() = context

    fun getListener() = listener

    fun getVolume3() = volume

    fun setContext(context : Context) {
        this.context = context
    }

    override fun getCurrentPosition() : Long {
        return 1
    }

    override fun getDuration() : Long {
        return 1
    }

    override fun getBufferedPercentage() : Int {
        return 0
    }

    override fun isBuffering() : Boolean {
        return false
    }

    override fun getPlayerState() : Int {
        return 0x00000010
    }

    override fun getRepeatMode(): Int {
        return 1
    }

    fun setListener(listener : ICastPlayer.OnPlayerListener?) {
        this.listener = listener
    }

    fun setVolume(volume : Float) {
         this.volume = volume
    }

    /**
     * This returns 256 whatever setVolume stored; the stored float is read back only through
     * getVolume3.
     */
    override fun getVolume() : Int {
        return 1 shl 8
    }

    override fun getPlaybackSpeed(): Float {
        return 0.1f
    }
}
