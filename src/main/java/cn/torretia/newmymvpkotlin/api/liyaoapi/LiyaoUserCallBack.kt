/*
 * Function objects used as handlers for user requests. The success handlers store the user through
 * LiyaoRefreshUserData.updateUserData and report true. The logout and cancel error handlers toast
 * the message and report false. BaseInfoError logs the message, then either retries or gives up.
 * baseInfoNumber is a shared retry budget: each retry spends one, and both a BaseInfoSuccess and
 * an exhausted budget reset it to 2.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

//游客登录成功：保存用户信息
class LoginTourFirstSuccess(private val tf: TFInterface?) : (LoginUserData) -> Unit {
    override fun invoke(it: LoginUserData) {
        LiyaoRefreshUserData.updateUserData(it)
        tf?.tfChoose(true)
    }
}

//基础信息成功：保存用户信息，重试次数复位
class BaseInfoSuccess(private val tf: TFInterface?) : (LoginUserData) -> Unit {
    override fun invoke(it: LoginUserData) {
        LiyaoRefreshUserData.baseInfoNumber = 2
        LiyaoRefreshUserData.updateUserData(it)
        tf?.tfChoose(true)
    }
}

//基础信息失败：次数未用完就重试，用完后复位并回调false
class BaseInfoError(private val tf: TFInterface?) : (String) -> Unit {
    override fun invoke(it: String) {
        showLog(it)
        if (LiyaoRefreshUserData.baseInfoNumber > 0) {
            // Example: starting from 2, the first two failures each retry (2 to 1, then 1 to 0),
            // and the third resets to 2 and reports false, so one cycle makes up to three
            // attempts.
            LiyaoRefreshUserData.baseInfoNumber--
            LiyaoRefreshUserData.baseInfo(tf)
        } else {
            LiyaoRefreshUserData.baseInfoNumber = 2
            tf?.tfChoose(false)
        }
    }
}

//退出登录失败
class LoginOutError(private val tf: TFInterface) : (String) -> Unit {
    override fun invoke(it: String) {
        showToast(it)
        tf.tfChoose(false)
    }
}

//注销失败
class CancelLoginError(private val tf: TFInterface) : (String) -> Unit {
    override fun invoke(it: String) {
        showToast(it)
        tf.tfChoose(false)
    }
}
