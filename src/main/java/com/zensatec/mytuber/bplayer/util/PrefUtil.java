/*
 * Stores and reads app settings in one private SharedPreferences file, named by PREF_FILE_NAME,
 * through static typed getters and setters, so every key shares one namespace, including the keys
 * SettingUtil writes through getPreferences. Float arrays and string lists have no native
 * preference type, so they are saved as JSON array text and parsed back when read. Writes use
 * apply(), so a value is visible to later reads at once while the disk write finishes in the
 * background. The country lookup prefers a stored value, then a remote-config value, then a
 * fallback. removeModel derives the watched-time key from a model and deletes that entry.
 */
package com.zensatec.mytuber.bplayer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.ext.RemoteConfigExt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class PrefUtil {

    /**
     * Public so other classes can open the same file. Renaming it would leave every existing value
     * in the old file.
     */
    public static final String PREF_FILE_NAME = "wTuber";

    private static final String REPEAT_MODE_KEY = "com.zensatec.prefs.keys.repeat_mode";
    private static final String SHUFFLE_MODE_KEY = "com.zensatec.prefs.keys.shuffle_mode";

    private static final String _COUNTRY_CODE = "com.zensatec.prefs.keys.country_code";
    /**
     * isFirstOpen reads this key with a default of true until setFirstOpenDone stores false.
     */
    private static final String FIRST_OPEN = "com.zensatec.prefs.keys.frist_open";

    /**
     * Returns the stored value when one exists. Otherwise it returns a usable remote-config value,
     * or else the default locale's country as an English display name, which is not an ISO code;
     * for example, a default locale of en_US gives "United States".
     */
    public static String getCountryCode(Context context) {
        String country = Locale.getDefault().getDisplayCountry(Locale.US);

        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);

        String preCountry = sp.getString(_COUNTRY_CODE, null);

        // Remote config is consulted only while nothing is stored. An empty value or "NONE" falls
        // through to the locale fallback, and a fetched value is never saved here.
        if (preCountry == null) {
            String countryFetch = RemoteConfigExt.getCountryCode();
            if (!TextUtils.isEmpty(countryFetch)) {
                if (!countryFetch.equals("NONE"))
                    return countryFetch;
            }
        }

        // Reached with a stored value, which is returned, or with none, in which case the locale
        // name computed at the top is returned.
        return sp.getString(_COUNTRY_CODE, country);
    }


    /**
     * Uses the same order as getCountryCode, but when nothing is stored and remote config gives no
     * usable value, the fallback is the fixed text "United States" instead of the locale.
     */
    public static String getCountryCodeOrDefault(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);

        String preCountry = sp.getString(_COUNTRY_CODE, null);

        if (preCountry == null) {
            String countryFetch = RemoteConfigExt.getCountryCode();
            if (!TextUtils.isEmpty(countryFetch)) {
                if (!countryFetch.equals("NONE"))
                    return countryFetch;
            }
        }

        return sp.getString(_COUNTRY_CODE, "United States");
    }


    /**
     * Once a value is stored, both country getters return it and stop consulting remote config.
     */
    public static void setCountryCode(Context context, String countryCode) {
        putString(context, _COUNTRY_CODE, countryCode);
    }

    public static boolean getBoolean(Context context, final String prefKey, final boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(prefKey, defaultValue);
    }

    public static int getInt(Context context, final String prefKey,
                              final int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(prefKey, defaultValue);
    }

    public static long getLong(Context context, final String prefKey,
                                final long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong(prefKey, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    /**
     * Returns null when the key is absent or its text is not a JSON array of numbers. Otherwise it
     * returns one float per entry; for example, stored text "[1.5,2]" gives {1.5f, 2.0f}.
     */
    public static float[] getFloatArray(Context context, final String prefKey) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String dataStr = sp.getString(prefKey, null);
        float[] floats;
        if (dataStr != null) {
            try {
                JSONArray jsnArr = new JSONArray(dataStr);
                floats = new float[jsnArr.length()];
                for (int i = 0; i < floats.length; i++) {
                    // getDouble throws JSONException for a non-numeric entry, which makes the
                    // whole result null. Each value is narrowed from double to float.
                    floats[i] = (float) jsnArr.getDouble(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            floats = null;
        }
        return floats;
    }

    /**
     * Returns 2 when no repeat mode has been stored. setRepeatMode writes the same key.
     */
    public static int getRepeatMode(Context context) {
        return getInt(context, REPEAT_MODE_KEY, 2);
    }

    public static int getShuffleMode(Context context) {
        return getInt(context, SHUFFLE_MODE_KEY, 0);
    }


    /**
     * Gives direct access to the shared file for callers that edit it themselves, such as
     * SettingUtil.
     */
    public static SharedPreferences getPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp;
    }

    /**
     * get string value from shared preferences
     *
     * @param context      : application context
     * @param key          : stored key
     * @param defaultValue : default value if key isn't found
     * @return defaultValue if key isn't found, otherwise return stored value
     */
    public static String getString(Context context, final String key, final String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }


    /**
     * The result has three cases: an empty list when the key is absent, null when the stored text
     * is not a JSON array, and otherwise the entries in stored order.
     */
    public static List<String> getStringList(Context context, final String prefKey) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        List<String> dataList = new ArrayList<>();
        String dataStr = sp.getString(prefKey, null);
        if (dataStr != null) {
            try {
                JSONArray jsnArr = new JSONArray(dataStr);
                for (int i = 0; i < jsnArr.length(); i++) {
                    dataList.add(jsnArr.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return dataList;
    }

    /**
     * getQueries and setQueries must use the same literal key for the list to round-trip.
     */
    public static List<String> getQueries(Context context) {
        return getStringList(context, "com.zensatec.prefs.keys.queries");
    }

    public static Set<String> getStringSet(Context context, final String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // Returns a new empty set when the key is absent. A returned stored set should be copied
        // before it is changed, because SharedPreferences does not keep a modified instance
        // consistent.
        return sp.getStringSet(key, new HashSet<String>());
    }

    public static boolean isFirstOpen(Context context) {
        return getBoolean(context, FIRST_OPEN, true);
    }

    public static void setFirstOpenDone(Context context) {
        putBoolean(context, FIRST_OPEN, false);
    }


    /**
     * store boolean value to shared preferences
     *
     * @param context: application context
     * @param key:     key is used to store value
     * @param value:   value is stored in shared preferences
     */
    public static void putBoolean(Context context, final String key, final boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putFloat(key, value).apply();
    }


    /**
     * Each float widens to double for JSONArray.put, which throws JSONException for NaN or
     * infinity; nothing is then written and the method returns false. floats must not be null,
     * because that exception is not caught.
     */
    public static boolean putFloatArray(Context context, String key, float[] floats) {
        try {
            SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            JSONArray jsnArr = new JSONArray();
            for (float f : floats)
                jsnArr.put(f);
            // A true result means the edit was queued by apply(), not that it has been flushed to
            // disk.
            editor.putString(key, jsnArr.toString()).apply();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void putInt(Context context, final String key, final int value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, final String key, final long value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).apply();
    }

    /**
     * store string value to shared preferences
     *
     * @param context: application context
     * @param key:     key is used to store value
     * @param value:   value is stored in shared preferences
     */
    public static void putString(Context context, final String key, final String value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    /**
     * Catches any Exception, so a null list also returns false without writing. Elements are
     * stored in list order, which getStringList preserves.
     */
    public static boolean putStringList(Context context, String key, List<String> stringArr) {
        try {
            SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            JSONArray jsnArr = new JSONArray();
            for (String s : stringArr)
                jsnArr.put(s);
            editor.putString(key, jsnArr.toString()).apply();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean setQueries(Context context, List<String> list) {
        return putStringList(context, "com.zensatec.prefs.keys.queries", list);
    }

    /**
     * store string set to shared preferences
     *
     * @param context: application context
     * @param key:     key is used to store value
     * @param value:   value is stored in shared preferences
     */
    public static void putStringSet(Context context, final String key, final Set<String> value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putStringSet(key, value).apply();
    }

    /**
     * remove specific value related to key
     *
     * @param context: application context
     * @param key:     key
     */
    public static void removeKey(Context context, final String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }


    /**
     * Does the same as removeKey but always returns true, even when the key was absent.
     */
    public static boolean removePreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
        return true;
    }

    public static void setRepeatMode(Context context, int mode) {
        putInt(context, REPEAT_MODE_KEY, mode);
    }

    public static void setShuffleMode(Context context, int mode) {
        putInt(context, SHUFFLE_MODE_KEY, mode);
    }

    /**
     * Deletes the watched-time entry of each model in turn. The list must be non-null.
     */
    public static void removeModels(Context context, List<IModel> listVideoHistory) {
        for (IModel videoHistory : listVideoHistory)
            removeModel(context, videoHistory);
    }

    public static void removeModel(Context context, IModel model) {
        // When isTuberModel() is true the model is keyed by its video URL, otherwise by its path.
        // The key must be derived the same way wherever watched time is stored, or this removal
        // misses the entry.
        String key = model.isTuberModel() ? model.getVideoUrl() : model.getPath();
        PrefUtil.removeKey(context, PathUtilKt.toWatchedTimeKey(key));
    }
}
