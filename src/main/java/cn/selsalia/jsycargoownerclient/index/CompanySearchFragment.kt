/*
 * Lets a cargo owner type a company name and open a company query, gated on login and identity
 * verification. A TextWatcher keeps companyName current, and the search button checks login,
 * non-empty input, then the parent IndexFragment's mCenterInfo. Verified users go straight to
 * CompanyQueryActivity. Others call getLineSearchLimit, whose LiveData result either opens the
 * query or shows a dialog leading to CargoOwnerAuthActivity. The total query count reloads on
 * every resume, and contract-check and signing results open the query or a contract-signing web
 * page.
 */
package cn.selsalia.jsycargoownerclient.index

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentCompanySearchBinding
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.index.query.CompanyQueryActivity
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.authentication.CargoOwnerAuthActivity
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil

class CompanySearchFragment : BaseFragment<FragmentCompanySearchBinding>() {

    private lateinit var mIndexViewModel: IndexViewModel

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContractViewModel: ContractViewModel

    private var fragment: IndexFragment? = null

    private var companyName: String = ""

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment starts; the empty callback ignores the result.
     */
    private val mLauncherContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun initView() {
        mContractViewModel = getFragmentViewModel(ContractViewModel::class.java)

        mIndexViewModel = getFragmentViewModel(IndexViewModel::class.java)

        // Throws IllegalStateException without a parent fragment, and ClassCastException if the
        // parent is not an IndexFragment.
        fragment = requireParentFragment() as IndexFragment

        binding.etCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                companyName = s.toString()
            }

        })

        binding.btnSearch.setOnClickListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setOnClickListener
            }
            // Only the empty string is rejected, so a name of spaces still passes.
            if (companyName.isEmpty()) {
                showShortToast("请输入公司名称")
                return@setOnClickListener
            }

            val mCenterInfo = fragment?.mCenterInfo
            // A null mCenterInfo, for example before the parent has loaded it, counts as
            // unverified and goes through the limit check.
            val isIdentity =
                mCenterInfo != null && mCenterInfo.identityStatus == IdentityAuthStateEnum.AUTH_SUC.method
            if (isIdentity) {
//                已实名
                enterSearchCompany()
            } else {
//                未实名
                mIndexViewModel.getLineSearchLimit()
            }

        }

        observerData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the count after returning from CompanyQueryActivity
        // or the signing page.
        loadData()

    }

    private fun loadData() {
        mIndexViewModel.getLineSearchCount()
    }


    private fun observerData() {

        mIndexViewModel.lineTootleSearchCount.observe(this) {
            it.handleNullableResult {
                // A count of 3 shows as "累计 3 次查询".
                binding.tvTootleSearchCount.text = "累计 $it 次查询"
            }
        }

        mIndexViewModel.lineTootleSearchLimit.observe(this) {
            it.handleResult {
                // true lets the unverified user search; false shows the verification dialog.
                if (it) {
                    enterSearchCompany()
                } else {
                    showIdentityDialog()
                }
            }
        }

        mContractViewModel.checkSignContractResult.observe(this) {
            it.handleResult {
                // true opens the query with the same extra as enterSearchCompany; false requests
                // signing, whose URL arrives on signContractResult.
                if (it) {
                    //                    允许
                    val intent = Intent(requireActivity(), CompanyQueryActivity::class.java)
                    intent.putExtra("company_name_info", companyName)
                    startActivity(intent)
                } else {
                    //                    不允许
                    mContractViewModel.signContract()
                }
            }
        }

        mContractViewModel.signContractResult.observe(this) {
            // The first lambda toasts the failure message; on success a null URL becomes an empty
            // string before the web page opens.
            it.handleResult({ msg -> showShortToast(msg) }, { url ->
                enterCommonWebActivity(url ?: "")
            })
        }
    }

    internal fun showIdentityDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("您的查询次数已经超过5次，请完成实名认证")
            .setPositiveButtonText("去认证")
            .setNegativeButtonText("取消")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_1D1E1E)
            .setPositiveCallback {
                // Only the positive button acts; the negative button just closes the dialog.
                enterIdentity()
            }
            .show(childFragmentManager, this)
    }

    internal fun enterSearchCompany() {
        val intent = Intent(requireActivity(), CompanyQueryActivity::class.java)
        intent.putExtra("company_name_info", companyName)
        startActivity(intent)
    }

    private fun enterIdentity() {
        startActivity(
            Intent(
                requireContext(),
                CargoOwnerAuthActivity::class.java
            )
        )
    }

    internal fun enterCommonWebActivity(url: String) {
        val intent = Intent(requireContext(), TransferContractWebViewActivity::class.java)
        intent.putExtra("title_name", "签署合同")
        intent.putExtra("load_data", url)
        // Started through mLauncherContract rather than startActivity, so the return reaches the
        // registered callback, which does nothing.
        mLauncherContract.launch(intent)
    }

    /**
     * 跳转到登录界面
     */
    private fun jumpLogin() {
        startActivity(
            Intent(
                activity,
                LoginActivity::class.java
            )
        )
    }


}
