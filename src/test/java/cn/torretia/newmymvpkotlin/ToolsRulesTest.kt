/*
 * Tests the tool classes directly, plus a few single screens, under Robolectric. put writes files
 * into folder t of external storage with a chosen head and size. Each scan test then calls waitFor
 * until the tool's DataCallCustom callback has set its result, since results arrive after the
 * start call returns. Screen tests pass their inputs as extras built by MyBundleData.setKeyData.
 */
package cn.torretia.newmymvpkotlin

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.activity.DataClearActivity
import cn.torretia.newmymvpkotlin.activity.OutcomeActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myview.MyProgressBar
import cn.torretia.newmymvpkotlin.myview.MyProgressBarNew
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.recover.QueryRedundancyTool
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import cn.torretia.newmymvpkotlin.tool.recover.SystemTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/** The rules the tools rest on: file categories, duplicate and junk selection, BMI categories, size texts. */
@RunWith(RobolectricTestRunner::class)
class ToolsRulesTest {
    /**
     * A getter, so every read makes the folder again if it was deleted.
     */
    private val root: File get() = File(Environment.getExternalStorageDirectory(), "t").apply { mkdirs() }
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())

    /**
     * The file is head plus filler byte i % seed, exactly size bytes: 2048 with the 3-byte jpeg
     * head adds 2045 filler bytes. Equal head, size and seed give identical content, and another
     * seed gives different content. A size below head.size throws.
     */
    private fun put(path: String, size: Int, head: ByteArray = ByteArray(0), seed: Int = 7) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(head + ByteArray(size - head.size) { (it % seed).toByte() }) }

    /**
     * Polls for at most 5 s, idling the main looper each round so that posted results arrive; a
     * timeout does not fail here, the assertions after it do.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filesFallIntoTheSixCategoriesFromOneKilobyte() {
        // The expected lists require a floor of 1024 bytes (tiny.jpg at 1023 is out, the 1024-byte
        // p is in). They also require a search into subfolders, and that g, b, f, p and h.bin are
        // placed by their first bytes.
        put("a.jpg", 2048, jpeg)
        put("deep/er/p", 1024, byteArrayOf(0x89.toByte(), 0x50, 0x4E))
        put("g", 2048, "GIF89a".toByteArray()); put("b", 2048, "BM6".toByteArray()); put("f", 2048, byteArrayOf(0x49, 0x49, 0x2A, 0))
        put("tiny.jpg", 1023, jpeg)
        put("v.mp4", 2048); put("c.3gp", 2048)
        put("s.mp3", 2048); put("m.m4a", 2048); put("h.bin", 2048, byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x50))
        put("d.pdf", 2048); put("deep/w.docx", 2048); put("t.txt", 2048)
        put("z.zip", 2048); put("r.rar", 2048)
        put("k.apk", 2048); put("o.dat", 2048)
        // One scan per sign from 0 to 5; every file reported must carry that sign, and waitFor
        // ends when the end callback's values add up to 1.
        val found = (0..5).map { sign ->
            val names = mutableListOf<String>()
            val ended = AtomicInteger()
            RecoverTool(DataCallCustom { names.add(it.name); assertEquals(sign, it.signType) }, DataCallCustom { ended.addAndGet(it) })
                .startRecover(listOf(root), sign)
            waitFor { ended.get() == 1 }
            names.sorted()
        }
        // o.dat fits no category and appears in no list.
        assertEquals(listOf(listOf("a.jpg", "b", "f", "g", "p"), listOf("c.3gp", "v.mp4"), listOf("h.bin", "m.m4a", "s.mp3"),
            listOf("d.pdf", "t.txt", "w.docx"), listOf("r.rar", "z.zip"), listOf("k.apk")), found)
    }

    @Test
    fun duplicatesGoByContentAndSizeAndJunkByName() {
        // The copies have the same content and size under other names and folders, so duplicates
        // cannot be matched by name.
        val copies = listOf("x.jpg", "one/x.jpg", "two/x3.jpg").map { put(it, 2048, jpeg) }
        // The pdfs differ by seed and the two texts are only 500 bytes; none of them may be
        // reported.
        put("y.pdf", 2048, seed = 5); put("y2.pdf", 2048, seed = 3)
        put("s1.txt", 500); put("s2.txt", 500)
        var dups: List<RecoverData>? = null
        val workers = ConcurrentHashMap.newKeySet<Thread>()
        val query = QueryRedundancyTool(DataCallCustom { dups = it.toList() }, DataCallCustom { workers.add(Thread.currentThread()) })
        // a second query on the same tool gives the same answer
        repeat(2) {
            dups = null
            query.startQuery(listOf(root))
            waitFor { dups != null }
            // one copy of the three is kept, the other two are reported once each
            assertEquals(2, dups!!.map { it.url }.distinct().size)
            assertEquals(2, dups!!.size)
            assertTrue(copies.map { it.path }.containsAll(dups!!.map { it.url }))
        }
        // a finished query leaves no worker threads
        waitFor { workers.none { it.isAlive } }
        assertTrue(workers.none { it.isAlive })
        // stop does not wait for a scan that is still running: every worker is held, one entry waits
        val held = CountDownLatch(1)
        // availableProcessors() + 1 files, for example 9 on 8 cores.
        repeat(Runtime.getRuntime().availableProcessors() + 1) { put("many/$it.jpg", 2048, jpeg) }
        val running = QueryRedundancyTool(null, DataCallCustom { held.await() })
        running.startQuery(File(root, "many").listFiles()!!.toList())
        // The latch opens after 3 s at the latest, so a stop that waited for the workers would
        // exceed the 1 s limit; the 300 ms sleep lets the workers block first.
        Thread { Thread.sleep(3000); held.countDown() }.start()
        Thread.sleep(300)
        val start = System.currentTimeMillis()
        running.stop()
        assertTrue(System.currentTimeMillis() - start < 1000)
        held.countDown()

        // Empties the folder so that the duplicate files cannot count as junk.
        root.deleteRecursively()
        // Expected junk, per the list below: .log, .temp and .cache files of 1024 bytes or more,
        // and folders named temp or cache as one entry each. tiny.log, keep.txt and folder a.b
        // stay out. CACHE/z.log gives z.log, but CACHE itself is not reported.
        put("app.log", 2048); put("x.temp", 2048); put("y.cache", 2048); put("tiny.log", 100); put("keep.txt", 2048)
        put("temp/a.jpg", 10); put("cache/b", 10); put("CACHE/z.log", 1024); put("a.b/c", 2048)
        var junk: List<RecoverData>? = null
        val system = SystemTool(DataCallCustom { junk = it.toList() }, null)
        repeat(2) {
            junk = null
            system.startQuery(listOf(root))
            waitFor { junk != null }
            assertEquals(listOf("app.log", "cache", "temp", "x.temp", "y.cache", "z.log"), junk!!.map { it.name }.sorted())
        }
    }

    @Test
    fun bmiCategoriesAndTheOffsetForWomen() {
        val host = AppHost()
        // a height of 100 cm makes the BMI equal to the weight
        for ((sex, weight, bmi, kind) in listOf(
            listOf("男", "18.4", "18.4", "偏轻"), listOf("男", "18.5", "18.5", "标准"), listOf("男", "23.8", "23.8", "标准"),
            listOf("男", "24", "24.0", "偏重"), listOf("男", "27.9", "27.9", "偏重"), listOf("男", "28", "28.0", "肥胖"),
            listOf("女", "18.6", "18.4", "偏轻"), listOf("女", "28.1", "27.9", "偏重"))) {
            // With the 0.2 offset for 女, 18.6 shows 18.4 and 28.1 shows 27.9 (偏重, not 肥胖), so the
            // category follows the adjusted value. The male rows mark the bounds: below 18.5 is
            // 偏轻, from 24 偏重, from 28 肥胖, with whole values shown as 24.0 and 28.0.
            val act = host.launch(OutcomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OutcomeActivity::class.java)
                .putExtras(MyBundleData.setKeyData(sex, "100", weight, "中国标准")))
            val t = host.texts()
            assertTrue("$weight $sex $t", t.containsAll(listOf(bmi, "体形:$kind", "21.2")))
            // Closes the screen before the next row launches.
            act.finish()
        }
    }

    @Test
    fun ringsDrawAndMeasureUnderACommaLocale() {
        // Under a German default locale decimals format with a comma; both rings must still draw,
        // and 3 of a maximum 4 must give 75.0.
        Locale.setDefault(Locale.GERMANY)
        val app = RuntimeEnvironment.getApplication()
        val canvas = Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888))
        MyProgressBarNew(app).draw(canvas)
        val ring = MyProgressBar(app).apply { setMaxData(4); setShowData(3); draw(canvas) }
        assertEquals(75.0, ring.percentage, 0.0)
    }

    @Test
    fun videosShowTheirLengthAndLetTheirPlayersGo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val v = put("v.mp4", 2048)
        // A length of 125 000 ms is 2 min 5 s, which the list is expected to show as "2:5" with no
        // zero padding.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v.path), ShadowMediaPlayer.MediaInfo(125_000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every media player the screen creates must end in state END, that is, released.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val host = AppHost()
        host.launch(DataClearActivity::class.java, Intent(app, DataClearActivity::class.java)
            .putExtras(MyBundleData.setKeyData(RecoverTool.videoSign, "视频管理")))
        host.settle(800)
        assertTrue(host.texts().contains("2:5"))
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun documentsShowTheirSizesAndOpenInAnotherApp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 3 145 733 bytes is expected as 3MB and 1500 bytes as 1KB, both in whole units.
        put("d.pdf", 3 * 1024 * 1024 + 5)
        put("n.txt", 1500)
        val host = AppHost()
        val act = host.launch(DataClearActivity::class.java, Intent(app, DataClearActivity::class.java)
            .putExtras(MyBundleData.setKeyData(RecoverTool.fileSign, "文档管理")))
        host.settle(800)
        assertTrue(host.texts().containsAll(listOf("文档管理", "d.pdf", "3MB", "n.txt", "1KB")))
        val list = act.findViewById<RecyclerView>(R.id.rvList)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (host.find(it, "tvFileName") as android.widget.TextView).text == "d.pdf" }
        row.performClick()
        // The row click must start a viewer: ACTION_VIEW, MIME type application/pdf, and data
        // ending in the file name.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("application/pdf", sent.type)
        assertTrue(sent.data.toString().endsWith("d.pdf"))
        // checkFreeSpace() must be true exactly when usable space is below 100 MB, which is 104
        // 857 600 bytes.
        assertEquals(root.usableSpace < 100L * 1024 * 1024, CheckFreeSpace().checkFreeSpace())
    }
}
