/*
 * Loads one template banner ad through the ad SDK for a configured advert location and places it
 * in the given container. showAdvertBanner looks up the location's settings and requests the ad.
 * When the ad loads, bindAdListener attaches the interaction, dislike and download listeners
 * before the ad is rendered. The container is filled only once rendering succeeds. If the user
 * dislikes the ad, the container is cleared and, when imageId is positive, that image is shown in
 * its place.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AdvertDislikeDialog
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class AdvertBanner(private val bannerLL: LinearLayout, private val imageId: Int) {

    /**
     * Returns without loading when no advert data matches the type, which includes an empty list
     * or a user status of "2". advert_param_0 configures the SDK manager and advert_param_1 is the
     * slot code id.
     */
    fun showAdvertBanner(advertType: String) {
        val model = AdvertDataType.getAdvertData(advertType) ?: return
        val manager = TTAdConfigManager.init(AppClient.appContext, model.advert_param_0)
        manager!!.createAdNative(AppClient.appContext)
            .loadBannerExpressAd(AdSlot.Builder()
                .setCodeId(model.advert_param_1)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(model.width, model.height) //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), object : TTAdNative.NativeExpressAdListener {
                // Load errors only show the message as a toast, and the container keeps whatever
                // it already held.
                override fun onError(code: Int, message: String) {
                    message.showToast()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    // Only the first ad is used. It slides every 10 * 1000 = 10000 ms, and it is
                    // rendered after the listeners are bound.
                    ads[0].run {
                        setSlideIntervalTime(10 * 1000)
                        bindAdListener(this)
                        render()
                    }
                }
            })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                AppClient.appContext.getString(R.string.AdClicked).showToast()
            }

            override fun onAdShow(view: View, type: Int) {
                "广告展示".showLog()
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                "onRenderFail".showLog()
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Clearing first leaves a single ad view in the container each time a render
                // succeeds.
                bannerLL.removeAllViews()
                bannerLL.addView(view)
            }
        })
        bindDislike(ad, false)
        // The download listener is attached only for ads whose interaction type is download, and
        // its callbacks take no action.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
    }

    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeDialog(AdvertDislikeDialog(bannerLL.context).setOnDislikeItemClick {
            bannerLL.removeAllViews()
            // With an imageId of 0 or less, the container stays empty after a dislike.
            if (imageId > 0) {
                val view = ImageView(bannerLL.context)
                view.setImageResource(imageId)
                bannerLL.addView(view)
            }
        })
    }

}
