/*
 * Checks that AuthenticationStateActivity, for an account with a stored identity and
 * identityStatus 3, shows 实名认证中 and a 继续认证 button that starts CargoOwnerAuthActivity for a result.
 * It uses signedInBackend and waitFor from AuthScreens, whose lazily started server is reused by
 * the other tests.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import cn.selsalia.backend.auth
import cn.selsalia.baselibrary.base.BaseApplication
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AuthenticationStateActivityTest {

    @Test
    fun anIdentityUnderReviewOffersToContinue() {
        val backend = signedInBackend("13800000006")
        val account = backend.state.accountByMobile("13800000006")!!
        // The identity is stored before the activity is built, so its first request already finds
        // it.
        backend.auth.identities[account.id] = JsonObject().apply { addProperty("name", "张三"); addProperty("idCard", "110101199003070017") }
        account.identityStatus = 3
        val activity = Robolectric.buildActivity(AuthenticationStateActivity::class.java).setup().get()
        waitFor("the state") { activity.binding.tvState.text == "实名认证中" }
        assertEquals("继续认证", activity.binding.tvCheckInfo.text.toString())
        activity.binding.tvCheckInfo.performClick()
        assertEquals(CargoOwnerAuthActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
