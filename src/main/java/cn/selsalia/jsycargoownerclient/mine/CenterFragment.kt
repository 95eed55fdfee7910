/*
 * Builds the user-center screen. It shows the login state, the profile header, identity and
 * enterprise verification status and the wallet balance, and it fills a grid of service shortcuts
 * whose taps open other activities. loadData runs from initView, from onResume and when an
 * EventBus message with code 1001 arrives; if the user is logged in, it asks three view models to
 * refresh. The collectors started in launchAndCollect then store results in mCenterBean and
 * mUserInfo, redraw the header and status rows, and chain a balance request. The click handlers
 * read those same fields, so until the first center result arrives, most verification and wallet
 * taps do nothing.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.common.BigImageActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.SelectDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.FragmentCenterBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.invoice.InvoiceHomeActivity
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.authentication.AuthenticationStateActivity
import cn.selsalia.jsycargoownerclient.mine.authentication.CargoOwnerAuthActivity
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.bean.CenterServiceItem
import cn.selsalia.jsycargoownerclient.mine.data.DataCenterActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.EnterpriseAuthActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.EnterpriseAuthStateActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.JoinEnterpriseActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.MineEnterpriseActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.SearchEnterpriseActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import cn.selsalia.jsycargoownerclient.mine.follow.MyFollowActivity
import cn.selsalia.jsycargoownerclient.mine.footprint.MyFootprintActivity
import cn.selsalia.jsycargoownerclient.mine.message.MessageListActivity
import cn.selsalia.jsycargoownerclient.mine.message.MessageViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsActivity
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateListActivity
import cn.selsalia.jsycargoownerclient.pay.AccountBillListActivity
import cn.selsalia.jsycargoownerclient.pay.WalletActivityV2
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnItemClickListener so that taps on the service grid adapter arrive in onItemClick.
 */
class CenterFragment : BaseFragment<FragmentCenterBinding>(), OnItemClickListener {

    /**
     * The three view models are scoped to this fragment through viewModels(). Their flows and
     * LiveData are consumed only inside launchAndCollect.
     */
    private val mViewModel: CenterViewModel by viewModels()
    private val mUserInfoModel: UserInformationViewModel by viewModels()
    private val mMessageModel: MessageViewModel by viewModels()

    /**
     * This is null until the first successful center result. Every handler that uses
     * mCenterBean?.apply skips its body while it is null.
     */
    private var mCenterBean: CenterBean? = null
    private var mEnterpriseInfo: EnterpriseIdentityBean? = null
    /**
     * Set by the userInfo collector. It supplies the avatar URL for the big-image viewer and the
     * tenantId passed to the enterprise state screen.
     */
    private var mUserInfo: UserInfo? = null

    override fun getStatusBarPlaceHolder(): View {
        return binding.placeholderView
    }


    /**
     * Created lazily on first use in initServiceList, with this fragment as its item-click
     * listener.
     */
    private val mCenterServiceAdapter: CenterServiceAdapter by lazy {
        CenterServiceAdapter().apply {
            setOnItemClickListener(this@CenterFragment)
        }
    }

    /**
     * The bus is registered and the collectors are started before loadData. This ordering means
     * any result or reload event is handled by code that is already listening.
     */
    override fun initView() {
        initEventBus()
        // The logged-out placeholder texts are set only here. A logged-in user gets the header
        // from the userInfo collector instead.
        if (!UserAccountUtil.isLogin()){
            updateNoLogin()
        }
        setViewListeners()
        initServiceList()
        launchAndCollect()
        loadData()
    }

    private fun initServiceList() {
        // List order sets the grid order. onItemClick and the unread-message update both find
        // items by their title resource, not by position, so reordering entries needs no other
        // change.
        val mServiceList = mutableListOf(
            CenterServiceItem(R.string.center_account_bill, R.drawable.ic_center_account_bill),
            CenterServiceItem(R.string.center_address_book, R.drawable.ic_center_address_book),
            CenterServiceItem(R.string.center_flow, R.drawable.ic_center_flow),
            CenterServiceItem(R.string.center_footprint, R.drawable.ic_foot_print),
            CenterServiceItem(R.string.center_evaluate, R.drawable.ic_evaluate),
            CenterServiceItem(R.string.center_message, R.drawable.ic_center_message),
            CenterServiceItem(R.string.center_data, R.drawable.ic_center_data),
            CenterServiceItem(R.string.center_contact, R.drawable.ic_center_contact),
            CenterServiceItem(R.string.about_us, R.drawable.ic_center_about)
        )
        binding.rvService.adapter = mCenterServiceAdapter
        mCenterServiceAdapter.setList(mServiceList)
    }

    private fun setViewListeners() {
        binding.run {
            // Both the "update info" text and the user name open the profile screen when logged
            // in, or the login screen otherwise.
            tvUpdateUserInfo.setOnClickListener {
                if (UserAccountUtil.isLogin()) {
                    startActivity(Intent(activity, UserInformationActivity::class.java))
                } else {
                    jumpLogin()
                }
            }
            tvUserName.setOnClickListener {
                if (UserAccountUtil.isLogin()) {
                    startActivity(Intent(activity, UserInformationActivity::class.java))
                } else {
                    jumpLogin()
                }
            }
            ivHeaderImg.setOnClickListener {
                // A null or empty avatar URL makes the tap do nothing, so the big-image screen is
                // never opened without a URL.
                val url = mUserInfo?.avatar.orEmpty()
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(activity, BigImageActivity::class.java)
                    intent.putExtra("key_image_url", url)
                    startActivity(intent)
                }
            }

            ivSetting.setOnClickListener {
                if (UserAccountUtil.isLogin()) {
                    startActivity(Intent(activity, SettingsActivity::class.java).apply {
                        // Both extras come from mCenterBean and are null if the center data has
                        // not loaded yet.
                        putExtra("key_is_bind", mCenterBean?.inviter)
                        putExtra("key_inviter_id", mCenterBean?.inviterUserId)
                    })
                } else {
                    jumpLogin()
                }
            }

            // There is no login check here. A null mCenterBean makes the tap a no-op, and any
            // identityStatus other than 1 shows a toast instead of opening the wallet.
            clWallet.setOnClickListener {
                mCenterBean?.apply {
                    if (identityStatus != 1) {
                        showShortToast("请先实名认证")
                        return@setOnClickListener
                    }
                    val intent = Intent(activity, WalletActivityV2::class.java)
                    intent.putExtra(
                        "key_account_type",
                        AccountTypeEnum.PAY_PERSON.method
                    )
                    startActivity(intent)
                }
            }

            // The invoice screen opens unconditionally, regardless of login or verification state.
            clInvoice.setOnClickListener {
                startActivity(Intent(activity, InvoiceHomeActivity::class.java))
            }
            //个人实名认证
            rlIdentity.setOnClickListener {
                if (UserAccountUtil.isLogin()) {
                    // Unauthorized status goes to the identity form. Success, failure and
                    // in-progress statuses go to the status screen. Any other value, including
                    // null before data loads, does nothing.
                    val identityStatus: Int? = mCenterBean?.identityStatus
                    if (identityStatus == IdentityAuthStateEnum.UNAUTHORIZED.method) {
                        startActivity(Intent(activity, CargoOwnerAuthActivity::class.java))
                    } else if (identityStatus == IdentityAuthStateEnum.AUTH_SUC.method || identityStatus == IdentityAuthStateEnum.AUTH_FAIL.method || identityStatus == IdentityAuthStateEnum.AUTHING.method) {
                        startActivity(
                            Intent(activity, AuthenticationStateActivity::class.java)
                        )
                    }
                } else {
                    jumpLogin()
                }
            }

            //企业认证
            rlEnterprise.setOnClickListener {
                if (!UserAccountUtil.isLogin()) {
                    jumpLogin()
                    return@setOnClickListener
                }
                // Routing depends first on joinEnterprise. Members are sent by enterprise
                // authStatus. Non-members must have passed identity verification, then go to
                // JoinEnterpriseActivity if an application is pending (apply true), or else get a
                // join/create chooser. For example, joinEnterprise false, identity AUTH_SUC and
                // apply false shows the two-option dialog.
                mCenterBean?.apply {
                    if (joinEnterprise) {
                        val enterpriseAuthState = authStatus
                        if (enterpriseAuthState == EnterpriseAuthStateEnum.UNAUTHORIZED.method) {
                            startActivity(Intent(activity, EnterpriseAuthActivity::class.java))
                        } else if (enterpriseAuthState == EnterpriseAuthStateEnum.AUTHING.method
                            || enterpriseAuthState == EnterpriseAuthStateEnum.AUTH_EXAMINE.method
                            || enterpriseAuthState == EnterpriseAuthStateEnum.AUTH_FAIL.method
                        ) {
                            val intent = Intent(activity, EnterpriseAuthStateActivity::class.java)
                            // Passes tenantId from mUserInfo, so it is null if the user info has
                            // not been loaded.
                            intent.putExtra("enterprise_id", mUserInfo?.tenantId)
                            startActivity(intent)
                        } else if (enterpriseAuthState == EnterpriseAuthStateEnum.AUTH_SUC.method) {
                            startActivity(Intent(activity, MineEnterpriseActivity::class.java))
                        }
                    } else {
                        if (identityStatus != IdentityAuthStateEnum.AUTH_SUC.method) {
                            showShortToast("请先通过实名认证")
                        } else {
                            if (apply) {
                                val intent = Intent(activity, JoinEnterpriseActivity::class.java)
                                intent.putExtra("enterprise_info", mEnterpriseInfo)
                                startActivity(intent)
                            } else {
                                // The callback receives the chosen label and branches by comparing
                                // it to the first option's text. The two strings here must stay
                                // identical to the list entries.
                                val selectDialog = SelectDialog(listOf("加入企业", "创建企业")) {
                                    if ("加入企业" == it) {
                                        startActivity(
                                            Intent(
                                                activity,
                                                SearchEnterpriseActivity::class.java
                                            )
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                activity,
                                                EnterpriseAuthActivity::class.java
                                            )
                                        )
                                    }
                                }
                                // The dialog is shown only while the fragment is attached to an
                                // activity.
                                activity?.let { selectDialog.show(it.supportFragmentManager) }
                            }
                        }
                    }
                }
            }
            tvLogin.setOnClickListener {
                jumpLogin()
            }
        }
    }

    private fun initEventBus() {
        // The guard avoids registering twice, which EventBus rejects with an exception. It matters
        // because initView may run again for a new view while this instance, and its registration,
        // still exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 收到事件码1001时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<String>) {
        // Only code 1001 triggers a reload. Every other event code received on this subscription
        // is ignored.
        val code = message.eventCode
        if (1001 == code) {
            loadData()
        }
    }

    private fun jumpLogin() {
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    /**
     * Nothing is requested when logged out, so the views keep whatever they last showed. The
     * unread-message check runs alongside the center and user-info loads.
     */
    private fun loadData() {
        if (UserAccountUtil.isLogin()) {
            mViewModel.getCenterData()
            mUserInfoModel.getUserInfo()
            mMessageModel.getHasNoReadMessages()
        }
    }

    /**
     * Runs after each center result. The enterprise account is chosen when the enterprise is
     * verified and the user is either admin or granted pay rights. Because && binds tighter than
     * ||, the condition reads (AUTH_SUC && isAdmin) || (AUTH_SUC && grantPay). For example,
     * AUTH_SUC with isAdmin false and grantPay true selects PAY_ENTERPRISE.
     */
    private fun getAccountBalance() {
        mCenterBean?.apply {
            // Without passed identity verification no balance is requested, so tvBalance keeps its
            // previous text.
            if (identityStatus != IdentityAuthStateEnum.AUTH_SUC.method) return
            var accountType = AccountTypeEnum.PAY_PERSON.method
            if (authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method
                && isAdmin || authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && grantPay
            ) {
                accountType = AccountTypeEnum.PAY_ENTERPRISE.method
            }
            mViewModel.getAccountBalance(accountType)
        }

    }


    private fun launchAndCollect() {
        // centerData exposes a replay cache that can be reset. flowWithLifecycle cancels
        // collection below STARTED and resubscribes when STARTED again.
        val centerData = mViewModel.centerData
        viewLifecycleOwner.lifecycleScope.launch {
            centerData.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    // 重放缓存不为空时只处理其中最后一条，处理后清空缓存
                    val hasReplay = centerData.replayCache.isNotEmpty()
                    // On resubscription the replayed value would otherwise run the handler again,
                    // repeating the MMKV write and firing another balance request. Taking the last
                    // cached entry and then resetting the cache limits that to one pass per
                    // result.
                    val result = if (hasReplay) centerData.replayCache.last() else value
                    result.handleResult {
                        // mCenterBean is assigned before updateIdentityView and getAccountBalance
                        // run, because both read it.
                        mCenterBean = it
                        MMKV.defaultMMKV().encode("key_center_info", it)
                        updateIdentityView()
                        getAccountBalance()
                    }
                    if (hasReplay) centerData.resetReplayCache()
                }
        }

        val userInfo = mUserInfoModel.userInfo
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle gives the same STARTED-only collection as flowWithLifecycle above,
            // so the replay-reset handling is repeated for the same reason.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfo.collect { value ->
                    // 重放缓存不为空时只处理其中最后一条，处理后清空缓存
                    val hasReplay = userInfo.replayCache.isNotEmpty()
                    val result = if (hasReplay) userInfo.replayCache.last() else value
                    result.handleResult {
                        mUserInfo = it

                        // Persists the freshly received user info under key_user_info each time a
                        // result is handled.
                        MMKV.defaultMMKV().encode("key_user_info", mUserInfo)
                        mUserInfo?.apply {
                            // Switches the header from the login button to the user name, which
                            // reverses the layout set by updateNoLogin.
                            binding.tvLogin.setGone()
                            binding.tvUserName.setVisible()
                            binding.tvUserName.text =
                                if (name == null) UserAccountUtil.desensitizedPhone(mobile!!) else name
                            binding.tvUpdateUserInfo.setVisibility(View.VISIBLE)
                            // The mobile number replaces the update-info text only when username
                            // is non-null. Otherwise that view keeps its current text.
                            if (username != null) {
                                binding.tvUpdateUserInfo.text = mobile
                            }
                            // The avatar is cropped to a circle, with the default header drawable
                            // shown while the image loads.
                            val requestOptions = RequestOptions.circleCropTransform()
                            Glide.with(requireContext())
                                .load(avatar)
                                .placeholder(
                                    AppCompatResources.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_header_default
                                    )
                                )
                                .apply(requestOptions)
                                .into(binding.ivHeaderImg)
                        }
                    }
                    if (hasReplay) userInfo.resetReplayCache()
                }
            }
        }

        // The unread flag is written into every adapter item whose title is the message entry.
        // Each changed row is refreshed by looking up its current position.
        mMessageModel.hasNoReadMessageResponse.observe(viewLifecycleOwner) {
            it.handleResult {
                for (item in mCenterServiceAdapter.data) {
                    if (item.title == R.string.center_message) {
                        item.hasMsg = it
                        mCenterServiceAdapter.notifyItemChanged(
                            mCenterServiceAdapter.getItemPosition(
                                item
                            )
                        )
                    }
                }
            }
        }

        // handleNullableResult may pass a null body. Both the null check on balance and
        // mCenterBean?.apply guard the update.
        mViewModel.accountBalanceResult.observe(viewLifecycleOwner) {
            it.handleNullableResult {
                if (it?.balance != null)
                    mCenterBean?.apply {
                        // The label gets the "企业 " prefix when the enterprise account was asked
                        // for. A null balance or a null mCenterBean leaves the previous text in place.
                        if (authStatus != EnterpriseAuthStateEnum.AUTH_SUC.method || !isAdmin && !grantPay) {
                            binding.tvBalance.text = it.balance
                        } else binding.tvBalance.text = "企业 " + it.balance
                    }
            }
        }
    }

  /**
   * Reads mCenterBean and does nothing when it is null. Text colours are set only for success and
   * failure states. Other states leave whatever colour the view already had, including one set by
   * an earlier call.
   */
  private  fun updateIdentityView() {
        mCenterBean?.apply {
            with(binding) {
                if (identityStatus == IdentityAuthStateEnum.AUTH_SUC.method) {
                    tvIdentityState.setTextColor(
                        getCompatColor(R.color.ui_666666)
                    )
                }
                if (identityStatus == IdentityAuthStateEnum.AUTH_FAIL.method) {
                    tvIdentityState.setTextColor(
                        getCompatColor(R.color.ui_examine_reject)
                    )
                }

                // The enterprise label turns grey only when the enterprise is verified and has no
                // pending join applications. The count text below then reads "已认证".
                if (authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && applyCount == 0) {
                    tvEnterpriseState.setTextColor(
                        getCompatColor(R.color.ui_666666)
                    )
                }

                if (authStatus == EnterpriseAuthStateEnum.AUTH_FAIL.method) {
                    tvEnterpriseState.setTextColor(
                        getCompatColor(R.color.ui_examine_reject)
                    )
                }



                // Any identityStatus outside the four enum values leaves the previous label
                // unchanged.
                if (identityStatus == IdentityAuthStateEnum.UNAUTHORIZED.method) {
                    tvIdentityState.text = "未认证"
                } else if (identityStatus == IdentityAuthStateEnum.AUTH_SUC.method) {
                    tvIdentityState.text = "已认证"
                } else if (identityStatus == IdentityAuthStateEnum.AUTH_FAIL.method) {
                    tvIdentityState.text = "认证失败"
                } else if (identityStatus == IdentityAuthStateEnum.AUTHING.method) {
                    tvIdentityState.text = "未完成"
                }

                if (joinEnterprise) {
                    // A member with no enterpriseName falls back to the join prompt text as the
                    // name.
                    val name = enterpriseName ?: "加入企业"
                    tvEnterpriseName.text = name
                    if (authStatus == EnterpriseAuthStateEnum.UNAUTHORIZED.method) {
                        tvEnterpriseState.text = "未认证"
                    } else if (authStatus == EnterpriseAuthStateEnum.AUTHING.method) {
                        tvEnterpriseState.text = "认证中"
                    } else if (authStatus == EnterpriseAuthStateEnum.AUTH_EXAMINE.method) {
                        tvEnterpriseState.text = "认证审核中"
                    } else if (authStatus == EnterpriseAuthStateEnum.AUTH_FAIL.method) {
                        tvEnterpriseState.text = "认证失败"
                    } else if (authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method) {
                        // A verified enterprise with pending applications shows the count instead.
                        // For example, applyCount 3 produces "3条加入申请".
                        if (applyCount == 0) {
                            tvEnterpriseState.text = "已认证"
                        } else tvEnterpriseState.text = "${applyCount}条加入申请"
                    }
                } else {
                    // Non-members see the pending-review label if they have an open application
                    // (apply), or else the join prompt.
                    tvEnterpriseName.text = "暂无企业"
                    if (apply) tvEnterpriseState.text = "申请加入待审核" else tvEnterpriseState.text =
                        "加入企业"
                }
            }
        }
    }


    private fun updateNoLogin() {
        // Resets the header and status rows to their logged-out defaults. It is called only from
        // initView, so a logout while this view exists is not reflected by this method.
        with(binding) {
            tvLogin.visibility = View.VISIBLE
            tvUserName.visibility = View.GONE
            tvUpdateUserInfo.visibility = View.GONE
            tvIdentityState.text = "未认证"
            tvEnterpriseName.text = "暂无企业"
            tvEnterpriseState.text = "加入企业"
            tvBalance.text = "个人钱包"
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the data each time the fragment resumes, for example after returning from the
        // profile or verification screens opened here.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy rather than per view. This matches the guarded registration in
        // initEventBus, which may run for several views of the same instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item is assumed to be a CenterServiceItem. Dispatch uses the title
        // resource id, and each of the nine titles in initServiceList has a branch.
        when ((adapter.getItem(position) as CenterServiceItem).title) {
            R.string.center_data -> startActivity(
                Intent(
                    requireContext(),
                    DataCenterActivity::class.java
                )
            )

            R.string.center_flow -> startActivity(
                Intent(
                    requireContext(),
                    MyFollowActivity::class.java
                )
            )

            R.string.center_footprint -> startActivity(
                Intent(
                    requireContext(),
                    MyFootprintActivity::class.java
                )
            )

            R.string.center_address_book -> {
                val intent = Intent(requireActivity(), AddressBookActivity::class.java)
                // The address book opens with the fixed source value 2 under
                // key_address_book_source.
                intent.putExtra("key_address_book_source", 2)
                startActivity(intent)
            }

            R.string.center_account_bill -> {
                // Unlike the wallet click, a null mCenterBean also counts as unverified here. That
                // case shows the toast and then opens the identity form.
                if (mCenterBean == null || mCenterBean?.identityStatus != 1) {
                    showShortToast("请先实名认证")
                    startActivity(
                        Intent(activity, CargoOwnerAuthActivity::class.java)
                    )
                    return
                }
                startActivity(
                    Intent(requireActivity(), AccountBillListActivity::class.java)
                )
            }

            R.string.center_contact -> {
                val intent = Intent(requireActivity(), SettingsActivity::class.java)
                // The contact and about entries both open SettingsActivity and differ only in
                // key_jump_setting_path: 2 here and 1 for about.
                intent.putExtra("key_jump_setting_path", 2)
                startActivity(intent)
            }

            R.string.about_us -> {
                val intent = Intent(requireActivity(), SettingsActivity::class.java)
                intent.putExtra("key_jump_setting_path", 1)
                startActivity(intent)
            }

            R.string.center_evaluate -> startActivity(
                Intent(requireActivity(), EvaluateListActivity::class.java)
            )

            // Opening the message list does not clear the unread flag here. It is refreshed by the
            // next loadData, for example on resume.
            R.string.center_message -> startActivity(
                Intent(requireActivity(), MessageListActivity::class.java)
            )
        }
    }
}
