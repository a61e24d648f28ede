/*
 * Builds a dislike dialog whose whole content is one centered text view. Tapping the text runs the
 * callback set by setOnDislikeItemClick, if there is one, and then closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/**
 * 模板广告的「不感兴趣」弹窗：点选原因后回调并关闭
 */
class AdvertDislikeDialog(context: Context) : TTDislikeDialogAbstract(context) {
    /**
     * Null until setOnDislikeItemClick runs, so a tap before then only dismisses the dialog.
     */
    private var onDislike: (() -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(TextView(context).apply {
            text = "不感兴趣"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF333333"))
            setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            setPadding(80, 40, 80, 40)
            setOnClickListener {
                onDislike?.invoke()
                dismiss()
            }
        })
    }

    /**
     * Returns the dialog itself so the setter can be chained before show.
     */
    fun setOnDislikeItemClick(call: () -> Unit): AdvertDislikeDialog {
        onDislike = call
        return this
    }
}
