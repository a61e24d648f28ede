/*
 * Sends account requests through LiyaoRetrofitManager and keeps the shared AppClient.userData in
 * step with them, writing each changed field to AppClient.sharedPf so it survives restarts. Each
 * request is enqueued with a LiyaoRequsetCallBack built from a success handler and a failure
 * handler. Logout and account cancellation both end by clearing local data and then running the
 * tourist login. They report to the caller only after that second request answers.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast

object LiyaoRefreshUserData {

    //首次免登录
    fun loginTourFirst(tfInterface: TFInterface?) {
        // A failure shows a toast and answers false, so callers waiting on it go on.
        LiyaoRetrofitManager.apiRequest.loginTourFirst().enqueue(LiyaoRequsetCallBack(
                LoginTourFirstSuccess(tfInterface),
                { it ->
                    showToast(it)
                    tfInterface?.tfChoose(false)
                }
        ))
    }
    //获取基础信息
    internal var baseInfoNumber = 2
    fun baseInfo(tfInterface: TFInterface?) {
        // The request is skipped when the token holds the text "null", and the tfInterface is then
        // never called, so a caller must not wait on it. Tokens cleared by cancelUserData become
        // "0" and still pass this check.
        if (AppClient.userData.token != "null")
            LiyaoRetrofitManager.apiRequest.baseInfo().enqueue(LiyaoRequsetCallBack(
                    BaseInfoSuccess(tfInterface),
                    BaseInfoError(tfInterface)
            ))
    }
    //更新用户信息
    fun updateUserData(it: LoginUserData) {
        // Only fields the server sent overwrite the in-memory values; a null field keeps the old
        // one.
        it.token?.let { AppClient.userData.token = it }
        it.user_id?.let { AppClient.userData.userid = it }
        it.nickname?.let { AppClient.userData.userName = it }
        it.avatar?.let { AppClient.userData.avatar = it }
        it.status?.let { AppClient.userData.status = it }
        it.vip_expire_date?.let { AppClient.userData.userVipTime = it }

        // All six values are stored each time, so fields that were null in the reply are rewritten
        // with what was already held.
        AppClient.sharedPf.setDataString("token", AppClient.userData.token)
        AppClient.sharedPf.setDataString("userid", AppClient.userData.userid)
        AppClient.sharedPf.setDataString("userName", AppClient.userData.userName)
        AppClient.sharedPf.setDataString("avatar", AppClient.userData.avatar)
        AppClient.sharedPf.setDataString("status", AppClient.userData.status)
        AppClient.sharedPf.setDataString("userVipTime", AppClient.userData.userVipTime)
    }

    /*
    退出登录
     */
    fun loginOut(tfInterface: TFInterface) {
        LiyaoRetrofitManager.apiRequest.loginOut().enqueue(LiyaoRequsetCallBack(
                {
                    // Local data is cleared before the tourist login so that the new tourist token
                    // replaces the old one. The caller hears true once that tourist login answers,
                    // whether or not it succeeds, since the logout itself went through.
                    cancelUserData()
                    loginTourFirst(TFInterfaceCustom {
                        tfInterface.tfChoose(true)
                    })
                },
                LoginOutError(tfInterface)
        ))
    }
    /*
    注销登录
     */
    fun cancelLogin(tfInterface: TFInterface) {
        // Same flow as loginOut, but against the cancel endpoint and with CancelLoginError on
        // failure.
        LiyaoRetrofitManager.apiRequest.cancel().enqueue(LiyaoRequsetCallBack(
                {
                    cancelUserData()
                    loginTourFirst(TFInterfaceCustom {
                        tfInterface.tfChoose(true)
                    })
                },
                CancelLoginError(tfInterface)
        ))
    }


    /**
     * Resets the identity fields to "0" in memory and in storage, while userName and avatar are
     * left as they were.
     */
    internal fun cancelUserData(){
        AppClient.userData.isLogin = false
        AppClient.userData.token = "0"
        AppClient.userData.userid = "0"
        AppClient.userData.status = "0"
        AppClient.userData.userVipTime = "0"
        AppClient.sharedPf.setDataBoolean("isLogin", false)
        AppClient.sharedPf.setDataString("token",AppClient.userData.token )
        AppClient.sharedPf.setDataString("userid",  AppClient.userData.userid)
        AppClient.sharedPf.setDataString("status",AppClient.userData.status)
        AppClient.sharedPf.setDataString("userVipTime", AppClient.userData.userVipTime)
    }
}
