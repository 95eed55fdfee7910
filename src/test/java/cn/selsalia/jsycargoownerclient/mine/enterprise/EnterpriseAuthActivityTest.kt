/*
 * Covers enterprise certification: the EnterpriseAuthActivity form stays disabled until the
 * licence picture is uploaded, and on submit creates an enterprise and opens its e-sign page in
 * FddWebActivity; EnterpriseAuthStateActivity offers different buttons for a failed and an
 * authorizing enterprise. The fields sign in, reset the account to no tenant and not admin, and
 * record the file count before any upload. verifiedIdentity stores a passed identity so the form
 * can prefill the manager's name and card number. Uploads show as growth of backend.state.files,
 * and loading() reads whether the latest dialog is showing.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import android.os.Looper
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.auth
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.webview.FddWebActivity
import cn.selsalia.jsycargoownerclient.mine.authentication.signedInBackend
import cn.selsalia.jsycargoownerclient.mine.authentication.takePhoto
import cn.selsalia.jsycargoownerclient.mine.authentication.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EnterpriseAuthActivityTest {

    /**
     * JUnit makes a new instance for each test, so these initialisers sign in and reset the
     * account before every test on the shared server.
     */
    private val backend: BackendServer = signedInBackend(MOBILE)
    /**
     * Clearing tenantId and admin removes what an earlier test may have left on this account, such
     * as the enterprise the submit test creates.
     */
    private val account = backend.state.accountByMobile(MOBILE)!!.apply { tenantId = null; admin = false }
    private val files = backend.state.files.size

    private fun loading() = ShadowDialog.getLatestDialog()?.isShowing == true

    /** The user's real name passed before (job 1), with both card pictures. */
    private fun verifiedIdentity() {
        backend.auth.identities[account.id] = JsonObject().apply {
            // verifiedMobile is the value that later comes back as the enterprise form's
            // agentTelephone.
            addProperty("name", "张三"); addProperty("idCard", ID_CARD); addProperty("verifiedMobile", MOBILE)
            addProperty("idCardFrontUrl", backend.url + "files/0/a.png"); addProperty("idCardBackUrl", backend.url + "files/0/b.png")
        }
        // identityStatus 1 matches what CargoOwnerAuthActivityTest leaves after a passed identity.
        account.identityStatus = 1
    }

    @Test
    fun theLicencePictureIsNeededBeforeSubmitting() {
        verifiedIdentity()
        val activity = Robolectric.buildActivity(EnterpriseAuthActivity::class.java).setup().get()
        // Waiting for the prefilled manager name and for loading to end ensures the form's first
        // request is done before anything is typed.
        waitFor("the user's identity") { activity.binding.itemManagerName.content == "张三" && !loading() }
        activity.binding.itemCompanyName.content = "示例物流有限公司"

        // Only the company name is typed and no licence is taken, so the button must stay
        // disabled.
        assertFalse(activity.binding.btnCertification.isEnabled)
    }

    @Test
    fun licenceAndCardsUploadedThenSubmitCreatesTheEnterpriseAndOpensItsAuthorization() {
        verifiedIdentity()
        val controller = Robolectric.buildActivity(EnterpriseAuthActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        // Prefill must finish first so the uploads are counted from a quiet state.
        waitFor("the user's identity") { binding.itemManagerIdCardNumber.content == ID_CARD && !loading() }
        takePhoto(activity, binding.cpvBusinessLicense)
        waitFor("the licence's upload and OCR") { backend.state.files.size == files + 1 && !loading() }
        takePhoto(activity, binding.cpvLegalPersonFront)
        waitFor("the legal person's card") { backend.state.files.size == files + 2 && !loading() }
        // With both pictures uploaded the button is enabled even though the text fields are still
        // empty.
        assertTrue(binding.btnCertification.isEnabled)

        // OCR recognises nothing here: the user types the rest
        binding.itemCompanyName.content = "示例物流有限公司"
        binding.itemUnifiedSocialCreditCode.content = "91110000000000000X"
        binding.itemLegalPersonName.content = "李四"
        binding.btnCertification.performClick()
        // A successful submit shows as the account gaining a tenant on the server.
        waitFor("the new enterprise") { account.tenantId != null && !loading() }

        val enterprise = backend.state.enterprises.getValue(account.tenantId!!)
        val form = backend.auth.enterpriseForms.getValue(enterprise.id)
        // authStatus 1 is the value the state page test shows as 企业认证中.
        assertEquals("示例物流有限公司" to 1, enterprise.name to enterprise.authStatus)
        assertEquals(enterprise.id, account.tenantId)
        // The agent's card number comes from the prefilled identity, not from anything typed in
        // this test.
        assertEquals(ID_CARD, form.get("agentIdCard").asString)
        // the manager's mobile is the one the identity was verified with
        assertEquals(MOBILE, form.get("agentTelephone").asString)
        assertTrue(form.get("businessLicenseUrl").asString.startsWith(backend.url + "files/"))
        val fdd = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FddWebActivity::class.java.name, fdd.component?.className)
        // The e-sign URL is the server url plus the new enterprise's id, passed in the key_url
        // extra.
        assertEquals(backend.url + "fdd/enterprise/${enterprise.id}", fdd.getStringExtra("key_url"))
        // back from the e-sign page, the form doesn't open it again
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun theStatePageOffersToModifyToJoinAnotherAndToContinueTheESignature() {
        // authStatus 3 is expected to show as 企业认证失败, the state whose btn1 and btn2 lead to the
        // form and to enterprise search.
        val enterprise = cn.selsalia.backend.Enterprise(backend.state.nextId(), "示例物流有限公司", authStatus = 3)
        backend.state.enterprises[enterprise.id] = enterprise
        // The id is put without toString here, whereas EnterpriseAuthInfoActivityTest passes it as
        // a String.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), EnterpriseAuthStateActivity::class.java).putExtra("enterprise_id", enterprise.id)
        var activity = Robolectric.buildActivity(EnterpriseAuthStateActivity::class.java, intent).setup().get()
        waitFor("the failed state") { activity.binding.tvAuthState.text == "企业认证失败" }
        activity.binding.btn1.performClick()
        assertEquals(EnterpriseAuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.btn2.performClick()
        assertEquals(SearchEnterpriseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        enterprise.authStatus = 1
        // A fresh activity is built so the changed status is fetched anew.
        activity = Robolectric.buildActivity(EnterpriseAuthStateActivity::class.java, intent).setup().get()
        waitFor("the authorizing state") { activity.binding.tvAuthState.text == "企业认证中" }
        activity.binding.btn3.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(backend.url + "fdd/enterprise/${enterprise.id}", request.intent.getStringExtra("key_url"))
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        // Advancing the main looper by 600 ms after the RESULT_OK answer lets delayed work posted
        // on the result run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.isFinishing)
    }

    companion object {
        /**
         * Used by the field initialisers, so these are constants reachable before any instance
         * exists.
         */
        const val MOBILE = "13800000002"
        const val ID_CARD = "110101199003070017"
    }
}
