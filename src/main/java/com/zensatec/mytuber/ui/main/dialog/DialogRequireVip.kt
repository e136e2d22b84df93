/*
 * Shows a full-screen, untitled dialog that asks the user to upgrade to premium. onCreateView
 * removes the title bar and inflates the layout. onViewCreated then sizes the window, fills in the
 * status text and wires the buttons. The upgrade button opens PremiumActivity and then dismisses;
 * cancel and taps on the surrounding layout only dismiss.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zensatec.mytuber.PremiumActivity
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.databinding.DialogRequireVipBinding

class DialogRequireVip : DialogFragment() {
    private lateinit var binding: DialogRequireVipBinding

    fun onLaterClick(view: View) {
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onUpgradeClick(view: View) {
        startActivity(Intent(context, PremiumActivity::class.java))
        // The dialog closes once the premium screen has been started, so it is gone when the user
        // comes back.
        dismiss()
    }

    fun onDismissClick(view: View) {
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requestWindowFeature has to run before the dialog's content view is set, so it is called
        // here before the inflated view is returned.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogRequireVipBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both sizes are set to MATCH_PARENT and the window background is made transparent, so the
        // layout's own outer area is what covers the screen around the content.
        if (dialog != null && dialog?.window != null) {
            val lp: WindowManager.LayoutParams = dialog?.window?.attributes!!
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.joinVipText.text = AppUtils.getPremiumStatusText(context, true)
        binding.joinVipButton.setOnClickListener { onUpgradeClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        // A tap on the area around the content counts as "later" and closes the dialog without any
        // upgrade.
        binding.outsideLayout.setOnClickListener { onLaterClick(it) }
    }

}
