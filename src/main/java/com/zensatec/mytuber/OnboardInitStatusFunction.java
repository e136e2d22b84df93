/*
 * Kotlin one-argument function that casts its input to the Mobile Ads InitializationStatus and
 * returns OnboardActivity.onAdsInitialized's result unchanged.
 */
package com.zensatec.mytuber;

import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.functions.Function1;

/** Dispatches MobileAds init callback to {@link OnboardActivity#onAdsInitialized}. */
public final class OnboardInitStatusFunction implements Function1 {
    public OnboardInitStatusFunction() {
    }

    @Override
    public final Object invoke(final Object obj) {
        return OnboardActivity.onAdsInitialized((InitializationStatus) obj);
    }

    /**
     * The argument is unused, so this builds the same stateless function as the no-arg
     * constructor.
     */
    public OnboardInitStatusFunction(int i) {
    }
}
