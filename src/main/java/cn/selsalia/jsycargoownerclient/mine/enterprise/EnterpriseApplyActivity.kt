/*
 * Lists the join-enterprise applications and lets the user agree to or refuse each one. initView
 * starts three collectors tied to the lifecycle, attaches the adapter and then asks
 * MineEnterpriseViewModel for the list. Agree and refuse clicks show loading and call
 * JoinEnterpriseViewModel. A true result from either call reloads the list and posts an EventBus
 * message. mJoinApplyList keeps the last successfully loaded list, so a clicked position can be
 * mapped back to its application.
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
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityEnterpriseApplyBinding
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EnterpriseApplyActivity: BaseActivity<ActivityEnterpriseApplyBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    private val mEnterpriseModel : MineEnterpriseViewModel by viewModels()

    private val mJoinEnterpriseModel : JoinEnterpriseViewModel by viewModels()

    /**
     * Set in the same success block that passes the list to the adapter, so adapter positions
     * index this list directly.
     */
    private var mJoinApplyList : List<JoinEnterpriseApply>? = null

    /**
     * Built with this activity as both item and child click listener, so button taps arrive in
     * onItemChildClick.
     */
    private val mAdapter : EnterpriseJoinApplyAdapter = EnterpriseJoinApplyAdapter().apply {
        setOnItemClickListener(this@EnterpriseApplyActivity)
        setOnItemChildClickListener(this@EnterpriseApplyActivity)
    }

    override fun getStatusBarPlaceHolder(): View? = binding.titleView.findViewById(R.id.placeholder_view)

    override fun getTitleView(): TitleView = binding.titleView


    override fun initView(savedInstanceState: Bundle?) {
        launchAndCollectData()
        binding.rvApply.adapter = mAdapter
        loadData()
    }

    /**
     * The loading shown here is hidden by the list collector on any result. This method is also
     * called again after a successful agree or refuse.
     */
    private fun loadData(){
        showLoading()
        mEnterpriseModel.getEnterpriseApplyList()
    }

    /**
     * Each flow is collected only while the activity is at least STARTED, and collection restarts
     * after every stop and start.
     */
    private fun launchAndCollectData(){

        val applyListFlow = mEnterpriseModel.enterpriseApplyList
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){

                applyListFlow.collect {
                    // 有回放缓存时优先处理最新的缓存结果，处理后清空缓存
                    val cache = applyListFlow.replayCache
                    // If the replay cache holds results, its newest entry is handled instead of
                    // the emitted value.
                    val result = if (cache.isNotEmpty()) cache.last() else it
                    hideLoading()

                    result.handleResult {
                        mJoinApplyList = it
                        mAdapter.setList(it)
                    }
                    // Clearing the cache after handling keeps a restarted collector from replaying
                    // a result it already applied.
                    if (cache.isNotEmpty()) applyListFlow.resetReplayCache()

                }
            }
        }

        val agreeFlow = mJoinEnterpriseModel.agreeEnterpriseResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){

                agreeFlow.collect {
                    val cache = agreeFlow.replayCache
                    val result = if (cache.isNotEmpty()) cache.last() else it
                    hideLoading()

                    result.handleResult {
                        // Only true refreshes the list; false or a failed result just hides
                        // loading and leaves the list as it is.
                        if (it) {
                            loadData()
                            // Posts code 1002 with empty text for any EventBus subscribers once
                            // the application has been accepted.
                            EventBus.getDefault().post(EventMessage(1002, ""))
                        }
                    }
                    if (cache.isNotEmpty()) agreeFlow.resetReplayCache()

                }
            }
        }

        val refuseFlow = mJoinEnterpriseModel.refuseEnterpriseResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){

                refuseFlow.collect {
                    val cache = refuseFlow.replayCache
                    val result = if (cache.isNotEmpty()) cache.last() else it
                    hideLoading()

                    result.handleResult {
                        // Same handling as agree: on true, the list is reloaded and the same 1002
                        // event is posted.
                        if (it) {
                            loadData()
                            EventBus.getDefault().post(EventMessage(1002, ""))
                        }
                    }
                    if (cache.isNotEmpty()) refuseFlow.resetReplayCache()

                }
            }
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from the adapter, whose data is the list stored in mJoinApplyList.
        val item = mJoinApplyList!![position]
        when(view.id){

            R.id.tv_agree->{
                // DebouncingUtils.isValid drops repeated taps on the same view within its debounce
                // window, so a quick double tap sends one request.
                if (DebouncingUtils.isValid(view)){
                    showLoading()
                    mJoinEnterpriseModel.agreeJoinEnterprise(item.id)
                }
            }


            R.id.tv_refuse->{

                // The value that the dialog passes to okClickListener is sent with the application
                // id as the second argument of refuseJoinEnterprise.
                val dialog = RejectionReasonDialog(
                    okClickListener = {
                        if (DebouncingUtils.isValid(view)){
                            showLoading()
                            mJoinEnterpriseModel.refuseJoinEnterprise(item.id, it)
                        }
                    }
                )

                dialog.show(supportFragmentManager)

            }
        }
    }

    /**
     * Left empty, so tapping a row does nothing; only the agree and refuse buttons act.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
