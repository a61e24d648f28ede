/*
 * Posts a teardown to the UI thread of the given SystemSetActivity: it clears the agreement flag
 * in memory and in preferences, dismisses that activity's progressDialog, finishes the listed
 * activities, then finishes the settings activity itself.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool

/**
 * 撤回同意隐私协议后的收尾（在 Timer 线程里被调用，实际工作放到主线程）：
 * 清掉保存的同意状态，关闭清除中弹窗，结束所有页面。
 */
class ClearDoneAction(private val activity: SystemSetActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            // 下次打开时重新弹出协议弹窗
            AppClient.userData.isAgreement = false
            AppClient.sharedPf.setDataBoolean("isAgreement", false)
            DialogManagerTool.dismissDialog(activity.progressDialog)
            // 复制一份再遍历，页面结束时会把自己移出列表
            for (item in ArrayList(AppClient.activityList)) {
                if (!item.isFinishing) item.finish()
            }
            // Checked again because the loop above may already have finished it.
            if (!activity.isFinishing) activity.finish()
        }
    }
}
