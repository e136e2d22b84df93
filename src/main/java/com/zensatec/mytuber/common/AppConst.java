/*
 * Holds app-wide constants: view-type codes, feature switches, limits, timings in milliseconds,
 * state codes, string keys, and font resources with their text sizes. Primitive and String
 * constants declared static final are inlined into the classes that use them, so changing one
 * means recompiling those classes. FONT_RES_IDS and TEXT_SIZES each hold three entries, so one
 * index addresses a font and its size together.
 */
package com.zensatec.mytuber.common;

import com.zensatec.mytuber.R;

public class AppConst {

    /**
     * View-type codes are distinct values, so each can stand for one view type in a switch or
     * comparison.
     */
    public static final int TYPE_LIST = 0x2;
    public static final int TYPE_GRID = 0x3;
    public static final int TYPE_DETAIL = 0x4;
    public static final int TYPE_SEARCH = 0x5;
    public static final int TYPE_FAVORITE = 0x6;
    public static final int VERSION_CODE = 19112025;
    // Commonly used string to resolve YouTube thumbnails
    public static final String YOUTUBE_THUMBNAIL_URL_FORMAT = "https://i.ytimg.com/vi/%s/mqdefault.jpg";
    public static final boolean ENABLE_ADS = true;
    public static final int MAX_RETRY_COUNT = 10;
    public static final boolean ENABLE_CACHE = true;
    public static final int REQUEST_CODE_PICK = 11;
    public static final int MAX_DOWNLOAD_THREADS = 3;
    public static final int MAX_PARALLEL_TASKS = 5;
    /**
     * Durations ending in MS are milliseconds: 3_000 is three seconds, and the debounce below is
     * two.
     */
    public static final int SPLASH_DELAY_MS = 3_000;
    public static final boolean SHOW_INTERSTITIAL = true;
    public static final long CLICK_DEBOUNCE_MS = 2000;
    public static final long TOAST_DURATION_MS = 5000;
    public static final boolean DEBUG_MODE = false;
    public static final boolean ENABLE_ANALYTICS = true;
    public static final boolean ENABLE_NOTIFICATIONS = true;
    public static final boolean FORCE_UPDATE = false;
    public static final boolean SHOW_RATE_DIALOG = false;
    public static final boolean AUTO_PLAY = true;
    public static final boolean ALLOW_BACKGROUND_PLAY = false;
    public static final boolean USE_TEST_ADS = false;
    /**
     * -1 differs from both state codes below, so it cannot be mistaken for a valid state.
     */
    public static final int INVALID_ID = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * Keys are plain strings; changing the text makes any value stored under the old key
     * unreachable.
     */
    public static final String DRAMA_SHORT_FILM_KEY = "app.dallavan.key.drama.short.film";
    // Cache key of the app icon bitmap
    public static final String APP_ICON_BITMAP_CACHE_KEY = "app.dallavan.key.cache.bitmap.app.icon.wtuber";

    // Font list
    public static final int[] FONT_RES_IDS = new int[]{
            R.font.a,
            R.font.h,
            R.font.g
    };
    // Font size list
    public static final float[] TEXT_SIZES = new float[]{
            12,
            12,
            12
    };

}
