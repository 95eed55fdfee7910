/*
 * Asks the server once, when the view is built, whether a login password exists, and that answer
 * shapes the whole page. It sets the title, whether the old-password field and the forgot link
 * show, and which request confirm sends. confirm checks the inputs in a fixed order and then calls
 * updatePassword or setOrResetPassword. Either success LiveData shows a toast and navigates up
 * through back. Until checkPasswordResult arrives, isExistPassword stays false, so a quick tap is
 * treated as setting a first password.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.FragmentSetPasswordBinding
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.ResetPasswordBody
import com.gyf.immersionbar.ImmersionBar

/**
 * 设置/修改登录密码: sets the first login password, or changes it with the old one; a forgotten
 * one is reset by SMS code in ResetPasswordActivity.
 */
class SetPasswordFragment : BaseFragment<FragmentSetPasswordBinding>() {

    private val mSettingsViewModel: SettingsViewModel by viewModels()

    /** true once the server says a login password exists: the old password is then asked for. */
    private var isExistPassword = false

    /**
     * Only RESULT_OK from ResetPasswordActivity pops this page as well; a cancelled reset leaves
     * the user here to try again.
     */
    private val mResetLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) findNavController().navigateUp()
    }

    override fun initView() {
        binding.run {
            ImmersionBar.setTitleBar(this@SetPasswordFragment, titleView)
            titleView.setTitleBackListener { findNavController().navigateUp() }
            // The SMS-code row is not used on this screen; code-based reset happens in
            // ResetPasswordActivity.
            groupGetCode.visibility = View.GONE
            btnConfirm.setOnClickListener { confirm() }
            tvChangeMethod.text = "忘记原密码？"
            tvChangeMethod.setOnClickListener {
                mResetLauncher.launch(Intent(requireContext(), ResetPasswordActivity::class.java))
            }
        }
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are attached
        // again if the view is recreated.
        mSettingsViewModel.checkPasswordResult.observe(viewLifecycleOwner) {
            it.handleResult { exist ->
                isExistPassword = exist
                binding.titleView.setTitleName(if (exist) "修改登录密码" else "设置登录密码")
                binding.groupOriginPassword.visibility = if (exist) View.VISIBLE else View.GONE
                binding.tvChangeMethod.visibility = if (exist) View.VISIBLE else View.GONE
            }
        }
        mSettingsViewModel.setPasswordResult.observe(viewLifecycleOwner) {
            it.handleResult { back("登录密码设置成功") }
        }
        mSettingsViewModel.updatePasswordResult.observe(viewLifecycleOwner) {
            it.handleResult { back("登录密码修改成功") }
        }
        // Fired after all observers are attached; the answer comes back through
        // checkPasswordResult above.
        mSettingsViewModel.checkPasswordIsEmpty()
    }

    private fun confirm() {
        val newPassword = binding.etNewPassword.text.toString()
        val oldPassword = binding.etOriginPwd.text.toString()
        // Checks run top to bottom and the first failure stops with a toast. The range is
        // inclusive: a 5-character password is rejected and a 20-character one is accepted. A
        // request is sent only when every check passes.
        when {
            isExistPassword && oldPassword.isEmpty() -> showShortToast("请输入原密码")
            newPassword.length !in 6..20 -> showShortToast("请输入6-20位新密码")
            newPassword != binding.etConfirmPassword.text.toString() -> showShortToast("两次输入的密码不一致")
            isExistPassword -> mSettingsViewModel.updatePassword(PasswordBody(newPassword, oldPassword = oldPassword))
            else -> mSettingsViewModel.setOrResetPassword(ResetPasswordBody(newPassword))
        }
    }

    /**
     * Shared by both success paths: the toast first, then the page is left.
     */
    private fun back(msg: String) {
        showShortToast(msg)
        findNavController().navigateUp()
    }
}
