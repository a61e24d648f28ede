package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.torretia.newmymvpkotlin.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What Android's launcher and activity manager do for the app under Robolectric: starts the
 * stubs/ server and points the app at it, starts each activity the app asks for, keeps the back
 * stack, runs the main looper and taps views.
 */
class AppHost {
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        val url = StubServer.start()
        System.setProperty("liyao.api.url", url + "liyao/")
        System.setProperty("advert.api.url", url + "advert/")
    }

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** The dialog on top of the current screen, if one is showing. */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == current }

    private fun owner(c: Context): Activity? = c as? Activity ?: (c as? ContextWrapper)?.baseContext?.let { owner(it) }

    fun launch(cls: Class<out Activity>, intent: Intent? = null): Activity {
        val controller = Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls))
        stack.lastOrNull()?.pause()?.stop()
        stack.add(controller)
        controller.setup()
        return controller.get()
    }

    /** Runs the looper (network answers arrive from other threads) and follows started/finished screens. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            follow()
        } while (System.currentTimeMillis() < end)
    }

    /** Moves the clock on, for timers and delayed messages. */
    fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        follow()
    }

    private fun follow() {
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: current?.let { shadowOf(it).nextStartedActivity } ?: break
            val name = next.component?.className ?: continue
            val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) { null } ?: continue
            @Suppress("UNCHECKED_CAST")
            launch(cls as Class<out Activity>, next)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
        for (c in stack.toList()) if (c.get().isFinishing) { stack.remove(c); c.pause().stop().destroy() }
    }

    /** The home key: the top screen stops and the app is in the background until [foreground]. */
    fun background() { stack.lastOrNull()?.pause()?.stop() }

    fun foreground() { stack.lastOrNull()?.restart()?.resume(); settle(300) }

    fun back() {
        val d = dialog
        if (d != null) d.onBackPressed() else current?.onBackPressed()
        settle(300)
    }

    /** Taps the view with this id name (or `text:…`) in the top dialog, else in the current screen. */
    fun tap(name: String) {
        val roots = listOfNotNull(dialog?.window?.decorView, current?.window?.decorView)
        val view = roots.firstNotNullOfOrNull { find(it, name) }
            ?: throw IllegalStateException("no view '$name' on ${current?.javaClass?.simpleName}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle(300)
    }

    fun find(root: View, name: String): View? {
        if (name.startsWith("text:")) return findText(root, name.substring(5))
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        return if (id == 0) null else root.findViewById(id)
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Texts shown on the screen and on the dialog over it. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        current?.window?.decorView?.let { walk(it) }
        dialog?.window?.decorView?.let { walk(it) }
        return out
    }
}
