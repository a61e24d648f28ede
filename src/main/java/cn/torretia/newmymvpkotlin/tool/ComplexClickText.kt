/*
 * A clickable text span drawn in its color, opaque red (0xFFFF0000) by default, with no underline.
 * A click on either of two fixed list titles opens WebViewActivity with the matching URL from
 * AppConst. Any other title is reported to the NumberInterface as a number.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface

class ComplexClickText : ClickableSpan {
    private val title:String
    var color:Int = -0x10000
    private val numberInterface : NumberInterface?

    constructor (title: String, numberInterface: NumberInterface?) : super() {
        this.title = title
        this.numberInterface = numberInterface
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false //去除超链接的下划线
    }

    override fun onClick(view: View) {
        if(title=="《第三方共享个人信息清单》"){
           val data=  MyBundleData.setKeyData(AppConst.userManifestShareUrl,title);
            val mIntentData = Intent(AppClient.appContext, WebViewActivity::class.java).putExtras(data)
            // The activity is started from the application context rather than an activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            mIntentData.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(mIntentData);
        }else if(title=="《个人信息清单》"){
            val data=  MyBundleData.setKeyData(AppConst.userManifestUrl,title);
            val mIntentData = Intent(AppClient.appContext, WebViewActivity::class.java).putExtras(data)
            mIntentData.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(mIntentData);
        }else if (numberInterface!=null){
            // Only the exact title 用户协议 maps to 0; every other title, including a mistyped one,
            // maps to 1.
            numberInterface.numberEvent( if ( title=="用户协议") 0 else 1 )
        }
    }

}
