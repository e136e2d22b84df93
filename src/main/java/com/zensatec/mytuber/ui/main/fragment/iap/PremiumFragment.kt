/*
 * Shows a premium purchase screen with a looping, self-scrolling strip of features, a list of
 * monthly, yearly and lifetime plans, and price labels that change with an active sale or offer
 * token. onViewCreated registers the fragment with IAPController so purchase results come back
 * through the callback methods. It also reads the sale end time from remote-config JSON before
 * onStart, which runs later in the lifecycle, uses that time to start a countdown. When the
 * countdown ends, the plans are swapped for non-sale prices. Leaving the screen may instead open
 * PremiumYearFragment, depending on a remote-config percentage.
 */
package com.zensatec.mytuber.ui.main.fragment.iap

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.FragmentPremiumBinding
import com.zensatec.mytuber.ext.FirebaseHelperExt
import com.zensatec.mytuber.ext.RemoteConfigExt
import com.zensatec.mytuber.iap.IAPController
import com.zensatec.mytuber.model.VipFeatureItem
import com.zensatec.mytuber.model.VipPlanItem
import com.zensatec.mytuber.model.VipPlanItem.PlanType.LIFETIME
import com.zensatec.mytuber.model.VipPlanItem.PlanType.MONTHLY
import com.zensatec.mytuber.model.VipPlanItem.PlanType.YEARLY
import com.zensatec.mytuber.ui.main.adapter.VipFeatureAdapter
import com.zensatec.mytuber.ui.main.adapter.VipPlanAdapter
import com.zensatec.mytuber.util.IAPCallbackSingleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Open so that subclasses can override plan-button wiring, entry animation, price labels and the
 * plan list, which are the open methods below.
 */
open class PremiumFragment : BaseIAPFragment<FragmentPremiumBinding>(), IAPController.IAPCallback {
    /**
     * Null until setupPlanList runs. Label and purchase code read the selection through safe
     * calls, so a null adapter gives a null plan type.
     */
    var planAdapter: VipPlanAdapter? = null
    lateinit var featuresAdapter: VipFeatureAdapter
    /**
     * Sale end in epoch milliseconds. It stays 0 unless onViewCreated finds an active sale.
     */
    private var saleEndTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Loop condition for autoScrollFeatures. A touch-down clears it, and the next idle scroll
     * state sets it again.
     */
    private var autoScrollEnabled = true
    /**
     * Kept so the old loop can be cancelled before a new one starts, which keeps two loops from
     * scrolling at once.
     */
    private var autoScrollJob: Job? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremiumBinding =
        FragmentPremiumBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        // A user who is already premium is sent straight through the success path, which finishes
        // the activity.
        if (MyApplication.isPremium()) {
            onPurchaseSuccess()
        }
        // Runs on every start because onStop cancels the timer. The new timer is recomputed from
        // the current time, so the remaining time stays correct.
        if (IAPController.getInstance().isSaleActiveForUser) {
            startCountDown()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iapController = IAPController.getInstance()
        // Registration is what makes onPurchaseSuccess and onPurchaseFailure receive purchase
        // results.
        iapController.addCallback(this)
        setupVipFeatures()
        setupPlanList()
        // Must follow setupPlanList, since the labels depend on the adapter's selected plan.
        updatePriceLabels()
        // The selected state lets a TextView with marquee ellipsizing scroll its text.
        binding.tvThen.isSelected = true
        playEntryAnimation()
        binding.btnClose.setOnClickListener { v: View? -> onCloseButtonClick(v) }
        val price: String
        if (iapController.isSaleActiveForUser) {
            // JSONObject, getString and getLong throw JSONException on malformed JSON or a missing
            // key.
            val saleInfo = JSONObject(RemoteConfigExt.getSaleInfo())
            val saleOff = saleInfo.getString("sale_off")
            // sale_time is in seconds and is scaled to milliseconds, so 1,000 becomes 1,000,000.
            saleEndTime = saleInfo.getLong("sale_time") * 1000
            // Prefixes a minus sign, so a sale_off value of "50%" is shown as "-50%".
            binding.tvSaleOff.text = String.format(Locale.getDefault(), "-%s", saleOff)
            binding.tvSaleOff.startAnimation(AnimationUtils.loadAnimation(context, R.anim.c))
            // The template's "1234" and "5678" placeholders become the sale yearly and sale
            // monthly prices.
            price = getString(com.dallavan.core.R.string.t0)
                .replace("1234", iapController.getSaleSubsYearlyPrice())
                .replace("5678", iapController.getSaleSubsMonthlyPrice())
        } else {
            // INVISIBLE hides the sale badge but keeps its layout space.
            binding.saleOff.visibility = View.INVISIBLE
            price = getString(com.dallavan.core.R.string.t0)
                .replace("1234", iapController.subsYearlyPrice)
                .replace("5678", iapController.subsMonthlyPrice)
        }
        binding.tvIapHint.text = price
        binding.tvIapHint2.text = price
        setupPlanButton()
        FirebaseHelperExt.logPremiumScreen()
    }

    // BO: ham khoi tao
    @SuppressLint("ClickableViewAccessibility")
    private fun setupVipFeatures() {
        featuresAdapter = VipFeatureAdapter()
        // buildFeatureItems already returns 8 items, so adding it twice gives 16, with each of the
        // four features appearing four times.
        val dataSet: MutableList<VipFeatureItem> = ArrayList()
        dataSet.addAll(buildFeatureItems())
        dataSet.addAll(buildFeatureItems())
        val recyclerView = binding.rvVipFeature
        recyclerView.setLayoutManager(LoopingLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false))
        recyclerView.setAdapter(featuresAdapter)
        featuresAdapter.submitList(dataSet)
        // After a user drag has disabled auto-scroll, the loop is restarted once scrolling settles
        // to idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!autoScrollEnabled) {
                        autoScrollEnabled = true
                        autoScrollJob?.cancel()
                        autoScrollJob = lifecycleScope.launch { autoScrollFeatures() }
                    }
                }
            }
        })
        // Touch-down stops auto-scrolling and consumes the event. Move and other actions return
        // false and are left to the RecyclerView.
        binding.rvVipFeature.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            if (motionEvent == null) return@setOnTouchListener false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    autoScrollEnabled = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // do nothing
                    false
                }
                else -> false
            }
        }
        // Starts the first scroll loop in the fragment's lifecycleScope, which cancels it along
        // with the fragment.
        autoScrollJob = lifecycleScope.launch { autoScrollFeatures() }
    }

    // EO: ham khoi tao
    // BO: action
    fun onCloseButtonClick(view: View?) {
        handleBack()
    }

    fun onPlanPurchaseClick(view: View?) {
        // A null type, from a missing adapter or no selection, starts no purchase.
        when (planAdapter?.selectedPlanType) {
            MONTHLY -> IAPController.getInstance().subscribeMonthly(
                requireActivity()
            )
            YEARLY -> IAPController.getInstance().subscribeYearly(requireActivity())
            LIFETIME -> IAPController.getInstance().purchaseLifetime(requireActivity())
            null -> {}
        }
    }

    /**
     * Premium is stored before the activity finishes, and listeners are notified last.
     */
    override fun onPurchaseSuccess() {
        MyApplication.setPremium(true)
        activity?.finish()
        IAPCallbackSingleton.getInstance().notifyIAPClose()
    }

    /**
     * On failure the screen stays as it is, so the user can retry.
     */
    override fun onPurchaseFailure() {}

    fun onDismissClick(view: View?) {
        handleBack()
    }

    /**
     * The labels are recomputed from the adapter's current selection rather than from the
     * argument.
     */
    fun onPlanSelected(planType: VipPlanItem.PlanType) {
        updatePriceLabels()
    }


    override fun handleBack() {
        // Premium users leave normally and never see the yearly offer.
        if (MyApplication.isPremium()) {
            super.handleBack()
            return
        }
        val percentShowIapYear = RemoteConfigExt.getPercentShowIapYear()
        // random in 100
        val random = (1..100).random()
        if (random <= percentShowIapYear) {
            val frag = PremiumYearFragment()
            // The yearly screen gets the same adOnExit as this one.
            frag.adOnExit = adOnExit
            // Safe calls make this a no-op when the fragment has no activity.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.a6,frag)?.commit()
        }else {
            super.handleBack()
        }
    }

    // EO: action
    // BO: ham tien ich
    open fun setupPlanButton() {
        // By default the button buys whichever plan is selected.
        binding.btnFreeTrial.setOnClickListener { view: View? ->
            onPlanPurchaseClick(
                view
            )
        }
    }


    /**
     * Each 25 ms step scrolls 5 px, roughly 200 px per second. The loop ends when the flag is
     * cleared, checked after each delay, or when the job is cancelled during delay.
     */
    private suspend fun autoScrollFeatures() {
        while (autoScrollEnabled) {
            // Skips the scroll when no more forward scrolling is possible, while the loop keeps
            // running.
            if (binding.rvVipFeature.canScrollHorizontally(SCROLL_DIRECTION_FORWARD)) {
                binding.rvVipFeature.smoothScrollBy(SCROLL_STEP_PX, 0)
            }
            delay(SCROLL_DELAY_MS)
        }
    }

    open fun playEntryAnimation() {
        // The button animation plays only for non-premium users.
        if (!MyApplication.isPremium()) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.b)
            binding.btnFreeTrial.startAnimation(animation)
        }
    }

    /**
     * Lifetime shows R.string.t9 and hides tvThen. A subscription with an offer token shows the
     * sale price in tvThen and R.string.a. Without a token, tvThen is hidden and R.string.t9 is
     * used.
     */
    open fun updatePriceLabels() {
        val instance = IAPController.getInstance()
        if (planAdapter?.selectedPlanType == LIFETIME) {
            binding.tvFreeTrial.text = getString(R.string.t9)
            binding.tvThen.visibility = View.GONE
            binding.tvOneTime.text = context?.getString(R.string.L5)
        } else {
            binding.tvOneTime.text = context?.getString(R.string.d0)
            val resId: Int
            if (instance.hasOfferToken.get()) {
                binding.tvThen.visibility = View.VISIBLE
                val then: String
                if (planAdapter?.selectedPlanType == MONTHLY) {
                    // The "123" placeholder is filled with the sale price of the selected
                    // subscription. Any selection other than monthly, including null, uses the
                    // yearly sale price.
                    then = getString(R.string.N8)
                        .replace("123", instance.getSaleSubsMonthlyPrice())
                } else {
                    then = getString(R.string.O8)
                        .replace("123", instance.getSaleSubsYearlyPrice())
                }
                binding.tvThen.text = then
                resId = R.string.a
            } else {
                binding.tvThen.visibility = View.GONE
                resId = R.string.t9
            }
            binding.tvFreeTrial.setText(resId)
        }
    }

    // EO: ham tien ich
    // BO: data
    private fun buildFeatureItems(): ArrayList<VipFeatureItem> {
        // Builds 8 items, each of four features twice. "PIP" is a literal and is not taken from
        // resources.
        val features = ArrayList<VipFeatureItem>()
        features.add(
            VipFeatureItem(
                R.drawable.v5,
                getString(R.string.S6)
            )
        )
        features.add(VipFeatureItem(R.drawable.A1, getString(R.string.ea)))
        features.add(
            VipFeatureItem(
                R.drawable.a3,
                getString(R.string.J1)
            )
        )
        features.add(VipFeatureItem(R.drawable.X4, "PIP"))
        features.add(
            VipFeatureItem(
                R.drawable.v5,
                getString(R.string.S6)
            )
        )
        features.add(VipFeatureItem(R.drawable.A1, getString(R.string.ea)))
        features.add(
            VipFeatureItem(
                R.drawable.a3,
                getString(R.string.J1)
            )
        )
        features.add(VipFeatureItem(R.drawable.X4, "PIP"))
        return features
    }

    open fun setupPlanList() {
        // Each plan gets its type, regular price text, a number (60 for yearly and 0 otherwise),
        // the sale flag and the sale price text.
        val instance = IAPController.getInstance()
        val saleActive = instance.isSaleActiveForUser
        val plans = ArrayList<VipPlanItem>()
        plans.add(
            VipPlanItem(
                MONTHLY,
                getString(R.string.M5) + " " + instance.subsMonthlyPrice + "/" + getString(R.string.T3),
                0,
                saleActive,
                instance.getSaleSubsMonthlyPrice()
            )
        )
        // The yearly text is M5, the price, "/", ka and then "(~", the per-month price, "/" and T3
        // ")".
        plans.add(
            VipPlanItem(
                YEARLY,
                (getString(R.string.M5) + " " + instance.subsYearlyPrice + "/" + getString(R.string.ka) + " " +
                        "(~" + instance.subsYearlyPerMonth + "/" + getString(R.string.T3) + ")"),
                60,
                saleActive,
                (instance.getSaleSubsYearlyPrice() + " " +
                        "(~" + instance.getSaleSubsYearlyPerMonth() + "/" + getString(R.string.T3) + ")")
            )
        )
        plans.add(
            VipPlanItem(
                LIFETIME,
                instance.lifetimePrice,
                0,
                saleActive,
                instance.getSaleLifetimePrice()
            )
        )
        // Selection changes from the adapter are routed to onPlanSelected.
        planAdapter = VipPlanAdapter(
            requireContext(),
            plans
        ) { newItemType: VipPlanItem.PlanType -> this.onPlanSelected(newItemType) }
        binding.rvVipPlan.adapter = planAdapter
    }

    private fun startCountDown() {
        // the countdown ends one hour before the configured sale end time
        val time = saleEndTime - System.currentTimeMillis() - 1 * 60 * 60 * 1000
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 90,061,000 ms is 90,061 s, which gives 1 day, 1 hour, 1 minute and
                // 1 second.
                val seconds = ((millisUntilFinished / 1000) % 60)
                val minutes = ((millisUntilFinished / 1000) / 60) % 60
                val hours = ((millisUntilFinished / 1000) / 3600) % 24
                val day = ((millisUntilFinished / 1000) / 86400)
                // Once the day count reaches 0, the day views are hidden, and this timer never
                // shows them again.
                if (day == 0L) {
                    binding.layoutDays.visibility = View.GONE
                    binding.dayDivider.visibility = View.GONE
                } else {
                    binding.tvDay.text = String.format(Locale.getDefault(), "%02d", day)
                }
                binding.tvHour.text = String.format(Locale.getDefault(), "%02d", hours)
                binding.tvMinute.text = String.format(Locale.getDefault(), "%02d", minutes)
                binding.tvSecond.text = String.format(Locale.getDefault(), "%02d", seconds)
            }

            override fun onFinish() {
                // Ending the sale hides the badge, clears the sale state and rebuilds the plans at
                // regular prices. Here the yearly number is 40, not 60.
                binding.saleOff.visibility = View.INVISIBLE
                IAPController.getInstance().clearSaleActive()
                val plans = ArrayList<VipPlanItem>()
                plans.add(
                    VipPlanItem(
                        MONTHLY,
                        IAPController.getInstance().subsMonthlyPrice
                    )
                )
                plans.add(
                    VipPlanItem(
                        YEARLY,
                        IAPController.getInstance().subsYearlyPrice,
                        40
                    )
                )
                plans.add(
                    VipPlanItem(
                        LIFETIME,
                        IAPController.getInstance().lifetimePrice
                    )
                )
                // The safe call skips the update if no adapter was created.
                planAdapter?.updatePlans(plans)
            }
        }.apply { start() }
    }

    companion object {

        /**
         * These three constants set the auto-scroll pace and direction that autoScrollFeatures
         * uses.
         */
        const val SCROLL_DELAY_MS = 25L
        const val SCROLL_STEP_PX = 5
        const val SCROLL_DIRECTION_FORWARD = 1
        /**
         * Bundle key for the boolean set by newInstance.
         */
        const val ARG_SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        // BO: static
        @JvmStatic
        fun newInstance(showCloseButton: Boolean = false): PremiumFragment {
            // Always builds the base PremiumFragment, whatever subclass the caller may want.
            val fragment = PremiumFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_CLOSE_BUTTON, showCloseButton)
            fragment.arguments = args
            return fragment
        }
    }
}
