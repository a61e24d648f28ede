/*
 * Bottom confirmation dialog for cancelling the account. OK shows a loading dialog and starts the
 * cancel request, while the other button just closes. On success, two event-bus messages go out
 * and the dialog closes. On failure, a toast is shown and the dialog stays open, so the user can
 * retry or back out.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.databinding.DialogCancelExitBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * @功能描述 注销登录账号 Dialog
 */
class CancelExitDialog(context: Context) : BaseDialog<DialogCancelExitBinding>(context, R.style.Dialog_Fullscreen) {

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, 1000)
        setOnClickListener(binding.tvBreak, binding.tvOk)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when (v.id) {
            binding.tvOk.id -> {
                DialogManagerTool.openLoadingDialog(context, context.getString(R.string.dialogLoginToast))
                cancelLogin()
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * 注销账号
     */
    private fun cancelLogin() {
        // The loading dialog is dismissed before either branch, so it closes on success and on
        // failure alike.
        LiyaoRefreshUserData.cancelLogin(TFInterfaceCustom {
            DialogManagerTool.dismissLoadingDialog()
            if (it) {
                // Two events are posted, each built with a screen's class name, so each of those
                // screens can pick up its own.
                EventBus.postData(EventBusData(true, SystemSetActivity::class.java.name, true))
                EventBus.postData(EventBusData(true, MyFragment::class.java.name, true))
                dismiss()
            } else {
                showToast("注销账号失败")
            }
        })
    }

}
