/*
 * Exercises the settings screens against one backend server shared by the whole class. Before each
 * test a fresh mobile is signed in, and its token is stored in MMKV under KEYTOKEN. The test then
 * opens SettingsActivity at a chosen start page and drives whichever fragment the navigation host
 * shows. idle, waitFor and page() form the basic loop: run due main-looper tasks, poll until the
 * backend's answer appears, then read the current destination. solveCaptcha must run before each
 * SMS code request. It locates the puzzle the backend just created by comparing captcha sets taken
 * before and after opening the dialog.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.PAY_PASSWORD_TRIES
import cn.selsalia.backend.addContract
import cn.selsalia.backend.setPayPassword
import cn.selsalia.backend.settings
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.common.PdfPreviewActivity
import cn.selsalia.baselibrary.view.SettingItemView
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.mine.setting.contract.CarriageContractFragment
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsActivityTest {

    companion object {
        // one server for the class: RemoteDataSource keeps the host it first saw
        private val backend by lazy { BackendServer.start() }
        /**
         * JUnit creates a new instance for each test, so this counter is bumped once per test and
         * every test signs in a different mobile.
         */
        private var accounts = 0

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * %04d pads the counter to four digits, so the first test signs in 13800000001; distinct
     * numbers keep the tests' accounts apart on the shared server.
     */
    private val mobile = "1380000%04d".format(++accounts)

    @Before
    fun start() {
        // The host is set before any screen opens, so the app's requests reach this class's
        // server.
        HostConfig.API_HOST = backend.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The token goes under KEYTOKEN, the same key the logout and cancellation tests later
        // expect to become null.
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    /** SettingsActivity as CenterFragment and the pay screens start it. */
    private fun open(path: Int = 0): SettingsActivity = Robolectric.buildActivity(
        SettingsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("key_jump_setting_path", path)
    ).setup().get().also { idle() }

    /**
     * idle runs the tasks the main looper has due now; it does not move the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 300 times, 100 ms apart, for about 30 s. It idles before each check so that
     * posted callbacks have landed. On timeout the failure includes the latest toast, showing what
     * the screen last reported.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            idle()
            if (what()) return
            Thread.sleep(100)
        }
        fail("timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /**
     * getFragment returns the NavHostFragment held by the container view; its child manager holds
     * the destinations.
     */
    private fun SettingsActivity.nav() = binding.fragmentContainerView.getFragment<NavHostFragment>()

    /**
     * The primary navigation fragment is the destination now shown; !! fails the test if there is
     * none.
     */
    private fun SettingsActivity.page(): Fragment = nav().childFragmentManager.primaryNavigationFragment!!

    /**
     * Idling after navigate commits the new destination before page() reads it.
     */
    private fun SettingsActivity.navigate(id: Int) {
        nav().navController.navigate(id)
        idle()
    }

    /** Opens the slider captcha with [open] and slides it home, as the user would. */
    private fun solveCaptcha(manager: FragmentManager, open: () -> Unit) {
        // The set is copied while holding backend.state's monitor, so the snapshot does not change
        // under later reads.
        val captchas = { synchronized(backend.state) { backend.state.captchas.values.toSet() } }
        // Taking this snapshot before opening lets the set difference below pick out only the
        // captcha this call created, even if captchas from earlier tests remain.
        val before = captchas()
        open()
        idle()
        // The cast fails if no BlockPuzzleDialog is attached under that tag in the given manager.
        val captcha = manager.findFragmentByTag("BlockPuzzleDialog") as BlockPuzzleDialog
        // Follows child 1 and then child 0 of the dialog's view to the puzzle image. The safe
        // casts make it yield null until the view exists and the image has loaded.
        val puzzle = { (((captcha.view as ViewGroup?)?.getChildAt(1) as ViewGroup?)?.getChildAt(0) as ImageView?)?.drawable }
        waitFor { puzzle() != null }
        val seekBar = (captcha.requireView() as ViewGroup).getChildAt(3) as SeekBar
        // Sets the slider to the x of the one new captcha; single fails if opening the dialog
        // created none or more than one.
        seekBar.progress = (captchas() - before).single().x
        // Calls the listener's stop-tracking callback directly, as lifting a finger would, which
        // submits the slider position.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!
    private fun Fragment.title() = requireView().findViewById<TitleView>(R.id.titleView)!!.titleName

    @Test
    fun homeShowsThePasswordStatesAndLogsOutToTheLoginPage() {
        // Both passwords are set directly on the backend, so the home page must show the change
        // labels instead of the set ones.
        backend.setPayPassword(mobile, "123456")
        backend.state.accountByMobile(mobile)!!.password = "abc12345"
        val activity = open()
        val home = activity.page() as SettingsFragment
        fun SettingItemView.name() = findViewById<TextView>(cn.selsalia.baselibrary.R.id.tv_item_name)!!.text.toString()
        waitFor { home.binding.itemSettingsPayPassword.name() == "修改支付密码" && home.binding.itemSettingsPassword.name() == "修改登录密码" }
        home.binding.itemServiceAgreement.performClick()
        // The agreement item starts an activity whose load_data extra must equal
        // H5Api.USER_AGREEMENT.
        assertEquals(H5Api.USER_AGREEMENT, shadowOf(activity).nextStartedActivity.getStringExtra("load_data"))

        home.binding.btnLogout.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The login screen's start is read from the application's shadow rather than the
        // activity's.
        val login = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { MMKV.defaultMMKV().decodeString("KEYTOKEN") == null }
        val next = login.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The flags are compared for equality, so NEW_TASK and CLEAR_TASK must be the only ones
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // Checks that no server token still maps to this account's id, reading under the same lock
        // as the captcha snapshot.
        assertTrue(synchronized(backend.state) { backend.state.tokens.values.none { it == backend.state.accountByMobile(mobile)!!.id } })
    }

    @Test
    fun aboutClosesOnBackAndCustomerServiceDialsTheNumberAlone() {
        // The key_jump_setting_path extra picks the start page: 1 opens AboutFragment.
        val about = open(1)
        assertTrue(about.page() is AboutFragment)
        // The title's back listener is invoked directly; the about page must finish the whole
        // activity.
        about.page().requireView().findViewById<TitleView>(R.id.titleView_about)!!.titleBackListener!!()
        assertTrue(about.isFinishing)

        // Path 2 opens the contact page; its button must start ACTION_DIAL with a tel: URI and not
        // place the call.
        val contact = open(2)
        contact.page().text(R.id.btn_service).performClick()
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())
    }

    /**
     * The shadowed PdfRenderer and PdfPage classes in this test's Config let the preview render
     * under Robolectric.
     */
    @Test
    @Config(shadows = [cn.selsalia.baselibrary.ShadowPdfRenderer::class, cn.selsalia.baselibrary.ShadowPdfPage::class])
    fun contractsShowWhetherTheyAreInTermAndOpenTheirPdf() {
        // the transfer agreement signed two years ago has expired; the one signed now is in term for a year
        backend.addContract(mobile, java.time.LocalDateTime.now().minusYears(2))
        backend.addContract(mobile)
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_carriageContractFragment)
        val page = activity.page() as CarriageContractFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_carriage_contract)!!
        // Both contracts added above must arrive before the rows are read.
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Reads a row by child index, which matches adapter position because the list is laid out
        // unscrolled at the top.
        fun state(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_state)!!.text.toString()
        assertEquals("签署主体：$mobile", list.getChildAt(1).findViewById<TextView>(R.id.tv_company_name)!!.text.toString())
        // Row order follows the order the contracts were added, so the expired one comes first.
        assertEquals(listOf("已过期", "期限中"), listOf(state(0), state(1)))
        // Tapping the in-term contract starts PdfPreviewActivity.
        list.getChildAt(1).performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfPreviewActivity::class.java.name, pdf.component!!.className)
        // the preview downloads the contract's PDF from the backend and shows its page
        val preview = Robolectric.buildActivity(PdfPreviewActivity::class.java, pdf).setup().get()
        val pages = preview.requireViewById<RecyclerView>(cn.selsalia.baselibrary.R.id.rv_pdf)
        // The downloaded PDF is expected to render as exactly one page.
        waitFor { pages.adapter?.itemCount == 1 }
    }

    @Test
    fun loginPasswordIsSetThenChangedOnlyWithTheRightOldPassword() {
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        var page = activity.page()
        waitFor { page.title() == "设置登录密码" }
        page.text(R.id.et_new_password).text = "abc12345"
        page.text(R.id.et_confirm_password).text = "abc12346"
        page.text(R.id.btn_confirm).performClick()
        // The check runs right after the click with no wait, so the mismatch is caught before any
        // request is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        page.text(R.id.et_confirm_password).text = "abc12345"
        page.text(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登录密码设置成功" }
        assertEquals("abc12345", backend.state.accountByMobile(mobile)!!.password)

        // Reopening the same destination now shows the change title, because the account has a
        // login password.
        activity.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        page = activity.page()
        waitFor { page.title() == "修改登录密码" }
        page.text(R.id.et_origin_pwd).text = "wrong123"
        page.text(R.id.et_new_password).text = "new12345"
        page.text(R.id.et_confirm_password).text = "new12345"
        page.text(R.id.btn_confirm).performClick()
        // A wrong old password is refused by the server, and the stored password stays as before.
        waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertEquals("abc12345", backend.state.accountByMobile(mobile)!!.password)
        // Only the old-password field changes; the new and confirm fields keep their earlier
        // values.
        page.text(R.id.et_origin_pwd).text = "abc12345"
        page.text(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登录密码修改成功" }
        assertEquals("new12345", backend.state.accountByMobile(mobile)!!.password)

        // 忘记原密码: reset by an SMS code to the bound phone
        MMKV.defaultMMKV().encode("key_user_info", UserInfo(mobile = mobile))
        activity.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        page = activity.page()
        waitFor { page.title() == "修改登录密码" }
        page.text(R.id.tv_change_method).performClick()
        // The reset activity is built from the intent the change-method link started.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The captcha is solved inside the activity's own fragment manager, and only then does the
        // backend hold a code for this mobile.
        solveCaptcha(reset.supportFragmentManager) { reset.binding.tvGetCode.performClick() }
        waitFor { backend.smsCode(mobile) != null }
        reset.binding.etVerifyCode.setText(backend.smsCode(mobile))
        reset.binding.etNewPwd.setText("reset123")
        reset.binding.etConfirmPassword.setText("reset123")
        reset.binding.btnReset.performClick()
        waitFor { reset.isFinishing }
        assertEquals("reset123", backend.state.accountByMobile(mobile)!!.password)
        // Besides finishing, the reset screen must return RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
    }

    @Test
    fun payPasswordIsSetThenWrongOldPasswordsFreezeItAndAnSmsCodeRecoversIt() {
        // Path 3 opens the pay password page; with none set, it shows the set title.
        var activity = open(3)
        var page = activity.page()
        waitFor { page.title() == "设置支付密码" }
        page.text(R.id.et_new_password).text = "123456"
        page.text(R.id.et_confirm_password).text = "123456"
        page.text(R.id.btn_set).performClick()
        waitFor { activity.isFinishing }
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast())
        val id = backend.state.accountByMobile(mobile)!!.id
        // Pay passwords are kept per account id in the backend's settings.
        assertEquals("123456", settings(backend).payPasswords[id])

        activity = open(3)
        page = activity.page()
        waitFor { page.title() == "修改支付密码" }
        page.text(R.id.et_new_password).text = "654321"
        page.text(R.id.et_confirm_password).text = "654321"
        // Makes PAY_PASSWORD_TRIES wrong attempts with distinct values; the first sends 000000 and
        // waits until the counter reads 1. Each attempt waits for the counter, so requests never
        // overlap.
        repeat(PAY_PASSWORD_TRIES) {
            page.text(R.id.et_origin_pwd).text = "00000$it"
            page.text(R.id.btn_set).performClick()
            waitFor { settings(backend).wrongPayTries[id] == it + 1 }
        }
        // After the last wrong attempt the page reports the freeze, and the stored pay password is
        // unchanged.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付密码已冻结，请通过验证码找回" }
        assertEquals("123456", settings(backend).payPasswords[id])

        MMKV.defaultMMKV().encode("key_user_info", UserInfo(mobile = mobile))
        activity = open(3)
        page = activity.page()
        waitFor { page.title() == "找回支付密码" }
        // The frozen state switches the page to recovery: the countdown shows and the old-password
        // field is gone.
        assertEquals(View.VISIBLE, page.text(R.id.tv_countdown).visibility)
        assertEquals(View.GONE, page.text(R.id.et_origin_pwd).visibility)
        // Here the captcha dialog is attached to the fragment's child manager, not the activity's.
        solveCaptcha(page.childFragmentManager) { page.text(R.id.tv_send_message).performClick() }
        waitFor { backend.smsCode(mobile) != null }
        // The resend button must show its countdown suffix and stay disabled while counting.
        waitFor { page.text(R.id.tv_send_message).text.endsWith("后重发") }
        assertTrue(!page.text(R.id.tv_send_message).isEnabled)
        page.text(R.id.et_sms_code).text = backend.smsCode(mobile)
        page.text(R.id.et_new_password).text = "111111"
        page.text(R.id.et_confirm_password).text = "111111"
        page.text(R.id.btn_set).performClick()
        waitFor { activity.isFinishing }
        assertEquals("111111", settings(backend).payPasswords[id])
        // Recovery removes the wrong-try entry entirely, so the counter reads null and not 0.
        assertNull(settings(backend).wrongPayTries[id])
    }

    @Test
    fun cancellationIsRefusedWhileTheServerForbidsIt() {
        // The hook answers with a refusal only for this test's mobile and returns null for others,
        // so other tests on the shared server are not affected.
        backend.state.cancellationChecks += { if (it.mobile == mobile) "存在未完成的订单，无法注销" else null }
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_logoutFragment)
        val page = activity.page()
        page.text(R.id.btn_next).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "存在未完成的订单，无法注销" }
        // A refusal keeps the user on LogoutFragment, and the account still exists.
        assertTrue(activity.page() is LogoutFragment)
        assertTrue(backend.state.accountByMobile(mobile) != null)
    }

    @Test
    fun cancellationWithTheSmsCodeRemovesTheAccountAndSignsOut() {
        // The cached mobile is where the confirmation code is expected to go.
        MMKV.defaultMMKV().encode("key_user_info", UserInfo(mobile = mobile))
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_logoutFragment)
        activity.page().text(R.id.btn_next).performClick()
        // With no refusing check, the next button moves on to ConfirmLogoutFragment.
        waitFor { activity.page() is ConfirmLogoutFragment }
        val page = activity.page()
        solveCaptcha(page.childFragmentManager) { page.text(R.id.tv_get_code).performClick() }
        waitFor { backend.smsCode(mobile) != null }
        page.text(R.id.et_sms_code).text = backend.smsCode(mobile)
        page.text(R.id.btn_confirm).performClick()
        waitFor { MMKV.defaultMMKV().decodeString("KEYTOKEN") == null }
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        // The backend no longer finds any account with this mobile.
        assertNull(backend.state.accountByMobile(mobile))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
