/*
 * Bottom dialog asking whether to withdraw privacy consent. Either button reports the choice
 * through tfInterface and then closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogWithdrawBinding

/**
 * @功能描述 撤回同意隐私协议 Dialog：确定 tfChoose(true)，取消 tfChoose(false)
 */
class WithdrawDialog(context: Context) : BaseDialog<DialogWithdrawBinding>(context, R.style.Dialog_Fullscreen) {

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, 1000)
        setOnClickListener(binding.tvBreak, binding.tvOk)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // Any click other than tvOk, which here means tvBreak, reports false. When no tfInterface
        // is set, nothing is reported.
        tfInterface?.tfChoose(v.id == binding.tvOk.id)
        dismiss()
    }
}
