/*
 * Shows a non-cancelable confirmation whose title and body depend on action, then reports the
 * user's choice to callBack, true for confirm and false for cancel, before closing itself.
 * newInstance puts action and callBack on a fresh instance, and show adds that instance to a
 * FragmentManager. onViewCreated then either dismisses a dialog whose callBack was never set or
 * calls setupViews to fill the texts and wire both buttons. onResume stretches the window to full
 * width each time the dialog resumes.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.DialogHideVideoBinding

/**
 * Confirmation dialog for hiding, unhiding or deleting videos. It must be built through
 * newInstance or show, which set action and callBack.
 */
class HideVideoDialog : DialogFragment() {
    lateinit var binding: DialogHideVideoBinding
    lateinit var callBack: (Boolean) -> Unit
    /**
     * Defaults to ACTION_HIDE, so a dialog built without newInstance shows the hide texts.
     */
    var action = ACTION_HIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHideVideoBinding.inflate(layoutInflater, null, false)
        return binding.root
    }


    private fun setupViews() {
        // A value that matches none of the three constants leaves the title and body as the layout
        // defines them.
        when (action) {
            ACTION_HIDE -> {
                binding.titleText.text = getString(R.string.H2)
                binding.contentText.text = getString(R.string.a1)
            }
            ACTION_UNHIDE -> {
                binding.titleText.text = getString(R.string.W3)
                binding.contentText.text = getString(R.string.b1)
            }
            ACTION_DELETE->{
                binding.titleText.text = getString(R.string.S0)
                binding.contentText.text = getString(R.string.Z0)
            }
        }

        binding.cancelText.setOnClickListener {
            // callBack runs before dismiss, so the caller gets the answer while the dialog is
            // still attached.
            callBack(false)
            dismiss()
        }

        binding.confirmText.setOnClickListener {
            callBack(true)
            dismiss()
        }

        // Back presses and outside touches are ignored, so a user can only close the dialog
        // through one of the two buttons, and that always reports an answer.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // The window width fills the screen while the height follows the content, and this is
        // applied again on every resume.
        requireDialog().window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A dialog recreated by the system has no callBack to report to, so it closes instead.
        if (!::callBack.isInitialized) {
            dismiss()
            return
        }
        setupViews()
    }

    companion object {
        const val ACTION_HIDE = "ACTION_HIDE_VIDEO"
        const val ACTION_UNHIDE = "ACTION_UNHIDE_VIDEO"
        const val ACTION_DELETE = "ACTION_DELETE_VIDEO"
        fun newInstance(action: String, callBack: (Boolean) -> Unit): HideVideoDialog {
            val dialog = HideVideoDialog()
            dialog.action = action
            dialog.callBack = callBack
            return dialog
        }

        fun show(
            fragmentManager: FragmentManager, action: String, callBack: (Boolean) -> Unit
        ) {
            val bottomSheetDialogFragment = newInstance(action, callBack)
            // The HideVideoDialog tag lets the FragmentManager find this instance by tag.
            bottomSheetDialogFragment.show(fragmentManager, "HideVideoDialog")
        }
    }
}
