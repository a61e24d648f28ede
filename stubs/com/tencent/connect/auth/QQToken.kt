// Stand-in for the Tencent QQ SDK's com.tencent.connect.auth.QQToken (QQ SDK not served).
package com.tencent.connect.auth

/** 授权信息：appId、openId 与 access token */
class QQToken(val appId: String) {
    var openId: String? = null
    var accessToken: String? = null
    var expiresIn: String? = null
}
