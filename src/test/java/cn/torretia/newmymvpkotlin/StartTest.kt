/*
 * Drives a first launch from SplashActivity: the consent screen shows 同意, tapping tvYes
 * initialises UMConfigure and stores isAgreement, and after host.advance(4000) MainActivity shows
 * its four tab titles.
 */
package cn.torretia.newmymvpkotlin

import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.SplashActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun consentLeadsThroughTheOpenAdToTheFourTabs() {
        val host = AppHost()
        host.launch(SplashActivity::class.java)
        host.settle(500)
        assertTrue(host.texts().contains("同意"))
        // Checked before the tap, so initialisation must wait for consent and not happen at
        // launch.
        assertFalse(UMConfigure.initialized)
        host.tap("tvYes")
        host.settle()
        assertTrue(UMConfigure.initialized)
        assertTrue(AppClient.sharedPf.getDataBoolean("isAgreement"))
        host.advance(4000)
        host.settle(500)
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        assertTrue(host.texts().containsAll(listOf("手机降温", "数据清理", "常用工具", "设置中心")))
    }
}
