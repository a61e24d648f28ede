/*
 * Smoke tests over every screen: each generated view binding inflates its layout, and each
 * activity the manifest declares opens. Binding classes are found by listing the Binding.java
 * files in the databinding source directory, relative to the working directory. Activities come
 * from PackageManager's package info.
 */
package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.activity.AgreementActivity
import cn.torretia.newmymvpkotlin.activity.DataClearActivity
import cn.torretia.newmymvpkotlin.activity.OutcomeActivity
import cn.torretia.newmymvpkotlin.activity.WebViewActivity
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Every binding class finds its views, of its types, in its layout. */
    @Test
    fun everyLayoutHoldsTheViewsItsBindingLooksUp() {
        val dir = File("src/main/java/cn/torretia/newmymvpkotlin/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }
        // Guards against a near-empty list; if the directory is missing, list() returns null and
        // the !! fails first.
        assertTrue(names.size > 40)
        // Inflates with the app theme, so theme attributes in the layouts resolve.
        val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        for (name in names) {
            val cls = Class.forName("cn.torretia.newmymvpkotlin.databinding.$name")
            // Calls each binding's static inflate(LayoutInflater) by reflection; a view missing
            // from its layout makes inflate throw, which fails the test.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertTrue(name, binding.root != null)
        }
    }

    /** Every activity the manifest declares opens and shows readable text. */
    @Test
    fun everyDeclaredScreenOpens() {
        // Screens that read bundle data get these values, passed through MyBundleData.setKeyData
        // in the order given.
        val extras = mapOf<Class<*>, Array<Any>>(
            DataClearActivity::class.java to arrayOf(0, "照片管理"),
            OutcomeActivity::class.java to arrayOf("男", "175", "70", "中国标准"),
            AgreementActivity::class.java to arrayOf(true),
            WebViewActivity::class.java to arrayOf("https://www.backend.example/", "标题"),
        )
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
        val screens = info.activities!!.map { it.name }
            .filter { it.startsWith("cn.torretia.newmymvpkotlin.activity.") }.map { Class.forName(it) }
        assertTrue(screens.size >= 19)
        // One host for all screens; each launch pauses and stops the one before it.
        val host = AppHost()
        for (cls in screens) {
            val intent = Intent(app, cls)
            extras[cls]?.let { intent.putExtras(MyBundleData.setKeyData(*it)) }
            @Suppress("UNCHECKED_CAST")
            val activity = host.launch(cls as Class<out Activity>, intent)
            // Passes if the screen shows some visible, non-blank text, or if it finished itself at
            // once.
            assertTrue(cls.simpleName, host.texts().isNotEmpty() || activity.isFinishing)
        }
    }
}
