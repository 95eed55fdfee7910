/*
 * Shows an enterprise's name, admin and staff count, and lets the user apply to join it or
 * withdraw a pending application. The data comes from an intent extra when one is passed and is
 * drawn straight away; without it, the view model fetches the info and the collected result fills
 * the same views. Collectors for the info, join and revoke flows are started before any request is
 * made. The `enterpriseInfo` field is the shared state that the join and revoke clicks read their
 * ids from.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.launchAndCollectIn
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityJoinEnterpriseBinding
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse
import com.blankj.utilcode.util.DebouncingUtils
import org.greenrobot.eventbus.EventBus

class JoinEnterpriseActivity : BaseActivity<ActivityJoinEnterpriseBinding>() {

    val mViewModel: JoinEnterpriseViewModel by viewModels()
    /**
     * Set from the intent extra or replaced by each fetched result; both button handlers read it.
     */
    var enterpriseInfo:SearchEnterpriseResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        launchAndCollect()

        // If the extra is absent, the view model fetches the info; otherwise the passed object is
        // drawn directly.
        enterpriseInfo = intent.getSerializableExtra("enterprise_info") as SearchEnterpriseResponse?
        if (enterpriseInfo == null){
            mViewModel.fetchJoinEnterpriseInfo()
        }else{
            updateView()
        }

        binding.btnJoin.setOnClickListener {
            // A click within 2000 ms of the last accepted click on this view is ignored.
            if (DebouncingUtils.isValid(it,2000)){
                // The body gets an empty first field and the enterprise id currently held.
                mViewModel.joinEnterprise(JoinEnterpriseBody("", enterpriseInfo?.enterpriseId))
            }
        }

        binding.btnRevoke.setOnClickListener {
            if (DebouncingUtils.isValid(it,2000)){
                // Revoking uses the `applyId` from the most recently held info.
                mViewModel.revokeJoinEnterprise(enterpriseInfo?.applyId!!)
            }
        }
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    private fun launchAndCollect() {
        mViewModel.joinEnterpriseInfo.launchAndCollectIn(this){
            it.handleResult {

                // Storing the result here makes later join and revoke clicks use the fetched ids.
                this.enterpriseInfo = it

                binding.tvCompanyName.text = it.enterpriseName
                // A true `applyFlag` means an application is pending, so revoke is shown and join
                // is disabled with the waiting text.
                binding.btnRevoke.setVisible(it.applyFlag)
                binding.btnJoin.isEnabled = !it.applyFlag

                binding.btnJoin.text = if (it.applyFlag) "已申请，待企业管理员审核" else "申请加入"

                binding.tvManagerName.text = it.adminUserName
                binding.tvStaffNum.text = "${it.employeesCount} 人"

            }
        }

        mViewModel.joinEnterpriseResult.launchAndCollectIn(this){
            it.handleResult(::showShortToast){

                showShortToast("已申请")
                // The button changes below take effect at once, and the refetched info redraws the
                // same views when it arrives.
                mViewModel.fetchJoinEnterpriseInfo()
                binding.btnJoin.isEnabled = false
                binding.btnJoin.text = "已申请，待企业管理员审核"
                binding.btnRevoke.setVisible()
                // The same event, code 1001 with an empty payload, is posted after both a join and
                // a revoke.
                EventBus.getDefault().post(EventMessage(1001, ""))
            }
        }

        mViewModel.revokeEnterpriseResult.launchAndCollectIn(this){
            it.handleResult(::showShortToast){

                showShortToast("已撤销")
                EventBus.getDefault().post(EventMessage(1001, ""))
                // Revoke restores the not-applied state locally without a refetch, so the held
                // `enterpriseInfo` keeps its earlier `applyFlag` and `applyId`.
                binding.btnJoin.isEnabled = true
                binding.btnJoin.text = "申请加入"
                binding.btnRevoke.setGone()
            }
        }

    }

    /**
     * This uses the same rendering as the info collector, applied to info passed in the intent.
     */
    private fun updateView() {

        enterpriseInfo?.let {
            binding.tvCompanyName.text = it.enterpriseName
            binding.btnRevoke.setVisible(it.applyFlag)
            binding.tvManagerName.text = it.adminUserName
            binding.tvStaffNum.text = "${it.employeesCount} 人"

            binding.btnJoin.isEnabled = !it.applyFlag
            binding.btnJoin.text = if (it.applyFlag) "已申请，待企业管理员审核" else "申请加入"
        }
    }

}
