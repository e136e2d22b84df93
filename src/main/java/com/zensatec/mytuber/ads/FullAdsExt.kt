package com.zensatec.mytuber.ads

import android.app.Activity
import com.alroren.core.UniversalAdFactory
import com.google.android.gms.ads.AdListener
import com.zensatec.mytuber.MyApplication

/**
 * Shows an interstitial using the app-wide ad settings. The listener may be null.
 */
fun showFullAd(activity: Activity?, adListener: AdListener? = null) {
    // A null activity shows nothing, and the listener is never called.
    if (activity == null) return

    // "unknown" is showInterstitial's default source.
    UniversalAdFactory.showInterstitial(activity, "unknown", adListener, MyApplication.getAdSetting())
}
