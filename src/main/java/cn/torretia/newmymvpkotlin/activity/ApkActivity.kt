/*
 * Lists installed apps in a one-column grid and lets the user uninstall one after confirming in a
 * dialog. ApkTool feeds entries into dataList through its callback. A confirmed tap records the
 * entry and its position and opens the system uninstall screen. When that screen returns, the
 * package is looked up again to flag the entry. ApkTool is stopped when the screen is destroyed.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.adapter.ApkAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.AppInfoData
import cn.torretia.newmymvpkotlin.databinding.ActivityApkBinding
import cn.torretia.newmymvpkotlin.dialog.DeleteDialog
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.ApkTool

class ApkActivity : BaseActivity<ActivityApkBinding>() {
    /**
     * The entry and position from the last confirmed dialog; onActivityResult changes nothing
     * until both are set, and -1 means no choice has been made yet.
     */
    var chooseData: AppInfoData? = null
    private val dataList = mutableListOf<AppInfoData>()
    var choosePosition = -1
    /**
     * Apps are delivered one at a time; each is appended, then the adapter is told of an insertion
     * at the position of the newly added entry.
     */
    private val apkTool = ApkTool(DataCallCustom<AppInfoData> {
        dataList.add(it)
        binding.rvApkList.adapter?.notifyItemInserted(dataList.size - 1)
    })

    override fun initData() {
        // The adapter is set before loading starts; the ?. in the callback would skip the
        // notification if no adapter were attached.
        binding.rvApkList.adapter = ApkAdapter(
            this.dataList,
            ItemDataOnClickCustom { v, position, data ->
                DeleteDialog(binding.rvApkList.context).setData(
                    "卸载软件将彻底删除应用\n请谨慎操作",
                    "仍然卸载"
                ).setMyCall(TFInterfaceCustom {
                    if (it) {
                        chooseData = data
                        choosePosition = position
                        unInstallApk()
                    }
                }).show()
            })
        binding.rvApkList.layoutManager = GridLayoutManager(binding.rvApkList.context, 1)
        binding.rvApkList.addItemDecoration(MyItemDecoration(30, 30, 30, 30))
        apkTool.getAllAppInfoData()
    }

    internal fun unInstallApk() {
        val intent = Intent()
        intent.setAction(Intent.ACTION_DELETE)
        intent.setData(Uri.parse("package:" + chooseData?.package_name))
        // Request code 15 is not checked in onActivityResult, which reacts to any returned result.
        startActivityForResult(intent, 15)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (chooseData != null && choosePosition != -1) {
            // isChoose becomes true when the package can no longer be found, that is, when the
            // uninstall went through; if the app is still present it stays false. Every row is
            // then redrawn, not only the one at choosePosition.
            chooseData!!.isChoose = checkInstalled()
            binding.rvApkList.adapter?.notifyDataSetChanged()
        }
    }

    private fun checkInstalled(): Boolean {
        return try {
            val packageManager: PackageManager = this.packageManager
            // getPackageInfo throws for a missing package, and any exception here is read as
            // uninstalled.
            packageManager.getPackageInfo(chooseData!!.package_name, 0)
            false // 安装
        } catch (e: Exception) {
            e.printStackTrace()
            true // 卸载
        }
    }

    override fun onDestroy() {
        apkTool.stop()
        super.onDestroy()
    }
}
