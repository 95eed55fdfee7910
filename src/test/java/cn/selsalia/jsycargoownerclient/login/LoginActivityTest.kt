/*
 * Drives the login screen under Robolectric against a local backend: the agreement links, the
 * sliding puzzle, the SMS code, and the sign-in that stores the token and user info. The second
 * test covers the refusals for bad input. Replies arrive on other threads, so every step that
 * depends on the backend goes through waitFor, which drains the main looper until its condition
 * holds. Backend state is read under its own lock because the server threads write it.
 */
package cn.selsalia.jsycargoownerclient.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import cn.selsalia.backend.BackendServer
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        // one server for the class: RemoteDataSource keeps the host it first saw
        private val backend by lazy { BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        // Set before every test so the activity's requests go to the shared server. The lazy
        // backend starts on this first read.
        HostConfig.API_HOST = backend.url
    }

    /** Runs the main looper until [done], while the requests go to the backend on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // Fails with an IllegalStateException after ten seconds. Each pass idles the main looper
        // so queued callbacks run, then sleeps 20 ms to let the backend answer.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, counting
     * the view itself, or null when none matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    @Test
    fun logsInBySmsCodeAfterTheSliderAndOpensTheHomePage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val line = activity.binding.tvLoginAgreement
        // Maps each clickable span's visible text to its span, so the links can be clicked by
        // their titles. A missing title fails at getValue.
        val links = (line.text as android.text.Spanned).let { text ->
            text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).associateBy { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        }
        for ((name, url) in listOf("《用户服务协议》" to H5Api.USER_AGREEMENT, "《用户隐私政策》" to H5Api.PRIVACY_AGREEMENT)) {
            links.getValue(name).onClick(line)
            // nextStartedActivity removes the intent it returns, so the next pass reads the intent
            // from its own click.
            assertEquals(url, shadowOf(activity).nextStartedActivity.getStringExtra("load_data"))
        }
        val mobile = "13800001111"
        activity.binding.etLoginPhoneNumber.setText(mobile)
        activity.binding.ivAgreementSelect.performClick()
        activity.binding.tvGetCode.performClick()

        // the slider: move the piece to the hole the backend drew, and let go
        var dialog: BlockPuzzleDialog? = null
        waitFor {
            // The dialog exists only after the code request, and its image only once the picture
            // is set, so both are polled together.
            dialog = activity.supportFragmentManager.findFragmentByTag("BlockPuzzleDialog") as BlockPuzzleDialog?
            dialog?.view?.find(ImageView::class.java)?.drawable != null
        }
        val seekBar = dialog!!.requireView().find(SeekBar::class.java)!!
        // single() fails unless the backend holds exactly one captcha.
        seekBar.progress = synchronized(backend.state) { backend.state.captchas.values.single().x }
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)

        // The backend records a code only after the slider passes. The label then switches to the
        // countdown text, and the button stays disabled during the countdown.
        waitFor { backend.smsCode(mobile) != null }
        waitFor { activity.binding.tvGetCode.text.startsWith("重新获取") }
        assertTrue(!activity.binding.tvGetCode.isEnabled)

        activity.binding.etVerifyCode.setText(backend.smsCode(mobile))
        activity.binding.btnLogin.performClick()

        // peek leaves the intent queued, so the last assertion can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN")
        // The stored token must be one the backend issued.
        assertTrue(synchronized(backend.state) { backend.state.tokens.containsKey(token) })
        assertEquals(mobile, MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)?.mobile)
        assertEquals(HomePageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun refusesAnEmptyOrMalformedPhoneNumberAndAWrongSmsCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.ivAgreementSelect.performClick()
        activity.binding.btnLogin.performClick()
        // Checked right after the click with no waiting, so the empty-number refusal is
        // synchronous.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        activity.binding.etLoginPhoneNumber.setText("1380000")
        activity.binding.tvGetCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("BlockPuzzleDialog"))

        activity.binding.etLoginPhoneNumber.setText("13800002222")
        activity.binding.etVerifyCode.setText("0000")
        activity.binding.btnLogin.performClick()
        // No code was ever requested for this number, so "0000" is rejected by the backend and the
        // toast arrives asynchronously.
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }
}
