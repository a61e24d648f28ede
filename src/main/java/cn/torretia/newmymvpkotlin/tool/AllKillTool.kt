/*
 * Lists the package names of installed packages on a background thread and hands each one to a
 * DataCall on the main thread. The constructor binds a main-looper Handler whose callback forwards
 * each message's text to the current DataCall. getAllAppInfo then posts one message per package,
 * skipping one fixed package name, and finally posts an empty string. Calling stop clears the
 * DataCall, so queued or later messages are dropped, though the worker thread itself keeps
 * running.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.torretia.newmymvpkotlin.myinterface.DataCall

class AllKillTool {
    private var dataCall: DataCall<String>?
    private var mHandler: Handler? = null
    constructor (dataCall: DataCall<String>?) {
        this.dataCall = dataCall
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            if (this.dataCall != null) {
                this.dataCall!!.postData(msg.obj.toString())
            }
            false
        })
    }

    fun getAllAppInfo(
        context: Context,
        runningProcesses: List<ActivityManager.RunningAppProcessInfo>
    ) {
        // The package query runs off the main thread, and only the Handler moves results back onto
        // it, so postData always runs on the main thread.
        Thread {
            val packageManager: PackageManager = context.packageManager;
            val packageInfos: List<PackageInfo> = packageManager.getInstalledPackages(0)
            for (packageInfo in packageInfos) {
                val packageName: String = packageInfo.applicationInfo.packageName;
                if(packageName!="com.sqntech.cool"){
                    val message =  Message()
                    message.obj=packageName
                    mHandler?.sendMessage(message);
                }
            }
            Thread.sleep(1500)
            // an empty message marks the end of the list
            val message =  Message()
            message.obj=""
            mHandler?.sendMessage(message);
        }.start()
    }
    private fun isAppRunning(
        packageName: String,
        runningProcesses: List<ActivityManager.RunningAppProcessInfo>
    ): Boolean {
        for (processInfo in runningProcesses) {
            if (processInfo.processName == packageName) {
                return true
            }
        }
        return false
    }

    fun stop() {
        dataCall = null
    }
}
