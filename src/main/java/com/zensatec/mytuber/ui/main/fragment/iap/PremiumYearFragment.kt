/*
 * Yearly-subscription promo screen that loops a bundled video behind its content and offers a
 * subscribe button and a close button. onViewCreated registers the fragment as an IAPController
 * callback, starts the player and fills the price texts. onDestroy releases the player and
 * unregisters, so those two steps stay paired. Pausing and resuming the player is bridged through
 * the paused flag. A successful purchase marks the app premium, finishes the activity and reports
 * the screen closed, while a failed one is ignored.
 */
package com.zensatec.mytuber.ui.main.fragment.iap

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.soltara.exoplayer.surface.SurfaceHolderCallback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.soltara.core.bmedia.app.BaseApplication
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.FragPremiumYearBinding
import com.zensatec.mytuber.iap.IAPController
import com.zensatec.mytuber.util.IAPCallbackSingleton
import java.util.concurrent.atomic.AtomicBoolean

class PremiumYearFragment : BaseIAPFragment<FragPremiumYearBinding>(),
    IAPController.IAPCallback {
    private var player: ExoPlayer? = null
    /**
     * Set only in onPause, so onResume calls play only after a real pause; the first resume relies
     * on playWhenReady, and compareAndSet clears the flag in the same step.
     */
    private val paused = AtomicBoolean(false)
    override fun onPurchaseFailure() = Unit

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragPremiumYearBinding {
        return FragPremiumYearBinding.inflate(inflater, container, false)
    }

    private fun setupVideoPlayer() {
        player = ExoPlayer.Builder(BaseApplication.getAppContext()).build()
        // Builds a URI to the raw video resource inside this app's own package.
        val uri =
            Uri.parse("android.resource://${BaseApplication.instance.packageName}/${R.raw.b}")
        binding.surfaceView.holder?.addCallback(
            SurfaceHolderCallback(
                BaseApplication.instance,
                player
            )
        )
        // The surface is attached here only if it already exists and is valid; the holder callback
        // registered above is handed the player.
        val surface = binding.surfaceView.holder?.surface
        if (surface != null && surface.isValid == true) {
            player?.setVideoSurface(surface)
        }
        val media = MediaItem.fromUri(uri)
        player?.setMediaItem(media)
        player?.prepare()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Once the player reaches STATE_READY the placeholder image is hidden so the video
                // shows.
                if (playbackState == Player.STATE_READY) {
                    binding.img.visibility = View.GONE
                }
            }

            // On a playback error the surface is hidden and the still image shown in its place.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                binding.surfaceView.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
            }
        })
        // Playback starts as soon as preparation ends and loops the clip each time it finishes.
        player?.playWhenReady = true
        player?.repeatMode = ExoPlayer.REPEAT_MODE_ALL
    }

    /**
     * Stops and releases the player and removes the callback added in onViewCreated before the
     * superclass teardown runs.
     */
    override fun onDestroy() {
        player?.stop()
        player?.release()
        IAPController.getInstance().removeCallback(this)
        super.onDestroy()
    }


    override fun onPause() {
        player?.pause()
        paused.set(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused.compareAndSet(true, false)) {
            player?.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        IAPController.getInstance().addCallback(this)
        setupVideoPlayer()
        binding.btnFreeTrial
            .startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.b
                )
            )
        val hasOfferToken: Boolean = IAPController.getInstance().hasOfferToken.get()
        // While a sale is active for this user the sale yearly price is used instead of the
        // regular one; it then replaces the literal "000" in the chosen string.
        val subsYearlyPrice: String =
            if (IAPController.getInstance()
                    .isSaleActiveForUser
            ) IAPController.getInstance()
                .getSaleSubsYearlyPrice() else IAPController.getInstance()
                .subsYearlyPrice

        // Without an offer token the texts come from D6 and t9, with one from E1 and x0.
        if (!hasOfferToken) {
            binding.tvEnjoy.text =
                context?.getString(R.string.D6)
                    ?.replace("000", subsYearlyPrice)
            binding.tvFreeTrial.text = context?.getString(R.string.t9)
        } else {
            binding.tvEnjoy.text =
                context?.getString(R.string.E1)
                    ?.replace("000", subsYearlyPrice)
            binding.tvFreeTrial.text = context?.getString(R.string.x0)
        }

        binding.btnFreeTrial.setOnClickListener {
            onSubscribeClick( it)
        }
        binding.btnClose.setOnClickListener(){
            onCloseClick(it)
        }

    }

    /**
     * Closes through handleBack, which skips the ad unless adOnExit has been set to true.
     */
    private fun onCloseClick(view: View) {
        handleBack()
    }

    override fun onPurchaseSuccess() {
        // Premium is recorded first, whether or not the fragment still has an activity to finish.
        MyApplication.setPremium(true)
        this.activity?.finish()
        IAPCallbackSingleton.getInstance().notifyIAPClose()

    }

    /**
     * Always buys the yearly plan and does nothing when the fragment has no activity.
     */
    private fun onSubscribeClick(view: View) {
        this.activity?.let {
            IAPController.getInstance().subscribeYearly(it)
        }
    }
}
