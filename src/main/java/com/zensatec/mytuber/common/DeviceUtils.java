/*
 * Flags three specific device builds, each matched by exact API level and Build.DEVICE name, as
 * static constants computed once when the class loads. isStandardDevice is true only when none of
 * the flags is set.
 */
package com.zensatec.mytuber.common;

import android.os.Build;

public class DeviceUtils {

    public static final boolean IS_HI3798_DEVICE =
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                    && Build.DEVICE.equals("Hi3798MV200"));

    public static final boolean IS_CVT_DEVICE =
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                    && Build.DEVICE.equals("cvt_mt5886_eu_1g"));

    public static final boolean IS_REALTEK_DEVICE =
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                    && Build.DEVICE.equals("RealtekATV"));

    /**
     * Always false, so it never changes the result of isStandardDevice.
     */
    public static final boolean IS_EXCLUDED_DEVICE = false;

    public static boolean isStandardDevice() {
        return !IS_HI3798_DEVICE
                && !IS_CVT_DEVICE
                && !IS_REALTEK_DEVICE
                && !IS_EXCLUDED_DEVICE;
    }
}
