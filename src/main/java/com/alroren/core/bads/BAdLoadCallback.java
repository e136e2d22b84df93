/*
 * Generic callback contract for ad loading, with a method taking two result values and a
 * completion method; DefaultImpls gives both empty static bodies.
 */
package com.alroren.core.bads;

import org.jetbrains.annotations.NotNull;

public interface BAdLoadCallback<T, V> {
    void onLoadResult(T t, V v);

    void onLoadFinished();

    public static final class DefaultImpls {
        public static <T, V> void onLoadResult(@NotNull BAdLoadCallback<T, V> bAdLoadCallback, T t, V v) {
        }

        public static <T, V> void onLoadFinished(@NotNull BAdLoadCallback<T, V> bAdLoadCallback) {
        }
    }
}
