/*
 * Checks the app's ads under Robolectric: the splash screen's open ad, the main screen's
 * interstitial and banner, the exit dialog's ad, the interstitial shown again after a return from
 * the background, and the cases that show no ad. Each test drives an AppHost against StubServer
 * and reads the show and click reports the server recorded. Only reports after a baseline taken in
 * setUp are counted, so reports from earlier tests in the same process are ignored. setUp also
 * clears the cached slot list and sets the user status to "1", so no test inherits another's slots
 * or status.
 */
package cn.torretia.newmymvpkotlin

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.SplashActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A new host for each test; building one starts the stub server and points both API base URLs
     * at it.
     */
    private lateinit var host: AppHost
    /**
     * The count of reports already recorded when the test began; stats() drops that many.
     */
    private var statsBefore = 0

    @Before
    fun setUp() {
        host = AppHost()
        statsBefore = StubServer.getStats().size
        AdvertDataType.advertList = null
        AppClient.userData.status = "1"
    }

    /** Show/click reports the server got in this test, as "aid flag". */
    private fun stats() = StubServer.getStats().drop(statsBefore).map { it["f_InfoId"].asString + " " + it["f_Info1"].asString }

    /**
     * Fetches the slot list synchronously with an empty parameter map; the !! makes the test fail
     * at once if the body or its data is missing.
     */
    private fun slots() = AdvertRetrofitManager.apiRequest.getSpAdData(HashMap()).execute().body()!!.data!!

    /**
     * With false, the tests hand the slot list to the splash themselves through getSuccessful.
     */
    private fun splash(agreed: Boolean): SplashActivity {
        AppClient.userData.isAgreement = agreed
        return host.launch(SplashActivity::class.java) as SplashActivity
    }

    /** The launcher's start: splash, the open ad's 3 s countdown, then the main screen. */
    private fun toMain(): MainActivity {
        splash(true)
        // Lets the network answers arrive; advance(3500) then passes the 3 s countdown with
        // margin, and settle(500) follows the started MainActivity.
        host.settle()
        host.advance(3500)
        host.settle(500)
        return host.current as MainActivity
    }

    /**
     * Collects the text of every TextView under v, depth first, hidden ones included, unlike
     * host.texts(), which skips views that are not shown.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun openAdShowsInTheSplashRootReportsAndLeadsToMain() {
        val splash = splash(true)
        host.settle()
        assertTrue(texts(splash.binding.root).contains("广告 887000001"))
        host.tap("text:广告 887000001")
        host.settle(500)
        // Exactly one show, then one click, both for the open slot with aid 1.
        assertEquals(listOf("1 show", "1 click"), stats())
        // The latest report carries this device's id as its creator.
        assertEquals(AppClient.userData.my_device_id, StubServer.getStats().last()["f_CreateUserId"].asString)
        // The countdown still runs after the click; when it ends, MainActivity starts and the
        // splash finishes.
        host.advance(3000)
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainShowsItsInterstitialAndBannerAndDislikeClearsTheBanner() {
        val main = toMain()
        assertTrue(texts(host.dialog!!.window!!.decorView).contains("广告 947000002"))
        val banner = main.findViewById<LinearLayout>(R.id.llBanner)
        // The banner holds the ad's text followed by its close mark, in that order.
        assertEquals(listOf("广告 946000005", "×"), texts(banner))
        host.tap("text:×") // closes the interstitial
        assertNull(host.dialog)
        host.tap("text:×") // the banner's mark opens the dislike dialog
        host.tap("text:不感兴趣")
        // Choosing the dislike option removes every child of the banner.
        assertEquals(0, banner.childCount)
        assertTrue(stats().contains("2 show"))
    }

    @Test
    fun backShowsTheExitDialogWithItsAdAndExitEndsTheApp() {
        val main = toMain()
        host.back() // the interstitial
        host.back()
        // Cancel closes the exit dialog and leaves the main screen open.
        host.tap("tvCloseCancel")
        assertNull(host.dialog)
        host.back() // again after 取消
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("确定要退出吗？", "广告 947000004", "退出")))
        host.tap("tvCloseExit")
        assertTrue(main.isFinishing)
        // The host's stack is empty, and every activity AppClient tracks is finishing.
        assertNull(host.current)
        assertTrue(AppClient.activityList.all { it.isFinishing })
    }

    @Test
    fun comingBackAfterFiveSecondsShowsTheInterstitialAgain() {
        toMain()
        host.back() // the main screen's interstitial
        // back within 5 s: no ad
        host.background()
        host.foreground()
        assertNull(host.dialog)
        host.background()
        // Waits 5.2 s of real time, just past the five-second gap, because advance moves only the
        // looper's clock.
        Thread.sleep(5200)
        host.foreground()
        assertNotNull(host.dialog)
        assertTrue(host.texts().contains("广告 947000003"))
    }

    @Test
    fun status2OrAMissingOrFailingSlotShowsNoAd() {
        val slots = slots()
        // status "2": no open ad, no interstitial, no banner
        AppClient.userData.status = "2"
        // With status "2", none of the three ad places gets an ad, and the open slot is not even
        // stored.
        splash(false).getSuccessful(slots)
        host.settle(300)
        val main = host.current as MainActivity
        assertNull(host.dialog)
        assertEquals(0, main.findViewById<LinearLayout>(R.id.llBanner).childCount)
        assertNull(AdvertDataType.getAdvertData("open"))
        AppClient.userData.status = "1"
        // no "open" slot: straight on to the main screen
        splash(false).getSuccessful(slots.filter { it.advert_location != "open" })
        host.settle(300)
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        // the last "open" entry wins; its empty code id fails to load and the app goes on
        val s = splash(false)
        // Appends a copy of the first slot, which is the open slot with aid 1, under aid 8 and
        // with an empty first parameter.
        s.getSuccessful(slots + slots[0].copy(aid = "8", advert_param_1 = ""))
        host.settle(300)
        assertEquals("8", AdvertDataType.getAdvertData("open")!!.aid)
        assertTrue(s.isFinishing)
        // Neither open entry, 1 or 8, got a report.
        assertFalse(stats().any { it.startsWith("1 ") || it.startsWith("8 ") })
    }
}
