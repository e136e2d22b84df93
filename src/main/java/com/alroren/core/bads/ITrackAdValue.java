/*
 * Generic contract for reporting an ad's value from two arguments, with an empty static default in
 * DefaultImpls.
 */
package com.alroren.core.bads;

import org.jetbrains.annotations.NotNull;

public interface ITrackAdValue<T, V> {
    void trackAdValue(T t, V v);

    public static final class DefaultImpls {
        public static <T, V> void trackAdValue(@NotNull ITrackAdValue<T, V> iTrackAdValue, T t, V v) {
        }
    }
}
