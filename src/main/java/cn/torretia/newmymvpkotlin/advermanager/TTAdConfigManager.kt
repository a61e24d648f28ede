package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import cn.torretia.newmymvpkotlin.R
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 广告 SDK 初始化：每个广告应用 id 只初始化一次，换 id 时重新初始化。
 */
object TTAdConfigManager {
    private var initAppId: String? = null

    fun init(context: Context, appId: String?): TTAdManager? {
        // An empty id is not passed to the SDK; the manager is still returned.
        if (!appId.isNullOrEmpty() && appId != initAppId) {
            TTAdSdk.init(context, TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.app_name))
                .build())
            initAppId = appId
        }
        return TTAdSdk.getAdManager()
    }
}
