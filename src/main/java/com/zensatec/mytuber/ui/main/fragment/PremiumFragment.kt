/*
 * Runs a paywall screen with a looping feature strip that scrolls by itself, a list of three
 * plans, labels that follow the chosen plan, and, during a sale, a banner with a countdown.
 * Prices, sale state and trial availability all come from the IAPController singleton, and this
 * fragment registers with it so onPurchaseSuccess can swap the purchase area for the
 * premium-active layout. setupPlanList must run before updatePlanLabels, because the labels read
 * planAdapter.selectedPlan, and the plan adapter calls updatePlanLabels again on each selection.
 * onViewCreated reads saleEndTime, which feeds the countdown that onStart starts and onStop
 * cancels.
 */
package com.zensatec.mytuber.ui.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager
import com.alroren.core.UniversalAdFactory
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.FragmentPremiumBinding
import com.zensatec.mytuber.ext.FirebaseHelperExt
import com.zensatec.mytuber.ext.RemoteConfigExt
import com.zensatec.mytuber.iap.IAPController
import com.zensatec.mytuber.model.VipFeatureItem
import com.zensatec.mytuber.model.VipPlanItem
import com.zensatec.mytuber.ui.main.adapter.VipFeatureAdapter
import com.zensatec.mytuber.ui.main.adapter.VipPlanAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

class PremiumFragment : Fragment(), IAPController.IAPCallback {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: FragmentPremiumBinding
    private lateinit var planAdapter: VipPlanAdapter
    private lateinit var featuresAdapter: VipFeatureAdapter

    /**
     * Epoch milliseconds taken from the sale config's seconds value; it stays 0 when no sale is
     * active, and startCountdown is only called in that active case.
     */
    private var saleEndTime = 0L
    /**
     * Kept so onStop can cancel the ticking timer; each onStart during a sale builds a new one in
     * its place.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Loop condition of runAutoScroll. A touch-down sets it false so the running loop ends after
     * its current delay, and the idle-scroll listener sets it back to true and launches one new
     * loop.
     */
    private var autoScrollEnabled = true
    private var isFirstShow = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Checked on every start, so a purchase completed while the screen was stopped still hides
        // the purchase area here.
        if (MyApplication.isPremium()) {
            onPurchaseSuccess()
        }

        // Started here rather than in onViewCreated so the timer resumes after each onStop; it
        // relies on saleEndTime, which onViewCreated has already set.
        if (IAPController.getInstance().isSaleActive())
            startCountdown()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered first so purchase results from any of the calls below reach onPurchaseSuccess
        // or onPurchaseFailed.
        IAPController.getInstance().addCallback(this)
        setupFeatureList()
        setupPlanList()
        // Must follow setupPlanList, since it reads planAdapter, which is lateinit and is only
        // assigned there.
        updatePlanLabels()

        binding.tvTrialNote.isSelected = true
        // The pulse animation is only started for non-premium users; onPurchaseSuccess clears it
        // if a purchase lands later.
        if (!MyApplication.isPremium()) {
            binding.btnContinue.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.continue_button_anim)
            )
        }

        binding.btnContinue.setOnClickListener { onPurchaseClick(it) }
        binding.btnClose.setOnClickListener { onCloseClick(it) }

        // The placeholders "1234" and "5678" in the terms text stand for the yearly and monthly prices
        val productCode: String
        if (IAPController.getInstance().isSaleActive()) {
            // getString and getLong throw JSONException on a missing key or malformed config, and
            // that exception leaves onViewCreated.
            val json = JSONObject(RemoteConfigExt.getSaleConfig())
            val promo = json.getString("sale_off")
            // The config holds seconds, and CountDownTimer works in milliseconds: a sale_time of
            // 100 becomes 100000.
            saleEndTime = json.getLong("sale_time") * 1000

            // Prefixes the promo text with a minus sign: "30%" shows as "-30%".
            binding.tvSaleOff.text = String.format(
                Locale.getDefault(),
                "-%s", promo
            )
            binding.tvSaleOff.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.sale_off_anim)
            )

            productCode = getString(R.string.subscription_terms)
                .replace(
                    "1234",
                    IAPController.getInstance().getYearlySalePrice()
                )
                .replace(
                    "5678",
                    IAPController.getInstance().getMonthlySalePrice()
                )
        } else {
            // INVISIBLE keeps the banner's space in the layout, so the rest of the screen does not
            // shift when there is no sale.
            binding.layoutSale.visibility = View.INVISIBLE

            // Outside a sale, the terms quote the regular yearly and monthly prices instead of the
            // sale ones.
            productCode = getString(R.string.subscription_terms)
                .replace(
                    "1234",
                    IAPController.getInstance().getYearlyPrice()
                )
                .replace(
                    "5678",
                    IAPController.getInstance().getMonthlyPrice()
                )
        }

        // Both terms views show the same text.
        binding.tvTerms.text = productCode
        binding.tvTermsBottom.text = productCode

        FirebaseHelperExt.logPremiumScreenShown()
    }

    private fun onPurchaseClick(view: View) {

        // Each plan type maps to its own IAPController purchase call, made with the host activity;
        // any other selection starts no purchase.
        when (planAdapter.selectedPlan) {

            VipPlanItem.PlanType.MONTHLY -> {
                IAPController.getInstance()
                    .purchaseMonthly(requireActivity())
            }

            VipPlanItem.PlanType.YEARLY -> {
                IAPController.getInstance()
                    .purchaseYearly(requireActivity())
            }

            VipPlanItem.PlanType.LIFETIME -> {
                IAPController.getInstance()
                    .purchaseLifetime(requireActivity())
            }

            else -> {
            }
        }
    }

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    /**
     * Only ACTION_DOWN is claimed (returns true), and it stops auto-scroll; every other action
     * returns false and goes on to the RecyclerView's default handling.
     */
    private fun onFeatureTouch(view: View, event: MotionEvent?): Boolean {

        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {
                autoScrollEnabled = false
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
            }
        }

        return false
    }

    /**
     * Moves the strip SCROLL_STEP pixels forward every SCROLL_DELAY ms: 5 px every 25 ms is 40
     * steps, about 200 px, per second. It runs in the fragment's lifecycleScope, so it is
     * cancelled when that lifecycle is destroyed.
     */
    private suspend fun runAutoScroll() {

        while (autoScrollEnabled) {

            if (binding.rvFeatures.canScrollHorizontally(SCROLL_DIRECTION)) {
                binding.rvFeatures.smoothScrollBy(SCROLL_STEP, 0)
            }

            delay(SCROLL_DELAY)
        }
    }

    /**
     * Returns eight items: three string-resource features and a literal "PIP" entry, and then the
     * same four again in the same order.
     */
    private fun buildFeatureItems(): ArrayList<VipFeatureItem> {

        val list = ArrayList<VipFeatureItem>()

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_one,
            getString(R.string.vip_feature_one)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_two,
            getString(R.string.vip_feature_two)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_three,
            getString(R.string.vip_feature_three)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_pip,
            "PIP"
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_one,
            getString(R.string.vip_feature_one)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_two,
            getString(R.string.vip_feature_two)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_feature_three,
            getString(R.string.vip_feature_three)
        )

        list += VipFeatureItem(
            R.drawable.ic_vip_pip,
            "PIP"
        )

        return list
    }

    /**
     * Finishes the host activity and then passes it, together with the current premium flag, to
     * UniversalAdFactory.showInterstitial.
     */
    private fun closeScreen() {

        activity?.finish()

        UniversalAdFactory.showInterstitial(
            activity,
            "",
            null,
            MyApplication.isPremium()
        )
    }

    /**
     * Sets the button title, plan description and trial note for planAdapter.selectedPlan.
     * Lifetime never shows a trial note; subscriptions show one only when IAPController reports a
     * free trial.
     */
    private fun updatePlanLabels() {

        if (planAdapter.selectedPlan == VipPlanItem.PlanType.LIFETIME) {
            binding.tvContinue.text = getString(R.string.vip_continue)
            binding.tvTrialNote.visibility = View.GONE
            binding.tvPlanDescription.text = context?.getString(R.string.lifetime_plan_description)

        } else {
            binding.tvPlanDescription.text = context?.getString(R.string.subscription_plan_description)

            var title = R.string.vip_continue
            if (IAPController.getInstance().hasFreeTrial()) {

                binding.tvTrialNote.visibility = View.VISIBLE

                val note: String
                // Lifetime was handled above, so any non-monthly plan here gets the yearly note;
                // "123" in the note is replaced with that plan's sale price.
                if (planAdapter.selectedPlan == VipPlanItem.PlanType.MONTHLY) {
                    note = getString(R.string.trial_note_monthly)
                        .replace(
                            "123",
                            IAPController.getInstance().getMonthlySalePrice()
                        )
                } else {
                    note = getString(R.string.trial_note_yearly)
                        .replace(
                            "123",
                            IAPController.getInstance().getYearlySalePrice()
                        )
                }

                binding.tvTrialNote.text = note

                // Changes the button title only in the trial case; otherwise it stays
                // vip_continue.
                title = R.string.start_free_trial
            } else {

                binding.tvTrialNote.visibility = View.GONE
            }

            binding.tvContinue.setText(title)
        }
    }

    /**
     * Builds a horizontal looping list of 16 feature items (the eight from buildFeatureItems,
     * added twice), wires the touch and scroll hooks that pause and resume auto-scroll, and starts
     * the first scroll loop.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupFeatureList() {

        featuresAdapter = VipFeatureAdapter()

        val items = ArrayList<VipFeatureItem>()

        items.addAll(buildFeatureItems())
        items.addAll(buildFeatureItems())

        val layoutManager = LoopingLayoutManager(
            binding.rvFeatures.context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.rvFeatures.layoutManager = layoutManager
        binding.rvFeatures.adapter = featuresAdapter

        featuresAdapter.submitList(items)

        binding.rvFeatures.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Relaunches only when a touch has stopped auto-scroll, so the idle states caused
                // by the loop's own smoothScrollBy never start a second loop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !autoScrollEnabled) {
                    autoScrollEnabled = true
                    lifecycleScope.launch {
                        runAutoScroll()
                    }
                }
            }
        })

        binding.rvFeatures.setOnTouchListener { v, event ->
            onFeatureTouch(v, event)
        }

        lifecycleScope.launch {
            runAutoScroll()
        }
    }

    /**
     * Builds monthly, yearly and lifetime plans, each with its regular price, an integer argument
     * (60 for yearly, 0 for the others), the current sale flag and its sale price.
     */
    private fun setupPlanList() {

        val saleEnabled =
            IAPController.getInstance().isSaleActive()

        val plans = ArrayList<VipPlanItem>()

        plans +=
            VipPlanItem(
                VipPlanItem.PlanType.MONTHLY,
                IAPController.getInstance().getMonthlyPrice(),
                0,
                saleEnabled,
                IAPController.getInstance().getMonthlySalePrice()
            )

        plans +=
            VipPlanItem(
                VipPlanItem.PlanType.YEARLY,
                IAPController.getInstance().getYearlyPrice(),
                60,
                saleEnabled,
                IAPController.getInstance().getYearlySalePrice()
            )

        plans +=
            VipPlanItem(
                VipPlanItem.PlanType.LIFETIME,
                IAPController.getInstance().getLifetimePrice(),
                0,
                saleEnabled,
                IAPController.getInstance().getLifetimeSalePrice()
            )

        planAdapter =
            VipPlanAdapter(
                requireContext(),
                plans
            ) {
                // The adapter calls this back when the selection changes, keeping the labels in
                // step with the chosen plan.
                updatePlanLabels()
            }

        binding.rvPlans.adapter = planAdapter
    }

    private fun startCountdown() {

        // Runs the countdown to 3,600,000 ms before saleEndTime. With saleEndTime 7,200,000 ms
        // ahead of now, remaining is 3,600,000. A zero or negative value makes CountDownTimer call
        // onFinish at once.
        val remaining =
            saleEndTime -
                    System.currentTimeMillis() -
                    3600000L

        countDownTimer =
            object : CountDownTimer(
                remaining,
                1000
            ) {

                override fun onTick(
                    millis: Long
                ) {

                    // For millis 90,061,000, total is 90,061 s, giving day 1, hour 1, minute 1 and
                    // second 1, shown as 01 01:01:01.
                    val total =
                        millis / 1000

                    val sec =
                        total % 60

                    val min =
                        total / 60 % 60

                    val hour =
                        total / 3600 % 24

                    val day =
                        total / 86400

                    // Once fewer than 86,400 s remain, the day cell and its separator are hidden.
                    if (day == 0L) {
                        binding.layoutDay.visibility =
                            View.GONE

                        binding.tvDaySeparator.visibility =
                            View.GONE
                    } else {
                        binding.tvDay.text =
                            String.format(
                                Locale.getDefault(),
                                "%02d",
                                day
                            )
                    }

                    binding.tvHour.text =
                        String.format(
                            Locale.getDefault(),
                            "%02d",
                            hour
                        )

                    binding.tvMinute.text =
                        String.format(
                            Locale.getDefault(),
                            "%02d",
                            min
                        )

                    binding.tvSecond.text =
                        String.format(
                            Locale.getDefault(),
                            "%02d",
                            sec
                        )
                }

                // When time runs out, the banner is hidden, IAPController is told the sale is
                // over, and the plan list is rebuilt at regular prices.
                override fun onFinish() {

                    binding.layoutSale.visibility =
                        View.INVISIBLE

                    IAPController.getInstance().endSale()

                    val newPlans =
                        ArrayList<VipPlanItem>()

                    newPlans +=
                        VipPlanItem(
                            VipPlanItem.PlanType.MONTHLY,
                            IAPController.getInstance().getMonthlyPrice()
                        )

                    // Rebuilt without sale data; the yearly plan's integer argument here is 40,
                    // not the 60 used in setupPlanList.
                    newPlans +=
                        VipPlanItem(
                            VipPlanItem.PlanType.YEARLY,
                            IAPController.getInstance().getYearlyPrice(),
                            40
                        )

                    newPlans +=
                        VipPlanItem(
                            VipPlanItem.PlanType.LIFETIME,
                            IAPController.getInstance().getLifetimePrice()
                        )

                    planAdapter.updatePlans(newPlans)
                }
            }

        countDownTimer?.start()
    }

    /**
     * Sets the premium flag before the isAdded check, so the flag is stored even if the callback
     * arrives while the fragment is detached; onStart also calls this for users who are already
     * premium.
     */
    override fun onPurchaseSuccess() {

        MyApplication.setPremium(true)

        if (isAdded) {

            binding.btnContinue.clearAnimation()
            binding.layoutPurchase.visibility = View.GONE
            binding.layoutSale.visibility = View.INVISIBLE
            binding.layoutPremiumActive.visibility = View.VISIBLE
        }
    }

    override fun onPurchaseFailed() {

    }

    companion object {

        /**
         * Bundle key under which newInstance stores the close-button flag.
         */
        const val SHOW_CLOSE_BUTTON_KEY = "SHOW_CLOSE_BUTTON"

        /**
         * Passed to canScrollHorizontally; a positive value checks whether the strip can scroll
         * further forward.
         */
        const val SCROLL_DIRECTION = 1

        const val SCROLL_DELAY = 25L

        const val SCROLL_STEP = 5

        /**
         * Puts showCloseButton, which defaults to false, in the arguments Bundle, so the value
         * survives recreation of the fragment.
         */
        @JvmStatic
        fun newInstance(showCloseButton: Boolean = false): PremiumFragment {
            val fragment = PremiumFragment()
            val args = Bundle()
            args.putBoolean(SHOW_CLOSE_BUTTON_KEY, showCloseButton)
            fragment.arguments = args
            return fragment
        }
    }
}
