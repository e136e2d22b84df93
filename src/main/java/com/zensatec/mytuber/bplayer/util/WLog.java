/*
 * Acts as a logging and toast facade whose methods have empty bodies or only build strings;
 * ENABLED is false and no method here reads it. The formatting methods still run String.format, so
 * a pattern that does not match its arguments throws IllegalFormatException even though nothing is
 * logged. The lifecycle helpers combine a caller's tag with the event name through
 * lifecycleMessage and logFormat.
 */
package com.zensatec.mytuber.bplayer.util;

import android.content.Context;

import java.util.Locale;

@SuppressWarnings("unused")
public class WLog {

    public static final String TAG = "WLog";
    public static final boolean ENABLED = false;

    // Logging is disabled: these methods do nothing.
    public static void logMessage(String message) {
    }

    /**
     * The parameter TAG shadows the class constant inside this method.
     */
    public static void logTagged(String TAG, String message) {
    }

    public static void logFormatted(String message, Object... args) {
        // The formatted result is discarded, but bad format arguments still throw here.
        String.format(Locale.US, message, args);
    }

    public static void logDebug(String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logWarning(String TAG, String message) {
    }

    public static void logFormat(String message, Object... args) {
        String.format(Locale.US, message, args);
    }

    public static void logOnCreate(String TAG) {
        // Builds the text "<tag> OnCreate -_-_-_-_-_ OnCreate" and passes it to logFormat. The
        // other lifecycle helpers follow the same pattern.
        logFormat("%s %s", TAG, lifecycleMessage("OnCreate"));
    }

    public static void logOnDestroy(String TAG) {
        logFormat("%s %s", TAG, lifecycleMessage("OnDestroy"));
    }

    public static void logOnPause(String TAG) {
        logFormat("%s %s", TAG, lifecycleMessage("OnPause"));
    }

    public static void logOnResume(String TAG) {
        logFormat("%s %s", TAG, lifecycleMessage("OnResume"));
    }

    public static void logOnStart(String TAG) {
        logFormat("%s %s", TAG, lifecycleMessage("OnStart"));
    }

    public static void logOnStop(String TAG) {
        logFormat("%s %s", TAG, lifecycleMessage("OnStop"));
    }

    public static String lifecycleMessage(String message) {
        // Repeats the event name on both sides of a separator; for example, "OnStop" gives "OnStop
        // -_-_-_-_-_ OnStop".
        return String.format(Locale.US, "%s -_-_-_-_-_ %s", message, message);
    }

    /**
     * Both toast methods are empty, so calling them has no visible effect.
     */
    public static void showToast(final Context context, final CharSequence message) {
    }

    public static void showFormattedToast(Context context, String message, Object... args) {
    }

    public static void logVerbose(String message) {
    }

    public static void logError(String tag, String message) {
    }

}
