/*
 * Describes one installed app for a selectable list, with its size and a mutable selection flag.
 */
package cn.torretia.newmymvpkotlin.data

import android.graphics.drawable.Drawable

data class AppInfoData(
    var size:Double = 0.00,
    val label: String,
    val package_name: String,
    val icon: Drawable,
    val versionName: String,
    var isChoose:Boolean = false
)
