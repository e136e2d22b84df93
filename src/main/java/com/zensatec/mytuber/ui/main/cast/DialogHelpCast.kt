/*
 * A full-width help dialog for casting that logs its display and closes when the cancel text is
 * tapped.
 */
package com.zensatec.mytuber.ui.main.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.base.BaseDialogFragmentKt
import com.zensatec.mytuber.databinding.DialogHelpCastBinding

class DialogHelpCast : BaseDialogFragmentKt<DialogHelpCastBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogHelpCastBinding {
        // Ignores the passed inflater and container, inflating with the fragment's own
        // layoutInflater and no parent.
        return DialogHelpCastBinding.inflate(
            layoutInflater, null, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full screen width, keeping height to content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.cancelText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Consumes clicks on the content area
        binding.root.setOnClickListener {

        }
        FirebaseHelper.logEvent("dialog_help_cast")
    }
}
