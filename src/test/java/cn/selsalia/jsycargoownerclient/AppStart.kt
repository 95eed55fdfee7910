package cn.selsalia.jsycargoownerclient

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.afterSaleData
import cn.selsalia.backend.invoices
import cn.selsalia.backend.orderData
import cn.selsalia.backend.payAccount
import cn.selsalia.backend.processAbnormal
import cn.selsalia.backend.publishVersion
import cn.selsalia.backend.receivePayment
import cn.selsalia.backend.recharge
import cn.selsalia.backend.requestSelfPickup
import cn.selsalia.backend.recordOrderEvent
import cn.selsalia.backend.reviewClaim
import cn.selsalia.backend.reviewEnterprise
import cn.selsalia.backend.reviewInvoice
import cn.selsalia.baselibrary.ShadowPdfPage
import cn.selsalia.baselibrary.ShadowPdfRenderer
import cn.selsalia.backend.waitsForDifference
import cn.selsalia.baselibrary.view.SignatureBoardView
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The start (README): what a phone does when the launcher icon is tapped, under Robolectric, the
 * app's host here, on a phone-size screen. The backend stand-in listens on a free loopback port with
 * its small world loaded, and HostConfig.API_HOST points at it. Then the manifest's LAUNCHER activity
 * starts; each screen's texts (and an open dialog's) are printed and written to
 * target/start/screen.txt, the last window to target/start/screen.png.
 *
 * As a phone does, a screen that opens another is paused and stopped, and resumed when the other
 * closes, getting the result the other hands back; a screen of another app (the dialer, a map app)
 * is printed. -Dstart.steps="同意;我的" then acts as a user would, one step at a time (README lists
 * the steps); a step that fails is printed and the run goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp", shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /** A screen of the app, and the screen that started it for a result (requestCode >= 0). */
    private class Screen(val controller: ActivityController<out Activity>, val caller: Activity?, val request: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val out = StringBuilder()
    /** What a step brought that isn't on the screen: another app's screen, a web page's text. */
    private val notes = StringBuilder()
    private val stack = ArrayList<Screen>()
    private val backend = BackendServer.start(world = true)
    private val app = RuntimeEnvironment.getApplication()
    private var mobile = ""
    /** Permission requests the system's dialog shows, and the screens that asked. */
    private val asked = ArrayList<Pair<Activity, Intent>>()
    private var toasts = 0

    @Test
    fun start() {
        HostConfig.API_HOST = backend.url
        H5Api.H5_ROOT = "${backend.url}h5/"
        // the map search service's places: where the phone is, and streets of the world's cities
        if (System.getProperty("amap.places") == null) System.setProperty("amap.places", PLACES)
        try {
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
            show("start")
            System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                try {
                    act(it)
                } catch (e: Throwable) {
                    out.append("!! $it: ${e.message ?: e}\n")
                }
                show(it)
            }
        } catch (e: Throwable) {
            out.append("!! ${e.message ?: e}\n")
        } finally {
            val dir = File("target/start").apply { mkdirs() }
            File(dir, "screen.txt").writeText(out.toString())
            draw(File(dir, "screen.png"))
            print(out)
            backend.stop()
        }
    }

    /** Opens the screen [intent] names, as [caller] asked; another app's screen is printed, and hands back nothing. */
    private fun launch(intent: Intent, caller: Activity?, requestCode: Int) {
        val type = (intent.component ?: intent.resolveActivity(app.packageManager))?.className
            ?.let { runCatching { Class.forName(it) }.getOrNull() }?.takeIf { Activity::class.java.isAssignableFrom(it) }
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" && caller != null) {
            // the system's permission dialog, answered by a step; it asks nothing already granted
            if (intent.getStringArrayExtra(PERMISSION_NAMES)!!.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) answer(caller, intent, true)
            else asked += caller to intent
            return
        }
        if (type == null) {
            notes.append("  → 其他应用：").append(intent.action).append(' ').append(intent.data ?: "").append('\n')
            if (caller != null && requestCode >= 0) shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null)
            return
        }
        // a new task, or an existing screen brought to the top, closes the screens above it
        val from = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) 0
            else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) stack.indexOfLast { it.activity.javaClass == type }.takeIf { it >= 0 }
            else null
        from?.let { while (stack.size > it) close(stack.removeAt(stack.size - 1)) }
        stack.lastOrNull()?.let { if (!it.stopped) { it.controller.pause().stop(); it.stopped = true } }
        stack += Screen(Robolectric.buildActivity(type.asSubclass(Activity::class.java), intent).setup(), caller, intent, requestCode)
    }

    private companion object {
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PLACES = "山东省济南市历下区泉城路1号|泉城路1号|山东省|济南市|历下区|370102001|36.6612|117.0172;" +
            "济南经十路大厦|经十路100号|山东省|济南市|历下区|370102002|36.6520|117.1150;" +
            "龙华中路仓库|龙华中路300号|上海市|上海市|徐汇区|310104001|31.1860|121.4560;" +
            "南京东路商场|南京东路200号|上海市|上海市|黄浦区|310101001|31.2380|121.4830;" +
            "东三环写字楼|东三环中路9号|北京市|北京市|朝阳区|110105001|39.9120|116.4610;" +
            "连云港路市场|连云港路50号|山东省|青岛市|市北区|370203001|36.0920|120.3820"
    }

    private fun answer(caller: Activity, request: Intent, granted: Boolean) {
        val permissions = request.getStringArrayExtra(PERMISSION_NAMES)!!
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
    }

    private fun close(screen: Screen) {
        if (screen.activity.isDestroyed) return
        if (!screen.stopped) screen.controller.pause().stop()
        screen.controller.destroy()
    }

    /** Lets the app run for a while (requests go to the backend on other threads), following started and finished screens. */
    private fun settle(rounds: Int = 30) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // started screens (the record of all starts, by the top screen or by the application)
            while (true) {
                val caller = stack.lastOrNull()?.activity ?: break
                val next = shadowOf(caller).nextStartedActivityForResult ?: break
                launch(next.intent, caller, next.requestCode)
            }
            // finished screens hand their result back; the screen beneath comes back to the top
            stack.filter { it.activity.isFinishing }.forEach { done ->
                val top = done == stack.last()
                stack.remove(done)
                close(done)
                asked.removeAll { it.first == done.activity }
                val caller = done.caller
                if (done.requestCode >= 0 && caller != null && !caller.isDestroyed) {
                    shadowOf(caller).receiveResult(done.request, shadowOf(done.activity).resultCode, shadowOf(done.activity).resultIntent)
                }
                if (top) stack.lastOrNull()?.let { if (it.stopped) { it.controller.restart().resume(); it.stopped = false } }
            }
            if (stack.isEmpty()) return
        }
    }

    private fun top(): Activity = stack.last().activity

    private fun activityOf(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    /** The windows of the top screen: its own, then the dialogs and pop-ups open over it. */
    private fun roots(): List<View> {
        val top = stack.lastOrNull()?.activity ?: return emptyList()
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return listOf(top.window.decorView) +
            ReflectionHelpers.getField<List<View>>(global, "mViews").filter { it.isShown && it != top.window.decorView && activityOf(it.context) == top }
    }

    /**
     * What is on the window: shown, and not on a page swiped off it; in a scrolling page, all that
     * scrolling brings up ([scroller] is the page that scrolls).
     */
    private fun views(view: View, scroller: ViewGroup? = null): List<View> {
        val reachable = view.isShown && if (scroller == null) view.getGlobalVisibleRect(Rect())
            else Rect(view.scrollX, view.scrollY, view.scrollX + view.width, view.scrollY + view.height).also { scroller.offsetDescendantRectToMyCoords(view, it) }
                .let { !it.isEmpty && it.right > scroller.scrollX && it.left < scroller.scrollX + scroller.width }
        if (!reachable) return emptyList()
        val next = if (view is ScrollView || view is NestedScrollView) view else scroller
        return listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), next) } } ?: emptyList())
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return; settle(1) }
        throw IllegalStateException("$what: timed out")
    }

    /** A picture file as the phone's gallery or camera has it: a small PNG. */
    private fun picture(color: Int): File = File(app.cacheDir, "photo${System.nanoTime()}.png").apply {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun act(step: String) {
        val all = roots().flatMap { views(it) }
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when {
            step == "slide" -> {
                // the captcha the screen shows, once its picture has loaded
                val dialog = fragments((top() as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<BlockPuzzleDialog>().last()
                waitUntil("captcha") { ReflectionHelpers.getField<String>(dialog, "mToken").isNotEmpty() }
                val bar = views(dialog.requireView()).filterIsInstance<SeekBar>().first()
                bar.progress = backend.captchaAnswer(ReflectionHelpers.getField(dialog, "mToken"))!!
                shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
            }
            // the back key goes to the window on top: a dialog or pop-up, or the screen
            step == "back" -> roots().last().let { window -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
            step == "allow" || step == "deny" -> {
                // the system's permission dialog
                val (caller, request) = asked.removeLastOrNull() ?: error("no permission asked")
                answer(caller, request, step == "allow")
                // what is granted now isn't asked again
                asked.filter { (_, it) -> it.getStringArrayExtra(PERMISSION_NAMES)!!.all { p -> app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED } }
                    .forEach { asked.remove(it); answer(it.first, it.second, true) }
            }
            verb == "photo" || verb == "video" -> {
                // the gallery (PictureSelector) or the camera answers with pictures or a video
                val count = arg.toIntOrNull() ?: 1
                val files = (1..count).map { i ->
                    if (verb == "video") File(app.cacheDir, "video${System.nanoTime()}.mp4").apply { writeBytes(ByteArray(2048) { i.toByte() }) }
                    else picture(listOf(Color.rgb(200, 120, 40), Color.rgb(40, 120, 200), Color.rgb(60, 160, 80))[i % 3])
                }
                if (top().javaClass.name.contains("Camera")) top().setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(files[0])))
                else SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(files.map {
                    LocalMedia().apply {
                        realPath = it.path; path = it.path; fileName = it.name; size = it.length()
                        mimeType = if (verb == "video") "video/mp4" else "image/png"
                    }
                }))
                top().finish()
            }
            step == "stroke" -> {
                // a finger across the signature board
                val board = all.filterIsInstance<SignatureBoardView>().first()
                val time = SystemClock.uptimeMillis()
                val points = (0..10).map { board.width * (0.1f + it * 0.08f) to board.height * (0.3f + (it % 3) * 0.2f) }
                points.forEachIndexed { i, (x, y) ->
                    val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                    board.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, action, x, y, 0))
                }
            }
            verb == "location" -> {
                // the phone has moved
                val (lat, lon) = arg.split(',').map { it.trim() }
                System.setProperty("amap.latitude", lat)
                System.setProperty("amap.longitude", lon)
            }
            verb == "swipe" -> {
                // down: the list is pulled to refresh; up (at its end): it loads more
                val list = all.filterIsInstance<SmartRefreshLayout>().first()
                if (arg == "down") list.autoRefresh() else list.autoLoadMore()
            }
            verb == "page" -> page(roots().flatMap { descendants(it) }.filterIsInstance<WebView>().lastOrNull { it.isShown && it.url != null } ?: error("no web view shows a page"), arg)
            verb == "carrier" -> {
                // the carrier's side of the newest order: status,progress,what happened[,driver,driver's mobile][,lat,lon],
                // or pickup[,why]: its request to change the order to self-pickup
                val p = arg.split(',').map { it.trim() }
                val id = synchronized(backend.state) { backend.orderData.orders.keys.last() }
                if (p[0] == "pickup") backend.requestSelfPickup(id, p.getOrNull(1) ?: "收货地址不在派送范围内")
                else {
                    val place = p.takeLast(2).takeIf { p.size >= 5 && it.all { v -> '.' in v } }?.map { it.toDouble() }
                    val driver = p.drop(3).dropLast(if (place != null) 2 else 0)
                    backend.recordOrderEvent(id, p[0].toInt(), p[1].toIntOrNull(), p[2], place?.get(0), place?.get(1), driverName = driver.getOrNull(0), mobile = driver.getOrNull(1))
                }
            }
            verb == "platform" -> platform(arg.substringBefore(','), arg.substringAfter(',', ""))
            step.startsWith("#") -> {
                val (id, n) = numbered(step.drop(1).substringBefore('='))
                val view = all.filter { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }.nth(n, first = true)
                if ('=' in step) (view as EditText).setText(step.substringAfter('=')) else tap(view, all)
            }
            '=' in step -> {
                val (hint, n) = numbered(step.substringBefore('='))
                val value = step.substringAfter('=')
                val field = all.filterIsInstance<EditText>().filter { it.hint?.toString() == hint }.nth(n, first = true)
                if (hint.contains("手机")) mobile = value
                field.setText(if (value == "sms") backend.smsCode(mobile) else value)
            }
            else -> {
                val (text, n) = numbered(step)
                // the view showing that text, or that hint while it is empty; else a Compose item or a link in a text showing it
                val views = all.filterIsInstance<TextView>().filter { it.text.toString() == text || it.text.isEmpty() && it.hint?.toString() == text }
                val nodes = composeNodes(all).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == text }
                val links = all.filterIsInstance<TextView>().flatMap { view ->
                    (view.text as? Spanned)?.let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).filter { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) == text }.map { view to it } }.orEmpty()
                }
                when {
                    views.isNotEmpty() -> tap(views.nth(n), all)
                    nodes.isNotEmpty() -> nodes.nth(n).config[SemanticsActions.OnClick].action!!.invoke()
                    else -> links.ifEmpty { error("nothing on the screen shows $text") }.nth(n).let { (view, link) -> link.onClick(view) }
                }
            }
        }
    }

    /** `name@2`: the second of the views of that name on the screen (the first of fields, the last of others when no number is given). */
    private fun numbered(step: String): Pair<String, Int?> =
        Regex("(.*)@(\\d+)").matchEntire(step)?.let { it.groupValues[1] to it.groupValues[2].toInt() } ?: (step to null)

    private fun <T> List<T>.nth(n: Int?, first: Boolean = false): T =
        if (n != null) getOrNull(n - 1) ?: error("only $size on the screen") else (if (first) firstOrNull() else lastOrNull()) ?: error("not on the screen")

    /** The Compose items on the window, as their semantics merge them (a clickable item with its texts). */
    private fun composeNodes(views: List<View>): List<SemanticsNode> =
        views.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ").orEmpty()

    /** A finger on [view]: it picks its row of a list, or else the tappable view drawn topmost on that spot. */
    private fun tap(view: View, all: List<View>) {
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
        val list = row?.parent as? AdapterView<*>
        if (row != null && list != null) {
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
            return
        }
        // scrolled up to it first
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val spot = Rect()
        if (!view.getGlobalVisibleRect(spot)) error("not on the screen")
        val target = all.last { it.isClickable && it.rootView == view.rootView && Rect().let { r -> it.getGlobalVisibleRect(r) && r.contains(spot.centerX(), spot.centerY()) } }
        // a disabled view takes the finger and does nothing
        if (!target.isEnabled) error("disabled")
        target.performClick()
    }

    /**
     * The backend's own page that the screen's web view shows (no web view loads a page under
     * Robolectric): `page` loads it and prints it; `page:按钮` submits the page's form that holds
     * that button to the form's address, as a browser would, and prints the answer.
     */
    private fun page(web: WebView, button: String) {
        val address = web.url ?: error("the web view shows no page")
        var html = fetch(address, null)
        if (button.isNotEmpty()) {
            val form = Regex("<form([^>]*)>(.*?)</form>", RegexOption.DOT_MATCHES_ALL).findAll(html).first { ">$button<" in it.value || "value=\"$button\"" in it.value }
            fun attribute(tag: String, name: String) = Regex("$name=\"([^\"]*)\"").find(tag)?.groupValues?.get(1)
            val fields = Regex("<input([^>]*)>").findAll(form.groupValues[2]).mapNotNull { input ->
                attribute(input.value, "name")?.let { URLEncoder.encode(it, "UTF-8") + "=" + URLEncoder.encode(attribute(input.value, "value").orEmpty(), "UTF-8") }
            }.joinToString("&")
            html = fetch(URL(URL(address), attribute(form.groupValues[1], "action") ?: address).toString(), fields)
        }
        notes.append("  [网页 ").append(address).append("] ").append(html.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()).append('\n')
    }

    /** The platform's side, which no screen of this app has: its reviews of the newest case, through the backend's hooks. */
    private fun platform(what: String, value: String) {
        when (what) {
            // an enterprise's authentication: passed, or refused with 拒绝
            "enterprise" -> backend.reviewEnterprise(synchronized(backend.state) { backend.state.enterprises.values.last { it.authStatus == 2 }.id }, value != "拒绝")
            // an exception reported: the platform's answer closes it
            "abnormal" -> backend.processAbnormal(synchronized(backend.state) { backend.afterSaleData.abnormals.keys.last() }, value, true)
            // a claim: the amount approved, or the reason it is refused
            "claim" -> synchronized(backend.state) { backend.afterSaleData.claims.keys.last() }.let { backend.reviewClaim(it, value.toDoubleOrNull(), value.takeIf { value.toDoubleOrNull() == null }) }
            // an invoice application: 1 being issued, 2 issued (without a value), 3[,原因] failed
            "invoice" -> backend.reviewInvoice(synchronized(backend.state) { backend.invoices.applies.last().id },
                value.substringBefore(',').toIntOrNull() ?: 2, value.substringAfter(',', "").ifEmpty { null })
            // a transfer for the order (or the spec change's difference) waiting for one has arrived
            "transfer" -> backend.receivePayment(synchronized(backend.state) {
                backend.orderData.orders.entries.last { it.value.getAsJsonObject("status").get("paymentStatus")?.asInt == 2 || it.value.waitsForDifference() }.key
            }, 2)
            // a bank transfer into the user's enterprise account (as the recharge guide names it), or with 1 the personal one
            "recharge" -> backend.recharge(backend.payAccount(mobile, if (value.substringAfter(',', "") == "1") 1 else 2).number, value.substringBefore(',').toDouble())
            // a newer version of the app: its code, what it brings, and with 1 a forced update
            "version" -> value.split(',').let { backend.publishVersion(it[0], it[1], it.getOrNull(2) == "1") }
            else -> error("unknown: platform:$what")
        }
    }

    private fun fetch(address: String, form: String?): String = (URL(URI(address).toASCIIString()).openConnection() as HttpURLConnection).run {
        if (form != null) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        (if (responseCode < 400) inputStream else errorStream).use { String(it.readBytes(), Charsets.UTF_8) }
    }

    private fun show(step: String) {
        try {
            settle()
        } catch (e: Throwable) {
            out.append("!! $step: ${e.message ?: e}\n")
        }
        out.append("== $step: ").append(stack.lastOrNull()?.activity?.javaClass?.name ?: "(the app has left)").append("").append('\n')
        roots().forEachIndexed { i, root ->
            if (i > 0) out.append("  --\n")
            views(root).forEach {
                if (it is ViewRootForTest) composeNodes(listOf(it)).map(::texts).filter { t -> t.isNotBlank() }.forEach { t -> out.append("  ").append(t).append('\n') }
                if (it !is TextView) return@forEach
                val text = it.text?.toString().orEmpty()
                if (it is EditText) out.append("  [").append(it.hint ?: "").append(": ").append(text).append("]\n")
                else if (text.isNotBlank()) out.append("  ").append(text.replace('\n', ' ')).append('\n')
                else if (!it.hint.isNullOrBlank()) out.append("  〔").append(it.hint).append("〕\n")
            }
        }
        out.append(notes)
        notes.clear()
        asked.forEach { out.append("  (系统) 权限请求：").append(it.second.getStringArrayExtra(PERMISSION_NAMES)!!.joinToString()).append('\n') }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            out.append("  (提示) ").append(ShadowToast.getTextOfLatestToast()).append('\n')
        }
    }

    /** Draws the top screen, with the dialogs open over it in their middle. */
    private fun draw(file: File) {
        val views = roots()
        val screen = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach {
            canvas.save()
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
