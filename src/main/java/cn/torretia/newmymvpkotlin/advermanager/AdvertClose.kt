package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogAdvertCloseBinding
import cn.torretia.newmymvpkotlin.dialog.AdvertDislikeDialog
import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 退出弹窗：确定要退出吗？ 有广告位时弹窗内显示一条模板广告
 */
class AdvertClose {
    private var dialog: Dialog? = null

    fun showAdvertClose(activity: Activity, location: String) {
        // The dialog is made once and shown again on later calls.
        dialog?.let {
            if (!it.isShowing) it.show()
            return
        }
        val binding = DialogAdvertCloseBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        this.dialog = dialog
        binding.tvCloseCancel.setOnClickListener { dialog.dismiss() }
        binding.tvCloseExit.setOnClickListener {
            //退出应用
            dialog.dismiss()
            AppClient.activityList.toList().forEach { it.finish() }
            activity.finish()
        }
        dialog.show()
        loadAdvert(activity, binding, location)
    }

    private fun loadAdvert(activity: Activity, binding: DialogAdvertCloseBinding, location: String) {
        // No slot for this location, or user status "2": the dialog has no ad.
        val model = AdvertDataType.getAdvertData(location) ?: return
        TTAdConfigManager.init(activity, model.advert_param_0)?.createAdNative(activity)
            ?.loadNativeExpressAd(AdSlot.Builder()
                .setCodeId(model.advert_param_1)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(model.width, model.height)
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    "退出弹窗广告加载失败 $code $message".showLog()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    val ad = ads.firstOrNull() ?: return
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                        }

                        override fun onAdShow(view: View, type: Int) {
                            "退出弹窗广告展示".showLog()
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            "退出弹窗广告渲染失败 $msg".showLog()
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            binding.flAdvert.removeAllViews()
                            binding.flAdvert.addView(view)
                            binding.flAdvert.visibility = View.VISIBLE
                        }
                    })
                    // 不感兴趣：去掉广告
                    ad.setDislikeDialog(AdvertDislikeDialog(activity).setOnDislikeItemClick {
                        binding.flAdvert.removeAllViews()
                        binding.flAdvert.visibility = View.GONE
                    })
                    ad.render()
                }
            })
    }
}
