/*
 * Shows a list of VIP plans and starts a payment for the chosen one. initData fetches the plans
 * with a Retrofit call and fills a horizontal list, with the first plan chosen until the user taps
 * another. The pay buttons check that a plan is chosen, that the agreement checkbox is ticked and
 * that the user is logged in, then pass the channel and plan to the presenter. The presenter
 * replies through getMessage or getSuccessful, and each one closes the loading dialog opened in
 * payStart.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torretia.newmymvpkotlin.adapter.VipAdapter
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import cn.torretia.newmymvpkotlin.data.liyaodata.VipData
import cn.torretia.newmymvpkotlin.databinding.ActivityVipBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.presenter.VipPresenter
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import retrofit2.Call

class VipActivity : BaseMVPActivity<ActivityVipBinding, String, VipPresenter>() {

    /**
     * Kept as a field so onDestroy can cancel a request that is still running.
     */
    private var vipConfig: Call<BaseContentBean<List<VipData>>>? = null

    override fun initData() {
        vipConfig = LiyaoRetrofitManager.apiRequest.getVipConfig()
        vipConfig?.enqueue(LiyaoRequsetCallBack({ t ->
            if (!isFinish()) {
                setAdapter(t)
            }
        }, { error ->
            showToast(error)
        }))

        binding.apply {
            tvAliPay.setOnClickListener {
                // payData stays null until the config request returns a non-empty list, so a tap
                // before then, or after an empty reply, only shows the warning toast.
                if (payData == null) {
                    showToast("支付数据异常！")
                } else {
                    // The channel string, "ali" or "wx", goes unchanged to the presenter as the
                    // payment type.
                    payStart("ali")
                }
            }
            tvWxPay.setOnClickListener {
                if (payData == null) {
                    showToast("支付数据异常！")
                } else {
                    payStart("wx")
                }
            }

            tvVipUrl.setOnClickListener {
                val data = arrayOf(AppConst.vipUrl, "会员协议")
                val intent =
                    Intent(AppClient.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(*data))
                // The Intent is started from the application context rather than from this
                // activity, and Android needs FLAG_ACTIVITY_NEW_TASK for that.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppClient.appContext.startActivity(intent)
            }
            // f_PayChannel "1" hides the Ali button and "2" hides the WeChat button. Any other
            // value, or a null app setting, keeps both buttons.
            AppConst.dataAdvertAppSet?.let {
                if (it.f_PayChannel == "1") {
                    tvAliPay.visibility = View.GONE
                } else if (it.f_PayChannel == "2") {
                    tvWxPay.visibility = View.GONE
                }
            }
            AppConst.dataAdvertAppSet?.let {
                // With f_PayConfirm "1" the user must tick the agreement box before paying. Any
                // other value hides the box and pre-ticks it, so payStart passes that check at
                // once.
                if (it.f_PayConfirm == "1") {
                    cbVip.isChecked = false
                    cbVip.visibility = View.VISIBLE
                } else {
                    cbVip.isChecked = true
                    cbVip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns true when the tap was handled (login redirect or payment started) and false when the
     * agreement is unticked. The click listeners ignore the result.
     */
    private fun payStart(payType: String): Boolean {
        if (binding.cbVip.isChecked) {
            if (!AppClient.userData.isLogin) {
                showToast("请登录之后再来吧！")
                val intent = Intent(AppClient.appContext, LoginActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppClient.appContext.startActivity(intent)

                return true
            }
            DialogManagerTool.openLoadingDialog(this@VipActivity, "正在支付中，请稍等！")
            // Both callers check payData for null before calling, so the non-null assertion rests
            // on that order.
            presenter.startGetData(payType, payData!!)
            return true
        } else {
            showToast("请先同意会员协议")
            return false
        }
    }


    /**
     * 获取失败
     * @param message String
     */
    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    /**
     * 获取成功
     * @param data String
     */
    override fun getSuccessful(data: String) {
        // The event names MyFragment as its target, so that fragment can refresh once this screen
        // closes.
        DialogManagerTool.dismissLoadingDialog()
        EventBus.postData(
            EventBusData(
                true,
                MyFragment::class.java.name,
                true
            )
        )
        finish()
    }

    /**
     * Defaults to the first plan in setAdapter and is replaced whenever the user taps a list item.
     */
    private var payData: VipData? = null

    private fun setAdapter(dataList: List<VipData>) {
        // An empty list leaves payData null, so a pay button only shows the warning toast.
        if (dataList.isNotEmpty()) payData = dataList.get(0)
        binding.rvVipList?.apply {
            adapter = VipAdapter(dataList, ItemDataOnClickCustom { v, p, data ->
                payData = data
            })
            layoutManager = LinearLayoutManager(this@VipActivity, LinearLayoutManager.HORIZONTAL, false)
            // Each call adds one more decoration. initData calls setAdapter once per reply, so the
            // gaps are added a single time.
            addItemDecoration(MyItemDecoration(30, 0, 30, 0))
        }
    }

    override fun onDestroy() {
        if (vipConfig != null) {
            vipConfig!!.cancel()
        }
        super.onDestroy()
    }
}
