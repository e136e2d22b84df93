/*
 * Describes one VIP plan option: its type, whose display name comes from a string resource, a
 * mutable price, and optional discount and sale fields.
 */
package com.zensatec.mytuber.model

import androidx.annotation.StringRes
import com.zensatec.mytuber.R

class VipPlanItem(
    val planType: PlanType,
    var price: String,
    val discountPercent: Int = 0, // %
    val hasSale: Boolean = false,
    val salePrice: String = "NaN"
) {

    enum class PlanType(@StringRes val nameResId: Int) {
        MONTHLY(R.string.plan_monthly),
        YEARLY(R.string.plan_yearly),
        LIFETIME(R.string.plan_lifetime);
    }
}
