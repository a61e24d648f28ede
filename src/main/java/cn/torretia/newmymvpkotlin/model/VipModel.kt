/*
 * Runs a VIP purchase: the map entry "0" holds the payment method and entry "1" holds the VipData.
 * An order is created for the chosen method, and its response is passed to PayHelper. When
 * PayHelper reports success, the user data is refreshed before success is posted.
 */
package cn.torretia.newmymvpkotlin.model

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.data.liyaodata.VipData
import cn.torretia.newmymvpkotlin.helper.PayHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import java.util.HashMap

class VipModel:BaseModel<String>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        //支付方式：wx、ali
        val wxAli = map["0"] as String//第一个参数 支付方式
        val vipData = map["1"] as VipData//第二个参数 实体数据类
        // getActivity() must return an AppCompatActivity, or this cast throws.
        val payHelper = PayHelper(getActivity() as AppCompatActivity, BaseViewCustom({
            payResult ->
            //支付成功了，把用户信息重新刷新
            LiyaoRefreshUserData.baseInfo(TFInterfaceCustom({it->
                if (it){
                    postSuccessful("支付成功！")
                }else{
                    postMessage("刷新数据失败，请稍后试试！")
                }
            }))
        },{
            //支付失败了
            payErrMsg ->
            postMessage(payErrMsg)
        }))
        // Any method other than "wx" takes the Alipay branch.
        if (wxAli=="wx"){
            //去微信支付
            LiyaoRetrofitManager.apiRequest.orderWx(vipData.config_id,wxAli)
                .also {addCall(it)}
                .enqueue(LiyaoRequsetCallBack(
                    {
                        payHelper.gotoWxPay(it)
                    },
                    {
                        postMessage(it)
                    }))
        }else{
            //去支付宝支付
            LiyaoRetrofitManager.apiRequest.orderAli(vipData.config_id,wxAli)
                .also {addCall(it)}
                .enqueue(LiyaoRequsetCallBack(
                    {
                        payHelper.gotoAliPay(it)
                    },
                    {
                        postMessage(it)
                    }))
        }
    }
}
