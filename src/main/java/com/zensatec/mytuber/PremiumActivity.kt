/*
 * Shows a premium purchase screen in one of two fragment variants. The companion's show decides
 * whether to open the activity at all and passes the full-ads flag as an intent extra. onCreate
 * reads that flag back, gives it to the chosen fragment as adOnExit, and sends back presses to
 * that fragment.
 */
package com.zensatec.mytuber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zensatec.mytuber.ui.main.fragment.iap.BaseIAPFragment
import com.zensatec.mytuber.ui.main.fragment.iap.PremiumFragment
import com.zensatec.mytuber.ui.main.fragment.iap.PremiumV2Fragment
import com.zensatec.mytuber.util.IAPCallbackSingleton

class PremiumActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g)
        setSDK35(findViewById(R.id.x7))
        var showFullAds = false
        val intent = intent
        if (intent != null) {
            // The flag stays false when the extra is absent or the intent is null.
            showFullAds = intent.getBooleanExtra(EXTRA_SHOW_FULL_ADS, false)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(R.id.a6)
                // Back presses go only to a BaseIAPFragment in the container. With any other
                // fragment, back does nothing, because this callback is always enabled.
                if (fragment is BaseIAPFragment<*>) {
                    fragment.handleBack()
                }
            }
        })
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.a6,
                if (System.currentTimeMillis() % 2 == 0L) {
                    PremiumV2Fragment().apply { adOnExit = showFullAds }
                } else {
                    PremiumFragment().apply { adOnExit = showFullAds }
                }
            ).commitAllowingStateLoss()
    }

    companion object {
        const val EXTRA_SHOW_FULL_ADS = "SHOW_FULL_ADS"
        fun show(context: Context?, showFullAds: Boolean = false, percent: Int = 0) {
            // percent is the chance of opening, in percent. 0 never opens, 100 always does, and 30
            // opens when the draw is 1 to 30.
            val show = (1..100).random() <= percent
            if (!MyApplication.I() && show) {
                val i = Intent(context, PremiumActivity::class.java)
                i.putExtra(EXTRA_SHOW_FULL_ADS, showFullAds)
                context?.startActivity(i)
            } else {
                // When the screen is not opened, the close notification is still sent, so callers
                // waiting on it carry on.
                IAPCallbackSingleton.getInstance().notifyIAPClose()
            }
        }
    }
}
