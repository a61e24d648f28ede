// Stand-in for the Tencent QQ SDK's com.tencent.tauth.Tencent (QQ SDK not served; sign-in is not rebuilt).
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.connect.auth.QQToken
import org.json.JSONObject

/**
 * QQ 登录入口：没有安装 QQ 时回报错误；装了 QQ 就打开 QQ 的授权页，
 * 结果由 onActivityResultData 从返回的 "key_response" 取出。
 */
class Tencent private constructor(appId: String) {
    val qqToken = QQToken(appId)

    var openId: String?
        get() = qqToken.openId
        set(value) {
            qqToken.openId = value
        }

    fun setAccessToken(token: String, expires: String) {
        qqToken.accessToken = token
        qqToken.expiresIn = expires
    }

    /**
     * The qrcode flag is ignored, and without QQ installed this only reports an error; the SDK can
     * instead fall back to a web or QR-code login.
     */
    fun login(activity: Activity, scope: String, listener: IUiListener, qrcode: Boolean) {
        try {
            activity.packageManager.getPackageInfo(QQ_PACKAGE, 0)
        } catch (e: Exception) {
            listener.onError(UiError(-1, "您还未安装QQ", null))
            return
        }
        try {
            val intent = Intent().setClassName(QQ_PACKAGE, "com.tencent.open.agent.AgentActivity")
                .putExtra("client_id", qqToken.appId)
                .putExtra("scope", scope)
            activity.startActivityForResult(intent, REQUEST_LOGIN)
        } catch (e: Exception) {
            listener.onError(UiError(-2, "无法打开QQ授权页面", e.message))
        }
    }

    companion object {
        private const val QQ_PACKAGE = "com.tencent.mobileqq"
        private const val REQUEST_LOGIN = 11101
        // 隐私合规开关，这里无事可做
        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean, model: String) {
        }

        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent {
            return Tencent(appId)
        }

        /** 把 QQ 授权页返回的结果交给 listener */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean {
            if (listener == null) return false
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel()
                return true
            }
            val response = data?.getStringExtra("key_response")
            if (response.isNullOrEmpty()) {
                listener.onError(UiError(-3, "QQ授权没有返回数据", null))
                return true
            }
            try {
                listener.onComplete(JSONObject(response))
            } catch (e: Exception) {
                listener.onError(UiError(-4, "QQ授权数据解析失败", e.message))
            }
            return true
        }
    }
}
