/*
 * Lets the user pick a send city and a receive city, then opens the special-line search result
 * screen. The second gate (login) and third gate (both cities chosen) run first. The fourth gate
 * is the parent IndexFragment's identity status: a verified user goes straight through, anyone
 * else waits for the view model's search-limit answer, which opens the results or asks for
 * identity authentication. initView wires view models, the parent, listeners, the default send
 * city and observers in that order, and onResume refreshes the total search count. Two further
 * observers handle transport-contract checking and signing; signing opens a web page through an
 * activity-result launcher.
 */
package cn.selsalia.jsycargoownerclient.index

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentSpecialLineSearchBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineSearchResultActivity
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.authentication.CargoOwnerAuthActivity
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil

class SpecialLineSearchFragment : BaseFragment<FragmentSpecialLineSearchBinding>() {

    private lateinit var mIndexViewModel: IndexViewModel

    internal lateinit var mContractViewModel: ContractViewModel//运输合同

    /**
     * Parent IndexFragment, set in initView. It supplies the current city, the map location and
     * mCenterInfo, whose identity, enterprise and admin fields drive the search and contract
     * decisions.
     */
    internal var fragment: IndexFragment? = null

    /**
     * Sent as the "key_send_city" extra. It starts from the parent's current city in bindCity and
     * is replaced by the dialog selection.
     */
    internal var mSendAddress: AddressInfo? = null

    //收货城市
    internal var mReceiveAddress: AddressInfo? = null

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it is started. The callback is empty, so returning from the contract web
     * page triggers nothing here.
     */
    private val mLauncherContract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * The parent must be assigned before bindCity, which reads its city and location. The cast
     * throws if this fragment is not a child of IndexFragment.
     */
    override fun initView() {
        mContractViewModel = getFragmentViewModel(ContractViewModel::class.java)
        mIndexViewModel = getFragmentViewModel(IndexViewModel::class.java)
        fragment = requireParentFragment() as IndexFragment
        setViewListener()
        bindCity()
        observerData()
    }

    /**
     * Runs on every resume, so the total count shown reflects searches made on the result screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        mIndexViewModel.getLineSearchCount()
    }

    /**
     * When the parent's mCurCity is null, mSendAddress stays null, every ?. assignment below is
     * skipped and the field shows an empty string.
     */
    fun bindCity() {
        // Later edits go to the object returned by copy() rather than to the parent's mCurCity
        // reference.
        mSendAddress = fragment?.mCurCity?.copy()
        // With a located position, the fields are filled from it. For example, an adCode of
        // "370102" keeps "3701" and appends "00", giving the code 370100.
        fragment?.mMapLocation?.let {
            mSendAddress?.name = it.city ?: ""
            mSendAddress?.province = it.province ?: ""
            mSendAddress?.city = it.city ?: ""
            mSendAddress?.area = it.district ?: ""
            // 城市级编码：adCode 前四位补 "00"
            mSendAddress?.areaCode = (it.adCode?.substring(0, 4) + "00").toInt()
        } ?: let {
            // Without a location, a fixed default city is used, with area "不限" and code 370100.
            mSendAddress?.province = "山东省"
            mSendAddress?.city = "济南市"
            mSendAddress?.area = "不限"
            mSendAddress?.name = "济南市"
            mSendAddress?.areaCode = 370100
        }
        binding.tvSendCity.setText(mSendAddress?.name ?: "")
    }

    private fun setViewListener() {
        with(binding) {
            tvSendCity.setOnClickListener {
                // If a district is picked, the district object becomes the address, its area takes
                // its own name, and its name becomes city plus district, e.g. "济南市" + "历下区" =
                // "济南市历下区". Otherwise the city object itself is used. Either way, province and
                // city names are then set on it.
                SelectAddressDialog(
                    true,
                    true,
                    false, mSendAddress,
                    { mSelectProvince, mSelectCity, mSelectAddressInfo ->
                        if (mSelectAddressInfo != null) {
                            mSelectAddressInfo.area = mSelectAddressInfo.name
                            val cityName = mSelectCity.name + mSelectAddressInfo.name
                            mSendAddress = mSelectAddressInfo
                            mSendAddress?.name = cityName
                            binding.tvSendCity.setText(cityName)
                        } else {
                            binding.tvSendCity.setText(mSelectCity.name)
                            mSendAddress = mSelectCity
                        }
                        mSendAddress?.province = mSelectProvince.name
                        mSendAddress?.city = mSelectCity.name
                    }).show(childFragmentManager)
            }

            tvReceiveCity.setOnClickListener {

                // Same handling as the send city. The first open passes a null preselection,
                // because mReceiveAddress starts null.
                SelectAddressDialog(
                    true,
                    true,
                    false, mReceiveAddress,
                    { mSelectProvince, mSelectCity, mSelectAddressInfo ->
                        if (mSelectAddressInfo != null) {
                            mSelectAddressInfo.area = mSelectAddressInfo.name
                            val cityName = mSelectCity.name + mSelectAddressInfo.name
                            mReceiveAddress = mSelectAddressInfo
                            mReceiveAddress?.name = cityName
                            binding.tvReceiveCity.setText(cityName)
                        } else {
                            binding.tvReceiveCity.setText(mSelectCity.name)
                            mReceiveAddress = mSelectCity
                        }
                        mReceiveAddress?.province = mSelectProvince.name
                        mReceiveAddress?.city = mSelectCity.name
                    }).show(childFragmentManager)
            }

            // Checks run in order: login first, then both addresses, then authentication. The
            // first failure stops the click.
            btnSearch.setOnClickListener {
                if (!UserAccountUtil.isLogin()) {
                    this@SpecialLineSearchFragment.jumpLogin()
                    return@setOnClickListener
                }
                if (mSendAddress == null) {
                    showShortToast("请选择发货城市")
                    return@setOnClickListener
                }
                if (mReceiveAddress == null) {
                    showShortToast("请选择落货城市")
                    return@setOnClickListener
                }
                fragment?.let {
                    // Only a non-null mCenterInfo whose identityStatus equals AUTH_SUC.method
                    // counts as verified, and that skips the limit request. Without a parent
                    // fragment, the limit is always requested.
                    val enter =
                        it.mCenterInfo != null && it.mCenterInfo?.identityStatus == IdentityAuthStateEnum.AUTH_SUC.method
                    if (enter) {
                        this@SpecialLineSearchFragment.enterSearchLine()
                    } else {
                        mIndexViewModel.getLineSearchLimit()
                    }
                } ?: let {
                    mIndexViewModel.getLineSearchLimit()
                }
            }

        }
    }

    private fun observerData() {

        // Shows the total as "累计 N 次查询" when the count request succeeds.
        mIndexViewModel.lineTootleSearchCount.observe(this) {
            it.handleNullableResult {
                binding.tvTootleSearchCount.setText("累计 ${it} 次查询")
            }
        }

        // The limit answer is a Boolean: true means searching is still allowed, false asks for
        // identity authentication.
        mIndexViewModel.lineTootleSearchLimit.observe(this) {
            it.handleResult {
                if (it) {
                    this.enterSearchLine()
                } else {
                    showIdentityDialog()
                }
            }
        }

        // True opens the result screen with the same extras as enterSearchLine. False picks a
        // prompt from the parent's mCenterInfo; if the parent or the info is null, no dialog
        // appears.
        mContractViewModel.checkSignContractResult.observe(this) {
            it.handleResult {
                if (it) {
                    val intent =
                        Intent(requireContext(), SpecialLineSearchResultActivity::class.java)
                    intent.putExtra("key_send_city", mSendAddress)
                    intent.putExtra("key_receive_city", mReceiveAddress)
                    startActivity(intent)
                } else {
                    fragment?.let {
                        it.mCenterInfo?.let {
                            // Users whose enterprise auth is not successful, and admins, may sign
                            // themselves, so the positive button calls signContract. Other
                            // enterprise members only get told to contact their admin.
                            if (it.authStatus != EnterpriseAuthStateEnum.AUTH_SUC.method || it.isAdmin) {
                                CommonDialog.Builder()
                                    .setTitle("提示")
                                    .setPositiveCallback {
                                        mContractViewModel.signContract()
                                    }
                                    .setContent("为保障您的发货权益，请先签署《网络货物运输服务协议》")
                                    .show(fragment!!.childFragmentManager, this@SpecialLineSearchFragment)
                            } else {
                                CommonDialog.Builder()
                                    .setTitle("提示")
                                    .setContent("为保障企业的发货权益，请先联系您所在的企业管理员签署《网络货物运输服务协议》")
                                    .show(fragment!!.childFragmentManager, this@SpecialLineSearchFragment)
                            }
                        }
                    }
                }
            }
        }

        mContractViewModel.signContractResult.observe(this) {
            // The first handler shows its string as a toast. The second passes the returned
            // string, or an empty one if null, as the URL for the contract page.
            it.handleNullableResult({
                showShortToast(it)
            }, {
                this@SpecialLineSearchFragment.enterCommonWebActivity(it ?: "")
            })
        }

    }

    /**
     * Shown when the search limit says no. The positive button leads to cargo-owner
     * authentication, and the negative button just closes.
     */
    internal fun showIdentityDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("您的查询次数已经超过5次，请完成实名认证")
            .setPositiveButtonText("去认证")
            .setNegativeButtonText("取消")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_1D1E1E)
            .setPositiveCallback {
                enterIdentity()
            }.show(childFragmentManager, this@SpecialLineSearchFragment)
    }

    internal fun enterSearchLine() {
        val intent = Intent(requireContext(), SpecialLineSearchResultActivity::class.java)
        intent.putExtra("key_send_city", mSendAddress)
        intent.putExtra("key_receive_city", mReceiveAddress)
        startActivity(intent)
    }

    private fun enterIdentity() {
        val intent = Intent(requireContext(), CargoOwnerAuthActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the contract web page with the title "签署合同" and the URL under "load_data". It goes
     * through mLauncherContract rather than a plain startActivity.
     */
    internal fun enterCommonWebActivity(url: String) {
        val intent = Intent(requireContext(), TransferContractWebViewActivity::class.java)
        intent.putExtra("title_name", "签署合同")
        intent.putExtra("load_data", url)
        mLauncherContract.launch(intent)
    }

    private fun jumpLogin() {
        startActivity(Intent(activity as Context, LoginActivity::class.java))
    }

}
