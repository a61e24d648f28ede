// Stand-in for the Tencent QQ SDK's com.tencent.tauth.UiError (QQ SDK not served).
package com.tencent.tauth

class UiError(
    @JvmField val errorCode: Int,
    @JvmField val errorMessage: String,
    @JvmField val errorDetail: String?
)
