/*
 * Walks CargoOwnerAuthActivity through the personal identity flow: both card photos are taken and
 * uploaded, name and number are typed, a short number is rejected with a toast, and a full submit,
 * after a dialog choice, finishes the activity with RESULT_OK. The server's stored identity and
 * the account are then checked against what was entered.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import android.app.Activity
import cn.selsalia.backend.auth
import cn.selsalia.baselibrary.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CargoOwnerAuthActivityTest {

    /**
     * A showing latest dialog is treated as the loading indicator, so each wait also requires it
     * to be gone.
     */
    private fun loading() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun photosThenNameAndIdThenFaceCheckSubmitsTheIdentity() {
        val backend = signedInBackend("13800000001")
        // Counting files before the photos lets each wait detect exactly one new upload.
        val files = backend.state.files.size
        val activity = Robolectric.buildActivity(CargoOwnerAuthActivity::class.java).setup().get()
        val binding = activity.binding
        takePhoto(activity, binding.cpvIdentityFront)
        waitFor("the front's upload and OCR") { backend.state.files.size == files + 1 && !loading() }
        takePhoto(activity, binding.cpvIdentityBack)
        waitFor("the back's upload and OCR") { backend.state.files.size == files + 2 && !loading() }

        // OCR recognises nothing here: the user types name and number
        binding.itemDriverName.content = "张三"
        // 17 digits, one short of the 18 the toast asks for, so this click must stop at
        // validation.
        binding.itemIdCardNumber.content = "11010119900307001"
        binding.btnCertification.performClick()
        assertEquals("身份证号长度需为18位", ShadowToast.getTextOfLatestToast())

        binding.itemIdCardNumber.content = "110101199003070017"
        binding.itemSex.content = "男"
        binding.btnCertification.performClick()
        // Picking item 0 of the list dialog opened by this click lets the submit go on to the
        // server, after which the activity finishes.
        chooseInDialog(0)
        waitFor("the submit") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val account = backend.state.accountByMobile("13800000001")!!
        val identity = backend.auth.identities.getValue(account.id)
        assertEquals("110101199003070017", identity.get("idCard").asString)
        // the uploaded pictures, given back by OCR, are what was submitted
        assertEquals(listOf(true, true), listOf("idCardFrontUrl", "idCardBackUrl").map { identity.get(it).asString.startsWith(backend.url + "files/") })
        // identityStatus 1 is the value the Mine tab test expects to see shown as 已认证.
        assertEquals(1, account.identityStatus)
        assertEquals(1, account.sex) // the profile's 男
    }
}
