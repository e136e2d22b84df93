/*
 * Hosts a media player inside a fragment, starts it from the lifecycle and mirrors its playback
 * state in a tap-to-show overlay of controls. A MediaItem arrives through the arguments bundle;
 * once the surface has been sized, loadMediaItem picks a source and hands it to MediaPlayer. The
 * player reports back through the ICastPlayer.OnPlayerListener callbacks, which swap icons, show
 * or hide the loading bar, and start or stop a 250 ms progress poll. State shared across methods
 * includes ended, controlsLocked, mediaItem, speedModel and currentVolume, plus a main-thread
 * Handler that hides the overlay after 3 s. mediaPlayer exists only from onViewCreated until it is
 * released in onDestroyView, so every path that touches it must run inside that window.
 */
package com.soltara.exoplayer.ui

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import com.soltara.exoplayer.R
import com.soltara.exoplayer.databinding.FragmentMediaPlayerBinding
import com.soltara.exoplayer.model.MediaItem
import com.soltara.exoplayer.player.ICastPlayer
import com.soltara.exoplayer.player.MediaPlayer
import com.soltara.exoplayer.surface.ExpandableSurfaceView
import com.soltara.exoplayer.ui.PlaySpeedDialogFragment.SpeedModel
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Receives player events as its own listener, and forwards user actions to an optional
 * IMediaPlayer callback that the host sets through setPlayerCallback.
 */
class MediaPlayerFragment : Fragment(), ICastPlayer.OnPlayerListener {

    private lateinit var binding: FragmentMediaPlayerBinding

    lateinit var mediaPlayer: MediaPlayer
        private set
    private lateinit var audioManager: AudioManager

    /**
     * Bound to the main looper, so the hide runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one live progress poll; replacing or clearing its value disposes the previous
     * one.
     */
    private val progressSubscription = SerialDisposable()
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the hide that scheduleHide
     * posted.
     */
    private val hideControlsRunnable = Runnable { hideControlsOverlay() }

    private var volumeDialog: VolumeDialogFragment? = null
    private var playerCallback: IMediaPlayer? = null
    private var mediaItem: MediaItem? = null

    /**
     * When true, a set of overlay controls stays invisible each time the overlay is re-shown, and
     * for non-video items the seek bar is disabled.
     */
    private var controlsLocked = false
    /**
     * Set on STATE_ENDED and cleared on STATE_READY; it makes play/pause restart from zero and
     * blocks forward skips.
     */
    private var ended = false
    private var maxVolume = 100
    /**
     * Stores the stream volume multiplied by volumeScale, so dividing by volumeScale gives back
     * the stream level, for example 7 → 28 → 7.
     */
    private var currentVolume = 10
    private val volumeScale = 4 // stream volume -> internal volume scale
    /**
     * Only compared and replaced in onSpeedSelected, so a selection with the same value leaves the
     * player untouched.
     */
    private var speedModel = SpeedModel("1.0x", 1f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentMediaPlayerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, because initVolume may set an icon on binding.speedImage and
        // needs the binding to exist.
        initVolume()
        setupListeners()

        // Passes this fragment as the listener, so playback callbacks can arrive from here on;
        // onPlayWhenReadyChanged still checks whether the property is initialized.
        mediaPlayer = MediaPlayer(
            requireContext(),
            this,
            binding.surfaceView,
        )

        // Do not play media until the SurfaceView has a real size.
        binding.surfaceView.post {
            // Inside post the view has been laid out, so the display metrics and current
            // orientation decide the square video size before loading.
            updateSurfaceSize(binding.surfaceView)
            // Restore existing item
            val arg = arguments?.getParcelable<MediaItem>(ARG_MEDIA_ITEM_KEY)
            // A missing argument leaves the player idle until loadMediaItem is called from
            // outside.
            arg?.let { loadMediaItem(arg) }
        }
    }

    override fun onStop() {

        super.onStop()

        // Cancels a pending overlay hide so it can't fire while the fragment is stopped.
        handler.removeCallbacks(hideControlsRunnable)
    }

    override fun onResume() {

        super.onResume()
    }

    override fun onPause() {

        super.onPause()

        // Pausing here makes onPlayWhenReadyChanged(false) swap the icon and stop the progress
        // poll.
        mediaPlayer.pause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        // Switches system bars to match the new orientation, then resizes the surface, which reads
        // the orientation from resources.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            enterFullscreen()
        } else {

            exitFullscreen()
        }

        updateSurfaceSize(binding.surfaceView)
    }

    override fun onDestroyView() {

        super.onDestroyView()

        stopProgressUpdates()

        // Releases the player created in onViewCreated; a new view creates a new player.
        mediaPlayer.release()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {

        if (playWhenReady) {

            // The icon only changes when the player is actually playing, but polling starts
            // whenever playWhenReady is true, even while buffering.
            if (::mediaPlayer.isInitialized && mediaPlayer.isPlaying()) {

                setPlayPauseIcon(R.drawable.r)
            }

            // Safe to call repeatedly, because startProgressUpdates does nothing while a poll
            // exists.
            startProgressUpdates()

        } else {

            setPlayPauseIcon(R.drawable.s)

            stopProgressUpdates()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {

        // Other states, such as idle, fall through without a UI change.
        when (playbackState) {

            Player.STATE_READY -> {

                ended = false

                // Shows the total duration, formatted by formatPosition, each time the player
                // becomes ready.
                binding.titleText.text =
                    formatPosition(mediaPlayer.duration)

                updateProgressViews()

                // Re-enables the controls that setupListeners disabled, so skip taps can only
                // arrive after the first ready state.
                binding.playFrame.isEnabled = true
                binding.playImage.isEnabled = true

                binding.loadingBar.visibility = View.GONE

                // Ready can mean playing or paused-ready; only the playing case starts polling and
                // auto-hides the overlay.
                if (mediaPlayer.isPlaying()) {

                    startProgressUpdates()

                    handler.removeCallbacks(hideControlsRunnable)
                    // Any earlier hide is removed first, so only one delayed hide is pending.
                    scheduleHide()

                    setPlayPauseIcon(R.drawable.r)

                    // Tells the host false while playing and true when paused here or at the end
                    // of playback.
                    playerCallback?.setFullscreen(false)

                } else {

                    setPlayPauseIcon(R.drawable.s)

                    playerCallback?.setFullscreen(true)
                }
            }

            Player.STATE_BUFFERING -> {

                binding.loadingBar.visibility = View.VISIBLE
            }

            Player.STATE_ENDED -> {

                // Stops polling so the final position and 100% progress set below are not
                // overwritten.
                stopProgressUpdates()

                handler.removeCallbacks(hideControlsRunnable)

                binding.speedText.text =
                    formatPosition(mediaPlayer.duration)

                // The seek bar max is 100, so this fills the bar to the end.
                binding.progressSeekBar.progress = 100

                setPlayPauseIcon(R.drawable.s)

                binding.overlayGroup.visibility = View.VISIBLE

                // Set last, after the overlay is made visible, so the next play tap restarts from
                // position zero.
                ended = true

                playerCallback?.setFullscreen(true)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException?) {

        binding.loadingBar.visibility = View.GONE
        
        // A null error or any code outside 2001–2004 takes the second message.
        val msg = if (error?.errorCode == 2001
            || error?.errorCode == 2002
            || error?.errorCode == 2003
            || error?.errorCode == 2004) {

            getString(R.string.d)

        } else {

            getString(R.string.c)
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.a)
        builder.setTitle(R.string.a)
        builder.setMessage(msg)
        // The dialog can't be dismissed by back or an outside tap, so the positive button is the
        // only way out, and it finishes the activity.
        builder.setCancelable(false)

        builder.setPositiveButton(R.string.b) { dialog, which ->

            onErrorDialogDismiss(dialog, which)
        }

        builder.show()
    }

    private fun onErrorDialogDismiss(dialog: DialogInterface?, which: Int) {

        activity?.finish()
    }

    private fun setupListeners() {

        // A missing argument reads as false, which hides audioImage.
        if (arguments?.getBoolean(ARG_HAS_PLAYING_LIST_KEY) == true) {

            binding.audioImage.visibility = View.VISIBLE

        } else {

            binding.audioImage.visibility = View.GONE
        }

        // Each binding below routes to a handler by its own name; the view and handler names don't
        // correspond one to one, so check this table before renaming either side.
        binding.controlsPanel.setOnClickListener { onPlayerAreaClick(it) }

        binding.previousImage.setOnClickListener { onPlayPauseButtonTap(it) }
        binding.previousFrame.setOnClickListener { onPlayPauseTap(it) }
        binding.unlockImage.setOnClickListener { onOrientationTap(it) }
        binding.rewindImage.setOnClickListener { onLockTap(it) }
        binding.speedImage.setOnClickListener { onVolumeTap(it) }
        binding.coverImage.setOnClickListener { onCloseClick(it) }
        binding.speedFrame.setOnClickListener { onPlaylistTap(it) }
        binding.coverFrame.setOnClickListener { onPreviousClick(it) }
        binding.rewindFrame.setOnClickListener { onNextClick(it) }
        binding.lockImage.setOnClickListener { onReloadClick(it) }

        // Kept disabled until STATE_READY enables them, so skip taps can't reach an unloaded
        // player.
        binding.playFrame.isEnabled = false
        binding.playImage.isEnabled = false

        binding.playFrame.setOnClickListener { onRewindClick(it) }
        binding.playImage.setOnClickListener { onForwardClick(it) }
        binding.durationText.setOnClickListener { onSpeedTextTap(it) }
        binding.positionText.setOnClickListener { onSpeedLabelTap(it) }
        binding.lockFrame.setOnClickListener { onStopClick(it) }

        // Progress is a percentage: seek targets and labels are computed as progress × duration /
        // 100.
        binding.progressSeekBar.max = 100

        binding.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Video items are excluded from seeking and previewing; updateProgressViews pins
                // their bar at 100.
                if (fromUser && mediaItem != null && !mediaItem!!.video) {

                    val p = progress.toLong()

                    // For indicate position when user tap
                    binding.speedText.text =
                        formatPosition(p * mediaPlayer.duration / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

                // Pauses polling during a drag so the timer doesn't move the thumb under the
                // finger.
                stopProgressUpdates()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                seekBar?.let {

                    if (mediaItem != null && !mediaItem!!.video) {

                        val p = it.progress.toLong()

                        // Uses the same percentage formula as the preview, so the seek lands on
                        // the time the label showed.
                        mediaPlayer.seekTo(p * mediaPlayer.duration / 100)
                    }
                }

                // Restarts polling even when the item is a video or seekBar is null.
                startProgressUpdates()
            }
        })
    }

    private fun onPreviousClick(view: View) {

        playerCallback?.release()
    }

    private fun onNextClick(view: View) {

        playerCallback?.play()
    }

    private fun onReloadClick(view: View) {

        // Reloads the current item through the full path: panels, stop, new source.
        loadMediaItem(mediaItem)
    }

    private fun onRewindClick(view: View) {

        // Subtracts 10 s from the current position, for example 25000 → 15000; the method doesn't
        // clamp at zero.
        mediaPlayer.seekTo(mediaPlayer.currentPosition - 10000)
    }

    private fun onForwardClick(view: View) {

        // After playback ends, forward taps are ignored; play/pause restarts from zero instead.
        if (!ended)
            mediaPlayer.seekTo(mediaPlayer.currentPosition + 10000)
    }

    private fun onStopClick(view: View) {

        playerCallback?.hide()
    }

    fun updateSurfaceSize(view: ExpandableSurfaceView) {

        val dm = resources.displayMetrics
        // In landscape, the smaller display side is used, and in portrait, the larger; for a
        // 1080×2400 display that gives 1080×1080 or 2400×2400.
        val size = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            minOf(dm.widthPixels, dm.heightPixels)
        } else {
            maxOf(dm.widthPixels, dm.heightPixels)
        }
        // Always passes a square size; ExpandableSurfaceView decides how that maps to the video's
        // shape.
        view.setVideoSize(size, size)

        Log.d("tttt", "updateHeightSurfaceView ${dm.widthPixels}x${dm.heightPixels}")
    }

    private fun onPlayerAreaClick(view: View) {

        // Acts as a toggle: hiding also cancels the pending auto-hide.
        if (binding.overlayGroup.visibility == View.VISIBLE) {

            binding.overlayGroup.visibility = View.GONE

            handler.removeCallbacks(hideControlsRunnable)

        } else {

            binding.overlayGroup.visibility = View.VISIBLE

            // The lock keeps these three controls invisible even though their parent overlay is
            // shown again.
            if (controlsLocked) {

                binding.unlockImage.visibility = View.INVISIBLE
                binding.speedImage.visibility = View.INVISIBLE
                binding.errorPanel.visibility = View.INVISIBLE
            }

            // Auto-hide is only scheduled while playing, so a paused overlay stays visible.
            if (mediaPlayer.isPlaying()) {

                scheduleHide()
            }
        }
    }

    private fun onSpeedTextTap(view: View) {

        showSpeedDialog()
    }

    private fun onPlaylistTap(view: View) {

        notifyPlaylistRequested()
    }

    private fun onPlayPauseTap(view: View) {

        togglePlayPause()
    }

    private fun onSpeedLabelTap(view: View) {

        showSpeedDialog()
    }

    private fun onLockTap(view: View) {

        toggleControlsLock()
    }

    private fun onOrientationTap(view: View) {

        toggleOrientation()
    }

    private fun onVolumeTap(view: View) {

        showVolumeDialog()
    }

    private fun onPlayPauseButtonTap(view: View) {

        togglePlayPause()
    }

    private fun onCloseClick(view: View) {

        playerCallback?.show2()

        activity?.finish()
    }

    fun showVolumeDialog() {

        // Passes the stream level (currentVolume / volumeScale) as the starting value and keeps a
        // reference so syncVolume and refreshVolumeUi can update the bar later.
        volumeDialog = VolumeDialogFragment.newInstance(
            currentVolume / volumeScale,
            { onVolumeChanged(it) },
            { onVolumeDialogDismiss() }
        )

        volumeDialog?.show(requireActivity().supportFragmentManager, "VolumeDialogFragment")
    }

    private fun onVolumeChanged(level: Int) {

        // Scales up and divides straight back, so newLevel equals the level the dialog reported.
        currentVolume = level * volumeScale

        val newLevel = currentVolume / volumeScale

        // Flags 0 change the music stream without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newLevel, 0)

        // The icon depends only on whether the level is zero.
        if (newLevel == 0) {

            binding.speedImage.setImageResource(R.drawable.y)

        } else {

            binding.speedImage.setImageResource(R.drawable.x)
        }
    }

    private fun onVolumeDialogDismiss() {

        // For landscape layout
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            enterFullscreen()
        }
    }

    // Playback Speed
    fun showSpeedDialog() {

        val dialog = PlaySpeedDialogFragment.newInstance(
            speedModel.value,
            { onSpeedSelected(it) },
            { onSpeedDialogDismiss() }
        )

        dialog.show(
            requireActivity().supportFragmentManager,
            null
        )
    }

    private fun onSpeedSelected(item: SpeedModel) {

        // Only a different speed value updates both labels and the player.
        if (item.value != speedModel.value) {

            speedModel = item

            binding.durationText.text = item.name
            binding.positionText.text = item.name

            mediaPlayer.setPlaybackSpeed(item.value)
        }
    }

    private fun onSpeedDialogDismiss() {

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            enterFullscreen()
        }
    }

    private fun updateProgressViews() {

        mediaItem?.let {

            // Video items show zeroed times and a full bar instead of live progress.
            if (it.video) {

                binding.speedText.text = "00:00"
                binding.titleText.text = "00:00"
                binding.progressSeekBar.progress = 100; //100%

            } else {

                val pos = mediaPlayer.currentPosition

                binding.speedText.text = formatPosition(pos)

                // Float division means a zero duration doesn't throw, and toInt maps NaN to 0; for
                // example, 45000 × 100 / 180000 = 25.
                val progress = (mediaPlayer.currentPosition * 100f / mediaPlayer.duration).toInt()

                binding.progressSeekBar.progress = progress
            }
        }
    }

    private fun hideControlsOverlay() {

        binding.overlayGroup.visibility = View.GONE
    }

    /**
     *
     * Format position ms to mm:ss or HH:mm:ss
     * **/
    fun formatPosition(ms: Long): String {

        // Integer division drops milliseconds, so 125999 ms gives 125 s, shown as "02:05".
        val totalSeconds = ms / 1000

        // Below one hour the output has no hours field; 3600 s and above switch to three fields.
        return if (totalSeconds < 3600) {

            String.format(
                Locale.US,
                "%02d:%02d",
                totalSeconds / 60,
                totalSeconds % 60
            )

        } else {

            // For example, 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05"; Locale.US keeps
            // the digits ASCII.
            String.format(
                Locale.US,
                "%02d:%02d:%02d",
                totalSeconds / 3600,
                (totalSeconds % 3600) / 60,
                totalSeconds % 60
            )
        }
    }

    /**
     *
     * Show the system bars again
     * **/
    private fun exitFullscreen() {

        // true makes the content lay out inside the system bars again, undoing enterFullscreen.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)

        val insetsController = WindowInsetsControllerCompat(
            requireActivity().window,
            binding.bottomControls
        )

        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     *
     * Hide the system bars, they come back
     * transiently on swipe
     * **/
    fun enterFullscreen() {

        // Skips the work when the fragment isn't attached, since requireActivity would throw; the
        // dialog dismiss callbacks reach this method.
        if (isAdded) {

            // false lets the content extend behind the bars that are hidden next.
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

            val insetsController = WindowInsetsControllerCompat(
                requireActivity().window,
                binding.bottomControls
            )

            insetsController.apply {

                setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    /**
     *
     * Load media item and ready to play
     * **/
    fun loadMediaItem(media: MediaItem?) {

        // Stored before the null check, so passing null clears the item, and the else branch below
        // then shows the cast, fullscreen and rotate icons.
        mediaItem = media

        mediaItem?.let {

            if (it.video) {

                binding.bottomPanel.visibility = View.VISIBLE

                binding.topPanel.visibility = View.GONE
                binding.volumePanel.visibility = View.GONE

                binding.volumeSeekBar.isEnabled = false
            } else {

                binding.bottomPanel.visibility = View.GONE

                binding.topPanel.visibility = View.VISIBLE
                binding.volumePanel.visibility = View.VISIBLE
            }

            // Stops the current playback before a new source is handed to the player.
            mediaPlayer.stop()

            // The source depends on the flags: video plays path as a URL, isSelected wraps
            // path in an ExoPlayer MediaItem, and anything else plays the local file at path.
            // Each !! throws if that field is null.
            if (it.video) {

                mediaPlayer.playUrl(it.path!!)

            } else if (it.selected) {

                val uri = com.google.android.exoplayer2.MediaItem.fromUri(it.path!!)

                mediaPlayer.playMediaItem(uri)

            } else {

                val file = File(it.path!!)

                val uri = android.net.Uri.fromFile(file)

                mediaPlayer.setSourceUri(uri)
            }

            // Chosen independently of the source branch; only the audio flag controls closeImage.
            if (it.audio) {

                binding.closeImage.visibility = View.VISIBLE
            } else {

                binding.closeImage.visibility = View.GONE
            }
        }

        // Uses the same selected flag as the source choice: a selected item hides the cast,
        // fullscreen and rotate icons.
        if (mediaItem?.selected == true) {

            binding.castImage.visibility = View.GONE
            binding.fullscreenImage.visibility = View.GONE
            binding.rotateImage.visibility = View.GONE
        } else {

            binding.castImage.visibility = View.VISIBLE
            binding.fullscreenImage.visibility = View.VISIBLE
            binding.rotateImage.visibility = View.VISIBLE
        }
    }

    /**
     *
     * Play or pause, restart from the beginning
     * once playback has ended
     * **/
    fun togglePlayPause() {

        // After the end, a tap seeks to zero and plays instead of toggling.
        if (ended) {

            mediaPlayer.seekTo(0)
            mediaPlayer.play()

            scheduleHide()

        } else {

            // Pausing cancels the pending auto-hide so the overlay stays up while paused.
            if (mediaPlayer.isPlaying()) {

                mediaPlayer.pause()

                handler.removeCallbacks(hideControlsRunnable)

            } else {

                mediaPlayer.play()

                scheduleHide()
            }
        }
    }

    /**
     *
     * Switch between portrait and landscape
     * **/
    fun toggleOrientation() {

        val currentOrientation = resources.configuration.orientation

        // Requests the opposite fixed orientation; any non-landscape value counts as portrait
        // here.
        if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {

            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {

            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     *
     * Set the listener for player actions
     * **/
    fun setPlayerCallback(listener: IMediaPlayer) {

        playerCallback = listener
    }

    /**
     *
     * Set icon for play/pause button
     * **/
    fun setPlayPauseIcon(@DrawableRes res: Int) {

        binding.previousImage.setImageResource(res)
        binding.previousFrame.setImageResource(res)
    }

    /**
     *
     * Notify the listener that the
     * playing list was requested
     * **/
    fun notifyPlaylistRequested() {

        playerCallback?.stop()
    }

    /**
     *
     * Toggle lock to prevent accidental
     * input.
     * **/
    fun toggleControlsLock() {

        // The flipped value drives the icon, the visibility of three controls and the panel chosen
        // below.
        controlsLocked = !controlsLocked

        if (controlsLocked) {

            binding.rewindImage.setImageResource(R.drawable.q)
        } else {

            binding.rewindImage.setImageResource(R.drawable.w)
        }

        binding.errorPanel.visibility = if (controlsLocked) View.INVISIBLE else View.VISIBLE
        binding.speedImage.visibility = if (controlsLocked) View.INVISIBLE else View.VISIBLE

        binding.unlockImage.visibility = if (controlsLocked) View.INVISIBLE else View.VISIBLE

        // For video items, the early return leaves the seek bar's enabled state unchanged.
        if (mediaItem?.video == true) {

            binding.bottomPanel.visibility = if (controlsLocked) View.GONE else View.VISIBLE

            return
        } else {

            binding.topPanel.visibility = if (controlsLocked) View.GONE else View.VISIBLE
        }

        // Reached only for non-video items or when no item is loaded.
        binding.progressSeekBar.isEnabled = !controlsLocked
    }

    /**
     *
     * Start update progress playing
     * **/
    fun startProgressUpdates() {

        // Prevents a second interval; a poll is created only while none is held.
        if (!hasProgressSubscription()) {

            progressSubscription.set(createProgressSubscription())
        }
    }

    /**
     *
     * Stop update progress playing
     * **/
    fun stopProgressUpdates() {

        if (hasProgressSubscription()) {

            // Setting null disposes the held poll and lets a later start create a new one.
            progressSubscription.set(null)
        }
    }

    /**
     *
     * Start scheduling to hide current
     * progress layouts
     * **/
    fun scheduleHide() {

        // Doesn't remove an earlier post; callers that need a single pending hide remove it first.
        handler.postDelayed(hideControlsRunnable, controlsHideDelayMs)
    }

    private fun syncVolume() {

        // Reads the system level so changes made outside this fragment show up in the icon and
        // dialog.
        val streaming = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        currentVolume = streaming * volumeScale

        if (currentVolume == 0) {

            binding.speedImage.setImageResource(R.drawable.y)
        } else {

            binding.speedImage.setImageResource(R.drawable.x)
        }

        // Updates the bar only while the dialog is attached.
        volumeDialog?.let { dialog ->

            if (dialog.isAdded) {

                dialog.updateVolumeBar(streaming)
            }
        }
    }

    fun refreshVolumeUi() {

        syncVolume()

        // If the dialog is attached, the bar is updated and no new dialog opens; otherwise a new
        // one is shown.
        volumeDialog?.let { dialog ->

            if (dialog.isAdded) {

                dialog.updateVolumeBar(currentVolume / volumeScale)

                return
            }
        }

        showVolumeDialog()
    }

    private fun initVolume() {

        // Must run before any volume read; onVolumeChanged, syncVolume and refreshVolumeUi all use
        // this manager.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Only a zero level changes the icon here; a non-zero level keeps the layout's default.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * volumeScale

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volumeScale

        if (currentVolume == 0) {

            binding.speedImage.setImageResource(R.drawable.y)
        }
    }

    private fun hasProgressSubscription(): Boolean {

        // Reads the held disposable, which is null before the first start and after each stop.
        return progressSubscription.get() != null
    }

    fun createProgressSubscription(): Disposable {

        // Emits every 250 ms on the main thread, and each tick refreshes the labels and seek bar.
        return Observable.interval(progressIntervalMs, progressIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                updateProgressViews()

            }, {

            })
    }

    companion object {

        private const val progressIntervalMs = 250L

        /**
         * Delay used by scheduleHide before hiding the overlay.
         */
        private const val controlsHideDelayMs = 3000L

        private const val ARG_MEDIA_ITEM_KEY = "media_item"
        private const val ARG_HAS_PLAYING_LIST_KEY = "has_playing_list"

        /**
         * Both values go into the arguments bundle, which onViewCreated and setupListeners read
         * later.
         */
        @JvmStatic
        fun newInstance(
            item: MediaItem?,
            hasPlaylist: Boolean,
        ) = MediaPlayerFragment().apply {

            arguments = Bundle().apply {

                putParcelable(ARG_MEDIA_ITEM_KEY, item)
                putBoolean(ARG_HAS_PLAYING_LIST_KEY, hasPlaylist)
            }
        }
    }
}
