/*
 * Constant keys for the app's settings, plus the settings file name and a boxed zero.
 */
package com.zensatec.mytuber.common;

public class PrefKeys {
    public static final String repeatMode = "com.zensatec.prefs.keys.repeat_mode";
    public static final String shuffleMode = "com.zensatec.prefs.keys.shuffle_mode";
    public static final String firstOpen = "com.zensatec.prefs.keys.frist_open";
    public static final String queries = "com.zensatec.prefs.keys.queries";
    public static final String countryCode = "com.zensatec.prefs.keys.country_code";
    public static final String timerSystem = "com.zensatec.prefs.keys_timer_sys";
    public static final String timerTime = "com.zensatec.prefs.keys_timer_time";
    public static final String timerEndOfSong = "com.zensatec.prefs.keys_timer_end_of_song";
    public static final String showTutorial = "com.zensatec.prefs.show_tutorial";
    /**
     * File name for the settings these keys live in, distinct from PrefUtils.prefsFileName.
     */
    public static final String prefsFileName = "wtuber";
    public static final String hasPremium = "has_premium";
    public static final String downloadCounter = "download_counter";
    /**
     * Shared boxed Long zero, for places that need an object rather than a primitive.
     */
    public static final Long ZERO_LONG = 0L;
}
