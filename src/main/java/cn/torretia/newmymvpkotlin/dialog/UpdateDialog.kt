/*
 * Bottom dialog that only closes. Its OK button and the back key dismiss it, and nothing is
 * checked or downloaded.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogUpdateBinding

/**
 * @功能描述 检查更新 Dialog：没有更新来源，当前 4.5.9 即最新版本
 */
class UpdateDialog(context: Context) : BaseDialog<DialogUpdateBinding>(context, R.style.Dialog_Fullscreen) {

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, 1000)
        setCancelable(true)
        setOnClickListener(binding.tvOk)
    }

    /**
     * The click goes to the base onMyClick first, then the dialog closes.
     */
    override fun onMyClick(v: View) {
        super.onMyClick(v)
        dismiss()
    }
}
