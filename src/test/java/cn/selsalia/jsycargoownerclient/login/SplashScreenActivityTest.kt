/*
 * Checks the splash screen's consent flow. When the stored agreement flag is false, a dialog
 * appears whose linked terms open the web view and whose agree button saves the flag and moves on
 * to the home page. A second start in the same test then sees the saved flag and reaches the home
 * page with no dialog. Dialogs and started intents are read through Robolectric shadows after
 * idling the main looper.
 */
package cn.selsalia.jsycargoownerclient.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.net.H5Api
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    /**
     * Collects every TextView under view in depth-first child order, so the dialog's title, body
     * and buttons can be found by their text.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstStartAsksForConsentItsLinksOpenTheTermsAndAgreeingOpensTheHomePageOnce() {
        // Forces the first-start path. The flag persists in MMKV for the second start later in
        // this test.
        MMKV.defaultMMKV().encode("key_is_agreement", false)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Runs whatever is queued on the main looper so the dialog is showing before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val views = texts(dialog.window!!.decorView)
        assertTrue(views.any { it.text.toString() == "服务协议及隐私保护" })

        val content = views.first { it.text.contains("《交易规则》") }
        val text = content.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "《星河达用户服务协议》" }
        link.onClick(content)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component?.className)
        assertEquals(H5Api.USER_AGREEMENT, web.getStringExtra("load_data"))

        // Agreeing must save the flag, open the home page and finish the splash, all by the time
        // the looper is idle.
        views.first { it.text.toString() == "同意" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_agreement"))
        assertEquals(HomePageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // the second start goes to the home page after the splash's two seconds, with no dialog
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomePageActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
