/*
 * Two-option premium screen built on PremiumFragment that hides its plan list and shows fixed
 * yearly and monthly rows instead. Tapping a row stores the plan in selectedPlan, swaps the rows'
 * selected state and recolors the labels through updatePriceLabels. The trial button then buys
 * whichever plan is stored. The caption under the button depends on both the chosen plan and
 * whether IAPController reports an offer token.
 */
package com.zensatec.mytuber.ui.main.fragment.iap

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensatec.mytuber.R
import com.zensatec.mytuber.iap.IAPController
import com.zensatec.mytuber.model.VipPlanItem.PlanType
import com.zensatec.mytuber.util.IAPCallbackSingleton

class PremiumV2Fragment : PremiumFragment() {
    /**
     * Starts as YEARLY to match the row preselected in onViewCreated, and onPurchaseClick acts
     * only on YEARLY or MONTHLY.
     */
    private var selectedPlan: PlanType = PlanType.YEARLY

    override fun setupPlanButton() {
        binding.llIapYearly.setOnClickListener {
            onYearlyClick(it)
        }
        binding.llIapMonthly.setOnClickListener {
            onMonthlyClick(it)
        }
        binding.btnFreeTrial.setOnClickListener {
            onPurchaseClick(it)
        }
    }

    override fun updatePriceLabels() {
        val yearColor = resources.getColor(R.color.e0, null)
        // The chosen plan's labels get mounthColor and the other plan's labels get yearColor,
        // whichever plan is chosen.
        val mounthColor = -0x1
        // Any plan other than MONTHLY is drawn as the yearly choice.
        when (selectedPlan) {
            PlanType.MONTHLY -> {
                selectedMonthHandle(yearColor, mounthColor)
            }
            else -> {
                selectedYearHandle(yearColor, mounthColor)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectedYearHandle(
        yearColor: Int,
        mounthColor: Int
    ) {
        binding.tvYearlyPerWeek.setTextColor(mounthColor)
        binding.tvYear.setTextColor(mounthColor)
        binding.tvMonth.setTextColor(yearColor)
        binding.tvMonthlyPerWeek.setTextColor(yearColor)
        // With an offer token the caption uses R.string.l2, otherwise R.string.ma; either way the
        // literal "000" is replaced by the yearly price and the caption stays visible.
        if (IAPController.getInstance().hasOfferToken.get()) {
            binding.tvThen.visibility = View.VISIBLE
            binding.tvThen.text =
                context?.getString(R.string.l2)
                    ?.replace("000", IAPController.getInstance().subsYearlyPrice)
        } else {
            binding.tvThen.visibility = View.VISIBLE
            binding.tvThen.text =
                context?.getString(R.string.ma)
                    ?.replace("000", IAPController.getInstance().subsYearlyPrice)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectedMonthHandle(yearColor: Int, mounthColor: Int) {
        binding.tvYearlyPerWeek.setTextColor(yearColor)
        binding.tvYear.setTextColor(yearColor)
        binding.tvMonth.setTextColor(mounthColor)
        binding.tvMonthlyPerWeek.setTextColor(mounthColor)
        // The monthly caption is shown only when an offer token exists; without one it is hidden
        // rather than given other text.
        if (IAPController.getInstance().hasOfferToken.get()) {
            binding.tvThen.visibility = View.VISIBLE
            binding.tvThen.text =
                context?.getString(R.string.k2)
                    ?.replace("000", IAPController.getInstance().subsMonthlyPrice)
        } else {
            binding.tvThen.visibility = View.GONE
        }
    }

    override fun setupPlanList() {
        // no op
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The plan RecyclerView is hidden and the fixed two-row group shown, with the yearly row
        // preselected to agree with selectedPlan's default.
        binding.rvVipPlan.visibility = View.GONE
        binding.groupIapV2.visibility = View.VISIBLE
        binding.llIapYearly.isSelected = true
        binding.llIapMonthly.isSelected = false
        binding.btnFreeTrial.setBackgroundResource(R.drawable.D)
        binding.tvFreeTrial.text = context?.getString(R.string.t9)
        binding.tvThen.visibility = View.VISIBLE
        // The yearly row shows the per-month yearly price plus a unit suffix, while the monthly
        // row shows the plain monthly price.
        binding.tvYearlyPerWeek.text =
            IAPController.getInstance().subsYearlyPerMonth + "/" + context?.getString(R.string.T3)
        binding.tvMonthlyPerWeek.text =
            IAPController.getInstance().subsMonthlyPrice
        // A zero height with the 328:72 ratio lets ConstraintLayout size the button from its
        // width, so a button 328 px wide becomes 72 px tall.
        val layoutParams = binding.btnFreeTrial.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 0
        layoutParams.dimensionRatio = "328:72"
        binding.btnFreeTrial.layoutParams = layoutParams
        binding.tvFreeTrial.setTextSize(
            resources.getDimensionPixelSize(com.dallavan.core.R.dimen.bc).toFloat()
        )
    }

    private fun onMonthlyClick(view: View) {
        selectedPlan = PlanType.MONTHLY
        binding.llIapYearly.isSelected = false
        binding.llIapMonthly.isSelected = true
        updatePriceLabels()
    }

    private fun onYearlyClick(view: View) {
        selectedPlan = PlanType.YEARLY
        binding.llIapYearly.isSelected = true
        binding.llIapMonthly.isSelected = false
        updatePriceLabels()
    }

    /**
     * Does nothing once the fragment has no activity, since both subscribe calls need one.
     */
    private fun onPurchaseClick(view: View) {
        activity?.let {
            if (selectedPlan == PlanType.YEARLY) {
                IAPController.getInstance().subscribeYearly(it)
            } else if (selectedPlan == PlanType.MONTHLY) {
                IAPController.getInstance().subscribeMonthly(it)
            }
        }
    }

    /**
     * Finishes the host activity, then reports the purchase screen closed.
     */
    override fun onPurchaseSuccess() {
        this.activity?.finish()
        IAPCallbackSingleton.getInstance().notifyIAPClose()
    }
}
