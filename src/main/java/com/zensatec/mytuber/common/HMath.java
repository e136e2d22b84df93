/*
 * Computes a greatest common divisor by Euclid's recursive remainder method, e.g. gcd(12, 18) = 6.
 */
package com.zensatec.mytuber.common;

public class HMath {
    public static int gcd(int value1, int value2) {
        if (value2 == 0) return value1;
        return gcd(value2, value1 % value2);
    }
}
