/*
 * Wraps one private SharedPreferences file opened from the application context. Setters commit
 * with apply; getters return "null", false or 0f for a missing key.
 */
package cn.torretia.newmymvpkotlin.user

import android.content.Context
import android.content.SharedPreferences
import cn.torretia.newmymvpkotlin.base.AppClient

/**
 * 本地存储：缺省的字符串读出 "null"，布尔 false，浮点 0f
 */
class SharedPf {
    /**
     * Opened once when the object is created, so AppClient.appContext must already be set by then.
     */
    private val sp: SharedPreferences =
        AppClient.appContext.getSharedPreferences("newmymvpkotlin_data", Context.MODE_PRIVATE)

    fun getDataString(key: String): String {
        // The elvis turns a null result into the same "null" string, so callers cannot tell a
        // missing key from a stored "null".
        return sp.getString(key, "null") ?: "null"
    }

    fun setDataString(key: String, value: String) {
        // apply changes the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        sp.edit().putString(key, value).apply()
    }

    fun getDataBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun setDataBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getDataFloat(key: String): Float {
        return sp.getFloat(key, 0f)
    }

    fun setDataFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }
}
