/*
 * Checks that EnterpriseAuthInfoActivity, opened with an enterprise id, shows the company name,
 * credit code and legal person stored in the server's enterprise form. The form is written
 * straight into backend.auth.enterpriseForms before the activity is built, and the test waits for
 * the company name to fill before comparing all three fields.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import cn.selsalia.backend.Enterprise
import cn.selsalia.backend.auth
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.mine.authentication.signedInBackend
import cn.selsalia.jsycargoownerclient.mine.authentication.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EnterpriseAuthInfoActivityTest {

    @Test
    fun showsTheStoredAuthorizationDetails() {
        val backend = signedInBackend("13800000004")
        val enterprise = Enterprise(backend.state.nextId(), "示例物流有限公司", authStatus = 4).also { backend.state.enterprises[it.id] = it }
        backend.auth.enterpriseForms[enterprise.id] = JsonObject().apply {
            addProperty("enterpriseName", "示例物流有限公司"); addProperty("socialCreditCode", "91110000000000000X"); addProperty("legalPersonName", "李四")
        }
        // The enterprise_id extra is passed as a String here, while EnterpriseAuthActivityTest
        // passes the id to EnterpriseAuthStateActivity without toString.
        val intent = Intent(RuntimeEnvironment.getApplication(), EnterpriseAuthInfoActivity::class.java).putExtra("enterprise_id", enterprise.id.toString())
        val binding = Robolectric.buildActivity(EnterpriseAuthInfoActivity::class.java, intent).setup().get().binding
        // A non-empty company name is taken as the sign that the details have arrived; the other
        // two fields are read right after.
        waitFor("the details") { binding.itemCompanyName.content.isNotEmpty() }
        assertEquals(listOf("示例物流有限公司", "91110000000000000X", "李四"),
            listOf(binding.itemCompanyName.content, binding.itemUnifiedSocialCreditCode.content, binding.itemName.content))
    }
}
