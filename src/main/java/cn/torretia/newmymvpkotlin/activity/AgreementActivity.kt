/*
 * Only a Boolean true in bundle slot 0 opens the user agreement; anything else, including no
 * value, opens the privacy policy.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.tool.AppConst

/**
 * 协议页：参数 0 为 true 显示用户协议，false 显示隐私政策
 */
class AgreementActivity : WebViewActivity() {

    override fun initData() {
        val isUser = getBundleData(0) as? Boolean ?: false
        show(if (isUser) AppConst.userUrl else AppConst.privateUrl, if (isUser) "用户协议" else "隐私政策")
    }
}
