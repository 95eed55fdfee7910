/*
 * Runs an enterprise search screen: the search icon sends the typed name to
 * JoinEnterpriseViewModel, and a found enterprise is shown in a result item that opens
 * JoinEnterpriseActivity. The same view model also supplies the user's join-application records
 * for a list, fetched only when a UserInfo is cached in MMKV. Two coroutines collect the view
 * model's shared flows while the screen is at least STARTED. Each collector handles a replayed
 * value and then clears the replay cache, so a stored result is acted on once rather than on every
 * restart.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.databinding.ActivitySearchEnterpriseBinding
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import java.io.Serializable
import kotlinx.coroutines.launch

class SearchEnterpriseActivity : BaseActivity<ActivitySearchEnterpriseBinding>(), OnItemClickListener {
    companion object{
        private const val KEY_USER_INFO = "key_user_info"
    }
    private val mViewModel by viewModels<JoinEnterpriseViewModel>()
    /**
     * Decoded on first access; stays null when nothing is stored under KEY_USER_INFO, and then the
     * apply record is never requested.
     */
    private val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable(
            KEY_USER_INFO, UserInfo::class.java
        )
    }
    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        launchAndCollect()
        binding.rvApplyRecord.adapter = mAdapter
        binding.ivSearch.setOnClickListener {
            binding.etEnterprise.text.toString()
            // The raw text goes to the view model as typed, with no trimming and no check for an
            // empty string.
            mViewModel.searchEnterprise(binding.etEnterprise.text.toString())
        }
        // Passes the most recent enterprise from a search that returned data. It is null if no
        // such search has finished.
        binding.itemResult.setSelectListener {
            startActivity(Intent(this@SearchEnterpriseActivity, JoinEnterpriseActivity::class.java).apply {
                putExtra("enterprise_info", enterpriseInfo as Serializable?)
            })
        }
        binding.etEnterprise.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the field hides the empty view and shows the record list. Any earlier
            // search result item stays as it was.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()){
                    showEmpty(false)
                }
            }

        })
        mUserInfo?.let {
            it.id
            mViewModel.fetchEnterpriseApplyRecord()
        }
    }

    /**
     * Written only by the search collector. A later search with no data leaves the previous value
     * here, but it also hides the item that would forward it.
     */
    private var enterpriseInfo: SearchEnterpriseResponse? = null

    private fun launchAndCollect() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again on the next start,
            // which is why replayed values must be cleared after use.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mViewModel.searchEnterpriseInfo
                flow.collect{
                    // A replayed value takes precedence over the emitted one and is consumed once
                    if (flow.replayCache.isEmpty()){
                        // The first lambda shows what it receives as a toast. The second lambda
                        // gets the data, which may be null.
                        it.handleNullableResult({ showShortToast(it) }){data ->
                            data?.let {
                                enterpriseInfo = it
                                binding.itemResult.visibility = View.VISIBLE
                                binding.itemResult.setName(it.enterpriseName ?: "")
                                binding.itemResult.setContent(if (it.applyFlag) "已申请" else "")
                            }
                            if (data == null){
                                binding.itemResult.visibility = View.GONE
                                showShortToast("无数据")
                            }
                            // For example, with null data rlEmpty becomes VISIBLE and
                            // rvApplyRecord becomes GONE. With data present the reverse applies.
                            showEmpty(data == null)
                        }
                    } else {
                        flow.replayCache.last().handleNullableResult({ showShortToast(it) }){ data ->
                            data?.let{
                                enterpriseInfo = it
                                binding.itemResult.visibility = View.VISIBLE
                                binding.itemResult.setName(it.enterpriseName ?: "")
                                binding.itemResult.setContent(if (it.applyFlag) "已申请" else "" )
                            }
                            if (data == null){
                                binding.itemResult.visibility = View.GONE
                                showShortToast("无数据")
                            }
                            showEmpty(data == null)
                        }
                        // Dropping the replayed value stops the next STARTED cycle from showing
                        // this result and its toast again.
                        flow.resetReplayCache()
                    }
                }
            }

        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mViewModel.enterpriseApplyRecord
                flow.collect{
                    if (flow.replayCache.isEmpty()){
                        // Only a data lambda is passed here, so this collector shows no toast of
                        // its own.
                        it.handleNullableResult(){ data ->
                            data?.let{
                                // An empty list hides only the log heading. rvApplyRecord keeps
                                // whatever visibility it had before.
                                if (it.isNotEmpty()) {
                                    binding.rvApplyRecord.setVisible()
                                    binding.tvApplyLog.setVisible()
                                    mAdapter.setList(data)
                                }
                                else
                                    binding.tvApplyLog.setGone()
                            }
                        }
                    } else {
                        flow.replayCache.last().handleNullableResult (){ data ->
                            data?.let{
                                if (it.isNotEmpty()) {
                                    binding.rvApplyRecord.setVisible()
                                    binding.tvApplyLog.setVisible()
                                    mAdapter.setList(data)
                                }
                                else
                                    binding.tvApplyLog.setGone()
                            }
                        }
                        // Same single-use clearing as in the search collector.
                        flow.resetReplayCache()
                    }
                }
            }

        }
    }
    /**
     * rlEmpty and rvApplyRecord are always set to opposite states.
     */
    private fun showEmpty(isShow: Boolean) {
        binding.rlEmpty.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rvApplyRecord.visibility = if (isShow) View.GONE else View.VISIBLE
    }
    /**
     * Property initializers run when the activity is constructed, so the adapter already exists
     * when initView assigns it, even though it is declared further down.
     */
    private val mAdapter: PersonalJoinRecordAdapter = PersonalJoinRecordAdapter().apply {
        setOnItemClickListener(this@SearchEnterpriseActivity)
    }

    /**
     * Item clicks on the record list are received here but trigger no action.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
