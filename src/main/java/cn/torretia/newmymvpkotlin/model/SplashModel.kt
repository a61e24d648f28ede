/*
 * Loads the splash advert list once the user session is ready. getData first refreshes the
 * existing session, or starts a first-time tourist login, through LiyaoRefreshUserData, and its
 * callback runs getUserData. That method then sends two independent requests: one stores the app
 * settings in AppConst, and the other reports the advert list through postSuccessful or
 * postMessage.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.showLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.HashMap

class SplashModel:BaseModel<List<AdvertData>>() {

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        // A session counts as existing only when neither userid nor token equals "0". The callback
        // ignores the refresh result, so adverts load even if the refresh fails.
        if(AppClient.userData.userid!="0"&&AppClient.userData.token!="0"){
            LiyaoRefreshUserData.baseInfo(TFInterfaceCustom { getUserData() })
        }else{
            //看是不是第一次登陆
            LiyaoRefreshUserData.loginTourFirst(TFInterfaceCustom { getUserData() })
        }
    }

    private fun getUserData(){
        val map = HashMap<String, Any>()
        map["code"] =0
        val jsonObject = JsonObject().apply {
            addProperty("F_Package", "com.sqntech.cool")
            addProperty("F_Channel", "xiaomi")
            addProperty("F_VersionCode", 459)
            addProperty("IsAgree", 0)
            addProperty("Brand", android.os.Build.MANUFACTURER.lowercase())
        }
        // The settings request body goes under "stringEntity", with "code" set to 0.
        map["stringEntity"]=jsonObject
        // 获取通道和配置
        val appSetCall = AdvertRetrofitManager.apiRequest.getAppSet(map)
            .also { addCall(it) }
        appSetCall.enqueue(AdvRequsetCallBack<AdvertAppSet>()
            .setCall({
                // If the request fails, the settings cached under "dataAdvertAppSet" are used
                // instead, but only when that cache does not hold the text "null".
                AppConst.setAdvertAppSet(it)},
                {str->
                    //读取缓存
                    val dataString = AppClient.sharedPf.getDataString("dataAdvertAppSet")
                    if (dataString != "null"){
                        val appSet = Gson().fromJson(dataString, AdvertAppSet::class.java)
                        AppConst.setAdvertAppSet(appSet)
                    }
                    showLog(str)
                })
        )
        // These query values repeat the hard-coded package, channel and version code from the JSON
        // body, so both must be changed together.
        val map2 = HashMap<String, Any>()
        map2["versionCode"] =459
        map2["channel"] ="xiaomi"
        map2["appName"] ="com.sqntech.cool"
        val adDataCall = AdvertRetrofitManager.apiRequest.getSpAdData(map2)
            .also { addCall(it) }
        // Neither request waits for the other, so the advert list can be posted before the app
        // settings are set.
        adDataCall.enqueue(AdvRequsetCallBack<List<AdvertData>>()
            .setCall({postSuccessful(it)},{postMessage(it)})
        )
    }
}
