/*
 * Holds app-wide constants and the cached advert settings used to build a customer-service chat
 * URL. The string values are read from resources when the object is first touched, so
 * AppClient.appContext must be ready by then. setAdvertAppSet stores the settings both as JSON in
 * shared preferences and in memory. getContactUrl reads only the in-memory copy to assemble its
 * query string.
 */
package cn.torretia.newmymvpkotlin.tool

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet

import com.google.gson.Gson

object AppConst {
        val wxAPP_ID= AppClient.appContext.getString(R.string.WxAppId)
        //微信应用APPSECRET
         val WxAPP_SECRET = AppClient.appContext.getString(R.string.WxAppSecret)
        //微信登录回调状态码
        const val WxState ="diandi_wx_login"
        //Qq应用appId：
        val qqAPP_ID= AppClient.appContext.getString(R.string.TencentAppId)
        //Qq应用apSecret：
        val QqAPP_SECRET = AppClient.appContext.getString(R.string.TencentSecret)
        val privateUrl = AppClient.appContext.getString(R.string.PrivateUrl)
        val userUrl = AppClient.appContext.getString(R.string.UserUrl)
        val userManifestUrl = AppClient.appContext.getString(R.string.userManifestUrl)
        val userManifestShareUrl = AppClient.appContext.getString(R.string.userManifestShareUrl)
        val vipUrl = AppClient.appContext.getString(R.string.VipUrl)
        var dataAdvertAppSet: AdvertAppSet? = null
        /**
         * Saves the settings as JSON under the key dataAdvertAppSet before caching them in memory.
         */
        fun setAdvertAppSet(it: AdvertAppSet) {
                AppClient.sharedPf.setDataString("dataAdvertAppSet",
                        Gson().toJson(it).toString())
                dataAdvertAppSet = it
        }
        //获取客服url
        fun getContactUrl():String{
                // Until settings have been cached there is nothing to link to, so an empty string
                // is returned.
                if ( dataAdvertAppSet==null ){
                        return ""
                }
                val custom_url = dataAdvertAppSet!!.custom_url
                val app_name = AppClient.appContext.getResources().getString(R.string.app_name)
                var user_id = AppClient.userData.userid
                val device_id = AppClient.userData.my_device_id
                // A user id of "0" is replaced by a stored id. On first use, when the stored value
                // is empty or the text "null", it is replaced by the current time in milliseconds
                // instead. That value is saved so later calls reuse the same id.
                if (user_id == "0") {
                        val data = AppClient.sharedPf.getDataString("newUserid")
                        if (data == "null" || data.isEmpty()) {
                                user_id = System.currentTimeMillis().toString()
                        } else {
                                user_id = data
                        }
                        AppClient.sharedPf.setDataString("newUserid", user_id!!)
                }
                var avatar: String = ""
                var nickname: String = ""
                // A logged-in user overrides that id with their own and also supplies an avatar
                // and name; everyone else gets a fixed avatar link and nickname.
                if (AppClient.userData.isLogin) {
                        user_id = AppClient.userData.userid
                        avatar = AppClient.userData.avatar
                        nickname = AppClient.userData.userName
                } else {
                        avatar = "https://resource.vendor.example/chat/imgs/ic_yonghu.png"
                        nickname = "游客"
                }
                val custom_id = dataAdvertAppSet!!.custom_id
                val custom_nickname = dataAdvertAppSet!!.custom_nickname
                val custom_avatar = dataAdvertAppSet!!.custom_avatar
               val url = custom_url+"?user_id="+user_id+"&device_id="+device_id+"&avatar="+avatar+"&nickname="+nickname+"&package_name=com.sqntech.cool"+"&custom_id="+custom_id+"&custom_nickname=" +" "+custom_nickname+"&custom_avatar="+custom_avatar+"&app_name="+app_name+"&app_version=4.5.9"+"&custom_img="+dataAdvertAppSet!!.custom_id
                return url
        }
}
