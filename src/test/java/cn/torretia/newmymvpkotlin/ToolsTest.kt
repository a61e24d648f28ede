/*
 * Walks the app's main jobs end to end under Robolectric, mostly starting from a MainActivity tab
 * through AppHost. Helpers set the device state that the screens read. battery sends a sticky
 * ACTION_BATTERY_CHANGED broadcast, install registers a package with the shadow package manager,
 * and the tests write files into the app's cache or into external storage. slowTap waits out the
 * double-click guards before tapping, and shows asserts that all given texts are on screen,
 * printing what was there when it fails.
 */
package cn.torretia.newmymvpkotlin

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Environment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.activity.ApkActivity
import cn.torretia.newmymvpkotlin.activity.BMIActivity
import cn.torretia.newmymvpkotlin.activity.BatteryActivity
import cn.torretia.newmymvpkotlin.activity.ClearCacheActivity
import cn.torretia.newmymvpkotlin.activity.CoolingActivity
import cn.torretia.newmymvpkotlin.activity.DataClearActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.OutcomeActivity
import cn.torretia.newmymvpkotlin.activity.PassWordActivity
import cn.torretia.newmymvpkotlin.activity.TipsActivity
import cn.torretia.newmymvpkotlin.activity.VipActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.ClearSucceedDialog
import cn.torretia.newmymvpkotlin.dialog.DeleteDialog
import cn.torretia.newmymvpkotlin.dialog.PreviewDialog
import cn.torretia.newmymvpkotlin.dialog.VipDialog
import cn.torretia.newmymvpkotlin.myview.MyProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.DecimalFormat
import java.util.Locale

/** Cooling, cleaning, files and the tools tab, each job through the real screens. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val ext: File get() = Environment.getExternalStorageDirectory().apply { mkdirs() }

    /**
     * Int extras are put as ints and everything else as its string. The broadcast is sticky, so a
     * screen that registers later still receives the last values.
     */
    private fun battery(vararg extras: Pair<String, Any>) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            for ((k, v) in extras) if (v is Int) putExtra(k, v) else putExtra(k, v.toString())
        })

    /**
     * The package gets the given label; with no apk its sourceDir stays null.
     */
    private fun install(name: String, label: String, apk: File? = null) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label; sourceDir = apk?.path }
        })

    private fun shows(host: AppHost, vararg t: String) {
        val shown = host.texts()
        assertTrue("$shown", shown.containsAll(t.toList()))
    }

    /** Taps after the app's double-click guards (600 ms screens, 1 s dialogs) have passed. */
    private fun slowTap(host: AppHost, name: String) {
        // The sleep is real time, and 1000 ms covers both the 600 ms and the 1 s guard.
        Thread.sleep(1000)
        host.tap(name)
    }

    /**
     * Each call builds a fresh AppHost, launches MainActivity, settles, then taps the tab titled
     * title and settles again.
     */
    private fun tab(title: String): AppHost {
        val host = AppHost()
        host.launch(MainActivity::class.java)
        host.settle(600)
        host.tap("text:$title")
        host.settle(600)
        return host
    }

    @Test
    fun coolingStopsOtherAppsAndShowsTheDrop() {
        // temperatureDrop is a static on CoolingActivity, so it is reset to keep an earlier test's
        // value out.
        CoolingActivity.temperatureDrop = 0.0
        // EXTRA_TEMPERATURE is in tenths of a degree, so 382 must show as 38.20℃.
        battery(BatteryManager.EXTRA_TEMPERATURE to 382)
        // Gives cooling another app to stop.
        install("com.other.game", "Game")
        val host = tab("手机降温")
        shows(host, "38.20℃")
        host.tap("llCooling")
        assertEquals(CoolingActivity::class.java, host.current!!.javaClass)
        shows(host, "正在降温中...")
        host.settle(2200)
        // the simulated drop is 0.1, 0.2 or 0.3 degrees
        val drop = host.texts().first { it.startsWith("成功降温") }.removeSurrounding("成功降温", "°C").toDouble()
        assertTrue(drop in listOf(0.1, 0.2, 0.3))
        val am = host.current!!.getSystemService(ActivityManager::class.java)
        // The activity-manager shadow keeps the package last passed to killBackgroundProcesses, so
        // cooling must have stopped com.other.game.
        assertEquals("com.other.game", shadowOf(am).backgroundPackage)
        // The new temperature is 38.2 minus the drop, shown with two decimals: a drop of 0.2 gives
        // 温度38.00℃.
        val f = DecimalFormat("0.00")
        shows(host, "降温成功！", "温度" + f.format(38.2 - drop) + "℃")
    }

    /**
     * Returns size bytes, head first, then filler i % 7; equal head and size give identical files.
     */
    private fun bytes(head: ByteArray, size: Int) = head + ByteArray(size - head.size) { (it % 7).toByte() }
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())

    @Test
    fun photosAreListedExportedOnceFreeDeletedAndPreviewed() {
        Locale.setDefault(Locale.GERMANY) // decimals with a comma
        // Storage read and write are granted so that the screens can scan and change external
        // files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dcim = File(ext, "DCIM").apply { mkdirs() }
        // Only a.jpg and b.dat may be listed; b.dat counts by its jpeg head despite its name.
        // tiny.jpg and doc.txt must be left out, and they must still exist after the delete below.
        File(dcim, "a.jpg").writeBytes(bytes(jpeg, 2048))
        File(dcim, "b.dat").writeBytes(bytes(jpeg, 3000))
        File(dcim, "tiny.jpg").writeBytes(bytes(jpeg, 500))
        File(dcim, "doc.txt").writeBytes(ByteArray(2048))
        val host = tab("数据清理")
        host.tap("text:照片管理")
        host.settle(1000)
        assertEquals(DataClearActivity::class.java, host.current!!.javaClass)
        val list = host.current!!.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(2, list.adapter!!.itemCount)
        shows(host, "照片管理", "扫描完成", "100%")
        // a new scan counts its progress from zero again
        slowTap(host, "tvRest")
        host.settle(1000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(100.0, host.current!!.findViewById<MyProgressBar>(R.id.myProgressBar).percentage, 0.0)

        // cbAll selects both photos, yet the free single use exports only the first, as the toast
        // states.
        host.tap("cbAll")
        slowTap(host, "tvExportOk")
        assertTrue(ShadowToast.showedToast("免费使用一次,只能导出一个，已经默认为您导出第一个"))
        host.settle(1000)
        // exportPath in external storage must then hold exactly one file.
        assertEquals(1, File(ext, "exportPath").list()!!.size)
        // The flag is stored under the title text 照片管理, and with it set the next export opens
        // VipDialog.
        assertTrue(AppClient.sharedPf.getDataBoolean("照片管理"))
        slowTap(host, "tvExportOk")
        assertTrue(host.dialog is VipDialog)
        slowTap(host, "tvVipOpen")
        assertEquals(VipActivity::class.java, host.current!!.javaClass)
        host.back()
        host.settle(600)

        // Tapping a row's image opens PreviewDialog.
        host.find(list.getChildAt(0), "ivItemImage")!!.performClick()
        assertTrue(host.dialog is PreviewDialog)
        host.dialog!!.dismiss()
        // ivDelete only asks; tvDeleteOk in DeleteDialog deletes, and it must remove both listed
        // files from disk.
        host.tap("ivDelete")
        assertTrue(host.dialog is DeleteDialog)
        slowTap(host, "tvDeleteOk")
        host.settle(1200)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(listOf("doc.txt", "tiny.jpg"), dcim.list()!!.sorted())
    }

    @Test
    fun cacheAndJunkAreClearedWithTheSizeFreed() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // These 2048 bytes in cacheDir are the cache size the tab shows as 2.00KB.
        File(app.cacheDir, "c.bin").writeBytes(ByteArray(2048))
        val dl = File(ext, "Download").apply { mkdirs() }
        File(dl, "x.jpg").writeBytes(bytes(jpeg, 4096))
        File(dl, "copy").mkdirs()
        File(dl, "copy/x2.jpg").writeBytes(bytes(jpeg, 4096))
        File(dl, "app.log").writeBytes(ByteArray(3072))
        File(dl, "small.log").writeBytes(ByteArray(100))
        val host = tab("数据清理")
        shows(host, "2.00KB")
        // The locale is switched after the tab has shown its value, so the cleaning screen formats
        // under a comma locale.
        Locale.setDefault(Locale.GERMANY)
        host.tap("tvClear")
        assertEquals(ClearCacheActivity::class.java, host.current!!.javaClass)
        host.settle(3000)
        assertTrue(host.dialog is ClearSucceedDialog)
        // 2 KB cache + one 4 KB duplicate + 3 KB log
        shows(host, "9KB")
        assertFalse(File(app.cacheDir, "c.bin").exists())
        // Exactly one of the two identical files is removed; which one is not fixed.
        assertEquals(1, listOf("x.jpg", "copy/x2.jpg").count { File(dl, it).exists() })
        assertFalse(File(dl, "app.log").exists())
        // small.log at 100 bytes is not junk and survives.
        assertTrue(File(dl, "small.log").exists())
        slowTap(host, "tvOk")
        host.settle(600)
        assertEquals(MainActivity::class.java, host.current!!.javaClass)
        // Back on MainActivity, the cache size must read 0B.
        shows(host, "0B")
    }

    @Test
    fun apkManagerUninstallsAnApp() {
        Locale.setDefault(Locale.GERMANY)
        // The apk is 1536 × 1024 bytes, 1.5 × 1024², and it must show as 1.5M with a dot even
        // under the German locale.
        install("com.other.notes", "Notes", File(app.filesDir, "n.apk").apply { writeBytes(ByteArray(1536 * 1024)) })
        val host = AppHost()
        val apk = host.launch(ApkActivity::class.java)
        host.settle(800)
        shows(host, "Notes\n1.5M")
        host.tap("tvUninstall")
        assertTrue(host.dialog is DeleteDialog)
        slowTap(host, "tvDeleteOk")
        // Uninstall is started for a result, so the intent is read from the activity's shadow.
        val sent = shadowOf(apk).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, sent.action)
        assertEquals("package:com.other.notes", sent.dataString)
        // The package is removed before the result arrives, so the screen finds it gone when it
        // handles resultCode 0.
        shadowOf(app.packageManager).deletePackage("com.other.notes")
        shadowOf(apk).receiveResult(sent, 0, null)
        host.settle(300)
        shows(host, "已卸载")
    }

    @Test
    fun passwordLengthStaysWithinOneToSix() {
        val host = AppHost()
        val act = host.launch(PassWordActivity::class.java)
        val row = act.findViewById<RecyclerView>(R.id.rvPassWordList)
        // The first ivAdd is refused, and 6 − 5 = 1 after five reductions, so the length starts at
        // the maximum of 6.
        host.tap("ivAdd")
        assertEquals("位数不能再多啦", ShadowToast.getTextOfLatestToast())
        repeat(5) { host.tap("ivReduce") }
        shows(host, "1")
        host.tap("ivReduce")
        assertEquals("位数不能再少啦", ShadowToast.getTextOfLatestToast())
        // Back up to 2, so tvOk must produce two characters.
        host.tap("ivAdd")
        host.tap("tvOk")
        assertEquals(2, row.adapter!!.itemCount)
        val shown = (0 until 2).map { (host.find(row.getChildAt(it), "tvNumber") as android.widget.TextView).text.toString() }
        assertTrue(shown.all { it.length == 1 && it[0].isLetterOrDigit() })
    }

    @Test
    fun bmiIsComputedShownAndKept() {
        Locale.setDefault(Locale.GERMANY)
        val host = AppHost()
        host.launch(BMIActivity::class.java)
        // An empty height is reported before the weight.
        host.tap("tvStart")
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast())
        host.current!!.findViewById<EditText>(R.id.edHeight).setText("160")
        // slowTap, because a second quick tap on tvStart would fall inside the guard.
        slowTap(host, "tvStart")
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast())
        host.current!!.findViewById<EditText>(R.id.edWeight).setText("64")
        // tvChoose2 must select 女, and tvOk confirms it.
        host.tap("tvChooseSex")
        host.tap("tvChoose2")
        slowTap(host, "tvOk")
        shows(host, "女")
        slowTap(host, "tvStart")
        assertEquals(OutcomeActivity::class.java, host.current!!.javaClass)
        // 64 / 1.6² = 25.00, minus 0.2 for 女
        shows(host, "24.8", "体形:偏重", "54.272")
        // Draws the result ring at this value under the comma locale.
        host.current!!.findViewById<MyProgressBar>(R.id.viewState).draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        // tvOff must return to BMIActivity, which then shows the last result.
        host.tap("tvOff")
        assertEquals(BMIActivity::class.java, host.current!!.javaClass)
        shows(host, "24.8")
        // After leaving and relaunching, height, weight and result are still shown, so they are
        // kept beyond the screen.
        host.back()
        host.launch(BMIActivity::class.java)
        shows(host, "24.8", "160", "64")
    }

    @Test
    fun batteryDetailsAndTips() {
        // 3000 mAh left at 300 mA
        shadowOf(app.getSystemService(BatteryManager::class.java)).apply {
            // CHARGE_COUNTER is in µAh and CURRENT_AVERAGE in µA, negative while discharging: 3
            // 000 000 / 300 000 = 10 hours, shown as 10小时0分钟.
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, -300_000)
        }
        // EXTRA_TEMPERATURE 315 is tenths of a degree (31.5℃) and EXTRA_VOLTAGE 4005 is millivolts
        // (4.005V).
        battery(BatteryManager.EXTRA_LEVEL to 76, BatteryManager.EXTRA_HEALTH to BatteryManager.BATTERY_HEALTH_GOOD,
            BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_DISCHARGING,
            BatteryManager.EXTRA_TEMPERATURE to 315, BatteryManager.EXTRA_VOLTAGE to 4005)
        val host = tab("常用工具")
        shows(host, "76%", "可用时长：10小时0分钟")
        host.tap("clBattery")
        // clBattery reaches BatteryActivity only after host.advance(2100).
        host.advance(2100)
        host.settle(300)
        assertEquals(BatteryActivity::class.java, host.current!!.javaClass)
        // 3000 mAH is the charge counter of 3 000 000 µAh divided by 1000.
        shows(host, "76%", "正常", "放电中", "31.5℃", "4.005V", "3000 mAH")
        host.tap("clTips")
        assertEquals(TipsActivity::class.java, host.current!!.javaClass)
    }
}
