package cn.selsalia.jsycargoownerclient

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import cn.selsalia.backend.BackendServer
import cn.selsalia.jsycargoownerclient.net.HostConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start (README): what a phone does when the launcher icon is tapped, under Robolectric, the
 * app's host here. The backend stand-in listens on a free loopback port and HostConfig.API_HOST
 * points at it. Then the manifest's LAUNCHER activity starts; each screen's texts (and an open
 * dialog's) are printed and written to target/start/screen.txt, the last window to target/start/screen.png.
 *
 * -Dstart.steps="同意;我的" acts as a user would, one step at a time: tap the view showing a text;
 * `hint=value` types into the field with that hint (value `sms`: the code the backend sent);
 * `slide` drags the captcha slider onto the gap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val out = StringBuilder()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val backend = BackendServer.start()
    private var mobile = ""

    @Test
    fun start() {
        HostConfig.API_HOST = backend.url
        val app = RuntimeEnvironment.getApplication()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            act(it)
            show(it)
        }
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "screen.txt").writeText(out.toString())
        val view = roots().firstOrNull()
        if (view != null) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        print(out)
        backend.stop()
    }

    private fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the app run for a while (requests go to the backend on other threads), following started and finished screens. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            stack.lastOrNull()?.let { top -> shadowOf(top.get()).nextStartedActivity?.let { launch(it) } }
            stack.removeAll { it.get().isFinishing.also { finishing -> if (finishing) it.pause().stop().destroy() } }
            if (stack.isEmpty()) return
        }
    }

    private fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(dialog?.window?.decorView) + listOfNotNull(stack.lastOrNull()?.get()?.window?.decorView)
    }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun act(step: String) {
        val all = roots().flatMap { views(it) }
        when {
            step == "slide" -> {
                val bar = all.filterIsInstance<SeekBar>().first()
                bar.progress = synchronized(backend.state) { backend.state.captchas.values.last().x }
                shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            }
            '=' in step -> {
                val (hint, value) = step.split('=', limit = 2)
                val field = all.filterIsInstance<EditText>().first { it.hint?.toString() == hint }
                if (hint.contains("手机")) mobile = value
                field.setText(if (value == "sms") backend.smsCode(mobile) else value)
            }
            else -> all.filterIsInstance<TextView>().last { it.text.toString() == step }.let { view ->
                generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.performClick()
            }
        }
    }

    private fun show(step: String) {
        settle()
        out.append("== $step: ").append(stack.lastOrNull()?.get()?.javaClass?.name ?: "(the app has left)").append('\n')
        roots().forEach { root ->
            views(root).filterIsInstance<TextView>().forEach {
                val text = it.text?.toString().orEmpty()
                if (it is EditText) out.append("  [").append(it.hint ?: "").append(": ").append(text).append("]\n")
                else if (text.isNotBlank()) out.append("  ").append(text.replace('\n', ' ')).append('\n')
            }
        }
    }
}
