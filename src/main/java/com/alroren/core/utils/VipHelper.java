/*
 * Keeps a free-use counter in a private SharedPreferences file, where an unset counter reads as 1.
 * addFreeUse raises it, consumeFreeUse lowers it only while it is above 1, and hasFreeUseAbove
 * compares it with a threshold. Every method returns false when the context is null.
 */
package com.alroren.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipHelper {
    @NotNull
    public static final String PREF_NAME = "com.vip_pref.keys.bvip_helper";
    @NotNull
    public static final String KEY_FREE_USE = "com.vip_pref.keys.free_use";
    @NotNull
    public static final VipHelper INSTANCE = new VipHelper(0);

    public VipHelper() {
    }

    @JvmStatic
    public static final boolean addFreeUse(@Nullable Context ctx) {
        if (ctx != null) {
            SharedPreferences defaultPref = ctx.getSharedPreferences(PREF_NAME, 0);
            // An unset counter reads as 1, so the first add stores 2; apply writes asynchronously,
            // and the method returns true whenever a context is given.
            int free_use = defaultPref.getInt(KEY_FREE_USE, 1) + 1;
            defaultPref.edit().putInt(KEY_FREE_USE, free_use).apply();
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static final boolean consumeFreeUse(@Nullable Context ctx) {
        if (ctx != null) {
            SharedPreferences defaultPref = ctx.getSharedPreferences(PREF_NAME, 0);
            int free_use = defaultPref.getInt(KEY_FREE_USE, 1);
            // Never goes below 1: with 2 stored the call stores 1 and returns true; with 1 or
            // unset it returns false and writes nothing.
            if (free_use > 1) {
                defaultPref.edit().putInt(KEY_FREE_USE, free_use - 1).apply();
                return true;
            }
        }
        return false;
    }

    // Default-argument variant: min falls back to 3 when bit 2 of the mask is set.
    public static boolean hasFreeUseAbove$default(Context context, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 3;
        }
        // The trailing Object argument is unused; with nothing stored the counter reads 1, so the
        // default call returns false because 1 is not above 3.
        return hasFreeUseAbove(context, i);
    }

    @JvmStatic
    public static final boolean hasFreeUseAbove(@Nullable Context ctx, int min) {
        if (ctx != null) {
            SharedPreferences defaultPref = ctx.getSharedPreferences(PREF_NAME, 0);
            int free_use = defaultPref.getInt(KEY_FREE_USE, 1);
            // The comparison is strict: with min 3, a stored 3 gives false and a stored 4 gives
            // true.
            if (free_use > min) {
                return true;
            }
        }
        return false;
    }

    public VipHelper(int i) {
    }
}
