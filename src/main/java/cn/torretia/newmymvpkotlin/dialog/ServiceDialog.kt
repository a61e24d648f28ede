/*
 * Bottom dialog with one OK button. The button opens WebViewActivity with the configured contact
 * URL and the title 联系客服, or shows a toast when no URL is configured. The dialog closes either
 * way.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogServiceBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * @功能描述 联系客服 Dialog
 */
class ServiceDialog(context: Context) : BaseDialog<DialogServiceBinding>(context, R.style.Dialog_Fullscreen) {

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, 1000)
        setCancelable(true)
        setOnClickListener(binding.tvOk)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // 客服地址来自应用配置，没有配置时为空
        val url = AppConst.getContactUrl()
        // An empty URL is treated as no configuration, and starting the web page is skipped.
        if (url.isNotEmpty()) {
            Intent(AppClient.appContext, WebViewActivity::class.java)
                .putExtras(MyBundleData.setKeyData(url, "联系客服")).apply {
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(this)
                }
        } else {
            showToast("客服暂不可用，请稍后再试")
        }
        dismiss()
    }
}
