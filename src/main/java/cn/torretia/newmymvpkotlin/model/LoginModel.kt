/*
 * Runs a third-party login and then binds the account on the backend. getData installs a loginCall
 * that forwards messages and passes user data to bindUser. It then starts WeChat or QQ login
 * through a new LoginHelper. bindUser enqueues the bind request and, on success, records the login
 * state.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.helper.LoginHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import com.tencent.tauth.IUiListener

class LoginModel : BaseModel<String>() {
    private lateinit var loginHelper: LoginHelper
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        // Key "0" must hold a Boolean, true meaning WeChat; a missing key or another type makes
        // this cast throw.
        val isWx = map["0"] as Boolean
        LoginHelper.loginCall = BaseViewCustom(
            getMessage = { postMessage(it) },
            getData = { bindUser(it) }
        )
        // Throws if no activity is attached.
        loginHelper = LoginHelper(getActivity()!!)
        if (isWx) loginHelper.loginWx() else loginHelper.loginQQ()
    }

    /**
     * loginHelper is lateinit, so calling this before getData throws
     * UninitializedPropertyAccessException.
     */
    fun getIUiListener(): IUiListener {
        return loginHelper.getIUiListener()
    }

    private fun bindUser(bindData: BinderUserData) {
        val bindUser = LiyaoRetrofitManager.apiRequest.bindUser(
            bindData.code,
            bindData.account,
            bindData.avatar,
            bindData.nickname,
            bindData.mobile,
        )
        addCall(bindUser)
        // On success the login flag is set both in memory and in shared preferences, and
        // bindData.code is stored as loginType.
        bindUser.enqueue(LiyaoRequsetCallBack(
            getMessage = { postMessage(it) },
            getData = {
                AppClient.userData.isLogin = true
                AppClient.sharedPf.setDataBoolean("isLogin", true)
                AppClient.sharedPf.setDataString("loginType", bindData.code)
                LiyaoRefreshUserData.updateUserData(it)
                postSuccessful("登录成功！")
            }
        ))
    }
}
