/*
 * Base for in-app purchase screens: handleBack finishes the host activity and then reports the
 * screen closed through IAPCallbackSingleton, either at once or after a full-screen ad when
 * adOnExit is true.
 */
package com.zensatec.mytuber.ui.main.fragment.iap

import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.base.BaseFragmentKt
import com.zensatec.mytuber.util.IAPCallbackSingleton

abstract class BaseIAPFragment<VB : ViewBinding> : BaseFragmentKt<VB>() {
    /**
     * When true, handleBack shows a full-screen ad and sends the close notice only once that ad is
     * closed or fails to load; defaults to false.
     */
    var adOnExit: Boolean = false

    open fun handleBack() {
        if (activity != null) requireActivity().finish()

        if (!adOnExit) {
            IAPCallbackSingleton.getInstance().notifyIAPClose()
        } else {
            showFullAd(activity, object : AdListener() {
                override fun onAdClosed() {
                    IAPCallbackSingleton.getInstance().notifyIAPClose()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    IAPCallbackSingleton.getInstance().notifyIAPClose()
                }
            })
        }
    }
}
