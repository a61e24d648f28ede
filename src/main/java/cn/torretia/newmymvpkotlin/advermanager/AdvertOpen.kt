/*
 * Shows a splash advert in the given ViewGroup and reports through endCall when the app may move
 * on. showAdvertOpen looks up the advert, runs the throttled permission request, loads the splash
 * ad and shows it once it has rendered. A missing advert, a load or render failure, or closing the
 * ad each calls endCall.tfChoose(true). Each show or click of the ad is reported to a server
 * through onAdClickedAndonAdShow.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.davertdata.FhadClickRateModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterface

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.google.gson.Gson

class AdvertOpen(private val endCall: TFInterface, private val activity: AppCompatActivity,
                 private val viewGroup: ViewGroup) {

    fun showAdvertOpen(advertType: String) {
        val model = AdvertDataType.getAdvertData(advertType)
        if (null == model) {
            endCall.tfChoose(true)
            return
        }
        checkPermission(AppClient.appContext, model)
        val adNative = TTAdConfigManager.init(AppClient.appContext, model.advert_param_0)?.createAdNative(activity)
        val slot = AdSlot.Builder().setCodeId(model.advert_param_1)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920 + getStatusBarHeight(activity))
            .build()
        adNative?.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Nothing happens on load; the view is attached only once rendering succeeds.
            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {

            }

            override fun onSplashLoadFail(error: CSJAdError) {
                endCall.tfChoose(true)
            }

            override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                // The container is cleared before the splash view is shown, and the show, click
                // and close listeners are set after that.
                viewGroup.removeAllViews()
                splashAd.showSplashView(viewGroup)
                splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        onAdClickedAndonAdShow(model, "show")
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        onAdClickedAndonAdShow(model, "click")
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        endCall.tfChoose(true)
                    }
                })
            }

            override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                endCall.tfChoose(true)
            }
        }, 3500)
    }

    /**
     * Reads the status bar height by reflection on the platform's internal dimen class. Any
     * failure is printed and 0 is returned.
     */
    private fun getStatusBarHeight(activity: AppCompatActivity): Int {
        var statusBarHeight = 0
        try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val o = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field[o] as Int
            statusBarHeight = activity.resources.getDimensionPixelSize(x)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return statusBarHeight
    }

    /**
     * Builds a report holding the device id, the advert's aid (null when model is null) and the
     * flag "show" or "click", then posts it as JSON. Both callbacks are empty, so the result is
     * ignored.
     */
    internal fun onAdClickedAndonAdShow(model: AdvertData?, flag: String) {
        val data = FhadClickRateModel(null, null, null, null, null, null, null, 0)
        data.f_CreateUserId = AppClient.userData.my_device_id
        data.f_AppName = "com.sqntech.cool"
        data.f_VersionCode = 459
        data.f_InfoId = model?.aid
        data.f_Info1 = flag
        data.f_Channel = "xiaomi"
        AdvertRetrofitManager.apiRequest
            .postInfoView(Gson().toJson(data))
            .enqueue(AdvRequsetCallBack<Any>().setCall({}, {}))
    }

    /**
     * Requests the SDK permissions at most once every 48 * 60 * 60 * 1000 = 172,800,000 ms, which
     * is 48 hours. A missing stored time reads as 0, so the first call always goes ahead.
     */
    fun checkPermission(context: Context, model: AdvertData?) {
        val sp = context.getSharedPreferences("permission", Context.MODE_PRIVATE)
        val lastCheckTime = sp.getLong("last_adv_permission_time", 0)
        if (System.currentTimeMillis() - lastCheckTime < 48 * 60 * 60 * 1000) return

        // The time is saved before the request, so the next 48 hours are skipped even when the
        // manager is null and no request is made.
        context.getSharedPreferences("permission", Context.MODE_PRIVATE).edit()
            .putLong("last_adv_permission_time", System.currentTimeMillis()).apply()

        val manager = TTAdConfigManager.init(context, model?.advert_param_0)
        manager?.requestPermissionIfNecessary(context)
    }

}
