package com.alroren.core.utils

import android.content.Context

object StringUtils {
    /**
     * 0 stands for an unset string resource and gives null.
     */
    @JvmStatic
    fun getString(context: Context, resId: Int): String? = if (resId == 0) null else context.getString(resId)
}
