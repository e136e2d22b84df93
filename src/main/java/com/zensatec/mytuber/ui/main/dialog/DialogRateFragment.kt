/*
 * A bottom sheet that first asks whether the app is useful and then whether to rate it, storing
 * the user's choice through SharedPreferencesUtil. The rated flag tracks which of the two steps is
 * showing: the yes button either advances the sheet or opens the store page. The no button stores
 * a remind type and the current time before closing.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallavan.core.BRateApp
import com.dallavan.core.BUtils
import com.soltara.core.bmedia.WToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zensatec.mytuber.R
import com.zensatec.mytuber.WHomeActivity
import com.zensatec.mytuber.common.SharedPreferencesUtil
import com.zensatec.mytuber.databinding.FragmentDialogRateBinding

class DialogRateFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentDialogRateBinding
    /**
     * False while the first question shows; the first yes click sets it to true, and nothing
     * resets it.
     */
    var rated: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): DialogRateFragment {
            return DialogRateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogRateBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yesButton.setOnClickListener {
            onRateClick()
        }
        binding.noButton.setOnClickListener {
            onLaterClick()

        }
        this.setCancelable(true)
    }

    // First click switches the sheet to the rating prompt, the second one opens the store
    private fun onRateClick() {
        if (!rated) {
            rated = true
            binding.descriptionText.visibility = View.VISIBLE
            binding.usefulButton.setText(getString(R.string.C2))
            binding.usefulButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.t0))
            binding.yesButton.setText(getString(R.string.K6))
            binding.noButton.setText(getString(R.string.R6))
        } else {
            // A failure from either call only shows a toast; the remind type and time are still
            // saved and the sheet still closes.
            try {
                BRateApp.setRated(requireContext())
                BUtils.openStorePage(requireContext())
            } catch (e: Exception) {
                WToast.showToastText(context, "Not found application")
            }
            SharedPreferencesUtil.setTypeRemindRate(WHomeActivity.hideRateKey)
            SharedPreferencesUtil.setTimeShowRate(System.currentTimeMillis())
            dismiss()
        }
    }

    private fun onLaterClick() {
        // Pressing no on the second step stores remindOneDayKey; on the first step it stores
        // remindThreeDayKey.
        val type =
            if (rated) WHomeActivity.remindOneDayKey else WHomeActivity.remindThreeDayKey
        SharedPreferencesUtil.setTypeRemindRate(type)
        SharedPreferencesUtil.setTimeShowRate(System.currentTimeMillis())
        dismiss()
    }
}
