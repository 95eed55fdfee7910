/*
 * Shows a read-only summary of one enterprise verification record: its credit code, company name,
 * legal person name and licence photo. The record's id comes from the launching intent; the record
 * is fetched through AuthenticationViewModel and rendered when its enterpriseInfo flow emits.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.GlideEngine
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityEnterpriseAuthInfoBinding
import cn.selsalia.jsycargoownerclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import kotlinx.coroutines.launch

/**
 * 企业认证信息
 */
class EnterpriseAuthInfoActivity :
    BaseActivity<ActivityEnterpriseAuthInfoBinding>() {
    private var mEnterpriseInfo: EnterpriseIdentityBean? = null

    private val mViewModel: AuthenticationViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        // Without an "enterprise_id" extra nothing is requested, and the fields stay blank.
        val enterpriseId = intent.getStringExtra("enterprise_id")
        launchAndCollect()
        enterpriseId?.let {
            showLoading()
            mViewModel.getEnterpriseIdentity(it)
        }
    }

    private fun launchAndCollect() {
        val enterpriseInfo = mViewModel.enterpriseInfo
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts on each
            // return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                enterpriseInfo.collect {
                    // Prefer the latest replayed result, then clear it so it is not handled again
                    if (enterpriseInfo.replayCache.isNotEmpty()) {
                        val result = enterpriseInfo.replayCache.last()
                        hideLoading()
                        result.handleResult(
                            { showShortToast(it) }
                        ) {
                            mEnterpriseInfo = it
                            updateView()
                        }

                        // Clearing the cache makes a restarted collection skip this result, so the
                        // same record is not handled twice.
                        enterpriseInfo.resetReplayCache()
                        return@collect
                    }
                    val result = it
                    // This path is reached only when the replay cache is empty and handles the
                    // emitted value directly.
                    hideLoading()
                    result.handleResult(
                        { showShortToast(it) }
                    ) {
                        mEnterpriseInfo = it
                        updateView()
                    }
                }
            }
        }
    }

    private fun updateView() {
        with(binding) {
            // Any field missing from the record, or a null record, is shown as an empty string.
            itemUnifiedSocialCreditCode.setContent(mEnterpriseInfo?.socialCreditCode.orEmpty())
            itemCompanyName.setContent(mEnterpriseInfo?.enterpriseName.orEmpty())
            itemName.setContent(mEnterpriseInfo?.legalPersonName.orEmpty())
            GlideEngine.createGlideEngine().loadImage(
                this@EnterpriseAuthInfoActivity,
                mEnterpriseInfo?.businessLicenseUrl,
                sivCertificatePhoto
            )

        }
    }


    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }
}
