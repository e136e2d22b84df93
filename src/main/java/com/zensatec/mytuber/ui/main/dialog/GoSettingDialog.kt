/*
 * Shows a cancelable bottom sheet with an allow action and a close icon. Each runs its callback
 * from newInstance, if one was given, and then dismisses. The binding is created in onCreateView
 * and the listeners are attached in onViewCreated, so neither action responds until the view
 * exists.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zensatec.mytuber.databinding.DialogStoragePermissionBinding

class GoSettingDialog : BottomSheetDialogFragment() {

    var binding: DialogStoragePermissionBinding? = null
    private var allowListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private fun bindClickListeners() {
        // The safe calls skip wiring when no binding has been inflated.
        binding?.tvAllow?.let {
            it.setOnClickListener { onAllowClick(it) }
        }
        binding?.ivClose?.let {
            it.setOnClickListener { onCancelClick(it) }
        }
    }

    fun onAllowClick(view: View) {
        // If allowListener throws, dismiss is skipped and the sheet stays open.
        try {
            allowListener?.invoke()
            dismiss()
        } catch (e: Exception) {
            // Errors from the callback or from dismissing are ignored
        }

    }

    /**
     * Unlike allow, nothing here is caught; a null cancelListener just skips straight to dismiss.
     */
    fun onCancelClick(view: View) {
        cancelListener?.invoke()
        dismiss()
    }


    private fun makeCancelable() {
        // Back presses and taps outside the sheet can close it, but those paths do not call
        // cancelListener.
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogStoragePermissionBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeCancelable()
        bindClickListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(cbAllow: (() -> Unit), cancelListener: (() -> Unit)? = null): GoSettingDialog {
            return GoSettingDialog().apply {
                this.allowListener = cbAllow
                this.cancelListener = cancelListener
            }
        }
    }
}
