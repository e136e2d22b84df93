/*
 * Shows a non-cancelable confirmation dialog with Allow and Cancel choices and runs a
 * caller-supplied action only on Allow. createWithCallBack builds the instance and stores the
 * action, onCreateView inflates the layout, onViewCreated clears the window background and wires
 * the buttons, and onResume stretches the window to full width.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zensatec.mytuber.databinding.AllFilePermissionDialogBinding
import kotlin.jvm.JvmStatic

class AllPermissionDialog : DialogFragment() {
    lateinit var binding: AllFilePermissionDialogBinding
    /**
     * Set normally through createWithCallBack. It is not kept when the dialog is recreated; if it
     * is unset, Allow only dismisses.
     */
    lateinit var callBack: () -> Unit

    companion object {
        @JvmStatic
        fun createWithCallBack(
            callBack: () -> Unit
        ): AllPermissionDialog {
            val dialog = AllPermissionDialog()
            dialog.callBack = callBack
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AllFilePermissionDialogBinding.inflate(layoutInflater, null, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Sizing is done in onResume, once the dialog's window exists, and is reapplied each time
        // the dialog resumes: width fills the screen and height wraps the content.
        requireDialog().window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        bindClickListeners()

    }

    private fun bindClickListeners() {
        // With this false, back presses and outside taps don't close the dialog, so Cancel and
        // Allow are the only ways out.
        isCancelable = false
        binding.tvCancel.setOnClickListener {
            onDismissButtonClick()
        }
        binding.tvAllow.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onConfirmClick() {
        if (::callBack.isInitialized) callBack.invoke()
        dismiss()
    }

    private fun onDismissButtonClick() {
        dismiss()
    }

}
