/*
 * Kotlin two-argument function object that casts its inputs to an Integer and a Throwable and
 * returns whatever NativeAdHolder.Companion.onLoadError returns for them.
 */
package com.alroren.core.bads;

import kotlin.jvm.functions.Function2;

public final class NativeAdFailureHandler implements Function2 {
    public NativeAdFailureHandler() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return NativeAdHolder.Companion.onLoadError((Integer) obj, (Throwable) obj2);
    }

    public NativeAdFailureHandler(int i) {
    }
}
