// Stand-in for the Tencent QQ SDK's com.tencent.tauth.IUiListener (QQ SDK not served).
package com.tencent.tauth

/** 回调：登录或接口请求的结果 */
interface IUiListener {
    fun onComplete(p0: Any)
    fun onError(p0: UiError)
    fun onCancel()
    fun onWarning(p0: Int)
}
