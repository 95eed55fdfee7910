/*
 * Drives the join-an-enterprise flow against the test backend returned by signedInBackend. It
 * seeds an enterprise and its admin account straight into the backend's state, types part of the
 * enterprise name into the search screen, and opens the join screen from the intent the search
 * result started. It then applies to join and revokes the application. Results arrive
 * asynchronously, so each step waits with waitFor polling. The assertions read both the screens
 * and the stored application, so the UI and the backend must agree.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.backend.Account
import cn.selsalia.backend.Enterprise
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.mine.authentication.signedInBackend
import cn.selsalia.jsycargoownerclient.mine.authentication.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class JoinEnterpriseTest {

    @Test
    fun searchAnEnterpriseApplyToJoinThenRevoke() {
        val backend = signedInBackend("13800000003")
        val state = backend.state
        // The enterprise is stored in state.enterprises under a fresh id from nextId, so the
        // search typed below can find it by part of its name.
        val enterprise = Enterprise(state.nextId(), "示例物流有限公司", authStatus = 4).also { state.enterprises[it.id] = it }
        val adminId = state.nextId()
        // Linking the account through tenantId with admin = true makes it the enterprise's
        // manager; its name is what the join screen must show.
        state.accounts[adminId] = Account(adminId, "13900000000").apply { name = "王五"; tenantId = enterprise.id; admin = true }

        val search = Robolectric.buildActivity(SearchEnterpriseActivity::class.java).setup().get()
        search.binding.etEnterprise.setText("示例")
        search.binding.ivSearch.performClick()
        waitFor("the search result") { search.binding.itemResult.name == "示例物流有限公司" }
        search.binding.itemResult.binding.root.performClick()
        // The join screen is built from the exact intent the search activity started, so it
        // receives whatever extras the result tap put there.
        val join = Robolectric.buildActivity(JoinEnterpriseActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        assertEquals("王五", join.binding.tvManagerName.text.toString())

        join.binding.btnJoin.performClick()
        // Both conditions must hold: the label shows the UI updated, and the any check shows the
        // backend stored an application for this mobile's account.
        waitFor("the application") { join.binding.btnJoin.text == "已申请，待企业管理员审核" && state.enterpriseApplies.any { it.userId == state.accountByMobile("13800000003")!!.id } }
        // single fails if the tap stored no application for this user, or more than one.
        val apply = state.enterpriseApplies.single { it.userId == state.accountByMobile("13800000003")!!.id }
        // Comparing pairs checks the enterprise id and the status in one assertion; a fresh
        // application is expected with status 0.
        assertEquals(enterprise.id to 0, apply.enterpriseId to apply.status)

        waitFor("the pending application's id") { join.binding.btnRevoke.isShown }
        // the application's id comes with the refreshed enterprise info
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
        join.binding.btnRevoke.performClick()
        waitFor("the revocation") { join.binding.btnJoin.text == "申请加入" }
        // The object fetched earlier is checked again, so this relies on the backend updating that
        // stored instance in place, to status 4.
        assertEquals(4, apply.status)
    }
}
