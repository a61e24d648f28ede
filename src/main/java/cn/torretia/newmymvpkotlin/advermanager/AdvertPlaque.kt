/*
 * Loads one interstitial express ad for a location. The slot config from AdvertDataType gives the
 * ad app id, which initialises the SDK, along with the slot id and the view size for the request.
 * Only the first loaded ad is kept; it is rendered and is shown only after rendering succeeds
 * while the activity is still alive. Show and click events are reported through AdvertOpen, and
 * load and render failures are only logged.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 插屏广告：主页（mainadmulti）和从后台回来时（activemulti）
 */
class AdvertPlaque {

    fun advertPlaqueShow(activity: Activity, location: String) {
        // No slot for this location, or user status "2": nothing is shown.
        val model = AdvertDataType.getAdvertData(location) ?: return
        // If the SDK returns no manager, the safe-call chain ends and no request is made.
        TTAdConfigManager.init(activity, model.advert_param_0)?.createAdNative(activity)
            ?.loadInteractionExpressAd(AdSlot.Builder()
                .setCodeId(model.advert_param_1)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(model.width, model.height)
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    "插屏广告加载失败 $code $message".showLog()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    // An empty result ends here without a log.
                    val ad = ads.firstOrNull() ?: return
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            // Reports are sent only when the activity is an AppCompatActivity;
                            // otherwise report does nothing.
                            report(activity, model, "click")
                        }

                        override fun onAdShow(view: View, type: Int) {
                            report(activity, model, "show")
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            "插屏广告渲染失败 $msg".showLog()
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            // The screen may have closed while the ad loaded.
                            if (activity.isFinishing || activity.isDestroyed) return
                            ad.showInteractionExpressAd(activity)
                        }
                    })
                    // Rendering starts only after the listener is attached, so onRenderSuccess and
                    // onRenderFail reach it.
                    ad.render()
                }
            })
    }

    /** 展示/点击上报，与开屏广告相同 */
    private fun report(activity: Activity, model: AdvertData, flag: String) {
        (activity as? AppCompatActivity)?.let { AdvertOpen(TFInterfaceCustom {}, it, FrameLayout(it)).onAdClickedAndonAdShow(model, flag) }
    }
}
