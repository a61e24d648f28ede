/*
 * Handles the QQ user-info response once the QQ login has given an openid. It parses the response
 * as JSON. On success it passes a BinderUserData of type qq, with the openid, avatar and nickname,
 * to LoginHelper.loginCall. Parse failures, non-zero ret, errors, cancel and warnings all go to
 * loginCall.getMessage instead.
 */
package cn.torretia.newmymvpkotlin.helper

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ 用户资料的回调：取昵称和头像，连同 openid 交给 LoginHelper.loginCall 去绑定账号
 */
class LoginHelperOnComplete1(private val qqLoginBean: QqLoginUserData) : IUiListener {

    override fun onComplete(p0: Any) {
        // A JSONObject is used as is; anything else is parsed from its string form. A parse
        // failure reports the problem and stops.
        val json = try {
            p0 as? JSONObject ?: JSONObject(p0.toString())
        } catch (e: Exception) {
            LoginHelper.loginCall?.getMessage("QQ用户信息解析失败")
            return
        }
        // ret 不为 0 表示获取资料失败
        if (json.optInt("ret", 0) != 0) {
            LoginHelper.loginCall?.getMessage(json.optString("msg", "获取QQ用户信息失败"))
            return
        }
        // optString returns an empty string for a missing key, so a missing nickname or avatar
        // arrives empty rather than null.
        val nickname = json.optString("nickname")
        // 优先用 100x100 的头像，没有时用 40x40 的
        val avatar = json.optString("figureurl_qq_2").ifEmpty { json.optString("figureurl_qq_1") }
        LoginHelper.loginCall?.getData(BinderUserData("qq", qqLoginBean.openid, avatar, nickname, ""))
    }

    override fun onError(p0: UiError) {
        LoginHelper.loginCall?.getMessage(p0.errorMessage)
    }

    override fun onCancel() {
        LoginHelper.loginCall?.getMessage(AppClient.appContext.getString(R.string.CancelLogin))
    }

    override fun onWarning(p0: Int) {
        LoginHelper.loginCall?.getMessage("警告==$p0")
    }
}
