/*
 * Null-tolerant getters for org.json objects. Each returns a fixed default when the object is null
 * or lacks the key, and otherwise reads the value through JSONObject.
 */
package com.soltara.sdownloader

import org.json.JSONArray
import org.json.JSONObject

object JSONUtils {

    @JvmStatic
    fun getObject(`object`: JSONObject?, name: String): Any? {
        if (`object` == null) {
            return null
        }
        return if (`object`.has(name)) {
            `object`.get(name)
        } else null
    }

    @JvmStatic
    fun getBoolean(`object`: JSONObject?, name: String): Boolean? {
        if (`object` == null) {
            return false
        }
        return if (`object`.has(name)) {
            `object`.getBoolean(name)
        } else false
    }

    @JvmStatic
    fun getInt(`object`: JSONObject?, name: String): Int {
        if (`object` == null) {
            return 0
        }
        return if (`object`.has(name)) {
            `object`.getInt(name)
        } else 0
    }

    @JvmStatic
    fun getJSONArray(`object`: JSONObject?, name: String): JSONArray? {
        if (`object` == null) {
            return null
        }
        return if (`object`.has(name) && `object`.get(name) is JSONArray) {
            `object`[name] as JSONArray
        } else null
    }

    @JvmStatic
    fun getJSONObject(`object`: JSONObject?, name: String): JSONObject? {
        if (`object` == null) {
            return null
        }
        return if (`object`.has(name) && `object`.get(name) is JSONObject) {
            `object`[name] as JSONObject
        } else null
    }

    @JvmStatic
    fun getLong(`object`: JSONObject?, name: String): Long {
        if (`object` == null) {
            return 0
        }
        return if (`object`.has(name)) {
            `object`.getLong(name)
        } else 0
    }

    @JvmStatic
    fun getString(`object`: JSONObject?, name: String): String? {
        if (`object` == null) {
            return null
        }
        return if (`object`.has(name)) {
            `object`.getString(name)
        } else null
    }
}
