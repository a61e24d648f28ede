/*
 * Packs positional arguments into a Bundle and reads them back by position. Each value is stored
 * under a fixed prefix plus its index, so sender and receiver must agree on the argument order.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 页面传值：第 n 个参数存在第 n 个位置，按位置取回
 */
object MyBundleData {
    private const val KEY = "myBundleData_"

    fun setKeyData(vararg datas: Any?): Bundle {
        val bundle = Bundle()
        // setKeyData("a", 5) stores "a" under prefix+"0" and 5 under prefix+"1". The when checks
        // Parcelable before Serializable, so a value that is both is stored as Parcelable. null is
        // stored as a null String, so its key still exists.
        datas.forEachIndexed { index, data ->
            val key = KEY + index
            when (data) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, data)
                is Int -> bundle.putInt(key, data)
                is Boolean -> bundle.putBoolean(key, data)
                is Long -> bundle.putLong(key, data)
                is Float -> bundle.putFloat(key, data)
                is Double -> bundle.putDouble(key, data)
                is Parcelable -> bundle.putParcelable(key, data)
                is Serializable -> bundle.putSerializable(key, data)
                else -> throw IllegalArgumentException("不支持的传值类型: ${data.javaClass.name}")
            }
        }
        return bundle
    }

    /**
     * 没有该位置时返回 null
     */
    @Suppress("DEPRECATION")
    fun getKeyNumberData(bundle: Bundle, keyNumber: Int): Any? {
        // The deprecated untyped Bundle.get returns whatever boxed value sits at that position. It
        // returns null both for a missing position and for a stored null.
        return bundle.get(KEY + keyNumber)
    }
}
