/*
 * A clickable text span, opaque red by default and never underlined, that passes its own title to
 * the given callback when clicked.
 */
package cn.torretia.newmymvpkotlin.tool

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ComplexClickTextTool(
    val title:String,
    private val dataCallPost: (String) -> Unit,
    private  val color:Int = -0x10000,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false //去除超链接的下划线
    }

    override fun onClick(view: View) {
        dataCallPost.invoke(title)
    }

}
