/*
 * Bottom dialog showing how much cache was cleared, formatted from the byte count given to
 * setCacheSize; OK reports true through tfInterface and closes.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogClearSucceedBinding

/**
 * @功能描述 清理缓存成功 Dialog
 */
class ClearSucceedDialog(context: Context) : BaseDialog<DialogClearSucceedBinding>(context, R.style.Dialog_Fullscreen) {


    private var cacheSize: Long = 0

    fun setCacheSize(cacheSize: Long): ClearSucceedDialog {
        this.cacheSize = cacheSize
        return this
    }

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, 1000)
        binding.tvOk.setOnClickListener { view ->
            tfInterface?.tfChoose(true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        //将 cacheSize 换算成带单位的文字
        val cacheSizeKb = (cacheSize / 1024)
        // Integer division truncates at each unit: 5,000,000 bytes gives 4882 KB and shows "4MB",
        // 2048 shows "2KB", and anything under 1024, such as 500, shows "500B".
        val cacheSizeStr = if (cacheSizeKb >= 1024) {
            (cacheSizeKb / 1024).toString() + "MB"
        } else if (cacheSizeKb > 0) {
            cacheSizeKb.toString() + "KB"
        } else {
            cacheSize.toString() + "B"
        }
        binding.tvCacheSize.text = cacheSizeStr

    }
}
