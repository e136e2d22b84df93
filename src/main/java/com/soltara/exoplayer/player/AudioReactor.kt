package com.soltara.exoplayer.player

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.google.android.exoplayer2.ExoPlayer

/**
 * Audio focus for an ExoPlayer: playback pauses while another app holds focus, ducks while it
 * only needs a moment of sound, and resumes when focus comes back after a short loss.
 */
open class AudioReactor(context: Context, private var player: ExoPlayer?) : AudioManager.OnAudioFocusChangeListener {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val request = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                .build()
        )
        .setOnAudioFocusChangeListener(this)
        .build()
    private var resumeOnGain = false

    fun requestAudioFocus() {
        AudioManagerCompat.requestAudioFocus(audioManager, request)
    }

    fun abandonAudioFocus() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, request)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        val p = player ?: return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                p.volume = 1f
                if (resumeOnGain) p.playWhenReady = true
                resumeOnGain = false
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> p.volume = 0.2f
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                resumeOnGain = p.playWhenReady
                p.playWhenReady = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                resumeOnGain = false
                p.playWhenReady = false
            }
        }
    }

    /** Gives focus back and lets go of the player. */
    fun dispose() {
        abandonAudioFocus()
        player = null
    }
}
