/*
 * Reads typed values from org.json objects without throwing. Each getter catches any exception,
 * such as a missing key, a wrong type or a null object, prints its stack trace and returns a
 * default: 0, an empty string, or a new empty array or object.
 */
package com.soltara.core.bmedia;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONObjectUtil {

    public static int getInt(JSONObject o, String key) {
        return getIntOrDefault(o, key, 0);
    }

    /**
     * getInt converts numeric strings, so "12" gives 12; a non-numeric string or an absent key
     * gives defaultVal.
     */
    public static int getIntOrDefault(JSONObject o, String key, int defaultVal) {
        try {
            return o.getInt(key);
        } catch (Exception e){
            e.printStackTrace();
        }
        return defaultVal;
    }

    public static String getString(JSONObject o, String key) {
        return getStringOrDefault(o, key, "");
    }

    /**
     * A new array is built on every call, even when the key exists, so the default returned is
     * never shared between callers.
     */
    public static JSONArray getJsonArray(JSONObject o, String key) {
        return getJsonArrayOrDefault(o, key, new JSONArray());
    }

    public static JSONArray getJsonArrayOrDefault(JSONObject o, String key, JSONArray defaultVal) {
        try {
            return o.getJSONArray(key);
        } catch (Exception e){
            e.printStackTrace();
        }
        return defaultVal;
    }

    public static JSONObject getJsonObject(JSONObject o, String key) {
        try {
            return o.getJSONObject(key);
        } catch (Exception e){
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public static long getLong(JSONObject o, String key) {
        return getLongOrDefault(o, key, 0);
    }

    public static long getLongOrDefault(JSONObject o, String key, long defaultVal) {
        try {
            return o.getLong(key);
        } catch (Exception e){
            e.printStackTrace();
        }
        return defaultVal;
    }

    public static String getStringOrDefault(JSONObject o, String key, String defaultVal) {
        try {
            return  o.getString(key);
        } catch (Exception e){
            e.printStackTrace();
        }
        return defaultVal;
    }

    /**
     * Any parse failure returns 0, so null, "12a", " 5" and "2147483648" (past int range) all give
     * 0, and a real 0 cannot be told apart from bad input.
     */
    public static int parseIntSafe(String strNumber) {
        try {
            return Integer.parseInt(strNumber);
        } catch (Exception e) {
            // Not a valid number; fall back to 0.
        }

        return 0;
    }
}
