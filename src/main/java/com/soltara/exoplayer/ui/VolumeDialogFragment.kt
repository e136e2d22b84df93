/*
 * Shows a title-less, full-width volume dialog in which the seek bar and the hardware volume keys
 * both report a chosen level through the callback given to newInstance, and which closes itself
 * after five seconds without interaction. newInstance stores the starting level and both
 * callbacks, and onViewCreated sizes the seek bar to the music stream's maximum, attaches the
 * listeners and arms the timer. Seek-bar drags, volume-key presses and updateVolumeBar all act on
 * the same progress value, and each user action re-arms the shared main-thread timer through
 * restartAutoDismiss. Dismissal ends in callbackDismiss.
 */
package com.soltara.exoplayer.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.soltara.exoplayer.databinding.DialogVolumePlayerBinding

class VolumeDialogFragment : DialogFragment() {
    private lateinit var binding: DialogVolumePlayerBinding
    /**
     * Set only by newInstance, so a fragment built any other way leaves it uninitialised, which is
     * why each call site checks isInitialized first.
     */
    private lateinit var callback: (Int) -> Unit
    private var callbackDismiss: (() -> Unit)? = null
    private var audioManager: AudioManager? = null
    private var currentVolume: Int = 0
    /**
     * Fallback of 10 used until onViewCreated reads the real stream maximum, and kept when no
     * AudioManager is available.
     */
    private var maxVolume: Int = 10
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The isAdded check keeps a late-firing timer from dismissing a fragment that is no longer
     * attached.
     */
    private val dismissRunnable = Runnable { if (isAdded) dismiss() }

    companion object {
        fun newInstance(
            currentVolume: Int,
            callback: (Int) -> Unit,
            callbackDismiss: (() -> Unit)
        ): VolumeDialogFragment {
            return VolumeDialogFragment().apply {
                this.currentVolume = currentVolume
                this.callback = callback
                this.callbackDismiss = callbackDismiss
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, and the title feature must be
        // requested before its content view is set; the transparent window background leaves only
        // the inflated layout's own background visible.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogVolumePlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callbackDismiss?.invoke()
    }

    override fun onResume() {
        super.onResume()
        val window = requireDialog().window
        // Widens the dialog window to the full screen width, with its height following the
        // content, once the window exists.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Khởi tạo AudioManager
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 10
        // Cài đặt SeekBar
        binding.volumeSeekBar.max = maxVolume
        binding.volumeSeekBar.progress = currentVolume // Khởi tạo thanh trượt với khối lượng âm thanh hiện tại
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // updateVolumeBar sets progress from code, which arrives here with fromUser false,
                // so a key press does not fire the callback a second time.
                if (fromUser) {
                    val newVolume = seekBar!!.progress
                    if (::callback.isInitialized) callback(newVolume)
                    restartAutoDismiss()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Thiết lập listener nút âm dương
        dialog?.setOnKeyListener { _, keyCode, event -> handleKeyEvent(keyCode, event) }
        // Tự động đóng dialog sau 5 giây
        restartAutoDismiss()
    }

    private fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Non-down events of the volume keys are consumed; other key releases reach default
        // handling.
        if (event.action != KeyEvent.ACTION_DOWN)
            return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN

        when (keyCode) {
            // The step is a tenth of maxVolume, added to the stream's current level rather than to
            // currentVolume; with maxVolume 30 and a level of 28, 28 + 3 = 31 is clamped to 30.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Tăng âm lượng
                val newVolume =
                    (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) + (maxVolume / 10)
                val finalVolume = if (newVolume <= maxVolume) newVolume else maxVolume
                if (::callback.isInitialized) callback(finalVolume)
                updateVolumeBar(finalVolume)
                restartAutoDismiss()
                // Returning true consumes the press, so it is not passed on to default key
                // handling.
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Giảm âm lượng
                val newVolume =
                    (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) - (maxVolume / 10)
                // Clamped at 0: with maxVolume 15 and a level of 0, 0 - 1 = -1 becomes 0.
                val finalVolume = if (newVolume >= 0) newVolume else 0
                if (::callback.isInitialized) callback(finalVolume)
                updateVolumeBar(finalVolume)
                restartAutoDismiss()
                return true
            }
        }
        return false
    }

    /**
     * Pushes a level into the bar from outside and also records it in currentVolume, which the key
     * handling itself never reads.
     */
    fun updateVolumeBar(volume: Int) {
        // Cập nhật SeekBar
        currentVolume = volume
        binding.volumeSeekBar.progress = currentVolume
    }

    /**
     * Removing the pending runnable before posting keeps at most one timer queued, so each
     * interaction restarts the full 5000 ms countdown instead of adding another one.
     */
    private fun restartAutoDismiss() {
        // Hủy bỏ tự động đóng dialog trước đó
        handler.removeCallbacks(dismissRunnable)
        // Bắt đầu lại sau 5 giây
        handler.postDelayed(dismissRunnable, 5000)
    }
}
