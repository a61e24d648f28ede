/*
 * Tests three parts of the app's framework: the main screen's tab bar driving its ViewPager2,
 * settings saved through sharedPf and read back by a new AppClient, and EventBus delivering events
 * by receiver class name. AppClient instances are built by hand, and a base context is attached
 * through reflection before onCreate runs, so they read the same preferences as the running app.
 */
package cn.torretia.newmymvpkotlin

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.TipsActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    @Test
    fun mainTabsSwitchWithTheirIconsAndTitles() {
        val host = AppHost()
        val main = host.launch(MainActivity::class.java) as MainActivity
        host.settle(800)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Tapping the fourth tab's title moves the pager to index 3.
        host.tap("text:设置中心")
        host.settle(800)
        assertEquals(3, pager.currentItem)
        // Each tab's view is the parent of its title text, so the icon and title can be looked up
        // within it.
        val tabs = listOf("手机降温", "数据清理", "常用工具", "设置中心").map { title ->
            host.find(main.window.decorView, "text:$title")!!.parent as View
        }
        fun color(tab: View) = (tab.findViewById<TextView>(R.id.itemHomeText)).currentTextColor
        fun icon(tab: View) = ((tab.findViewById<android.widget.ImageView>(R.id.itemHomeImage)).drawable as BitmapDrawable).bitmap
        // The active tab's title is dark grey and the others light grey; the icon is checked by
        // its centre pixel.
        assertEquals(Color.parseColor("#FF111111"), color(tabs[3]))
        assertEquals(Color.parseColor("#FF999999"), color(tabs[0]))
        // active icons are drawn in another colour than the normal ones
        assertNotEquals(centre(icon(tabs[0])), centre(icon(tabs[3])))
        host.tap("text:手机降温")
        host.settle(800)
        assertEquals(0, pager.currentItem)
        assertEquals(Color.parseColor("#FF111111"), color(tabs[0]))
    }

    /**
     * Reads the pixel at the integer middle; a 48×49 bitmap gives (24, 24).
     */
    private fun centre(b: Bitmap) = b.getPixel(b.width / 2, b.height / 2)

    @Test
    fun savedSettingsSurviveANewAppClient() {
        AppClient.sharedPf.setDataString("token", "t-1")
        AppClient.sharedPf.setDataString("userid", "42")
        AppClient.sharedPf.setDataBoolean("isAgreement", true)
        AppClient.sharedPf.setDataBoolean("isLogin", true)
        val device = AppClient.userData.my_device_id
        // onCreate on a new AppClient reloads userData from the saved preferences.
        AppClient().apply { attachBaseContextForTest() }.onCreate()
        assertEquals("t-1", AppClient.userData.token)
        assertEquals("42", AppClient.userData.userid)
        assertTrue(AppClient.userData.isAgreement && AppClient.userData.isLogin)
        // the device id is made once and reused
        assertEquals(device, AppClient.userData.my_device_id)
        // nothing stored: token and user id read as "0", a missing string as "null"
        AppClient.sharedPf.setDataString("token", "null")
        // With a stored token of "null", the new client reads the token as "0".
        AppClient().apply { attachBaseContextForTest() }.onCreate()
        assertEquals("0", AppClient.userData.token)
        assertEquals("null", AppClient.sharedPf.getDataString("never-set"))
    }

    /**
     * ContextWrapper.attachBaseContext is protected, so it is reached through reflection, with the
     * Robolectric application's base context.
     */
    private fun AppClient.attachBaseContextForTest() {
        val m = android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
        m.isAccessible = true
        m.invoke(this, RuntimeEnvironment.getApplication().baseContext)
    }

    @Test
    fun eventBusDeliversOnlyToTheNamedReceiver() {
        val got = mutableListOf<Any>()
        val other = object : EventBusInterface { override fun eventData(data: EventBusData) { got.add("other") } }
        val host = AppHost()
        val tips = host.launch(TipsActivity::class.java)
        EventBus.registerClass(other)
        // Addressed to TipsActivity's class name, so the registered other receiver gets nothing.
        EventBus.postData(EventBusData(1, TipsActivity::class.java.name, true))
        assertTrue(got.isEmpty())
        EventBus.postData(EventBusData(1, other.javaClass.name, true))
        assertEquals(listOf<Any>("other"), got)
        EventBus.unregisterClass(other)
        // After unregisterClass the same post reaches no one, and the count stays at 1.
        EventBus.postData(EventBusData(1, other.javaClass.name, true))
        assertEquals(1, got.size)
        assertFalse(tips.isFinishing)
    }
}
