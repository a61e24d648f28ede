/*
 * Builds the JSON request bodies for the public API. getBaseHaMap gives the shared device and app
 * fields plus the token. getRequestBody serializes such a map, encrypts it with the key from
 * getApiAes and wraps the cipher text in an outer envelope, while getSwitchRequestBody sends its
 * fields unencrypted as a JSON string.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.api.publicapi.aes.PublicAESEncrypUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

object PublicApiConst {
    // 基础url
    const val apiBaseUrlTest = "http://dev1.backend.example/"//测试服
    const val apiBaseUrl = "https://tool.backend.example/"//正式服


    fun getBaseHaMap(withoutToken:Int = 1): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["deviceType"] = 2
        map["deviceId"] = AppClient.userData.my_device_id
        map["version"] = "V4.5.9"
        map["channel"] = "xiaomi"
        map["packageName"] = "com.sqntech.cool"
        // Only the default value 1 adds the flag; getBaseHaMap(0) leaves withoutToken out but
        // still adds the token below.
        if (withoutToken ==1){
            map["withoutToken"] = 1
        }
        map["token"] = AppClient.userData.token
        return map
    }
    fun getRequestBody(baseHaMap: HashMap<String, Any>): RequestBody {
        // The caller's map, including any fields added after getBaseHaMap, is turned into JSON
        // before encryption, so the whole payload travels as one string in content.
        val content = PublicAESEncrypUtil.Encrypt(GsonUtils.toJson(baseHaMap), getApiAes())
        val map = HashMap<String, Any>()
        map["content"] = content
        map["noAes"] = 0
        map["packageName"] = "com.sqntech.cool"
        val requestJson1 = GsonUtils.toJson(map)
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), requestJson1)
    }

    fun getSwitchRequestBody() : RequestBody {
        val content = JSONObject()
        content.put("deviceType", 2)
        content.put("deviceId", AppClient.userData.my_device_id)
        content.put("version", "V4.5.9")
        content.put("channel", "xiaomi")
        content.put("packageName", "com.sqntech.cool")
        content.put("code", 459)

        val requestJson = JSONObject()
        // content is put in as its string form, not as a nested object.
        requestJson.put("content", content.toString())
        requestJson.put("noAes", 0)
        requestJson.put("cipher", 200)
        requestJson.put("packageName", "com.sqntech.cool")
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), requestJson.toString())
    }

    // 基础加密秘钥
    fun getApiAes() : String{
        return "YOUR_API_AES_KEY"
    }
}
