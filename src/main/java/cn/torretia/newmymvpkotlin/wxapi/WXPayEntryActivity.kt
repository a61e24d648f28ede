/*
 * Reuses the parent's intent handling and finish, but its onResp forwards only payment responses
 * to PayHelper.onWxPayResp as an error code. Login and other responses are ignored here.
 */
package cn.torretia.newmymvpkotlin.wxapi

import cn.torretia.newmymvpkotlin.helper.PayHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

/**
 * 微信支付的回调页（清单里以 com.sqntech.cool.wxapi.WXPayEntryActivity 的别名声明）：
 * 把支付结果交给 PayHelper，处理完即关闭
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) PayHelper.onWxPayResp(resp.errCode)
    }
}
