package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity
import android.app.Dialog
import android.view.Window
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogAdvertCloseBinding

/**
 * 退出弹窗：确定要退出吗？ 有广告位时弹窗内显示一条模板广告
 */
class AdvertClose {
    private var dialog: Dialog? = null

    fun showAdvertClose(activity: Activity, location: String) {
        // The dialog is made once and shown again on later calls.
        dialog?.let {
            if (!it.isShowing) it.show()
            return
        }
        val binding = DialogAdvertCloseBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        this.dialog = dialog
        binding.tvCloseCancel.setOnClickListener { dialog.dismiss() }
        binding.tvCloseExit.setOnClickListener {
            //退出应用
            dialog.dismiss()
            AppClient.activityList.toList().forEach { it.finish() }
            activity.finish()
        }
        dialog.show()
        // No slot for this location, or user status "2": the dialog has no ad.
        AdvertBanner(binding.llAdvert, -1).showAdvertBanner(location)
    }
}
