/*
 * Fetches the activity-scoped ContractViewModel, then, on first creation only, reads the jump path
 * extra. If it matches a known value, the activity navigates from the graph's start page to that
 * destination, so back returns to the settings home.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivitySettingsBinding
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel

/**
 * 设置: hosts settings_nav_graph. "key_jump_setting_path" opens a page on top of the settings
 * home: 1 about, 2 customer service, 3 pay password.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /** Shared with CarriageContractFragment through getActivityViewModel. */
    lateinit var mContractViewModel: ContractViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mContractViewModel = getViewModel(ContractViewModel::class.java)
        // The view model is fetched before this return, so mContractViewModel is initialized on
        // recreation too. The jump is skipped then so it is not pushed on top of the restored back
        // stack.
        if (savedInstanceState != null) return
        val navController = binding.fragmentContainerView.getFragment<NavHostFragment>().navController
        // A missing extra gives 0, which matches no branch, so the settings home stays shown.
        when (intent.getIntExtra("key_jump_setting_path", 0)) {
            1 -> navController.navigate(R.id.aboutFragment)
            2 -> navController.navigate(R.id.contactCustomerServiceFragment)
            3 -> navController.navigate(R.id.payPasswordFragment)
        }
    }
}
