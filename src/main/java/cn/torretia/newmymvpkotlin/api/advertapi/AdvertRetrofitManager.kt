/*
 * Builds one Retrofit client for the advert service with a logging interceptor and Gson, and
 * exposes its AdvertApi proxy; callbacks are posted to the main looper, so handlers can update
 * views directly. Two of the AdvertApi calls send a map as a JSON body, and postInfoView sends a
 * JSON string in a form field.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 广告配置接口：应用配置、广告位、展示/点击统计
 */
object AdvertRetrofitManager {
    // 基础url，可用系统属性 advert.api.url 指定
    private val baseUrl = System.getProperty("advert.api.url", "https://advert.api.example/")

    /**
     * Built on first use of the object, so the advert.api.url property must be set before that.
     */
    val apiRequest: AdvertApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(InterceptorUtil.LogInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        // 回调回到主线程
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(AdvertApi::class.java)
}

interface AdvertApi {
    //应用配置（支付通道、备案号、客服）
    @POST("app/getAppSet")
    fun getAppSet(@Body map: HashMap<String, Any>): Call<BaseContentBean<AdvertAppSet>>

    //广告位
    @POST("app/getSpAdData")
    fun getSpAdData(@Body map: HashMap<String, Any>): Call<BaseContentBean<List<AdvertData>>>

    //展示/点击统计，json放在表单字段data里
    @FormUrlEncoded
    @POST("app/postInfoView")
    fun postInfoView(@Field("data") json: String): Call<BaseContentBean<Any>>
}
