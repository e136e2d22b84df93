/*
 * Kotlin one-argument function object that casts its input to Throwable, passes it to
 * OnboardingAds.ignoreInterstitialErrorBridge, and then returns Unit as its result.
 */
package com.alroren.core.bads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingAdsFailureHandler implements Function1 {
    public OnboardingAdsFailureHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        OnboardingAds.ignoreInterstitialErrorBridge((Throwable) obj);
        return Unit.INSTANCE;
    }

    public OnboardingAdsFailureHandler(int i) {
    }
}
