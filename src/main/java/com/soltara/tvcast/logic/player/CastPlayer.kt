/*
 * Player built on BasePlayer, so its position, duration, state and volume queries return the
 * base's fixed values. isPlaying reports true whether or not play was called, and setDataSource
 * and queueUri return without changing any state.
 */
package com.soltara.tvcast.logic.player

import android.net.Uri

class CastPlayer : BasePlayer() {
    override fun isPlaying(): Boolean {
        return true
    }

    override fun play() {
        TODO("Not yet implemented")
    }

    override fun setDataSource(path: String) {

    }

    override fun setMediaTitle(title: String) {
        TODO("Not yet implemented")
    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun stop() {
        TODO("Not yet implemented")
    }

    override fun setSubtitleUri(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun seekTo(position: Long) {
        TODO("Not yet implemented")
    }

    override fun setMuted(muted: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setUserAgent(userAgent: String) {
        TODO("Not yet implemented")
    }

    override fun prepare() {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun enqueueUri(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun skipToPrevious() {
        TODO("Not yet implemented")
    }

    override fun setSource(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun queueUri(uri: Uri) {

    }

    override fun next(path: String) {
        TODO("Not yet implemented")
    }
}
