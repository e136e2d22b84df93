/*
 * Reads and writes app settings in one SharedPreferences file. Typed put and get helpers sit under
 * wrappers for the theme, per-list sort orders, the favorite set and the last playing position.
 * Each write uses apply().
 */
package com.soltara.core.bmedia.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltara.core.bmedia.task.SortTask;

import java.util.HashSet;
import java.util.Set;

public class MPrefUtil {
    /**
     * Every helper here reads and writes this one preferences file.
     */
    public static final String PREFS_NAME = "core.bmedia";

    public static final String KEY_THEME = "core.bmedia.PREF_KEY_THEME";
    public static final String KEY_TOP_SONG_SORTBY = "core.bmedia.PREF_KEY_TOP_SONG_SORTBY";

    public static final String KEY_VIDEO_SORTBY = "core.bmedia.PREF_KEY_VIDEO_SORTBY";
    public static final String KEY_AUDIO_SORTBY = "core.bmedia.PREF_KEY_AUDIO_SORTBY";
    public static final String KEY_AUDIO_PLAYLIST_SORTBY = "core.bmedia.PREF_KEY_AUDIO_PLAYLIST_SORTBY";

    public static final String KEY_FAV_SET = "core.bmedia.PREF_KEY_FAV_SET";
    public static final String KEY_LAST_PLAYING_POS = "core.bmedia.PREF_KEY_LAST_PLAYING_POS";

    public static final String KEY_EQUALIZER = "core.bmedia.PREF_KEY_EQUALIZER";

    public static void putLong(Context context, String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(key, defaultValue);
    }

    public static void putTheme(Context context, int theme) {
        putInt(context, KEY_THEME, theme);
    }

    public static int getTheme(Context context) {
        // With no saved theme, 0 is returned.
        return getInt(context, KEY_THEME, 0);
    }

    public static void putSortBy(Context context, String key, SortTask.SortBy sortBy) {
        // Saves the enum's ordinal, so reordering the SortBy constants changes what saved values
        // mean.
        putInt(context, key, sortBy.ordinal());
    }

    public static SortTask.SortBy getSortBy(Context context, String key, SortTask.SortBy defaultValue) {
        int id = getInt(context, key, defaultValue.ordinal());
        // The stored number indexes SortBy.VALUES; when nothing was saved, the default's ordinal
        // is the index, and a stored number outside the array throws.
        return SortTask.SortBy.VALUES[id];
    }

    public static void putFavoriteSet(Context context, Set<String> favoriteSet) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Callers should pass a fresh set rather than the one getFavoriteSet returned.
        preferences.edit().putStringSet(KEY_FAV_SET, favoriteSet).apply();
    }

    public static Set<String> getFavoriteSet(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // SharedPreferences may hand back its own internal set, so callers copy it before changing
        // it; the default is a new empty set.
        return sharedPreferences.getStringSet(KEY_FAV_SET, new HashSet<>());
    }

    public static void putLastPlayingPosition(Context context, int lastPosition) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(KEY_LAST_PLAYING_POS, lastPosition).apply();
    }

    public static int getLastPlayingPosition(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved the position is 0.
        return sharedPreferences.getInt(KEY_LAST_PLAYING_POS, 0);
    }
}
