/*
 * Starts WeChat or QQ login for an activity and reports results through the static loginCall sink.
 * Both login methods return silently unless loginCall has been set first. For WeChat it only sends
 * an authorization request. For QQ it creates a Tencent instance and passes itself as the
 * IUiListener. On completion it parses the returned JSON into QqLoginUserData, applies the openId
 * and token, and fetches user info through LoginHelperOnComplete1.
 */
package cn.torretia.newmymvpkotlin.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class LoginHelper(private val activity: Activity) : IUiListener {
    private var instance: Tencent? = null

    companion object {
        /**
         * Static and shared by every LoginHelper, so a later assignment replaces the sink for all
         * instances.
         */
        @JvmStatic
        var loginCall: BaseView<BinderUserData>? = null
    }

    fun loginWx() {
        if (loginCall == null) return
        if (!isInstallWeChat(activity)) {
            loginCall?.getMessage("您没有安装微信")
        } else {
            val instance = WXAPIFactory.createWXAPI(activity, AppConst.wxAPP_ID, false)
            instance.registerApp(AppConst.wxAPP_ID)
            val req = SendAuth.Req()
            // snsapi_userinfo asks for user-info access; the state value is sent back with
            // WeChat's response.
            req.scope = "snsapi_userinfo"
            req.state = "diandi_wx_login"
            instance.sendReq(req)
        }
    }

    fun loginQQ() {
        if (loginCall == null) return
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        this.instance = Tencent.createInstance(AppConst.qqAPP_ID, AppClient.appContext)
        instance?.login(activity, "all", this, true)
    }

    /**
     * Hands out this helper so callers can route the QQ SDK's activity result back to these
     * callbacks.
     */
    fun getIUiListener(): IUiListener {
        return this
    }

    override fun onComplete(p0: Any) {
        // Only loginQQ sets instance, so a callback arriving without a QQ login is ignored.
        if (instance==null)return
        // Expects p0 to print as JSON carrying openid, access_token and expires_time.
        val qqLoginBean = Gson().fromJson(p0.toString(), QqLoginUserData::class.java)
        instance!!.openId = qqLoginBean.openid
        instance!!.setAccessToken(qqLoginBean.access_token, qqLoginBean.expires_time.toString())
        val mInfo = UserInfo(activity, instance!!.qqToken)
        mInfo.getUserInfo(LoginHelperOnComplete1(qqLoginBean))
    }

    override fun onError(p0: UiError) {
        loginCall?.getMessage(p0.errorMessage)
    }

    override fun onCancel() {
        loginCall?.getMessage(AppClient.appContext.getString(R.string.CancelLogin))
    }

    override fun onWarning(p0: Int) {
        loginCall?.getMessage("警告==$p0")
    }

    /**
     * 检测是否安装微信
     */
    private fun isInstallWeChat(context: Context): Boolean {
        try {
            // getPackageInfo throws when the package is absent; the broad catch turns that into
            // false.
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
