package cn.torretia.newmymvpkotlin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import cn.torretia.newmymvpkotlin.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start in its host: launches SplashActivity as the launcher would, then plays the taps
 * given as -Dtaps=id1,text:label,back,... printing each screen's texts and saving a screenshot
 * (target/start/step-N.png) after every step. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppStart {
    @Test
    fun start() {
        val host = AppHost()
        host.launch(SplashActivity::class.java)
        step(host)
        show(host, 0, "launch")
        val taps = System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        taps.forEachIndexed { i, tap ->
            if (tap == "back") host.back() else host.tap(tap)
            step(host)
            show(host, i + 1, tap)
        }
    }

    /** Network answers, then the clock moves on a few seconds (ad countdowns), then what follows. */
    private fun step(host: AppHost) {
        host.settle(2000)
        host.advance(4000)
        host.settle(1000)
    }

    private fun show(host: AppHost, step: Int, what: String) {
        println("== step $step ($what): ${host.current?.javaClass?.simpleName}" +
                (host.dialog?.let { " + " + it.javaClass.simpleName } ?: ""))
        host.texts().forEach { println("   $it") }
        val screen = host.current?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        host.dialog?.window?.decorView?.let { d -> draw(canvas, d, screen) }
        val dir = File("target/start").apply { mkdirs() }
        FileOutputStream(File(dir, "step-$step.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Dims the screen and draws the dialog's window where its gravity puts it. */
    private fun draw(canvas: Canvas, dialog: View, screen: View) {
        canvas.drawColor(Color.argb(120, 0, 0, 0))
        val lp = dialog.layoutParams as? android.view.WindowManager.LayoutParams
        val bottom = lp != null && (lp.gravity and android.view.Gravity.BOTTOM) == android.view.Gravity.BOTTOM
        val x = (screen.width - dialog.width) / 2f
        val y = if (bottom) (screen.height - dialog.height).toFloat() else (screen.height - dialog.height) / 2f
        canvas.save()
        canvas.translate(x, y)
        dialog.draw(canvas)
        canvas.restore()
    }
}
