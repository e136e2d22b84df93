/*
 * Kotlin one-argument function object that casts its input to Throwable, passes it to
 * OnboardingAds.ignoreAppOpenErrorBridge, and returns Unit.
 */
package com.alroren.core.bads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingAdsErrorHandler implements Function1 {
    public OnboardingAdsErrorHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        OnboardingAds.ignoreAppOpenErrorBridge((Throwable) obj);
        return Unit.INSTANCE;
    }

    public OnboardingAdsErrorHandler(int i) {
    }
}
