/*
 * Shows the first cancellation screen: next asks SettingsViewModel to check the account, and only
 * a successful check moves on to the confirmation screen.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentLogoutBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * 注销账号: tells what cancelling removes; the server checks that the account may be cancelled
 * before the confirmation step.
 */
class LogoutFragment : BaseFragment<FragmentLogoutBinding>() {

    private val mSettingsViewModel: SettingsViewModel by viewModels()

    override fun initView() {
        binding.run {
            ImmersionBar.setTitleBar(this@LogoutFragment, titleView)
            titleView.setTitleBackListener { findNavController().navigateUp() }
            btnNext.setOnClickListener { mSettingsViewModel.logoutCheck() }
        }
        // Observed with the view's lifecycle; only the success branch navigates, a failed check
        // stays on this screen.
        mSettingsViewModel.logoutCheckInfo.observe(viewLifecycleOwner) {
            it.handleResult {
                findNavController().navigate(R.id.action_logoutFragment_to_confirmLogoutFragment)
            }
        }
    }
}
