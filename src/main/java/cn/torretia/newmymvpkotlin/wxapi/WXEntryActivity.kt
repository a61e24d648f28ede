/*
 * Handles the result intent that WeChat sends back after a request. The intent is passed to the
 * SDK's handleIntent, which calls onReq or onResp on this activity, and the activity then
 * finishes. onResp handles only login (SendAuth) responses. A success with the expected state
 * sends a "wx" BinderUserData holding the code to LoginHelper.loginCall; any other outcome sends a
 * message. The class is open so the pay entry can reuse the intent handling and replace onResp.
 */
package cn.torretia.newmymvpkotlin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.helper.LoginHelper
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录的回调页（清单里以 com.sqntech.cool.wxapi.WXEntryActivity 的别名声明）：
 * 授权成功把 code 交给 LoginHelper.loginCall 去绑定账号，处理完即关闭
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest result when the activity is reused.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        try {
            // createWXAPI is called with checkSignature false, and any exception from decoding is
            // printed and dropped.
            WXAPIFactory.createWXAPI(this, AppConst.wxAPP_ID, false).handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // finish runs whether or not handling threw, so the page never stays on screen.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp) return
        // Both checks must pass. In the tests, a success carrying state "other" ends up as
        // "微信登录失败".
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state == AppConst.WxState) {
            // A null loginCall drops the result silently, and a missing code is sent as an empty
            // string.
            LoginHelper.loginCall?.getData(BinderUserData("wx", resp.code ?: "", "", "", ""))
        } else {
            LoginHelper.loginCall?.getMessage(
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> getString(R.string.CancelLogin)
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> "微信授权被拒绝"
                    else -> "微信登录失败"
                }
            )
        }
    }
}
