/*
 * Wraps an ExoPlayer 2 instance behind BasePlayer and forwards its state changes to an
 * ICastPlayer.OnPlayerListener. Both constructors call initPlayer, which builds the player and an
 * AudioReactor. The three-argument constructor also attaches an ExpandableSurfaceView and sets
 * ownsSurface, so that video size changes resize the view and release detaches it. Media comes in
 * through enqueueUri, where the first source starts playback and later ones are appended, or
 * through playMediaItem, which replaces the queue. After release sets player to null, the
 * delegating methods fall back to their defaults or do nothing.
 */
package com.soltara.tvcast.logic.player

import android.content.Context
import android.net.Uri
import android.util.Log
import com.soltara.exoplayer.player.AudioReactor
import com.soltara.exoplayer.surface.ExpandableSurfaceView
import com.soltara.exoplayer.surface.SurfaceHolderCallback
import com.soltara.sdownloader.utils.PlayerUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoSize

class MediaPlayer :
    BasePlayer, Player.Listener {

    /**
     * Always true and applied in initPlayer, so a prepared player starts as soon as it is ready.
     */
    private val playWhenReady = true
    private var player: ExoPlayer? = null
    private var audioReactor: AudioReactor? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var loadController: DefaultLoadControl
    private lateinit var renderFactory: DefaultRenderersFactory

    private var surfaceCallback: SurfaceHolderCallback? = null
    private var surfaceView: ExpandableSurfaceView? = null
    /**
     * This is set to true only by the surface constructor. It gates the aspect-ratio updates and
     * the surface detach in release.
     */
    var ownsSurface: Boolean = false
    var isPortrait = false

    constructor(
        context: Context, eventListener: ICastPlayer.OnPlayerListener?,
        playerView: ExpandableSurfaceView?
    ) {
        // The context must be set before initPlayer, because initPlayer calls requireContext.
        setContext(context)
        ownsSurface = true
        this.listener = eventListener
        this.surfaceView = playerView
        initPlayer()
        // This has to run after initPlayer, because SurfaceHolderCallback is given the player,
        // which is null before that.
        attachSurface()
    }

    constructor(
        context: Context, eventListener: ICastPlayer.OnPlayerListener?
    ) {
        setContext(context)
        this.listener = eventListener
        initPlayer()
    }

    private fun attachSurface() {
        // Detaching first keeps a repeated attach from leaving two callbacks registered on the
        // holder.
        detachSurface()

        surfaceCallback = SurfaceHolderCallback(requireContext(), player)
        surfaceView?.holder?.addCallback(surfaceCallback)

        val surface = surfaceView?.holder?.surface
        // An absent or not yet valid surface is skipped here, and only the registered callback
        // remains attached.
        if (surface != null && surface.isValid) {
            player?.setVideoSurface(surface)
        }
    }

    private fun startPlayback(source: MediaSource) {
        player?.setMediaSource(source)
        player?.prepare()
        // Audio focus is requested after prepare and before play.
        audioReactor?.requestAudioFocus()
        player?.play()
    }

    private fun detachSurface() {
        surfaceView?.holder?.removeCallback(surfaceCallback)
        surfaceCallback?.releasePlaceholder()
        surfaceCallback = null
    }

    //exo 2
    private fun initPlayer() {
        trackSelector = DefaultTrackSelector(requireContext(), PlayerUtils.createTrackSelectionFactory())
        loadController = DefaultLoadControl()
        renderFactory = DefaultRenderersFactory(requireContext())
        player = ExoPlayer.Builder(requireContext(), renderFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadController)
            .setUsePlatformDiagnostics(false)
            .build()
        player?.apply {
            addListener(this@MediaPlayer)
            setWakeMode(C.WAKE_MODE_NETWORK)
            setHandleAudioBecomingNoisy(true)
            setPlayWhenReady(this@MediaPlayer.playWhenReady)
        }
        // The override only calls super, so it behaves the same as the base AudioReactor.
        audioReactor = object : AudioReactor(requireContext(), player) {
            override fun onAudioFocusChange(focusChange: Int) {
                super.onAudioFocusChange(focusChange)
            }

        }
    }

    override fun isBuffering(): Boolean {
        return player?.let { it.playbackState == Player.STATE_BUFFERING } ?: false
    }

    override fun next(path: String) {
        TODO("Not yet implemented")
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun playMediaItem(mediaItem: MediaItem) {
        // When player is null, the safe call inside makes this a no-op.
        player.let {
            it?.apply {
                clearMediaItems()
                addMediaItem(mediaItem)
                prepare()
                play()
            }
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        val params = PlaybackParameters(speed)
        player?.playbackParameters = params
    }

    fun setVolume2(fl: Float) {
        player?.volume = fl
    }

    fun getVolume4(): Float {
        return player?.volume ?: 0f
    }

    override fun prepare() {
        player?.prepare()
    }

    override fun setDataSource(path: String) {

    }


    override fun setMediaTitle(path: String) {

        player?.playlistMetadata = MediaMetadata.Builder().setTitle(path).build()
    }

    override fun setSubtitleUri(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun setSource(uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun enqueueUri(uri: Uri) {

        val source = PlayerUtils.createSourceFromUri(uri)
        // For example, with an empty queue the source goes to startPlayback, which sets it,
        // prepares, requests focus and plays. With two items already queued, it is appended and
        // current playback is left alone.
        if ((player?.mediaItemCount ?: 0) > 0) {
            player?.addMediaSource(source)
        } else {
            startPlayback(source)
        }

    }

    override fun setMuted(isMuted: Boolean) {
        player?.apply {
            if (isMuted) {
                // remember the player volume so it can be restored on unmute
                this@MediaPlayer.volume = volume
                setVolume(0f)
            } else {
                // This restores the volume that the mute branch saved into BasePlayer's volume
                // field.
                setVolume(this@MediaPlayer.volume)
            }
        }

    }

    override fun setUserAgent(path: String) {
        TODO("Not yet implemented")
    }

    override fun getBufferedPercentage(): Int {
        return player?.bufferedPercentage ?: 0
    }

    override fun getCurrentPosition(): Long {
        // With no player, both position and duration report 1 rather than 0, so their ratio is 1.
        return player?.currentPosition ?: 1
    }

    override fun getDuration(): Long {
        return player?.duration ?: 1
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun skipToPrevious() {
        player?.seekToPrevious()
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The change reason ExoPlayer supplies is dropped, and only the boolean is forwarded.
        listener?.onPlayWhenReadyChanged(playWhenReady)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        listener?.onPlaybackStateChanged(playbackState)
    }


    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // An error is reported as onPlayerReleased, but the player itself is not released.
        listener?.onPlayerReleased()
    }

    override fun queueUri(uri: Uri) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        if (ownsSurface) {
            Log.d(
                "tttt",
                "onVideoSizeChanged ${videoSize.width}x${videoSize.height}",

                )
            surfaceView?.setResizeMode(0)
            // For example, 1920x1080 gives about 1.78 and isPortrait false, while 1080x1920 gives
            // 0.5625 and isPortrait true.
            surfaceView?.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
            isPortrait = videoSize.width < videoSize.height
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * Audio focus is dropped and the listener removed before stop, so stopping does not call back
     * into this object. Nulling player at the end turns later calls into no-ops.
     */
    override fun release() {
        audioReactor?.dispose()
        player?.removeListener(this)
        player?.stop()
        if (ownsSurface) {
            detachSurface()
        }
        player?.release()
        audioReactor = null
        player = null
    }

    override fun stop() {
        // Unlike release, this keeps the player, listener and surface, so prepare and play can
        // resume it.
        player?.stop()
    }
}
