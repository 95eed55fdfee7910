/*
 * Shows the user's identity verification state. initView starts collecting the view model's
 * identityInfo flow, then requests the data with a loading indicator. Each emitted result hides
 * the indicator, and the handleResult callback stores the bean and rebinds the name, ID number and
 * status views. The action text opens CargoOwnerAuthActivity, and an OK result from that screen
 * triggers a new request, so the state shown refreshes after editing.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityAuthenticationStateBinding
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import kotlinx.coroutines.launch

class AuthenticationStateActivity : BaseActivity<ActivityAuthenticationStateBinding>() {


    /**
     * Only RESULT_OK reloads; any other result leaves the current state on screen.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }


    private val mViewModel: AuthenticationViewModel by viewModels()

    private var mIdentityInfo: UserIdentityBean? = null

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder(): View? = binding.titleView.findViewById<View>(R.id.placeholder_view)

    override fun initView(savedInstanceState: Bundle?) {
        // Collection is set up before the first request is sent.
        launchAndCollectData()
        loadData()
    }

    private fun launchAndCollectData() {
        val identityInfo = mViewModel.identityInfo
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so emissions are not collected while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                identityInfo.collect {
                    // A replayed result takes precedence and is consumed once handled
                    if (identityInfo.replayCache.isNotEmpty()) {
                        hideLoading()
                        identityInfo.replayCache.last().handleResult { data ->
                            mIdentityInfo = data
                            bindAuthState()
                        }
                        // Clearing the cache stops the same result from being replayed and bound
                        // again when collection restarts.
                        identityInfo.resetReplayCache()
                    } else {
                        hideLoading()
                        it.handleResult { data ->
                            mIdentityInfo = data
                            bindAuthState()
                        }
                    }
                }
            }
        }
    }


    private fun loadData() {
        // Every branch of the collector calls hideLoading before handling a result, so failed
        // results also dismiss this indicator.
        showLoading()
        mViewModel.getUserIdentity()
    }

    private fun bindAuthState() {
        binding.apply {
            // While mIdentityInfo is null, no view changes and no click listener is attached.
            mIdentityInfo?.let {
                // A null name or ID number is passed to the masking helpers as an empty string.
                tvUserName.text = UserAccountUtil.desensitizedName(it.name ?: "")
                tvCardId.text = UserAccountUtil.desensitizedIdNumber(it.idCard ?: "")
                // A status other than 1, 2 or 3 changes none of the state text, colour, icon or
                // action text. Status 1 uses INVISIBLE, so the action text keeps its layout space.
                when (it.status) {
                    1 -> {
                        tvState.text = "您已实名认证"
                        tvState.setTextColor(getColor(R.color.ui_examine_success))
                        ivAuthState.setImageResource(R.drawable.ic_person_auth_suc)
                        tvCheckInfo.visibility = View.INVISIBLE
                    }
                    2 -> {
                        tvState.text = "实名认证失败"
                        tvState.setTextColor(getColor(R.color.ui_examine_reject))
                        ivAuthState.setImageResource(R.drawable.ic_person_auth_fail)
                        tvCheckInfo.text = "修改认证"
                    }
                    3 -> {
                        tvState.text = "实名认证中"
                        tvState.setTextColor(getColor(R.color.ui_FF961E))
                        ivAuthState.setImageResource(R.drawable.ic_authing)
                        tvCheckInfo.text = "继续认证"
                    }
                }
                // The listener is set again on every bind, and it is attached even when status 1
                // hides the view.
                tvCheckInfo.setOnClickListener {
                    mLauncher.launch(Intent(this@AuthenticationStateActivity, CargoOwnerAuthActivity::class.java))
                }
            }
        }
    }


}
