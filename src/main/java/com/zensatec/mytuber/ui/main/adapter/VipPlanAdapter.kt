/*
 * Lists VIP plans and tracks one selected plan type, highlighting its row. A row click goes
 * through selectPlan, which stores the type, tells the host through onPlanSelected and rebinds
 * every row so the old highlight clears. The plans list passed to the constructor is the same one
 * updatePlans clears and refills, so the caller's list changes with it.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.ItemVipPlanBinding
import com.zensatec.mytuber.model.VipPlanItem

class VipPlanAdapter(
    private val context: Context,
    private val plans: ArrayList<VipPlanItem>,
    private val onPlanSelected: (VipPlanItem.PlanType) -> Unit
) : RecyclerView.Adapter<VipPlanAdapter.ViewHolder>() {

    /**
     * Starts as YEARLY, so the yearly row is drawn selected on first bind before any click.
     */
    var selectedPlanType: VipPlanItem.PlanType = VipPlanItem.PlanType.YEARLY
        private set

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = plans[position]
            planName.setText(item.planType.nameResId)
            // LIFETIME rows never show planPrice, and without a sale their single price goes into
            // planDiscount instead. Other plans with a sale show the sale price beside the
            // struck-through full price, and without one show only planPrice.
            if (item.planType == VipPlanItem.PlanType.LIFETIME) {
                planPrice.visibility = View.GONE
                if (item.hasSale) {
                    priceSale.text = item.salePrice
                    price.text = item.price
                    price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    price.visibility = View.GONE
                    priceSale.visibility = View.GONE
                    planDiscount.clearAnimation()
                    planDiscount.text = item.price
                    planDiscount.visibility = View.VISIBLE
                }
            } else if (item.hasSale) {
                priceSale.text = item.salePrice
                price.text = item.price
                price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                planPrice.visibility = View.GONE
            } else {
                price.visibility = View.GONE
                priceSale.visibility = View.GONE
                planPrice.text = item.price
                planPrice.visibility = View.VISIBLE
            }
            // Compared by type rather than position, so every row whose plan shares the selected
            // type is highlighted.
            if (item.planType == selectedPlanType) {
                selectIcon.setImageResource(R.drawable.Y4)
                root.setBackgroundResource(R.drawable.k1)
            } else {
                selectIcon.setImageResource(R.drawable.Z4)
                root.setBackgroundResource(R.drawable.j1)
            }

            root.setOnClickListener {
                selectPlan(item, it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPlan(item: VipPlanItem, view: View?) {
        // The type is stored before the callback runs, so the host already sees the new
        // selectedPlanType. notifyDataSetChanged then redraws all rows because the previously
        // selected row could be at any position.
        selectedPlanType = item.planType
        onPlanSelected(item.planType)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVipPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun updatePlans(newPlans: ArrayList<VipPlanItem>) {
        plans.clear()
        plans.addAll(newPlans)
        notifyDataSetChanged()
    }

    override fun getItemCount() = plans.size

    class ViewHolder(val binding: ItemVipPlanBinding) :
        RecyclerView.ViewHolder(binding.root)
}
