/*
 * Kotlin zero-argument function whose invoke returns OnboardActivity.runDeferredAction's result;
 * it holds no state and ignores the int constructor's argument.
 */
package com.zensatec.mytuber;

import kotlin.jvm.functions.Function0;

/** Forwards to {@link OnboardActivity#runDeferredAction}. */
public final class OnboardSupplier implements Function0 {
    public OnboardSupplier() {
    }

    @Override
    public final Object invoke() {
        return OnboardActivity.runDeferredAction();
    }

    public OnboardSupplier(int i) {
    }
}
