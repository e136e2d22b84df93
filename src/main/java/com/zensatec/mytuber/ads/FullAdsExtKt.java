/*
 * Shows an interstitial ad through UniversalAdFactory with the app's ad settings, and does nothing
 * when the activity is null.
 */
package com.zensatec.mytuber.ads;

import android.app.Activity;

import com.alroren.core.UniversalAdFactory;
import com.google.android.gms.ads.AdListener;
import com.zensatec.mytuber.MyApplication;

import org.jetbrains.annotations.Nullable;

public final class FullAdsExtKt {
    public static final void showFullAd(@Nullable Activity activity, @Nullable AdListener adListener) {
        if (activity == null) return;

        // "unknown" is showInterstitial's default source.
        UniversalAdFactory.showInterstitial(activity, "unknown", adListener, MyApplication.getAdSetting());
    }

    // Bit 2 of the mask selects the default (null) listener.
    public static void showFullAd$default(Activity activity, AdListener adListener, int mask, Object marker) {
        // Example: mask 3 gives 3 & 2 = 2, so null is passed; mask 1 gives 0 and the given
        // listener is kept. The marker argument is never read.
        showFullAd(activity, (mask & 2) != 0 ? null : adListener);
    }
}
