package com.belroto.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belroto.server.StandInServers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app in its host: the stand-in servers, then the manifest's launcher activity under
 * Robolectric with the real App. It runs the main looper for a while, starting each activity the
 * app asks for and closing each one it finishes, and prints the resumed activity and the text it
 * shows (and that of a dialog it shows) whenever that changes. Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        StandInServers.start()
        val app = RuntimeEnvironment.getApplication()
        val stack = ArrayList<ActivityController<out Activity>>()
        stack.add(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        var last = ""
        repeat(Integer.getInteger("host.steps", 40)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            shadowOf(app).nextStartedActivity?.let { next ->
                stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
                stack.add(launch(next))
            }
            while (stack.isNotEmpty() && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
            val top = stack.lastOrNull()?.get()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { " [dialog: ${texts(it.window!!.decorView).joinToString(" | ")}]" } ?: ""
            val screen = top?.let { "${it.javaClass.simpleName}: ${texts(it.window.decorView).joinToString(" | ")}$dialog" } ?: "(the app has closed)"
            if (screen != last) println(screen).also { last = screen }
        }
    }

    private fun launch(intent: android.content.Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
