/*
 * Inflates each named binding through its static inflate(LayoutInflater), using the application
 * context wrapped in the app theme, and reports every layout that throws. Unlike
 * BindingInflateTest, no name is skipped: Class.forName and getMethod run outside the try, so an
 * unknown class or absent method fails the test at once instead of being listed.
 */
package cn.selsalia.jsycargoownerclient.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.selsalia.jsycargoownerclient.R
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingBindingInflateTest {

    // the binding classes written for the layouts the first commit's code imports without them
    private val bindings = listOf(
        "ActivityAddAddressBinding",
        "ActivityAddInvoiceTitleBinding",
        "ActivityAddressBookBinding",
        "ActivityDataCenterBinding",
        "ActivityElectronicStubBinding",
        "ActivityEnterpriseApplyBinding",
        "ActivityEnterpriseAuthInfoBinding",
        "DialogAuthPhoneBinding",
        "FragmentCenterBinding",
        "FragmentChangePhoneNumberBinding",
        "FragmentCompanyInfoBinding",
        "FragmentCompanySearchBinding",
        "FragmentContactCustomerServiceBinding",
        "FragmentElectronicStubBinding",
        "FragmentIndexBinding",
        "FragmentOneKeyDeliverGoodsBinding",
        "FragmentOrderBinding",
        "FragmentRadiationItemBinding",
        "FragmentRouteBinding",
        "FragmentSendOrderBinding",
        "ItemEvaluateBinding",
        "ItemExceptionInfoBinding",
        "ItemExceptionPictureBinding",
        "ItemExceptionRecordBinding",
        "ItemFollowBinding",
        "ItemFootprintBinding",
        "ItemGoodPackageBinding",
        "ItemGoodSpecsBinding",
        "ItemGoodUnitBinding",
        "ItemGoodsSpecBinding",
        "ItemHomeTabBinding",
        "ItemInvoiceApplyOrderBinding",
        "ItemInvoiceOrderNumberBinding",
        "ItemInvoiceRecordBinding",
        "ItemInvoiceTitleBinding",
        "ItemKeyboardBinding",
        "ItemMsgOrderBinding",
        "ItemOrderNodeBinding",
        "ItemOrderNodePictureBinding",
        "ItemOrderPictureBinding"
    )

    @Test
    fun everyAddedBindingInflatesItsLayoutWithAllItsViews() {
        // ContextThemeWrapper gives the application context the app theme, so theme attributes in
        // the layouts resolve without building an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_JSY_CargoOwnerClient)
        val inflater = LayoutInflater.from(context)
        val failures = bindings.mapNotNull { name ->
            val inflate = Class.forName("cn.selsalia.jsycargoownerclient.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java)
            try {
                // The cast also checks that inflate returns a ViewBinding. A ClassCastException is
                // not caught here and fails the test directly.
                inflate.invoke(null, inflater) as ViewBinding
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.cause}"
            }
        }
        // With no failures the joined text is empty; otherwise the assertion message shows one
        // line per broken binding.
        assertEquals("", failures.joinToString("\n"))
    }
}
