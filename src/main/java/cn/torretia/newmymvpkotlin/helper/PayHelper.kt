/*
 * Turns an order JsonObject into a WeChat or Alipay payment and maps the result to three outcomes:
 * success goes to payCall.getData, while cancel and any other result go to payCall.getMessage. For
 * WeChat, gotoWxPay stores payCall in the companion and onWxPayResp takes it out once. For Alipay,
 * the blocking payV2 runs on a new thread and the mapped status is posted back with runOnUiThread.
 */
package cn.torretia.newmymvpkotlin.helper

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信、支付宝支付。成功交给 payCall.getData，失败交给 payCall.getMessage。
 * 微信的结果只从 WXPayEntryActivity 回来，所以发起时把 payCall 存在静态的 wxPayCall 里。
 */
class PayHelper(private val activity: AppCompatActivity, private val payCall: BaseView<String>) {

    /**
     * A single slot shared by all instances, so a later gotoWxPay replaces any callback that is
     * still waiting.
     */
    companion object {
        // 等待微信支付结果的回调，收到结果后清空
        private var wxPayCall: BaseView<String>? = null

        /** WXPayEntryActivity 收到 PayResp 时调用 */
        @JvmStatic
        fun onWxPayResp(errCode: Int) {
            // Cleared before dispatch, so each stored callback gets at most one result even if
            // onWxPayResp runs twice.
            val call = wxPayCall ?: return
            wxPayCall = null
            when (errCode) {
                BaseResp.ErrCode.ERR_OK -> call.getData("支付成功")
                BaseResp.ErrCode.ERR_USER_CANCEL -> call.getMessage("支付已取消")
                else -> call.getMessage("支付未完成")
            }
        }
    }

    fun gotoWxPay(order: JsonObject) {
        if (!isInstallWeChat()) {
            payCall.getMessage("您没有安装微信")
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, AppConst.wxAPP_ID, false)
        api.registerApp(AppConst.wxAPP_ID)
        // Each field is copied from the order as a string; a missing or JSON-null key becomes an
        // empty string instead of throwing.
        val req = PayReq().apply {
            appId = order.text("appid")
            partnerId = order.text("partnerid")
            prepayId = order.text("prepayid")
            packageValue = order.text("package")
            nonceStr = order.text("noncestr")
            timeStamp = order.text("timestamp")
            sign = order.text("sign")
        }
        // Stored before sendReq so the response can find it, and cleared again when sendReq
        // returns false.
        wxPayCall = payCall
        if (!api.sendReq(req)) {
            wxPayCall = null
            payCall.getMessage("微信支付启动失败")
        }
    }

    fun gotoAliPay(order: JsonObject) {
        val orderInfo = order.text("order_info")
        if (orderInfo.isEmpty()) {
            payCall.getMessage("支付数据异常！")
            return
        }
        // payV2 会阻塞到支付结束，只能在子线程调用
        Thread {
            val status = try {
                // An exception or a null result map leaves status null, which falls into the
                // not-completed message.
                PayTask(activity).payV2(orderInfo, true)?.get("resultStatus")
            } catch (e: Exception) {
                null
            }
            activity.runOnUiThread {
                // Only 9000 and 6001 are told apart; every other status, including null, reports
                // 支付未完成.
                when (status) {
                    "9000" -> payCall.getData("支付成功")
                    "6001" -> payCall.getMessage("支付已取消")
                    else -> payCall.getMessage("支付未完成")
                }
            }
        }.start()
    }

    private fun JsonObject.text(key: String): String {
        val value = get(key)
        return if (value == null || value.isJsonNull) "" else value.asString
    }

    private fun isInstallWeChat(): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, and that case returns false.
            activity.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
