/*
 * Builds the settings screen inside SettingsActivity: it wires each row either to a navigation
 * action, a web page or InviteActivity, and shows labels that depend on server state. initView
 * reads the invite state from the host intent, sets the click handlers and starts the observers in
 * launchAndCollect. onResume then asks SettingsViewModel again whether a login and a payment
 * password exist, so both labels stay current after returning from the password screens. The
 * invite state in isBind and mInviterId travels in a loop: from the host intent, out to
 * InviteActivity, and back through mLauncher's result.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentSettingsBinding
import cn.selsalia.jsycargoownerclient.mine.CenterViewModel
import cn.selsalia.jsycargoownerclient.mine.invite.InviteActivity
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    private var isBind = false
    /**
     * Set from the payment-password check and read by its row label; internal, so other code in
     * the module can read it too.
     */
    internal var isExistPayPassword = false

    internal val mSettingsViewModel: SettingsViewModel by viewModels()
    private val mCenterViewModel: CenterViewModel by viewModels()

    /**
     * The host must be SettingsActivity, or the first access throws ClassCastException; initView
     * reads its intent and enterCommonWebActivity uses it as the Context.
     */
    private val mActivity by lazy { requireActivity() as SettingsActivity }

    private var mInviterId = ""

    /**
     * Created as a field initialiser, so the launcher exists before initView's click handler can
     * call launch on it.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) {
        // A cancelled or non-OK result leaves isBind, mInviterId and the label unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                isBind = intent.getBooleanExtra("key_is_bind", false)
                // A missing inviter id becomes an empty string, so it is never null when sent back
                // to InviteActivity.
                mInviterId = intent.getStringExtra("key_inviter_id") ?: ""
            }
            refreshInviteItem()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val navController = findNavController()
        // Seeds the invite state from the host intent before the first refreshInviteItem, so the
        // label is right on first display.
        isBind = mActivity.intent.getBooleanExtra("key_is_bind", false)
        mInviterId = mActivity.intent.getStringExtra("key_inviter_id") ?: ""
        refreshInviteItem()
        binding.apply {
            ImmersionBar.setTitleBar(this@SettingsFragment, titleViewSettings)
            // Shows a local fallback such as "V1.2.0"; a non-null appVersionInfo result later
            // overwrites this text.
            itemAppVersion.setContent("V" + AppUtils.getAppVersionName())
            titleViewSettings.setTitleBackListener {
                activity?.finish()
            }
            itemSettingsPassword.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
            }
            itemSettingsPayPassword.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_payPasswordFragment)
            }
            itemSettingsPhoneNumber.setOnClickListener {
                showShortToast("敬请期待")
            }
            itemSettingsInvite.setOnClickListener {
                // Sends the current state so InviteActivity can show it; the reply arrives in
                // mLauncher's callback above.
                mLauncher.launch(Intent(requireContext(), InviteActivity::class.java).apply {
                    putExtra("key_is_bind", isBind)
                    putExtra("key_inviter_id", mInviterId)
                })
            }
            itemSettingsAbout.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_aboutFragment)
            }
            itemSettingsContact.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_contactCustomerServiceFragment)
            }
            itemAppVersion.setOnClickListener {

            }
            itemPrivacyRights.setOnClickListener {
                enterCommonWebActivity("隐私政策", H5Api.PRIVACY_AGREEMENT)
            }
            itemAppPrivacy.setOnClickListener {
                enterCommonWebActivity("个人信息收集清单", H5Api.PRIVACY_APP)
            }
            itemThirdPrivacy.setOnClickListener {
                enterCommonWebActivity("第三方共享个人信息清单", H5Api.PRIVACY_THIRD_PLATFORM)
            }
            itemServiceAgreement.setOnClickListener {
                enterCommonWebActivity("服务协议", H5Api.USER_AGREEMENT)
            }
            itemCarriageContract.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_carriageContractFragment)
            }
            itemSettingsLogout.setOnClickListener {
                navController.navigate(R.id.action_settingsFragment_to_logoutFragment)
            }

            btnLogout.setOnClickListener {
                CommonDialog.Builder().setTitle("提示")
                    .setContent("确定要退出当前帐号？")
                    .showNegativeButton(true)
                    .setPositiveCallback {
                        // With a missing or empty token no logout request is sent, so
                        // exitLoginResult never fires and the account state is left as it is.
                        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN", "")
                        if (!token.isNullOrEmpty()) {
                            mSettingsViewModel.exitLogin()
                        }
                    }
                    .showOnFragment(this@SettingsFragment)
            }
        }

        // Observers are attached after the views are set up, because every handler writes into
        // binding.
        launchAndCollect()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so both password labels update after setting a
        // password on another screen.
        loadData()
    }

    private fun loadData() {
        mSettingsViewModel.checkPasswordIsEmpty()
        mSettingsViewModel.checkPayPasswordIsNull()
    }

    private fun launchAndCollect() {
        val payPasswordIsNull = mSettingsViewModel.payPasswordIsNull
        // flowWithLifecycle pauses collection below STARTED and resumes it on return; the job is
        // tied to the view lifecycle, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            payPasswordIsNull.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                // A replayed value wins over the emitted one and is cleared once handled
                if (payPasswordIsNull.replayCache.isNotEmpty()) {
                    payPasswordIsNull.replayCache.last().handleResult {
                        isExistPayPassword = it
                        binding.itemSettingsPayPassword.setName(if (isExistPayPassword) "修改支付密码" else "设置支付密码")
                    }
                    // Clearing the cache stops the same value from being replayed and applied
                    // again when collection restarts on a later start of the view.
                    payPasswordIsNull.resetReplayCache()
                } else {
                    it.handleResult {
                        isExistPayPassword = it
                        binding.itemSettingsPayPassword.setName(if (isExistPayPassword) "修改支付密码" else "设置支付密码")
                    }
                }
            }
        }
        // A true result means a login password exists, so the row offers to change it; false
        // offers to set one.
        mSettingsViewModel.checkPasswordResult.observe(viewLifecycleOwner) {
            it.handleResult {
                binding.itemSettingsPassword.setName(if (it) "修改登录密码" else "设置登录密码")
            }
        }
        val appVersionInfo = mSettingsViewModel.appVersionInfo
        viewLifecycleOwner.lifecycleScope.launch {
            appVersionInfo.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                // Same replay-then-reset handling as the payment-password flow; a null payload
                // leaves the local version text in place.
                if (appVersionInfo.replayCache.isNotEmpty()) {
                    appVersionInfo.replayCache.last().handleNullableResult {
                        it?.let { data ->
                            binding.itemAppVersion.setContent(data.version)
                        }
                    }
                    appVersionInfo.resetReplayCache()
                } else {
                    it.handleNullableResult {
                        it?.let { data ->
                            binding.itemAppVersion.setContent(data.version)
                        }
                    }
                }
            }
        }
        // Both lambdas call manualLogoutOrOffline, so the local logout happens whatever result the
        // request reports.
        mSettingsViewModel.exitLoginResult.observe(viewLifecycleOwner) {
            it.handleNullableResult({ UserAccountUtil.manualLogoutOrOffline() },
                { UserAccountUtil.manualLogoutOrOffline() })
        }
    }

    /**
     * The title and the page to load go to CommonWebViewActivity under the keys "title_name" and
     * "load_data".
     */
    private fun enterCommonWebActivity(title: String, load: String) {
        startActivity(Intent(mActivity, CommonWebViewActivity::class.java).apply {
            putExtra("title_name", title)
            putExtra("load_data", load)
        })
    }

    /**
     * Touches binding, so it only works while the view exists; initView and mLauncher's result
     * callback are its two callers.
     */
    private fun refreshInviteItem() {
        binding.itemSettingsInvite.setName(if (isBind) "我的邀约人" else "绑定邀约人")
    }
}
