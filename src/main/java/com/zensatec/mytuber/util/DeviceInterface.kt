package com.zensatec.mytuber.util

/**
 * Listener of CastSingleton: cast routes and the cast session.
 */
interface DeviceInterface {
    fun onConnecting()
    fun onConnected()
    fun onDisconnected()
    fun onSessionStarted()
    fun onSessionEnded()
    fun onDevicesChanged()
}
