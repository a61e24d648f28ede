/*
 * Wraps a three-argument lambda so AppLifeObserver can report foreground and background changes;
 * onChange passes its arguments through unchanged.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Activity

/**
 * 前后台切换回调
 * isBackground true 进入后台，false 回到前台；isConfigChange 为配置变化（如旋转）引起的回到前台
 */
class AppLifeListenerCustom(private val call: (activity: Activity, isBackground: Boolean, isConfigChange: Boolean) -> Unit) {
    fun onChange(activity: Activity, isBackground: Boolean, isConfigChange: Boolean) {
        call(activity, isBackground, isConfigChange)
    }
}
