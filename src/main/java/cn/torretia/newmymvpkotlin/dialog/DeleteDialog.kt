/*
 * Bottom yes/no dialog for deleting files; the title and OK text are applied in onStart, so
 * setData must run before show to take effect.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogDeleteBinding

/**
 * @功能描述 是否删除 Dialog
 */
class DeleteDialog(context: Context) : BaseDialog<DialogDeleteBinding>(context, R.style.Dialog_Fullscreen) {
    private var title: String = "彻底删除文件将无法找回\n请谨慎操作"
    private var okText: String = "仍然删除"

    fun setData(title: String, okText: String): DeleteDialog {
        this.okText = okText
        this.title = title
        return this
    }

    override fun initData() {
        this.setWindowSize(Gravity.BOTTOM, 1000)
        setOnClickListener(
            binding.tvDeleteOk, binding.tvDeleteBreak
        )
    }

    override fun onStart() {
        super.onStart()
        binding.tvDeleteOk.text = okText
        binding.tvTitle.text = title
    }

    override fun onMyClick(v: View) {
        // Both registered buttons land here, so the callback gets true for the OK button and false
        // for the other before the dialog closes.
        tfInterface?.tfChoose(v.id == binding.tvDeleteOk.id)
        dismiss()
    }

}
