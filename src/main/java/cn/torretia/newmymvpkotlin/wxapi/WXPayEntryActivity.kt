package cn.torretia.newmymvpkotlin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.torretia.newmymvpkotlin.helper.PayHelper
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付的回调页（清单里以 com.sqntech.cool.wxapi.WXPayEntryActivity 的别名声明）：
 * 把支付结果交给 PayHelper，处理完即关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        try {
            WXAPIFactory.createWXAPI(this, AppConst.wxAPP_ID, false).handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) PayHelper.onWxPayResp(resp.errCode)
    }
}
