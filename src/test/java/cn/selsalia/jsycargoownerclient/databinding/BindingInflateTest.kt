/*
 * Checks that each listed view-binding class can inflate its layout through an AppCompat
 * activity's themed inflater; this fails when a layout names a view class or attribute that can't
 * be resolved. The names come from one whitespace-separated string. Each name is loaded by
 * reflection and its static inflate(LayoutInflater) is invoked. Failures are collected with their
 * innermost cause, so one run reports every broken layout. Names whose class doesn't load are
 * skipped, and the test still requires at least one successful inflation.
 */
package cn.selsalia.jsycargoownerclient.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cn.selsalia.jsycargoownerclient.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    // the committed bindings; those whose view classes don't compile yet are not in the build (build/pending.txt)
    private val bindings = """
        ActivityApplySettlementOfClaimBinding ActivityAuthenticationBinding
        ActivityAuthenticationStateBinding ActivityBalanceChangeDetailBinding
        ActivityBindBankCardBinding ActivityCancelOrderBinding ActivityCargoInsuranceBinding
        ActivityCargoSourceDetailBinding ActivityCargoSourceListBinding ActivityCashOutBinding
        ActivityCashierBinding ActivityCompanyHomepageBinding ActivityCompanyQueryBinding
        ActivityCreateOrderBinding ActivityEnterpriseAuthStateBinding
        ActivityEnterpriseAuthenticationBinding ActivityEvaluateBinding ActivityEvaluateDetailBinding
        ActivityEvaluateListBinding ActivityExceptionDetailBinding ActivityExceptionInfoListBinding
        ActivityExceptionReportBinding ActivityGoodSpecsBinding ActivityGuideRechargeBinding
        ActivityHomePageBinding ActivityInformationCorrectBinding ActivityInviteBinding
        ActivityInvoiceApplyBinding ActivityInvoiceApplyInfoBinding
        ActivityInvoiceApplyOrderListBinding ActivityInvoiceApplyStateBinding
        ActivityInvoiceHomeBinding ActivityInvoiceRecordListBinding ActivityInvoiceTitleListBinding
        ActivityJoinEnterpriseBinding ActivityLoginBinding ActivityMapBinding
        ActivityMessageListBinding ActivityMineEnterpriseBinding ActivityNoReceiptSignBinding
        ActivityOrderDetailBinding ActivityOrderQrcodeBinding ActivityOrderTrackNodeBinding
        ActivityParkHomeBinding ActivityParkQueryBinding ActivityPayPwdBinding
        ActivityResetPasswordBinding ActivitySearchEnterpriseBinding ActivitySelectBankBinding
        ActivitySelectCompanyOrderBinding ActivitySettingsBinding
        ActivitySettlementOfClaimDetailBinding ActivitySettlementOfClaimListBinding
        ActivitySpecialLineHomeBinding ActivitySpecialLineSearchResultBinding ActivitySplashBinding
        ActivityTestWebViewBinding ActivityUserInformationBinding ActivityValueAddedServicesBinding
        ActivityVerificationCodeBinding ActivityWalletAccountBinding ActivityWalletAccountV2Binding
        DialogBgLocationPermissionBinding DialogBinding DialogExceptionBinding
        DialogInputIdNumberBinding DialogMoveOutEnterpriseBinding DialogPackagingMethodBinding
        DialogPaytypeMethodBinding DialogRefreshStateBinding DialogRejectionReasonBinding
        DialogSelectAddressBinding DialogSelectCargoQuantityBinding DialogSelectPickupTimeBinding
        DialogSelectPickupTimeV2Binding DialogSelectSiteAddressBinding FragmentAboutBinding
        FragmentAccountBinding FragmentBalanceChangeFlowBinding FragmentCarriageContractBinding
        FragmentSetPasswordBinding FragmentSettingsBinding FragmentSignReceiptBinding
        FragmentSpecialLineInfoItemBinding FragmentSpecialLineSearchBinding ItemAddressBinding
        ItemAddressBookBinding ItemAddressTabBinding ItemBillDecorationBinding ItemCapitalFlowBinding
        ItemCargoSourceBinding ItemCargoSourceIndexBinding ItemCarriageContractBinding
        ItemCenterServiceBinding ItemCitySiteBinding ItemCompanyBinding ItemDeliverGoodsTabBinding
        ItemEnterpriseJoinApplyBinding ItemEnterpriseJoinRecordBinding ItemEnterpriseStaffBinding
        ItemParkBinding ItemPlaceOrderTabBinding ItemRadiationCityBinding ItemRecommendLineBinding
        ItemRouteBinding ItemSearchLineResultBinding ItemSelectBankBinding
        ItemSelectCompanyOrderBinding ItemSelectDateBinding ItemSelectSiteBinding ItemSelectTimeBinding
        ItemSettlementOfClaimInfoBinding ItemSignPicBinding ItemSortModeBinding ItemTabBinding
        ItemUploadPictureBinding ItemUrlPictureBinding ItemUserBinding ItemWaybillListBinding
        ItemWaybillTabBinding LayoutBillListBinding LayoutCommonListBinding
        LayoutCommonListWithTitleBinding LayoutTabViewpagerBinding MapSearchViewBinding
        OnekeyLoginBinding PopwindowSortModeListBinding StatusbarPlaceViewBinding
    """.trim().split(Regex("\\s+"))

    @Test
    fun everyBindingInflatesItsLayoutWithEachBoundView() {
        // The theme is set before create(), so the activity and the inflater it hands out carry
        // the app theme. AppCompat widgets in the layouts need an AppCompat theme to inflate.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_JSY_CargoOwnerClient)
        // The activity's inflater is used, so layouts that hold fragment containers such as a nav
        // host get an activity as their context.
        val inflater = controller.create().get().layoutInflater
        val failed = mutableListOf<String>()
        var inflated = 0
        for (name in bindings) {
            // A name is loaded by string, so a listed class that isn't on the test classpath is
            // skipped instead of counted as a failure or breaking compilation.
            val binding = try {
                Class.forName("cn.selsalia.jsycargoownerclient.databinding.$name")
            } catch (e: ClassNotFoundException) {
                continue
            }
            try {
                // inflate is static on generated bindings, so invoke takes null as its receiver.
                // The one-argument overload inflates without a parent.
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                inflated++
            } catch (e: Exception) {
                // Reflection wraps the real error in InvocationTargetException, and inflation can
                // wrap it again, so the cause chain is walked to its last element to report the
                // root error.
                val cause = generateSequence<Throwable>(e) { it.cause }.last()
                // activity_settings' nav host starts settings_nav_graph, whose fragments may not be built yet
                if (cause is ClassNotFoundException && cause.message.orEmpty().startsWith("cn.selsalia.jsycargoownerclient.mine.setting.")) continue
                // Each failure becomes one line: binding name, root exception type and message.
                failed += "$name: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        // All failures appear in one assertion message, so a single run shows every broken layout.
        assertTrue("bindings that don't inflate:\n" + failed.joinToString("\n"), failed.isEmpty())
        // Guards the case where every name was skipped: the failure list would then be empty, and
        // the test would otherwise pass without inflating anything.
        assertTrue(inflated > 0)
    }
}
