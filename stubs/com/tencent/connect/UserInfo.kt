// Stand-in for the Tencent QQ SDK's com.tencent.connect.UserInfo (QQ SDK not served).
package com.tencent.connect

import android.content.Context
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/** 获取 QQ 用户资料：有授权时回报一份固定的资料（昵称 QQ用户，无头像），没有授权时回报失败 */
class UserInfo(private val context: Context, private val token: QQToken) {
    fun getUserInfo(listener: IUiListener) {
        if (token.openId.isNullOrEmpty() || token.accessToken.isNullOrEmpty()) {
            listener.onError(UiError(100030, "QQ授权信息缺失", token.openId))
            return
        }
        listener.onComplete(JSONObject().put("ret", 0).put("msg", "").put("nickname", "QQ用户")
            .put("figureurl_qq_1", "").put("figureurl_qq_2", ""))
    }
}
