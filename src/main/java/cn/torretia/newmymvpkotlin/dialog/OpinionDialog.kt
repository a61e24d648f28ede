/*
 * Bottom feedback dialog with the default style that, unlike the base defaults, can be cancelled
 * by back or by outside taps.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import cn.torretia.newmymvpkotlin.databinding.DialogOpinionBinding

/**
 * @功能描述 反馈意见 Dialog
 */
class OpinionDialog(context: Context) : BaseDialog<DialogOpinionBinding>(context) {

    override fun initData() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setWindowSize(Gravity.BOTTOM, 1000)
    }

}
