// Stand-in for the log helper of the libVLC wrapper shipped with com.obnoza.liblxaq (README "Stand-ins").
package com.obnoza.liblxaq.util;

import android.util.Log;

public final class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
