/*
 * Shows the user's enterprise, with its name, admin, join-application count, auth label and staff
 * list, and lets the user remove staff or toggle their pay authorization. initView wires the click
 * handlers, registers with EventBus, starts the collectors and then calls loadData, which asks the
 * view model for the enterprise info. Each collector runs only while the activity is at least
 * STARTED, renders its result and then clears the flow's replay cache. Staff actions go through
 * the view model, and each success shows a toast and reloads the page, as does event code 1002.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityMineEnterpriseBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.MineEnterpriseBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.RemoveStaffBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.Staff
import cn.selsalia.jsycargoownerclient.pay.WalletActivityV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * Desc: 企业客户主页
 */
class MineEnterpriseActivity : BaseActivity<ActivityMineEnterpriseBinding>(),OnItemChildClickListener {

    private val mEnterpriseModel by viewModels<MineEnterpriseViewModel>()
    /**
     * Set only by a successful info load and null before it, so the auth-state screen may get a
     * null enterprise_id and staff deletion does nothing until then.
     */
    var mEnterpriseInfo:MineEnterpriseBean? = null
    var mStaffList = arrayListOf<Staff>()

    /**
     * The activity is registered as the child click listener, so taps on tv_delete and tv_auth_pay
     * in a row reach onItemChildClick.
     */
    var mStaffAdapter = EnterpriseStaffAdapter().apply {
        setOnItemChildClickListener(this@MineEnterpriseActivity)
    }

    /**
     * Lazy, so MMKV is read on first access and never again during this activity's life; the value
     * is null if nothing is stored under the key.
     */
    private val mUserInfo : UserInfo? by lazy { MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java) }
    private val mCenterInfo: CenterBean? by lazy { MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java) }

    override fun getStatusBarPlaceHolder(): View? = binding.run { titleView.findViewById(R.id.placeholder_view) }

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {

        binding.rvMember.adapter = mStaffAdapter

        // If no user info is stored, these items keep the visibility set in the layout.
        mUserInfo?.let {
            binding.itemJoinApply.isVisible = it.admin

            binding.itemAuthState.setShowBottomLine(it.admin)
            binding.itemEnterpriseAccount.isVisible = it.admin
        }

        //加入申请
        binding.itemJoinApply.binding.editItemInfo.setOnClickListener {
            startActivity(Intent(this,EnterpriseApplyActivity::class.java))
        }

        //认证状态
        binding.itemAuthState.binding.editItemInfo.setOnClickListener {
            // mEnterpriseInfo is read at click time, so the extra is null if the info has not
            // loaded yet.
            startActivity(Intent(this, EnterpriseAuthInfoActivity::class.java).apply {
                putExtra("enterprise_id", mEnterpriseInfo?.enterpriseId)
            })
        }

        binding.itemEnterpriseAccount.binding.editItemInfo.setOnClickListener {
            mCenterInfo?.let {
                // The wallet opens only when the stored auth status equals AUTH_SUC and isAdmin is
                // true; otherwise the click does nothing.
                if(it.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && mCenterInfo?.isAdmin ==true){
                    startActivity(Intent(this,WalletActivityV2::class.java).apply {
                        putExtra("key_account_type", AccountTypeEnum.PAY_ENTERPRISE.method)
                    })
                }
            }

        }
        // Collectors start before loadData runs, and a result that arrives before STARTED is still
        // picked up from the replay cache.
        initEventBus()
        launchAndCollect()
        loadData()
    }

    private fun loadData() {

        mUserInfo
        // The collectors call hideLoading when the matching result arrives.
        showLoading()
        mEnterpriseModel.getMineEnterpriseInfo()
    }

    private fun initEventBus(){
        // The guard keeps a second call from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, because loadData touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<String>) {
        // Only code 1002 triggers a reload; other codes are ignored.
        when (message.eventCode) {
            1002 -> {
                loadData()
            }
        }
    }

    private fun launchAndCollect() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mEnterpriseModel.mineEnterpriseInfo
                flow.collect { value ->
                    //有重放缓存时优先处理缓存中最新的结果，处理后清空缓存
                    val cached = flow.replayCache.isNotEmpty()
                    val result = if (cached) flow.replayCache.last() else value
                    // Any result, success or failure, ends the loading state started by loadData.
                    hideLoading()
                    result.handleResult {
                        binding.itemJoinApply.setContent("${it.applyCount} 条申请")
                        mEnterpriseInfo = it
                        binding.tvEnterpriseName.text = it.enterpriseName ?: ""
                        binding.itemEnterpriseManager.setName("${it.admin.name} ${it.admin.mobile}")
                        // The count adds one to the staff list, apparently for the admin: 3 staff
                        // gives "共4人", and a null list gives 0.
                        binding.tvEnterpriseMemberNum.text = "${it.enterpriseName} (共${it.staffs?.size?.plus(1) ?: 0}人)"

                        //是否 认证授权状态
                        binding.itemAuthState.setContent("已认证")
                        // mStaffList must be the same list the adapter shows, because item clicks
                        // index it by adapter position. A null staffs is taken as an empty list.
                        mStaffList = (it.staffs ?: arrayListOf<Staff>()) as ArrayList<Staff>
                        mStaffAdapter.setList(it.staffs)
                    }
                    // Clearing the cache stops a restart of STARTED, such as returning from the
                    // background, from handling the same result again.
                    if (cached) flow.resetReplayCache()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mEnterpriseModel.enterpriseInfo
                flow.collect { value ->
                    val cached = flow.replayCache.isNotEmpty()
                    val result = if (cached) flow.replayCache.last() else value
                    // This collector does not call hideLoading, so it does not end a loading
                    // state.
                    result.handleResult {
                        binding.tvEnterpriseName.text = it.enterpriseName ?: ""
                    }
                    if (cached) flow.resetReplayCache()
                }
            }
        }


        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mEnterpriseModel.authPayResult
                flow.collect { value ->
                    val cached = flow.replayCache.isNotEmpty()
                    val result = if (cached) flow.replayCache.last() else value
                    hideLoading()
                    // The first block shows the failure value as a toast. On success, loadData
                    // refreshes the staff list so the row's grant state is current.
                    result.handleResult({
                        showShortToast(it)
                    }) {
                        showShortToast("已授权付款")
                        loadData()
                    }
                    if (cached) flow.resetReplayCache()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mEnterpriseModel.cancelPayResult
                flow.collect { value ->
                    val cached = flow.replayCache.isNotEmpty()
                    val result = if (cached) flow.replayCache.last() else value
                    hideLoading()
                    result.handleResult({
                        showShortToast(it)
                    }) {
                        showShortToast("已取消授权付款")
                        loadData()
                    }
                    // Without this reset, a replayed success would toast again and trigger another
                    // reload each time the activity restarts.
                    if (cached) flow.resetReplayCache()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = mEnterpriseModel.deleteStaffResult
                flow.collect { value ->
                    val cached = flow.replayCache.isNotEmpty()
                    val result = if (cached) flow.replayCache.last() else value
                    hideLoading()
                    result.handleResult({
                        showShortToast(it)
                    }) {
                        showShortToast("已删除")
                        loadData()
                    }
                    if (cached) flow.resetReplayCache()
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes mStaffList, so this is only correct while that list matches the
        // adapter's data.
        var item = mStaffList[position]
        when(view.id){
            R.id.tv_delete -> {
                // The dialog callback supplies type and remark. These go into a RemoveStaffBody
                // with the staff id, under the loaded enterprise's id.
                mEnterpriseInfo?.let {
                    val dialog = MoveOutEnterpriseDialog { type, remark ->
                        showLoading()
                        val body = RemoveStaffBody(type,remark,item.id)
                        mEnterpriseModel.deleteStaff(it.enterpriseId,body)
                    }
                    dialog.show(supportFragmentManager)
                }
            }
            R.id.tv_auth_pay -> {
                // The action toggles: a staff member who already has pay authorization is revoked,
                // and anyone else is granted it. The outcome arrives on cancelPayResult or
                // authPayResult.
                if(item.isGrantPay){
                    showLoading()
                    mEnterpriseModel.cancelStaffPay(item.id)
                }else{
                    showLoading()
                    mEnterpriseModel.authStaffPay(item.id)
                }

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors initEventBus so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
