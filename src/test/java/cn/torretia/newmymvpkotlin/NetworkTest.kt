/*
 * Tests the network layer against StubServer: the tourist login and loads of settings and ads on a
 * first launch, the account refresh through baseInfo on a later launch, the cached app settings
 * used when their request fails, failures that still lead to the main screen, baseInfo's retries,
 * the Retrofit callback's routing of results, and the interceptor's encrypted form body.
 * StubServer.failNext makes the next given number of calls to a path fail, which reaches the error
 * branches. relaunchApp builds a new AppClient over the saved preferences to act as a later start.
 * agreed clears the cached slot list and app settings, so assertions only see what the launch
 * under test loaded.
 */
package cn.torretia.newmymvpkotlin

import android.content.ContextWrapper
import android.content.Context
import android.util.Base64
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.SplashActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoApi
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.FH_CipherUtilWithPHP
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.stubserver.StubServer
import cn.torretia.newmymvpkotlin.tool.AppConst
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * A getter, so each use reads AppClient.sharedPf at that moment.
     */
    private val pf get() = AppClient.sharedPf

    private fun agreed(host: AppHost): AppHost {
        AppClient.userData.isAgreement = true
        AdvertDataType.advertList = null
        AppConst.dataAdvertAppSet = null
        return host
    }

    /** What the launcher does on the next start: a new AppClient reading the saved prefs. */
    private fun relaunchApp() {
        // attachBaseContext is protected in ContextWrapper, hence the reflection; onCreate then
        // reloads userData from the preferences.
        AppClient().apply {
            val m = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            m.isAccessible = true
            m.invoke(this, RuntimeEnvironment.getApplication().baseContext)
        }.onCreate()
        // Set after onCreate, because onCreate replaces userData with the stored values.
        AppClient.userData.isAgreement = true
    }

    @Test
    fun firstLaunchGetsATouristAccountSettingsAndAds() {
        val host = agreed(AppHost())
        host.launch(SplashActivity::class.java)
        host.settle()
        val token = pf.getDataString("token")
        val userId = pf.getDataString("userid")
        // A missing string reads as "null", so any other value means a token was saved.
        assertNotEquals("null", token)
        // The saved token is the one the stub server gave the user it created.
        assertEquals(token, StubServer.getUsers()[userId]!!.token)
        assertEquals("游客$userId", pf.getDataString("userName"))
        assertTrue(pf.getDataString("dataAdvertAppSet").contains("\"custom_url\":\"https://kefu.example/chat\""))
        assertEquals("1001", AppConst.dataAdvertAppSet!!.custom_id)
        // The slots keep the order the server sent them in.
        assertEquals(listOf("open", "mainadmulti", "activemulti", "quitmulti", "neirong5"),
            AdvertDataType.advertList!!.map { it.advert_location })
    }

    @Test
    fun aFailedTouristLoginStillOpensTheMainScreen() {
        val host = agreed(AppHost())
        // Only the first tourist login call fails; advance(4000) then runs the splash's countdown
        // on to the main screen.
        StubServer.failNext("liyao/user/loginTourFirst", 1)
        host.launch(SplashActivity::class.java)
        host.settle()
        host.advance(4000)
        host.settle(500)
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        // No account was saved, so the token keeps its unset value, "0".
        assertEquals("0", AppClient.userData.token)
    }

    @Test
    fun secondLaunchRefreshesTheAccountThroughBaseInfo() {
        val host = AppHost()
        // Creates the tourist account directly, so the relaunch below finds a saved user id.
        LiyaoRefreshUserData.loginTourFirst(null)
        host.settle(800)
        val userId = pf.getDataString("userid")
        // Changes the name and expiry date on the server side only, so the values asserted below
        // can only come from baseInfo.
        StubServer.getUsers()[userId]!!.apply { nickname = "新名字"; vipExpireDate = "2030-01-01" }
        val users = StubServer.getUsers().size
        relaunchApp()
        agreed(host).launch(SplashActivity::class.java)
        host.settle()
        assertEquals("新名字", pf.getDataString("userName"))
        assertEquals("2030-01-01", pf.getDataString("userVipTime"))
        assertEquals(userId, pf.getDataString("userid"))
        // No new tourist account is created on the second start, and the user id is kept.
        assertEquals(users, StubServer.getUsers().size)
        assertTrue(AdvertDataType.advertList!!.isNotEmpty())
    }

    @Test
    fun failedAppSetIsReadBackFromTheCache() {
        val host = agreed(AppHost())
        // Seeds the cache with values the stub server never sends, so the assertion shows the
        // cache was read.
        pf.setDataString("dataAdvertAppSet", "{\"custom_url\":\"https://cached.example\",\"custom_id\":\"7\"}")
        StubServer.failNext("advert/app/getAppSet", 1)
        host.launch(SplashActivity::class.java)
        host.settle()
        assertEquals("https://cached.example", AppConst.dataAdvertAppSet!!.custom_url)
        // nothing cached ("null"): nothing is read
        relaunchApp()
        // The string "null" counts as nothing cached.
        pf.setDataString("dataAdvertAppSet", "null")
        agreed(host)
        StubServer.failNext("advert/app/getAppSet", 1)
        host.launch(SplashActivity::class.java)
        host.settle()
        assertNull(AppConst.dataAdvertAppSet)
    }

    @Test
    fun aServerErrorOnTheAdListReachesSplashGetMessage() {
        val host = agreed(AppHost())
        // With the ad list failing, the splash's getMessage path goes straight to the main screen
        // and no list is stored.
        StubServer.failNext("advert/app/getSpAdData", 1)
        host.launch(SplashActivity::class.java)
        host.settle()
        // getMessage goes straight on to the main screen, with no ads
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        assertNull(AdvertDataType.advertList)
    }

    @Test
    fun baseInfoRetriesTwiceThenGivesUp() {
        val host = AppHost()
        LiyaoRefreshUserData.loginTourFirst(null)
        host.settle(800)
        val results = mutableListOf<Boolean>()
        val tf = TFInterfaceCustom { results.add(it) }
        // Two failures, then a success within the retries: the callback gets true and the counter
        // stands at 2.
        StubServer.failNext("liyao/user/baseInfo", 2)
        LiyaoRefreshUserData.baseInfo(tf)
        host.settle(1000)
        assertEquals(listOf(true), results)
        assertEquals(2, LiyaoRefreshUserData.baseInfoNumber)
        // three failed tries: false, and the count is reset
        StubServer.failNext("liyao/user/baseInfo", 3)
        LiyaoRefreshUserData.baseInfo(tf)
        host.settle(1000)
        assertEquals(listOf(true, false), results)
        assertEquals(2, LiyaoRefreshUserData.baseInfoNumber)
        StubServer.failNext("liyao/user/baseInfo", 0)
    }

    @Test
    fun callbackSendsCodesNullDataAndFailuresToGetMessage() {
        AppHost()
        val got = mutableListOf<String>()
        // The first lambda gets the data of a good answer; the second gets a message for every
        // other outcome.
        val cb = LiyaoRequsetCallBack<LoginUserData>({ got.add("data " + it.user_id) }, { got.add(it) })
        val call = LiyaoRetrofitManager.apiRequest.baseInfo()
        val user = LoginUserData("t", "5", null, null, null, null)
        // Traced in order: 200 with data passes user_id 5; 200 with neither message nor data gives
        // "数据为空"; 200 with a message and no data passes that message; 401 passes its message; 500
        // with no message, and an HTTP 502, both give "请求失败：" plus the code; an IOException passes
        // its own message.
        cb.onResponse(call, Response.success(BaseContentBean(200, "ok", user)))
        cb.onResponse(call, Response.success(BaseContentBean<LoginUserData>(200, null, null)))
        cb.onResponse(call, Response.success(BaseContentBean<LoginUserData>(200, "空", null)))
        cb.onResponse(call, Response.success(BaseContentBean<LoginUserData>(401, "登录已失效", null)))
        cb.onResponse(call, Response.success(BaseContentBean<LoginUserData>(500, null, null)))
        cb.onResponse(call, Response.error(502, "x".toResponseBody("text/plain".toMediaType())))
        cb.onFailure(call, IOException("断网"))
        assertEquals(listOf("data 5", "数据为空", "空", "登录已失效", "请求失败：500", "请求失败：502", "断网"), got)
        // Once the call is cancelled, onFailure adds nothing.
        call.cancel()
        cb.onFailure(call, IOException("x"))
        assertEquals(7, got.size)
    }

    @Test
    fun interceptorPacksEverythingIntoOneApiDataField() {
        // Stored ids of "null" go out as "0".
        AppClient.userData.userid = "null"
        AppClient.userData.token = "null"
        var sent: Request? = null
        // The token interceptor runs first, and the next one records the packed request and
        // answers it itself, so no network is used.
        val client = OkHttpClient.Builder()
            .addInterceptor(InterceptorUtil.tokenInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{\"code\":200,\"msg\":\"ok\"}".toResponseBody("application/json".toMediaType())).build()
            }.build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/liyao/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(LiyaoApi::class.java)
        api.suggestion("太烫了", "a@b.c").execute()
        val body = sent!!.body as FormBody
        assertEquals("POST", sent!!.method)
        // Every parameter is packed into one form field named APIDATA.
        assertEquals(listOf("APIDATA"), (0 until body.size).map { body.name(it) })
        val json = JSONObject(decrypt(body.value(0)))
        assertEquals("0", json.getString("user_id"))
        assertEquals("0", json.getString("token"))
        assertEquals("太烫了", json.getString("txt"))
        assertEquals("a@b.c", json.getString("email"))
        assertEquals("com.sqntech.cool", json.getString("package_name"))
        // stored values go as they are, with the call's query parameters
        AppClient.userData.userid = "42"
        AppClient.userData.token = "tk"
        api.orderWx("3", "wx").execute()
        val json2 = JSONObject(decrypt((sent!!.body as FormBody).value(0)))
        // Stored values go out unchanged, alongside the call's own parameters config_id and
        // payType.
        assertEquals(listOf("42", "tk", "3", "wx"), listOf("user_id", "token", "config_id", "payType").map { json2.getString(it) })
    }

    /**
     * Reverses the packing: Base64 decoding, then AES/CBC/PKCS5 with FH_CipherUtilWithPHP's KEY
     * and IV as bytes in the platform's default charset.
     */
    private fun decrypt(apiData: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(FH_CipherUtilWithPHP.KEY.toByteArray(), "AES"),
            IvParameterSpec(FH_CipherUtilWithPHP.IV.toByteArray()))
        return String(cipher.doFinal(Base64.decode(apiData, Base64.DEFAULT)))
    }
}
