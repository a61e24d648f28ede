/*
 * Asks the system to kill the background processes of other apps, then requests a garbage
 * collection. A failure in the kill step is printed, and the collection still runs.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.ActivityManager
import android.content.Context

/**
 * 内存清理：结束正在运行的后台进程（跳过本应用），再请求一次垃圾回收
 */
class ClearTool {

    fun onClearMemory(context: Context) {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Packages in this set are never killed, even when they run in the background.
            val ownPackages = setOf(context.packageName, "com.sqntech.cool")
            manager.runningAppProcesses?.forEach { process ->
                // 只处理不可见的后台进程
                if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    process.pkgList?.forEach { pkg ->
                        if (pkg !in ownPackages) {
                            manager.killBackgroundProcesses(pkg)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // 没有 KILL_BACKGROUND_PROCESSES 权限等情况
            e.printStackTrace()
        }
        System.gc()
    }
}
