/*
 * Checks that an enterprise admin's EnterpriseApplyActivity handles join applications: agreeing to
 * one sets its status to 3 and puts the applicant into the enterprise, and refusing another
 * through RejectionReasonDialog sets status 2, stores the typed reason as JSON and leaves the
 * applicant without a tenant. All fixtures are written straight into the server's state before the
 * activity is built.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.os.Looper
import android.view.View
import cn.selsalia.backend.Account
import cn.selsalia.backend.Enterprise
import cn.selsalia.backend.EnterpriseApply
import cn.selsalia.backend.auth
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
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
class EnterpriseApplyActivityTest {

    @Test
    fun theAdminAgreesToOneApplicationAndRefusesAnotherWithAReason() {
        val backend = signedInBackend("13800000005")
        val state = backend.state
        val enterprise = Enterprise(state.nextId(), "示例物流有限公司", authStatus = 4).also { state.enterprises[it.id] = it }
        // The signed-in account becomes this enterprise's tenant and admin, so the applications
        // filed against the enterprise are the ones its list shows.
        state.accountByMobile("13800000005")!!.apply { tenantId = enterprise.id; admin = true }
        val applicants = listOf("13900000001", "13900000002").map { mobile ->
            Account(state.nextId(), mobile).also { state.accounts[it.id] = it }
        }
        // Each apply is kept so the test can read its status after the server changes it.
        val applies = applicants.map { EnterpriseApply(state.nextId(), it.id, enterprise.id).also { apply -> state.enterpriseApplies += apply } }

        val activity = Robolectric.buildActivity(EnterpriseApplyActivity::class.java).setup().get()
        val list = activity.binding.rvApply
        fun row(position: Int, id: Int): View {
            // The list is measured and laid out before every lookup, since holders exist only
            // after layout and a click can rebind rows.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
        }
        // Both applications must be bound before either button is clicked.
        waitFor("the applications") { list.adapter?.itemCount == 2 }

        row(0, R.id.tv_agree).performClick()
        waitFor("the agreement") { applies[0].status == 3 }
        assertEquals(enterprise.id, applicants[0].tenantId)

        row(1, R.id.tv_refuse).performClick()
        // Idling lets the dialog fragment attach before it is looked up; single() fails if none or
        // more than one is present.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RejectionReasonDialog>().single()
        dialog.binding.etConsult.setText("资料不全")
        dialog.binding.tvOk.performClick()
        waitFor("the refusal") { applies[1].status == 2 }
        // The reason is stored under the application id as exactly this JSON string.
        assertEquals("""{"reason":"资料不全"}""", backend.auth.refuseReasons[applies[1].id])
        assertEquals(null, applicants[1].tenantId)
    }
}
