/*
 * Shows a non-cancelable dialog that displays a PIN and runs a callback when the done text is
 * tapped. newInstance stores the pin and callback in fields, not fragment arguments. onCreateView
 * inflates the binding, and onViewCreated then clears the window background and calls setupViews.
 * That order matters because setupViews reads the binding.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zensatec.mytuber.databinding.FragmentDialogPasswordBinding

class PasswordDialogFragment : DialogFragment() {
    var pin: String = ""
    lateinit var callback: (() -> Unit)
    lateinit var binding: FragmentDialogPasswordBinding

    companion object {
        fun newInstance(pin: String, callback: () -> Unit) = PasswordDialogFragment().apply {
            this.pin = pin
            this.callback = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog re-created by the system has no pin and no callback, so it closes.
        if (savedInstanceState != null && !::callback.isInitialized) dismissAllowingStateLoss()
    }

    private fun setupViews() {
        // Back presses and outside touches cannot close it, so the done text is the only way out.
        isCancelable = false
        binding.pinText.setText(pin)

        binding.doneText.setOnClickListener {
            // Dismissal is requested before the callback, so the callback runs while the dialog is
            // already closing.
            dismiss()
            callback()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the dialog attaches the returned root
        // itself.
        binding = FragmentDialogPasswordBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        setupViews()
    }
}
