/*
 * Reads and writes the fast-forward interval in PrefUtil's shared file through getPreferences.
 * getFastForwardTime returns 10000 when nothing has been stored under FAST_FORWARD_TIME_KEY.
 */
package com.zensatec.mytuber.bplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingUtil {

    public final static String FAST_FORWARD_TIME_KEY = "b.setting.SETTING_FAST_FORWARD_TIME";

    public static long getFastForwardTime(Context context) {
        SharedPreferences preferences = PrefUtil.getPreferences(context);
        return preferences.getLong(FAST_FORWARD_TIME_KEY, 10000);
    }

    public static void setFastForwardTime(Context context, long fastForwardTime) {
        SharedPreferences preferences = PrefUtil.getPreferences(context);
        preferences.edit().putLong(FAST_FORWARD_TIME_KEY, fastForwardTime).apply();
    }

}
