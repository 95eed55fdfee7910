/*
 * Shows the authentication status of the enterprise whose id arrives in the launching intent, and
 * offers buttons to redo authentication, join another enterprise or open an authentication web
 * page. initView sets up collection of the view model's enterprise flow and then requests the
 * data. Each delivered result is stored in mEnterpriseInfo, and bindAuthState redraws the labels,
 * icon and buttons from it. The click handlers read that same field, so they act on the most
 * recent result. Returning from the web page broadcasts an event and closes this screen after a
 * short delay.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.webview.FddWebActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityEnterpriseAuthStateBinding
import cn.selsalia.jsycargoownerclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EnterpriseAuthStateActivity : BaseActivity<ActivityEnterpriseAuthStateBinding>() {
    private val mViewModel: AuthenticationViewModel by viewModels()
    private var mEnterpriseInfo: EnterpriseIdentityBean? = null
    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView? {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives -1, which is still sent to the request as the string "-1".
        val enterpriseId = intent.getLongExtra("enterprise_id", -1L)
        // Collection is set up before the request is issued, but it only runs while the screen is
        // at least STARTED.
        launchAndCollect()
        mViewModel.getEnterpriseIdentity( enterpriseId.toString())
        bindEvent()
    }

    private fun launchAndCollect() {
        val stateFlow = mViewModel.enterpriseInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    // A cached result takes precedence and is consumed once
                    if (stateFlow.replayCache.isNotEmpty()) {
                        // The newest cached value is handled instead of the emitted one, and the
                        // cache is then cleared, so a later restart of collection does not replay
                        // an old result.
                        stateFlow.replayCache.last().handleNullableResult {
                            mEnterpriseInfo = it
                            bindAuthState()
                        }
                        stateFlow.resetReplayCache()
                        return@collect
                    }

                    // Reached only when the replay cache is empty.
                    it.handleNullableResult {
                        mEnterpriseInfo = it
                        bindAuthState()
                    }
                }
            }
        }
    }

    private fun bindEvent() {
        binding.btn1.setOnClickListener {
            // A null status (nothing loaded yet) or status 4 does nothing here; for status 4 this
            // button is hidden anyway.
            when (mEnterpriseInfo?.authStatus) {
                //企业认证中
               1 ,
                //企业认证审核中
                2,
                //企业认证失败
                3->{
                    startActivity(Intent(this, EnterpriseAuthActivity::class.java))
                }
            }

        }
        binding.btn2.setOnClickListener {
            startActivity(Intent(this, SearchEnterpriseActivity::class.java))
        }
        binding.btn3.setOnClickListener {
            val intent = Intent(this, FddWebActivity::class.java)
            // The URL is null until enterprise info has loaded.
            intent.putExtra( "key_url", mEnterpriseInfo?.authUrl)
            intent.putExtra( "title_name", "企业认证")
            // Launched through mLauncher so that returning from the page runs its callback.
            mLauncher.launch(intent)
        }
    }

    internal fun bindAuthState() {
        if (mEnterpriseInfo != null) {
            binding.itemCompanyName.setContent(mEnterpriseInfo?.enterpriseName ?: "")
            binding.itemUnifiedSocialCreditCode.setContent(mEnterpriseInfo?.socialCreditCode?:"")
            // Reached only with loaded info; a status outside 1–4 leaves every view as it was.
            when (mEnterpriseInfo!!.authStatus) {
                //企业认证中
                1 ->{
                    binding.tvAuthState.text="企业认证中"
                    binding.tvAuthState.setTextColor(getColor(R.color.ui_FF961E))
                    binding.ivAuthState.setImageResource(R.drawable.ic_auth_onging)
                    // btn2 is hidden for both in-progress statuses (1 and 2), while btn3 keeps its
                    // current visibility.
                    binding.btn2.visibility = View.GONE
                    binding.btn1.text="查看认证"

                }
                //企业认证审核中
                2 ->{
                    binding.tvAuthState.text="企业认证审核中"
                    binding.tvAuthState.setTextColor(getColor(R.color.ui_FF961E))
                    binding.ivAuthState.setImageResource(R.drawable.ic_auth_onging)
                    binding.btn2.visibility = View.GONE
                    binding.btn1.text="查看认证"
                }
                //企业认证失败
                3 ->{
                    binding.tvAuthState.text="企业认证失败"
                    binding.tvAuthState.setTextColor(getColor(R.color.ui_examine_reject))
                    binding.ivAuthState.setImageResource(R.drawable.ic_auth_fail)
                    // On failure btn1 and btn2 stay available, and only btn3 is removed.
                    binding.btn1.text="修改认证"
                    binding.btn2.text="加入其他企业"
                    binding.btn3.setGone()
                }
                //企业认证成功
                4 ->{
                    binding.tvAuthState.text="企业认证成功"
                    binding.tvAuthState.setTextColor(getColor(R.color.ui_examine_success))
                    binding.ivAuthState.setImageResource(R.drawable.ic_auth_suc)
                    // Success hides btn1 and btn2, but btn3 is not touched.
                    binding.btn1.visibility = View.GONE
                    binding.btn2.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the result code, after 500 ms the screen posts event 1001 with an empty
            // payload and finishes.
            binding.root.postDelayed({
                EventBus.getDefault().post(EventMessage(1001, ""))
                finish()
            }, 500)

        }
}
