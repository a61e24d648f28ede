/*
 * Turns any object into a JSON string through one shared Gson instance.
 */
package cn.torretia.newmymvpkotlin.tool

import com.google.gson.Gson

/**
 * Gson 工具
 */
object GsonUtils {
    private val gson = Gson()

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }
}
