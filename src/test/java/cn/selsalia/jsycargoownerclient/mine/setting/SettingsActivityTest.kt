package cn.selsalia.jsycargoownerclient.mine.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.PAY_PASSWORD_TRIES
import cn.selsalia.backend.addContract
import cn.selsalia.backend.settings
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.common.PdfPreviewActivity
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.setting.contract.CarriageContractFragment
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsActivityTest {

    companion object {
        // one server for the class: RemoteDataSource keeps the host it first saw
        private val backend by lazy { BackendServer.start() }
        private var accounts = 0

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val mobile = "1380000%04d".format(++accounts)

    @Before
    fun start() {
        HostConfig.API_HOST = backend.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    /**
     * SettingsActivity as CenterFragment and the pay screens start it. The settings home
     * (SettingsFragment) waits in build/pending.txt for UserAccountUtil and InviteActivity, so a
     * blank page stands in for it here.
     */
    private fun open(path: Int = 0): SettingsActivity {
        val controller = Robolectric.buildActivity(
            SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("key_jump_setting_path", path)
        )
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".SettingsFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        return controller.setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: () -> Boolean) {
        repeat(100) {
            idle()
            if (what()) return
            Thread.sleep(100)
        }
        fail("timed out")
    }

    private fun SettingsActivity.nav() = binding.fragmentContainerView.getFragment<NavHostFragment>()

    private fun SettingsActivity.page(): Fragment = nav().childFragmentManager.primaryNavigationFragment!!

    private fun SettingsActivity.navigate(id: Int) {
        nav().navController.navigate(id)
        idle()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!
    private fun Fragment.title() = requireView().findViewById<TitleView>(R.id.titleView)!!.titleName

    @Test
    fun aboutClosesOnBackAndCustomerServiceDialsTheNumberAlone() {
        val about = open(1)
        assertTrue(about.page() is AboutFragment)
        about.page().requireView().findViewById<TitleView>(R.id.titleView_about)!!.titleBackListener!!()
        assertTrue(about.isFinishing)

        val contact = open(2)
        contact.page().text(R.id.btn_service).performClick()
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())
    }

    @Test
    fun contractsListTheSignedContractAndOpenItsPdf() {
        val contract = backend.addContract(mobile, "物流承运方", signed = true, expireTime = "2027-01-01")
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_carriageContractFragment)
        val page = activity.page() as CarriageContractFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_carriage_contract)!!
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("签署主体：物流承运方", row.findViewById<TextView>(R.id.tv_company_name)!!.text.toString())
        assertEquals("期限中", row.findViewById<TextView>(R.id.tv_state)!!.text.toString())
        row.performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfPreviewActivity::class.java.name, pdf.component!!.className)
        assertEquals(contract.contractUrl, pdf.getStringExtra("key_pdf_url"))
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
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        page.text(R.id.et_confirm_password).text = "abc12345"
        page.text(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登录密码设置成功" }
        assertEquals("abc12345", backend.state.accountByMobile(mobile)!!.password)

        activity.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        page = activity.page()
        waitFor { page.title() == "修改登录密码" }
        page.text(R.id.et_origin_pwd).text = "wrong123"
        page.text(R.id.et_new_password).text = "new12345"
        page.text(R.id.et_confirm_password).text = "new12345"
        page.text(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertEquals("abc12345", backend.state.accountByMobile(mobile)!!.password)
        page.text(R.id.et_origin_pwd).text = "abc12345"
        page.text(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登录密码修改成功" }
        assertEquals("new12345", backend.state.accountByMobile(mobile)!!.password)
    }

    @Test
    fun cancellationIsRefusedWhileTheServerForbidsIt() {
        backend.state.cancellationChecks += { if (it.mobile == mobile) "存在未完成的订单，无法注销" else null }
        val activity = open()
        activity.navigate(R.id.action_settingsFragment_to_logoutFragment)
        val page = activity.page()
        page.text(R.id.btn_next).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "存在未完成的订单，无法注销" }
        assertTrue(activity.page() is LogoutFragment)
        assertTrue(backend.state.accountByMobile(mobile) != null)
    }
}
