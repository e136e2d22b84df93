/*
 * Saves and reads one string, the SD card URI, in a private SharedPreferences file of its own.
 */
package com.zensatec.mytuber.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrefUtils {

    public static final String sdCardUriKey = "SHARE_SD_CARD_URI_RESULT_123";
    public static final String prefsFileName = "SHARE_PREFERENCES_123";

    @Nullable
    public static String getSdCardUri(@NonNull final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        // Returns null when no URI has been stored yet.
        return sharedPreferences.getString(sdCardUriKey, null);
    }

    public static void setSdCardUri(@NonNull final Context context, @Nullable String uri) {
        // apply writes in the background, and a null uri removes the key, as SharedPreferences
        // treats putString with null.
        context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
                .edit()
                .putString(sdCardUriKey, uri)
                .apply();
    }
}
