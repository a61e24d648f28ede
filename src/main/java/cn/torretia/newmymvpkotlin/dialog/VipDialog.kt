/*
 * Bottom dialog with two buttons. The open button starts VipActivity through the application
 * context, and either button closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.VipActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogVipBinding

/**
 * @功能描述 需要开通会员 Dialog
 */
class VipDialog(context: Context) : BaseDialog<DialogVipBinding>(context, R.style.Dialog_Fullscreen) {

    override fun initData() {
        // setCancelable is not called here, so the back key keeps the dialog's default behavior.
        setWindowSize(Gravity.BOTTOM, 1000)
        setOnClickListener(binding.tvVipOpen, binding.tvVipCancel)
    }

    override fun onMyClick(v: View) {
        // 开通会员 opens the VIP screen; both buttons close the dialog.
        if (v.id == binding.tvVipOpen.id) {
            // The application context has no activity task, so the intent carries
            // FLAG_ACTIVITY_NEW_TASK.
            AppClient.appContext.startActivity(
                Intent(AppClient.appContext, VipActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )
        }
        dismiss()
    }
}
