package com.zensatec.mytuber.bplayer.util;

import android.os.Build;

public class OSUtil {
    public static boolean isArm64() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi == null) continue;
            if (abi.contains("arm64-v8a")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isArmv7() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi == null) continue;
            if (abi.contains("armeabi-v7a") || abi.contains("armeabi")) {
                return true;
            }
        }
        return false;
    }
}
