/*
 * Sets up the client for the user and membership service: each request passes through
 * tokenInterceptor and then the logger, Gson parses the BaseContentBean envelope, and callbacks
 * are posted to the main thread. LiyaoApi lists POST endpoints for guest login, profile, logout,
 * account cancellation, account binding, feedback, VIP plans, and WeChat or Alipay orders.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.data.liyaodata.VipData
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户/会员接口。参数走@Query，由tokenInterceptor加密进APIDATA表单字段
 */
object LiyaoRetrofitManager {
    // 基础url，可用系统属性 liyao.api.url 指定
    private val baseUrl = System.getProperty("liyao.api.url", "https://liyao.api.example/")

    /**
     * OkHttp runs interceptors in the order they were added, so the logger sees each request after
     * tokenInterceptor has rewritten it.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(InterceptorUtil.tokenInterceptor())
        .addInterceptor(InterceptorUtil.LogInterceptor())
        .build()

    /**
     * Created on first use of the object, so the liyao.api.url property must be set before that;
     * all calls share this one proxy.
     */
    val apiRequest: LiyaoApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        // 回调回到主线程
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(LiyaoApi::class.java)
}

/**
 * The two order calls return an untyped JsonObject, so callers read the payment fields by name.
 */
interface LiyaoApi {
    //首次免登录（游客）
    @POST("user/loginTourFirst")
    fun loginTourFirst(): Call<BaseContentBean<LoginUserData>>

    //基础信息
    @POST("user/baseInfo")
    fun baseInfo(): Call<BaseContentBean<LoginUserData>>

    //退出登录
    @POST("user/loginOut")
    fun loginOut(): Call<BaseContentBean<LoginUserData>>

    //注销账号
    @POST("user/cancel")
    fun cancel(): Call<BaseContentBean<LoginUserData>>

    //绑定QQ/微信账号
    @POST("user/bindUser")
    fun bindUser(
        @Query("code") code: String,
        @Query("account") account: String,
        @Query("avatar") avatar: String,
        @Query("nickname") nickname: String,
        @Query("mobile") mobile: String,
    ): Call<BaseContentBean<LoginUserData>>

    //意见反馈
    @POST("user/suggestion")
    fun suggestion(@Query("txt") txt: String, @Query("email") email: String): Call<BaseContentBean<Any>>

    //会员套餐
    @POST("vip/getVipConfig")
    fun getVipConfig(): Call<BaseContentBean<List<VipData>>>

    //微信下单
    @POST("vip/orderWx")
    fun orderWx(@Query("config_id") config_id: String, @Query("payType") payType: String): Call<BaseContentBean<JsonObject>>

    //支付宝下单
    @POST("vip/orderAli")
    fun orderAli(@Query("config_id") config_id: String, @Query("payType") payType: String): Call<BaseContentBean<JsonObject>>
}
