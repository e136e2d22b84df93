/*
 * Shows a dialog listing fixed playback speeds, with the row that matches the current speed
 * marked. Choosing a row calls the selection callback and closes the dialog 400 ms later. The
 * dismiss callback runs on every kind of dismissal. Instances are built through newInstance, which
 * sets the speed and both callbacks directly on the fragment.
 */
package com.soltara.exoplayer.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltara.exoplayer.adapter.PlaySpeedAdapter
import com.soltara.exoplayer.databinding.DialogFragmentPlaySpeedBinding

class PlaySpeedDialogFragment: DialogFragment() {
    private lateinit var binding: DialogFragmentPlaySpeedBinding
    /**
     * Stays at 1.0 unless newInstance sets it.
     */
    private var speed = 1.0f
    /**
     * lateinit, so it is checked with isInitialized before it is invoked.
     */
    private lateinit var callback: ((SpeedModel) -> Unit)
    private var callbackDismiss: (() -> Unit)? = null

    private val speeds = ArrayList<SpeedModel>()

    /**
     * The order added here is the list order, and the index matched in onViewCreated refers to it.
     */
    private fun addSpeeds() {
        speeds.add(SpeedModel(name = "0.25x", value = 0.25f))
        speeds.add(SpeedModel(name = "0.5x", value = 0.5f))
        speeds.add(SpeedModel(name = "1.0x", value = 1.0f))
        speeds.add(SpeedModel(name = "1.5x", value = 1.5f))
        speeds.add(SpeedModel(name = "2.0x", value = 2.0f))
    }

    companion object {
        fun newInstance(
            speed: Float,
            callback: (SpeedModel) -> Unit,
            callbackDismiss: () -> Unit
        ): PlaySpeedDialogFragment {
            val dialog = PlaySpeedDialogFragment()
            dialog.speed = speed
            dialog.callback = callback
            dialog.callbackDismiss = callbackDismiss
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is removed and the window background made transparent, so only the inflated
        // layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentPlaySpeedBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the dialog closes: a tap on the background, a speed choice, or a cancel.
        callbackDismiss?.let { it() }
    }
    override fun onResume() {
        super.onResume()
        // Set in onResume so the window fills the width and wraps its height once the dialog is
        // showing.
        requireDialog().window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerLayout.setOnClickListener {
            dismiss()
        }
        addSpeeds()

        // Index of the first entry matching the current speed
        var playSpeed = 0
        // Uses exact float equality; for example, a speed of 1.5f matches index 3, while a speed
        // not in the list, such as 1.25f, leaves index 0 (0.25x) marked.
        for (index in speeds.indices) {
            if (speeds[index].value == speed) {
                playSpeed = index
                break
            }
        }

        binding.speedList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PlaySpeedAdapter(speeds, playSpeed ) { speedModel ->

            if (::callback.isInitialized) callback(speedModel)

            // Waits 400 ms after the selection before dismissing; dismissAllowingStateLoss still
            // works if the state has been saved during that delay.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissAllowingStateLoss()
            }, 400)
        }
        binding.speedList.adapter = adapter
        // Lets the back button and touches outside the dialog close it.
        isCancelable = true
    }

    /**
     * name is the label shown in the list, and value is the speed passed back through the
     * callback.
     */
    data class SpeedModel(val name: String, val value: Float)
}
