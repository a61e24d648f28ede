// Stand-in for the Tencent QQ SDK's com.tencent.connect.UserInfo (QQ SDK not served).
package com.tencent.connect

import android.content.Context
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/** 获取 QQ 用户资料；QQ 的服务器连不上，只回报失败 */
class UserInfo(private val context: Context, private val token: QQToken) {
    fun getUserInfo(listener: IUiListener) {
        listener.onError(UiError(-1, "无法连接QQ服务器，获取用户信息失败", token.openId))
    }
}
