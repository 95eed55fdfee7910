/*
 * Checks an enterprise admin's member list. The signed-in account is made admin of a seeded
 * enterprise that has two staff accounts. The admin grants and then revokes pay permission for the
 * first member, and removes the second through the removal dialog. Finally the test checks that an
 * open removal dialog does not come back after the activity is recreated. The local row helper
 * forces a layout before each lookup so that view holders exist under Robolectric.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.os.Looper
import android.widget.TextView
import cn.selsalia.backend.Account
import cn.selsalia.backend.Enterprise
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.authentication.signedInBackend
import cn.selsalia.jsycargoownerclient.mine.authentication.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineEnterpriseActivityTest {

    @Test
    fun theAdminGrantsAndRevokesPayAndRemovesAMember() {
        val backend = signedInBackend("13800000006")
        val state = backend.state
        val enterprise = Enterprise(state.nextId(), "示例运输有限公司", authStatus = 4).also { state.enterprises[it.id] = it }
        // The signed-in account itself becomes the admin, so the header counts it while the member
        // list only holds the two staff.
        state.accountByMobile("13800000006")!!.apply { tenantId = enterprise.id; admin = true; name = "王经理" }
        val staff = listOf("13900000011", "13900000012").map { mobile ->
            Account(state.nextId(), mobile).also { it.tenantId = enterprise.id; state.accounts[it.id] = it }
        }

        val screen = Robolectric.buildActivity(MineEnterpriseActivity::class.java).setup()
        val activity = screen.get()
        val list = activity.binding.rvMember
        // RecyclerView creates view holders only after layout, so each call measures and lays out
        // the list in a fixed 1080×1920 box first; the !! make a missing row or view fail at once.
        fun row(position: Int, id: Int): TextView {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
        }
        waitFor("the members") { list.adapter?.itemCount == 2 }
        // The three people are the admin plus the two staff, while the adapter holds only the two
        // staff.
        assertEquals("示例运输有限公司 (共3人)", activity.binding.tvEnterpriseMemberNum.text.toString())

        row(0, R.id.tv_auth_pay).performClick()
        // The wait requires both the backend flag and the row label, so the grant is confirmed end
        // to end; the same view then toggles it back.
        waitFor("the grant shown") { staff[0].grantPay && row(0, R.id.tv_auth_pay).text == "取消授权" }
        row(0, R.id.tv_auth_pay).performClick()
        waitFor("the revoke shown") { !staff[0].grantPay && row(0, R.id.tv_auth_pay).text == "授权付款" }

        row(1, R.id.tv_delete).performClick()
        // Idling lets the dialog's fragment transaction commit before it is looked up; single
        // fails if none or several dialogs are attached.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MoveOutEnterpriseDialog>().single()
        dialog.binding.etConsult.setText("合同到期")
        dialog.binding.tvOk.performClick()
        // The count drops from 2 to 1, and the tenantId checks that follow show only the chosen
        // member left the enterprise.
        waitFor("the removal") { list.adapter?.itemCount == 1 }
        assertNull(staff[1].tenantId)
        assertEquals(enterprise.id, staff[0].tenantId)

        // the removal's dialog is open when the phone turns: the screen comes back without it
        row(0, R.id.tv_delete).performClick()
        // The dialog is shown before the recreate, so the check below proves the recreated screen
        // drops it rather than never having opened it.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup runs on the new activity from screen.get(), not the one captured before the
        // recreate.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<MoveOutEnterpriseDialog>())
    }
}
