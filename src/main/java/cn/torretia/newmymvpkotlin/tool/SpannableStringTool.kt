/*
 * Wraps a SpannableString in a chained builder, so setText must come first, because the other
 * calls do nothing while no text is set. setTextStringSpan makes the first occurrence of a phrase
 * clickable through ComplexClickTextTool, passing it the shared dataCall. setMovementMethod then
 * puts the result on a TextView and enables clicks.
 */
package cn.torretia.newmymvpkotlin.tool

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView

class SpannableStringTool(private val dataCall: (String) -> Unit) {
    private var spannableString: SpannableString? = null

    fun setText(text: String): SpannableStringTool {
        spannableString = SpannableString(text)
        return this
    }

    /**
     * 处理设置可点击内容部分
     */
    fun setTextStringSpan(
        chooseText: String,
        spannedType: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        color: Int = Color.RED
    ): SpannableStringTool {
        // If chooseText is not in the text, indexOf gives -1 and setSpan throws; the exception is
        // printed and the text keeps no span for that phrase.
        spannableString?.apply {
            try {
                setSpan(
                    ComplexClickTextTool(chooseText, dataCall, color),
                    indexOf(chooseText),
                    indexOf(chooseText) + chooseText.length,
                    spannedType
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this
    }

    /**
     * 解析
     */
    fun setMovementMethod(textView: TextView): SpannableString? {
        return spannableString?.apply {
            textView.text = this
            // LinkMovementMethod routes touches to the clickable spans; without it a tap on the
            // span would not reach ComplexClickTextTool.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
