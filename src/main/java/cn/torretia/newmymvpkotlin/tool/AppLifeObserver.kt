/*
 * Counts started activities to detect when the whole app goes to the background and when it comes
 * back. Each change is reported to the listener.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 前后台切换监听：统计已启动的页面数
 * 降到 0 时报告进入后台（配置变化引起的不报），从 0 升起时报告回到前台
 */
class AppLifeObserver(private val listener: AppLifeListenerCustom) : Application.ActivityLifecycleCallbacks {
    /**
     * Never goes below zero, because a stop without a matching start is ignored.
     */
    private var startedCount = 0
    private var isConfigChange = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            // The flag is read once and then reset, so only the first start after a
            // configuration-change stop reports isConfigChange as true.
            val configChange = isConfigChange
            isConfigChange = false
            listener.onChange(activity, false, configChange)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            // When the last activity stops only to be recreated, the background report is skipped
            // and the flag is kept for the next start.
            if (activity.isChangingConfigurations) {
                isConfigChange = true
            } else {
                listener.onChange(activity, true, false)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
