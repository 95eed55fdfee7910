/*
 * Shows a paged message list with pull-to-refresh and load-more, fed by LiveData from
 * MessageViewModel. loadData asks for the page held in mCurrentPage, and the list observer merges
 * each result into the adapter. Agree and refuse taps go to the view model, and on success the
 * list reloads from page 1. Every row or button tap also marks the message read locally, reports
 * it through readMessages and posts an EventBus event.
 */
package cn.selsalia.jsycargoownerclient.mine.message

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityMessageListBinding
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageInfo
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageRequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus

/**
 *
 * @describe 消息中心 [MessageListActivity]
 *
 */
class MessageListActivity : BaseActivity<ActivityMessageListBinding>(),
    OnItemChildClickListener,
    OnItemClickListener {

    private lateinit var mViewModel: MessageViewModel

    /**
     * Next page to request. It advances only after a full page arrives and is reset to 1 by
     * refresh and by a successful agree or refuse.
     */
    private var mCurrentPage = 1
    /**
     * A response with fewer rows than this marks the end of the data.
     */
    private var mPageSize = 20

    private val mAdapter: MessageAdapter by lazy {
        MessageAdapter().apply {
            setOnItemClickListener(this@MessageListActivity)
            setOnItemChildClickListener(this@MessageListActivity)
        }
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {

        // Must be assigned before launchAndCollect and loadData run, because both use the view
        // model.
        mViewModel = getViewModel(MessageViewModel::class.java)

        binding.rvMsg.adapter = mAdapter

        setViewListeners()

        launchAndCollect()

        loadData()
    }

    private fun setViewListeners() {
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun launchAndCollect() {
        mViewModel.messageResponse.observe(this) { result ->
            when (binding.srlRefresh.state) {
                // Ends whichever animation started the request, on success and failure alike.
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }
            result.handleResult(onFailure = {
                showShortToast(it)
            }, success = { response ->
                val newList = ArrayList<MessageInfo>()
                val pageList = response.list
                val list = pageList
                if (list.isNullOrEmpty()) {
                    // An empty page disables further load-more; on a later page the rows already
                    // shown are kept.
                    binding.srlRefresh.setNoMoreData(true)
                    if (mCurrentPage > 1) {
                        newList.addAll(mAdapter.data)
                    }
                } else {
                    if (mCurrentPage > 1) {
                        newList.addAll(mAdapter.data)
                    }
                    newList.addAll(list)
                    // Example: page 1 returns 20 rows, so mCurrentPage becomes 2. Page 2 then
                    // returns 7 rows, so 27 rows show, load-more stops and mCurrentPage stays 2.
                    if (pageList.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        mCurrentPage++
                    }
                }
                mAdapter.setList(newList)
                if (mAdapter.data.isEmpty()) {
                    // Shown only when nothing is left to display after the merge.
                    mAdapter.showEmptyView(this, "暂无消息", 100f)
                }
            })
        }

        // A successful agree reloads from the first page so the changed status and buttons are
        // redrawn.
        mViewModel.agreeChangeResponse.observe(this) { result ->
            result.handleResult(onFailure = {
                showShortToast(it)
            }, success = { response ->
                mCurrentPage = 1
                loadData()
            })
        }

        // A successful refuse reloads from the first page, just as agree does.
        mViewModel.refuseChangeResponse.observe(this) { result ->
            result.handleResult(onFailure = {
                showShortToast(it)
            }, success = { response ->
                mCurrentPage = 1
                loadData()
            })
        }
    }

    private fun loadData() {
        mViewModel.getListMessages(MessageRequestBody(mCurrentPage, mPageSize))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageInfo
        // "-1" is sent when ext or its id is null.
        val id = item.ext?.id ?: "-1"
        when(view.id) {
            R.id.btn_msg_agree -> {
                // messageId must be non-null here; otherwise !! throws before anything is sent.
                mViewModel.agreeChangeMethod(item.messageId!!, id)
            }
            R.id.btn_msg_refuse -> {
                mViewModel.refuseChangeMethod(item.messageId!!, id)
            }
            else -> {}
        }
        // The message is marked read for any child view tap, and the row is redrawn so its dot
        // disappears.
        item.read = true
        mAdapter.notifyItemChanged(position)
        mViewModel.readMessages(item)
        // Posted after every tap so that EventBus subscribers learn a message was read.
        EventBus.getDefault().post(EventMessage(1001, null))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageInfo
        item.read = true
        // This does the same read handling as a button tap, but sends no agree or refuse request.
        adapter.notifyItemChanged(position)
        mViewModel.readMessages(item)
        EventBus.getDefault().post(EventMessage(1001, null))
    }
}
