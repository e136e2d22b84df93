/*
 * Shows a two-button confirmation dialog whose title and message depend on a type string, and runs
 * a caller action when the user confirms. newInstance sets the action and type as plain fields on
 * the new instance rather than in the arguments bundle. Once the view exists, setupDialog reads
 * the type to pick the texts and button layout. Cancel only dismisses, while confirm runs the
 * action and then dismisses.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.DialogHideVideoBinding

class DialogInDownload : DialogFragment() {
    lateinit var binding: DialogHideVideoBinding
    lateinit var callBack: () -> Unit
    /**
     * Defaults to the cancel-download type, so a dialog built without a type shows those texts.
     */
    var typeDialog: String = cancelDownloadDialog

    companion object {
        const val cancelDownloadDialog = "CANCEL_DOWNLOAD_DIALOG";
        const val overrideDialog = "OVERRIDE_DIALOG"
        const val deleteDialog = "DELETE_DIALOG"
        const val comingSoonDialog = "COMING_SOON"

        /**
         * The getters below return the same constants as the const vals, so callers may pass
         * either.
         */
        fun newInstance(
            typeDialog: String = getCancelDownloadType(), callBack: () -> Unit
        ): DialogInDownload {
            return DialogInDownload().apply {
                this.callBack = callBack
                this.typeDialog = typeDialog
            }
        }

        fun getCancelDownloadType(): String {
            return cancelDownloadDialog
        }

        fun getOverrideType(): String {
            return overrideDialog
        }

        fun getDeleteType(): String {
            return deleteDialog
        }

        fun getComingSoonType(): String {
            return comingSoonDialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog re-created by the system has no callback, so it closes.
        if (savedInstanceState != null && !::callBack.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogHideVideoBinding.inflate(layoutInflater, null, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Width fills the screen and height wraps the content; doing this in onResume reapplies it
        // each time the dialog returns.
        requireDialog().getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        setupDialog()

    }

    private fun setupDialog() {
        // Each branch compares against the known types in turn; deleteDialog and any unrecognised
        // string fall through to the last string, for both title and content.
        binding.titleText.setText(
            if (typeDialog == cancelDownloadDialog) getString(
                R.string.O9
            )
            else if (typeDialog == overrideDialog) getString(
                R.string.N9
            )
            else if (typeDialog == comingSoonDialog) getString(R.string.r0)
            else getString(
                R.string.W0
            )
        )
        binding.contentText.setText(
            if (typeDialog == cancelDownloadDialog) getString(R.string.Q1)
            else if (typeDialog == overrideDialog) getString(
                R.string.M9
            )
            else if (typeDialog == comingSoonDialog) getString(R.string.q2)
            else getString(
                R.string.V0
            )
        )

        // The coming-soon notice only has a confirm button
        if (typeDialog == comingSoonDialog) {
            binding.cancelText.visibility = View.GONE
            // Aligns the message to the leading edge for this type only; the other types keep the
            // layout's gravity.
            binding.contentText.setGravity(Gravity.START)
        }

        binding.cancelText.setOnClickListener {
            onDismissClick()
        }
        binding.confirmText.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onConfirmClick() {
        // The action runs before dismiss, while the dialog is still showing.
        callBack.invoke()
        dismiss()
    }

    private fun onDismissClick() {
        dismiss()
    }

}
