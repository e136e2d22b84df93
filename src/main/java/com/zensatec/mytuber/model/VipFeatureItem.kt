package com.zensatec.mytuber.model

import androidx.annotation.DrawableRes

/**
 * A feature card of the premium screen.
 */
data class VipFeatureItem(@DrawableRes val iconResId: Int, val name: String)
