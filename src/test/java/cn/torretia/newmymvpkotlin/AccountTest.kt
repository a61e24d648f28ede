/*
 * Robolectric tests that drive the account screens end to end through AppHost and check the
 * results against StubServer. They cover the consent dialog, agreement pages, QQ and WeChat login,
 * VIP payment, feedback, About, settings, logout and account cancel, plus contact URLs and
 * user-data rules. QQ and WeChat are simulated: packages are installed through the shadow package
 * manager, and their answers arrive as activity results or through the entry activities. Most
 * tests begin with start(), which passes consent and the open ad and reaches the settings tab.
 */
package cn.torretia.newmymvpkotlin

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cn.torretia.newmymvpkotlin.activity.*
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRefreshUserData
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.liyaodata.LoginUserData
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import cn.torretia.newmymvpkotlin.helper.LoginHelper
import cn.torretia.newmymvpkotlin.helper.LoginHelperOnComplete1
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import org.json.JSONObject
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout
import cn.torretia.newmymvpkotlin.stubserver.StubServer
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.ComplexClickTextTool
import cn.torretia.newmymvpkotlin.wxapi.WXEntryActivity
import cn.torretia.newmymvpkotlin.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Every test runs on a 360dp by 1400dp screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class AccountTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Consent, open ad, main screen, tab 设置中心. */
    private fun start(): AppHost {
        // A new host has no activity until launch is called.
        val host = AppHost()
        host.launch(SplashActivity::class.java)
        // The settle gives the consent dialog time to appear before tvYes is tapped.
        host.settle(500)
        host.tap("tvYes")
        host.settle()
        // Advancing 4000 ms moves past the open-ad screen to the main activity.
        host.advance(4000)
        host.settle(500)
        // Views are tapped either by id name or by "text:" plus a visible label, as in this line.
        host.tap("text:设置中心")
        return host
    }

    /** An installed app; WeChat names its pay entry in its metadata, read by the WeChat SDK. */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        // Installing a package is what lets the app's "not installed" checks pass.
        // loginAnswersThatFail sees the "您还未安装QQ" toast before this call.
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; metaData = Bundle().apply {
            putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") } }
    })

    /** Page shown by an AgreementActivity/WebViewActivity: title and loaded url. */
    private fun page(host: AppHost): Pair<String, String?> {
        // current must be the agreement or web page; a null current fails here.
        val a = host.current!!
        val title = a.findViewById<MyTitleLinearLayout>(R.id.llTitle).getTitleView().text.toString()
        // lastLoadedUrl is null when the WebView never loaded anything.
        return title to shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    /** What WeChat does after a request: answers through the app's entry activity. */
    private fun wxAnswers(host: AppHost, resp: BaseResp, entry: Class<out android.app.Activity>) {
        // toBundle writes the response fields into the bundle WeChat would send.
        val b = Bundle().also { resp.toBundle(it) }
        // send starts the app's entry activity with the answer. Under Robolectric that start is
        // only recorded, so it is taken back below with nextStartedActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            // A PayResp goes to the pay entry, and any other response goes to the login entry.
            targetClassName = app.packageName + (if (resp is PayResp) ".wxapi.WXPayEntryActivity" else ".wxapi.WXEntryActivity")
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp"
            bundle = b
        })
        // The recorded intent also gets the token under "wx_token_key" before AppHost launches the
        // given entry class with it.
        host.launch(entry, shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token"))
        host.settle()
    }

    /**
     * Opens login, ticks the agreement, installs WeChat and taps its button, then answers with a
     * successful SendAuth whose state matches AppConst.WxState.
     */
    private fun loginWx(host: AppHost, code: String) {
        host.tap("clLogin")
        host.tap("isAgreement")
        install("com.tencent.mm")
        host.tap("tvWxLogin")
        wxAnswers(host, SendAuth.Resp().apply { errCode = 0; this.code = code; state = AppConst.WxState }, WXEntryActivity::class.java)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val host = AppHost()
        host.launch(SplashActivity::class.java)
        host.settle(500)
        val tv = host.dialog!!.findViewById<TextView>(R.id.tvAgreementContent)
        val spans = (tv.text as Spanned).getSpans(0, tv.text.length, ComplexClickTextTool::class.java)
        fun click(title: String): Pair<String, String?> {
            spans.first { it.title == title }.onClick(tv)
            host.settle(300)
            return page(host).also { host.back() }
        }
        assertEquals("用户协议" to AppConst.userUrl, click("《用户协议》"))
        assertEquals("隐私政策" to AppConst.privateUrl, click("《隐私政策》"))
        assertEquals("个人信息清单" to AppConst.userManifestUrl, click("《个人信息清单》"))
        assertEquals("微信隐私政策", click(spans.last().title).first)
    }

    @Test
    fun loginByQqAndWeChat() {
        val host = start()
        host.tap("clLogin")
        assertTrue(host.current is LoginActivity)
        host.tap("tvQQLogin")
        // Without the agreement ticked, QQ login stops at the pleaseAg toast.
        assertEquals(app.getString(R.string.pleaseAg), ShadowToast.getTextOfLatestToast())
        host.tap("isAgreement")
        host.settle(700)
        host.tap("tvWxLogin")
        // WeChat is not installed yet, so its login stops at a toast.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast())
        // QQ: its sign-in page answers with the token, the profile goes to bindUser
        install("com.tencent.mobileqq")
        host.settle(700)
        host.tap("tvQQLogin")
        val login = host.current!!
        // The result is delivered as if QQ's agent activity had answered, with the token JSON
        // under "key_response".
        val req = Intent().setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
        shadowOf(login).receiveResult(req, android.app.Activity.RESULT_OK, Intent().putExtra("key_response",
            """{"openid":"QQOPEN1","access_token":"tok","expires_time":7776000}"""))
        host.settle()
        assertTrue(login.isFinishing)
        assertTrue(AppClient.userData.isLogin)
        // The bound user is looked up on the stub server by the id the app now holds.
        val user = StubServer.getUsers()[AppClient.userData.userid]!!
        assertEquals("qq" to "QQOPEN1", user.loginType to user.account)
        assertEquals("QQ用户", host.current!!.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun weChatLoginReachesTheAppThroughItsEntryActivity() {
        val host = start()
        loginWx(host, "WXCODE-A")
        assertTrue(AppClient.userData.isLogin)
        assertEquals("wx", AppClient.sharedPf.getDataString("loginType"))
        assertEquals("WXCODE-A", StubServer.getUsers()[AppClient.userData.userid]!!.account)
        // After the entry activity finishes, the main screen is on top again.
        assertTrue(host.current is MainActivity)
        assertEquals("微信用户", host.current!!.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun vipPlansAndUnpaidPayments() {
        val host = start()
        loginWx(host, "WXCODE-V")
        host.tap("tvGotoVip")
        host.settle()
        assertTrue(host.texts().containsAll(listOf("月度会员", "年度会员", "￥18.00")))
        host.tap("tvAliPay")
        assertEquals("请先同意会员协议", ShadowToast.getTextOfLatestToast())
        host.tap("cbVip")
        host.tap("tvAliPay")
        // 3000 ms lets the Alipay round trip end.
        host.settle(3000)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        host.tap("tvWxPay")
        host.settle()
        wxAnswers(host, PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM }, WXPayEntryActivity::class.java)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0", "0"), StubServer.getOrders().takeLast(2).map { it.get("status").asString })
        assertNotEquals("2", AppClient.userData.status)
        host.tap("tvVipUrl")
        assertEquals("会员协议" to AppConst.vipUrl, page(host))
    }

    @Test
    fun feedbackIsSentOnceAndThanked() {
        val host = start()
        host.tap("text:意见反馈")
        host.tap("tvPostOk")
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast())
        val a = host.current!!
        // a failed submission is not thanked
        a.findViewById<TextView>(R.id.tvOpinionContent).text = "很好"
        a.findViewById<TextView>(R.id.tvOpinionPhone).text = "13800000000"
        host.settle(700)
        // Only the next call to that path fails, so the retry below succeeds.
        StubServer.failNext("liyao/user/suggestion", 1)
        host.tap("tvPostOk")
        host.settle()
        assertFalse(host.texts().contains("提交成功"))
        a.findViewById<TextView>(R.id.tvOpinionContent).text = "清理太慢"
        a.findViewById<TextView>(R.id.tvOpinionPhone).text = "13800000000"
        host.settle(700)
        host.tap("tvPostOk")
        host.settle()
        assertTrue(host.texts().contains("提交成功"))
        val f = StubServer.getFeedback().last()
        // The phone number is sent in the "email" field.
        assertEquals(listOf("清理太慢", "13800000000", AppClient.userData.userid),
            listOf(f.get("txt").asString, f.get("email").asString, f.get("user_id").asString))
        host.back()
        host.settle(700)
        host.tap("tvPostOk")
        assertEquals("请输入不同的建议哦！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsVersionFilingCodeAndAgreements() {
        val host = start()
        host.tap("text:关于我们")
        assertTrue(host.texts().containsAll(listOf("版本号:4.5.9", "ICP备案号:京ICP备00000000号-1A >")))
        host.tap("tvBeiAnCode")
        assertEquals("ICP备案号查询" to "https://beian.miit.gov.cn/", page(host))
        host.back()
        host.tap("tvUserUrl")
        assertEquals("用户协议" to AppConst.userUrl, page(host))
        host.back()
        host.settle(700)
        host.tap("tvPrivateUrl")
        assertEquals("隐私政策" to AppConst.privateUrl, page(host))
    }

    @Test
    fun settingsRowsLogoutCancelAndWithdraw() {
        val host = start()
        host.tap("text:系统设置")
        val rows = listOf("用户协议", "隐私协议", "个人信息收集清单", "第三方信息共享清单")
        val urls = listOf(AppConst.userUrl, AppConst.privateUrl, AppConst.userManifestUrl, AppConst.userManifestShareUrl)
        rows.forEachIndexed { i, r ->
            host.tap("text:$r")
            assertEquals(urls[i], page(host).second)
            host.back()
        }
        assertFalse(host.texts().contains("注销登录"))
        host.back()
        loginWx(host, "WXCODE-S")
        val first = AppClient.userData.userid
        host.tap("text:系统设置")
        assertTrue(host.texts().containsAll(listOf("注销登录", "退出登录")))
        host.tap("tvLogOut")
        host.settle()
        assertFalse(AppClient.userData.isLogin)
        // The id after logout must differ from the logged-in one.
        assertNotEquals(first, AppClient.userData.userid)
        assertFalse(host.texts().contains("退出登录"))
        host.back()
        assertTrue(host.texts().contains("点击登录"))
        loginWx(host, "WXCODE-S")
        assertEquals(first, AppClient.userData.userid)
        host.tap("text:系统设置")
        host.tap("text:注销登录")
        host.tap("tvOk")
        host.settle()
        // The cancelled user no longer exists on the stub server.
        assertFalse(StubServer.getUsers().containsKey(first))
        assertFalse(AppClient.userData.isLogin)
        // The post-cancel token matches the token of a user the stub server still has.
        assertEquals(AppClient.userData.token, StubServer.getUsers()[AppClient.userData.userid]!!.token)
        host.settle(700)
        host.tap("text:撤回同意隐私协议")
        host.tap("tvOk")
        host.settle(2000)
        assertFalse(AppClient.sharedPf.getDataBoolean("isAgreement"))
        // No activity is left on screen after consent is withdrawn.
        assertNull(host.current)
    }

    @Test
    fun contactAndUpdateDialogs() {
        val host = start()
        host.tap("text:检查更新")
        assertTrue(host.texts().contains("当前已是最新版本（4.5.9）"))
        host.tap("tvOk")
        host.settle(700)
        host.tap("text:联系客服")
        host.tap("tvOk")
        val (title, url) = page(host)
        assertEquals("联系客服", title)
        assertTrue(url!!.startsWith("https://kefu.example/chat?user_id=" + AppClient.userData.userid))
    }

    @Test
    fun consentDialogPanels() {
        val host = AppHost()
        val splash = host.launch(SplashActivity::class.java)
        host.settle(500)
        val d = host.dialog!!
        fun shown(id: Int) = d.findViewById<View>(id).visibility == View.VISIBLE
        host.tap("tvNo")
        assertTrue(shown(R.id.llTwo) && !shown(R.id.llOne))
        host.settle(1000)
        host.tap("tvSee")
        assertTrue(shown(R.id.llOne) && !shown(R.id.llTwo))
        host.settle(1000)
        host.tap("tvNo")
        assertTrue(splash.isFinishing && !d.isShowing)
        assertFalse(AppClient.sharedPf.getDataBoolean("isAgreement"))
        val host2 = AppHost()
        val again = host2.launch(SplashActivity::class.java)
        host2.tap("tvNo")
        host2.settle(1000)
        host2.tap("tvExit")
        assertTrue(again.isFinishing)
    }

    @Test
    fun contactUrlForGuestTouristAndUser() {
        val u = AppClient.userData
        AppConst.dataAdvertAppSet = null
        assertEquals("", AppConst.getContactUrl())
        AppConst.setAdvertAppSet(AdvertAppSet(null, null, null, null, "https://k/c", "7", "客服", "a.png"))
        u.userid = "0"; u.isLogin = false
        val guest = AppConst.getContactUrl()
        val id = AppClient.sharedPf.getDataString("newUserid")
        assertTrue(guest.startsWith("https://k/c?user_id=$id&device_id=${u.my_device_id}&avatar=https://") && id.length >= 13)
        assertTrue(guest.contains("&nickname=游客&") && guest.contains("&custom_id=7&"))
        // A second call gives the same guest URL, because the generated id is reused.
        assertEquals(guest, AppConst.getContactUrl())
        u.userid = "10050"
        assertTrue(AppConst.getContactUrl().startsWith("https://k/c?user_id=10050&"))
        u.isLogin = true; u.avatar = "me.png"; u.userName = "小明"
        assertTrue(AppConst.getContactUrl().contains("?user_id=10050&device_id=${u.my_device_id}&avatar=me.png&nickname=小明&"))
    }

    @Test
    fun userDataUpdateCancelAndTokenRules() {
        val u = AppClient.userData
        assertEquals("0" to "0", u.token to u.userid)
        LiyaoRefreshUserData.updateUserData(LoginUserData("t1", "11", "名", "a.png", "2", "2030-01-01"))
        LiyaoRefreshUserData.updateUserData(LoginUserData(null, null, null, null, "1", null))
        // The null fields in the second update kept the first update's values.
        assertEquals(listOf("t1", "11", "名", "a.png", "1", "2030-01-01"), listOf(u.token, u.userid, u.userName, u.avatar, u.status, u.userVipTime))
        assertEquals(listOf("t1", "1", "2030-01-01"), listOf("token", "status", "userVipTime").map { AppClient.sharedPf.getDataString(it) })
        u.isLogin = true
        LiyaoRefreshUserData.cancelUserData()
        assertEquals(listOf("0", "0", "0", "0", "名", "a.png"), listOf(u.token, u.userid, u.status, u.userVipTime, u.userName, u.avatar))
        assertFalse(u.isLogin || AppClient.sharedPf.getDataBoolean("isLogin"))
        // "null" goes out as "0"; a bad token is refused and baseInfo retries twice before it gives up
        AppHost()
        u.userid = "null"; u.token = "null"
        LiyaoRetrofitManager.apiRequest.suggestion("建议", "邮箱").execute()
        assertEquals("0", StubServer.getFeedback().last().get("user_id").asString)
        val answers = mutableListOf<Boolean>()
        LiyaoRefreshUserData.baseInfo(TFInterfaceCustom { answers.add(it) })
        u.token = "bad"
        LiyaoRefreshUserData.baseInfo(TFInterfaceCustom { answers.add(it) })
        AppHost().settle(2000)
        // Two requests were made, but within 2000 ms only one answer, false, came back.
        assertEquals(listOf(false), answers)
        assertEquals(2, LiyaoRefreshUserData.baseInfoNumber)
    }

    @Test
    fun loginAnswersThatFail() {
        val host = start()
        host.tap("clLogin")
        host.tap("isAgreement")
        host.tap("tvQQLogin")
        assertEquals("您还未安装QQ", ShadowToast.getTextOfLatestToast())
        install("com.tencent.mobileqq")
        host.settle(700)
        host.tap("tvQQLogin")
        val req = Intent().setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
        shadowOf(host.current!!).receiveResult(req, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.CancelLogin), ShadowToast.getTextOfLatestToast())
        install("com.tencent.mm")
        host.settle(700)
        host.tap("tvWxLogin")
        wxAnswers(host, SendAuth.Resp().apply { errCode = 0; code = "C"; state = "other" }, WXEntryActivity::class.java)
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast())
        // the QQ profile answer
        val got = mutableListOf<Any>()
        // Both the data and the message callbacks add to got, so the order of answers is checked
        // in one list.
        LoginHelper.loginCall = BaseViewCustom({ got.add(it) }, { got.add(it) })
        val qq = LoginHelperOnComplete1(QqLoginUserData("O1", "t", 1))
        qq.onComplete("""{"ret":100030,"msg":"授权过期"}""")
        qq.onComplete("not json")
        qq.onComplete(JSONObject("""{"ret":0,"nickname":"N","figureurl_qq_1":"s.png","figureurl_qq_2":""}"""))
        // The good profile's empty figureurl_qq_2 yields the figureurl_qq_1 avatar "s.png".
        assertEquals(listOf("授权过期", "QQ用户信息解析失败", BinderUserData("qq", "O1", "s.png", "N", "")), got)
        assertFalse(AppClient.userData.isLogin)
    }

    @Test
    fun appSettingsHideChannelOrBoxAndPaidAnswerMakesNoVip() {
        val host = start()
        val set = AppConst.dataAdvertAppSet!!
        AppConst.setAdvertAppSet(set.copy(f_PayChannel = "1", f_PayConfirm = "0", f_BeianCode = "null"))
        host.tap("text:关于我们")
        assertEquals("", host.current!!.findViewById<TextView>(R.id.tvBeiAnCode).text.toString())
        host.back()
        host.tap("tvGotoVip")
        host.settle()
        val vip = host.current!!
        fun gone(id: Int) = vip.findViewById<View>(id).visibility == View.GONE
        assertTrue(gone(R.id.tvAliPay) && !gone(R.id.tvWxPay) && gone(R.id.cbVip))
        host.tap("tvWxPay")
        assertEquals("请登录之后再来吧！", ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is LoginActivity)
        host.tap("isAgreement")
        install("com.tencent.mm")
        host.tap("tvWxLogin")
        wxAnswers(host, SendAuth.Resp().apply { errCode = 0; code = "WXCODE-P"; state = AppConst.WxState }, WXEntryActivity::class.java)
        // Logging in from the VIP page returns to that same activity, not to a new one.
        assertSame(vip, host.current)
        host.settle(700)
        host.tap("tvWxPay")
        host.settle()
        wxAnswers(host, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, WXPayEntryActivity::class.java)
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        host.settle(700)
        host.tap("tvWxPay")
        host.settle()
        wxAnswers(host, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        assertTrue(vip.isFinishing)
        // An ERR_OK answer alone does not make the user a member.
        assertEquals("1", AppClient.userData.status)
        assertTrue(host.texts().contains("暂未开通会员"))
        AppConst.setAdvertAppSet(set.copy(f_PayChannel = "2"))
        host.tap("tvGotoVip")
        assertTrue(host.current!!.findViewById<View>(R.id.tvWxPay).visibility == View.GONE)
        assertTrue(host.current!!.findViewById<View>(R.id.cbVip).visibility == View.VISIBLE)
        // Restores the original settings object.
        AppConst.setAdvertAppSet(set)
    }
}
