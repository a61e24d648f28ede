/*
 * Gathers details of installed non-system packages on a background thread and delivers one
 * AppInfoData per package to a DataCall on the main thread. A main-looper Handler built in the
 * constructor forwards only messages that carry an AppInfoData. getAllAppInfoData posts them in
 * the order the PackageManager returns packages, and stop clears the DataCall so later deliveries
 * are ignored. No end-of-list message is sent.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.AppInfoData
import cn.torretia.newmymvpkotlin.myinterface.DataCall

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

//apk工具类
class ApkTool {
    private var dataCall: DataCall<AppInfoData>?
    private var mHandler: Handler? = null
    constructor (dataCall: DataCall<AppInfoData>?){
        this.dataCall = dataCall
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            if(msg.obj is AppInfoData){
                if (this.dataCall!=null){
                    this.dataCall!!.postData(msg.obj as AppInfoData)
                }
            }
            false
        })
    }

    //获取所有应用
    fun getAllAppInfoData(){
        Thread {
            val packageManager: PackageManager = AppClient.appContext.packageManager;
            val packageInfos: List<PackageInfo> = packageManager.getInstalledPackages(0)

            for (packageInfo in packageInfos) {
                val flags: Int = packageInfo.applicationInfo.flags;
                val packageName: String = packageInfo.applicationInfo.packageName;
                // A package is kept only when its FLAG_SYSTEM bit is clear, and one fixed package
                // name is always left out.
                if ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 && packageName != "com.sqntech.cool") {
                    try {
                        val data: AppInfoData = AppInfoData(getApkSize(packageManager,packageName),packageManager.getApplicationLabel(packageInfo.applicationInfo).toString(),packageName,packageInfo.applicationInfo.loadIcon(packageManager),""+ packageInfo.versionName, false)
                        val message =  Message()
                        message.obj=data
                        mHandler?.sendMessage(message);
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
        }.start()
    }
    // size of the APK file in MB, 0.0 on failure
    private fun getApkSize(packageManager: PackageManager,name: String):Double{
        try {
            val packageInfo = packageManager.getApplicationInfo(name,0)
            return DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(File(packageInfo.sourceDir).length().toDouble() / 1024 / 1024).toDouble()
        } catch (exception: Exception) {
            exception.printStackTrace()
            return 0.0
        }
    }
    fun stop() {
        dataCall = null
    }
}
