/*
 * Wraps one ExoPlayer behind the BasePlayer controls and sends its listener events on to an
 * ICastPlayer listener. Both constructors store the context and listener and then call initPlayer.
 * The surface constructor also turns on aspect-ratio resizing and binds the video surface. Path
 * and URI sources go through playSource, which sets the source, prepares, requests audio focus and
 * plays. After release the player field is null, so every safe-call method does nothing and
 * getters return their fallback values.
 */
package com.soltara.exoplayer.player

import android.content.Context
import android.net.Uri
import android.util.Log
import com.soltara.exoplayer.surface.ExpandableSurfaceView
import com.soltara.exoplayer.surface.SurfaceHolderCallback
import com.soltara.exoplayer.utils.PlayerUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoSize

class MediaPlayer : BasePlayer, Player.Listener {
    /**
     * Set to null in release; every member reaches it through safe calls, so calls made after
     * release are ignored.
     */
    private var player: ExoPlayer? = null
    private var audioReactor: AudioReactor? = null
    private var surfaceView: ExpandableSurfaceView? = null
    private var surfaceHolderCallback: SurfaceHolderCallback? = null
    /**
     * These three lateinit fields are assigned only in initPlayer, which both constructors call
     * before anything else uses them.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var loadController: DefaultLoadControl
    private lateinit var renderFactory: DefaultRenderersFactory


    private var isPortrait = false


    /**
     * Passed to setPlayWhenReady in initPlayer, so prepared media starts by itself once it is
     * ready.
     */
    val playWhenReady = true
    /**
     * True only for the surface constructor; it gates the aspect-ratio handling in
     * onVideoSizeChanged and the surface cleanup in release.
     */
    private var resizeOnVideoSize = false
    /**
     * The volume restored by toggleMute when it unmutes; it starts at 1.0, so unmuting a player
     * whose volume was already 0 gives full volume.
     */
    private var volumeBeforeMute = 1.0f

    constructor(context: Context, listener: ICastPlayer.OnPlayerListener?) {
        this.context = context
        this.listener = listener
        initPlayer()
    }

    constructor(
        context: Context,
        listener: ICastPlayer.OnPlayerListener?,
        surfaceView: ExpandableSurfaceView?
    ) {
        this.context = context
        this.listener = listener
        resizeOnVideoSize = true
        this.surfaceView = surfaceView
        initPlayer()
        // Called after initPlayer because the holder callback is built with the player, which is
        // only non-null from then on.
        bindSurface()


    }

    fun playUrl(url: String) {
        playSource(PlayerUtils.createDashMediaSource(url))
    }

    /**
     * Replaces the whole queue with this one item; unlike playSource it does not request audio
     * focus.
     */
    fun playMediaItem(mediaItem: MediaItem) {
        player?.clearMediaItems()
        player?.addMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }
    fun setPlaybackSpeed(speed: Float) {
        val param = PlaybackParameters(speed)
        player?.setPlaybackParameters(param)
    }
    fun setVolumeLevel(volume: Float) {
        player?.let {
            it.volume = volume
        }
    }

    /**
     * Removes any earlier callback first so the holder never carries two; the surface is attached
     * here only if it is already valid.
     */
    fun bindSurface() {
        releaseSurface()
        surfaceHolderCallback = SurfaceHolderCallback(context,player)
        surfaceView?.getHolder()?.addCallback(surfaceHolderCallback)
        val surface = surfaceView?.getHolder()?.getSurface()
        if (surface != null && surface.isValid()) player?.setVideoSurface(surface)
    }




    override fun prepare() {
        player?.prepare()

    }

    override fun enqueue(path: String) {

    }


    override fun setSource(path: String) {
        playSource(PlayerUtils.createMediaSourceFromPath(path))
    }

    override fun enqueueUri(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun setSourceUri(uri: Uri) {
        playSource(PlayerUtils.createMediaSourceFromUri(uri))
    }

    override fun getBufferedPercentage(): Int {
        return player?.bufferedPercentage ?: 0
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 1L
    }

    override fun getDuration(): Long {
        return player?.duration ?: 1L
    }

    override fun isMuted(): Boolean {
        // Any volume at or below 0 counts as muted; with no player it reports not muted.
        return player?.volume?.let { it <= 0.0f } ?: false

    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * For example, at volume 0.6 the first call saves 0.6 and sets 0, and the next call restores
     * 0.6.
     */
    override fun toggleMute() {
        player?.let {
            if (it.volume > 0.0f) {
                volumeBeforeMute = it.volume
                it.setVolume(0.0f)
            } else {
                it.setVolume(volumeBeforeMute)
            }


        }
    }

    override fun setSubtitle(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun setLooping(looping: Boolean) {
        player?.let {
            // REPEAT_MODE_ONE repeats the current item without end.
            it.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        }

    }

    override fun next(path: String) {
        TODO("Not yet implemented")
    }

    override fun setTitle(path: String) {
        TODO("Not yet implemented")
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super<Player.Listener>.onEvents(player, events)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Only the flag is forwarded; the reason for the change is dropped.
        listener?.onPlayWhenReadyChanged(playWhenReady)

    }

    override fun onPlaybackStateChanged(state: Int) {
        listener?.onPlaybackStateChanged(state)
    }

    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        listener?.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super<Player.Listener>.onPlayerErrorChanged(error)
    }

    /**
     * A 1920x1080 video gives an aspect ratio of 1920 / 1080f ≈ 1.78. A zero width or height skips
     * setAspectRatio, which avoids dividing by zero, but isPortrait is still updated.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {

        super<Player.Listener>.onVideoSizeChanged(videoSize)
        if (resizeOnVideoSize) {
            Log.d("tttt", "onVideoSizeChanged ${videoSize.width}x${videoSize.height}")
            surfaceView?.setResizeMode(0)
            if (videoSize.width > 0 && videoSize.height > 0) {
                surfaceView?.setAspectRatio(videoSize.width / videoSize.height.toFloat())
            }
            isPortrait = videoSize.width < videoSize.height

        }
    }

    override fun setArtwork(uri: Uri) {
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * Audio focus is given up and the listener removed before stop and release, so no events reach
     * the outside listener during teardown. The surface is detached before the player is released.
     */
    override fun release() {
        audioReactor?.dispose()
        player?.removeListener(this)
        player?.stop()
        if (resizeOnVideoSize) releaseSurface()
        player?.release()
        audioReactor = null
        player = null
    }

    override fun stop() {
        player?.stop()
    }

    /**
     * Audio focus is requested after prepare and before play.
     */
    private fun playSource(source: MediaSource) {
        player?.setMediaSource(source)
        player?.prepare()
        audioReactor?.requestAudioFocus()


        player?.play()
    }

    private fun releaseSurface() {
        surfaceView?.getHolder()?.removeCallback(surfaceHolderCallback)
        surfaceHolderCallback?.releasePlaceholder()
        // Cleared so the next bindSurface builds a fresh callback.
        surfaceHolderCallback = null
    }

    private fun getPlayerVolume(): Float {
        return player?.volume ?: 0.0f
    }

    /**
     * Reads context, so the constructors must set it before calling this.
     */
    private fun initPlayer() {
        val value = context
        trackSelector = DefaultTrackSelector(value, PlayerUtils.createAdaptiveTrackSelectionFactory())
        loadController = DefaultLoadControl()
        renderFactory = DefaultRenderersFactory(value)

        player = ExoPlayer.Builder(context, renderFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadController)
            .setUsePlatformDiagnostics(false)
            .build()
        player?.addListener(this)
        // Network wake mode keeps the CPU and Wi-Fi awake while playing.
        player?.setWakeMode(C.WAKE_MODE_NETWORK)
        // Makes ExoPlayer pause when audio output becomes noisy, such as when headphones are
        // unplugged.
        player?.setHandleAudioBecomingNoisy(true)
        player?.setPlayWhenReady(playWhenReady)


        // The anonymous subclass only passes focus changes to AudioReactor's own handling.
        audioReactor = object : AudioReactor(context, player) {

            override fun onAudioFocusChange(focusChange: Int) {

                super.onAudioFocusChange(focusChange)
            }
        }

    }







}
