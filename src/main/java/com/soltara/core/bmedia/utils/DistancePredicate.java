/*
 * Single-method test on a long distance, so a lambda can implement it.
 */
package com.soltara.core.bmedia.utils;

public interface DistancePredicate {
    public boolean accepts(long distance);
}
