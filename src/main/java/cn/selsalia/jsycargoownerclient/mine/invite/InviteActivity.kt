/*
 * Shows either the user's current inviter or a search-and-bind flow, depending on the intent extra
 * "key_is_bind". In bound mode, only the detail panel is visible, and it is filled from the view
 * model's userInfo once the id from "key_inviter_id" is fetched. Otherwise, the typed mobile
 * number is stored on each text change. The search button validates it and queries the view model,
 * and a successful result is shown as a single row and enables binding. Binding posts the found
 * user's id, and a true result returns RESULT_OK with the updated extras.
 */
package cn.selsalia.jsycargoownerclient.mine.invite

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.EditTextWithDel
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInviteBinding
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide

/**
 * 绑定或更改邀约人
 */
class InviteActivity : BaseActivity<ActivityInviteBinding>() {

    /**
     * Created in initView before the bind-view, listener and observer steps, which all depend on
     * it.
     */
    private lateinit var mViewModel: InviteViewModel
    /**
     * Set only by a non-null search result, so binding is ignored until one search succeeds.
     */
    private lateinit var mUserInfo: PlatformUserInfo

    private var mSearchMobile: String = ""

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(InviteViewModel::class.java)
        initBindView()
        setViewListeners()
        observeData()
    }

    private fun initBindView() {
        // A missing extra defaults to false, which opens the search-and-bind layout.
        val isBinder = intent.getBooleanExtra("key_is_bind", false)
        binding.apply {
            if (isBinder) {
                titleView.setTitleName("我的邀约人")
                llSearch.setGone()
                llBottom.setGone()
                srlRefresh.setGone()
                llDetail.setVisible()
                // A missing inviter id is sent as an empty string.
                getUserInfo(intent.getStringExtra("key_inviter_id") ?: "")
            } else {
                titleView.setTitleName("绑定邀约人")
                llDetail.setGone()
                llSearch.setVisible()
                llBottom.setVisible()
                srlRefresh.setVisible()
                // The list adapter is attached only in bind mode, since the detail mode never
                // shows search rows.
                rvUser.adapter = mAdapter
            }
        }
    }

    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener { finish() }
            editSearch.setOnTextChangedListener(object : EditTextWithDel.TextChangedListener {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null text becomes "", which then fails the mobile check below.
                    mSearchMobile = s?.toString() ?: ""
                }
            })
            ivSearch.setOnClickListener { getPlatformUserListByMobile() }
            btnBind.setOnClickListener { updateInviterInfo() }
        }
    }

    /**
     * 根据手机号搜索邀约人
     */
    private fun getPlatformUserListByMobile() {
        // Input that does not pass the check, such as "123", only shows a toast and sends no
        // request.
        if (RegexUtils.isMobileSimple(mSearchMobile)) {
            mViewModel.getPlatformUserByMobile(mSearchMobile)
        } else showShortToast("请输入正确的手机号")
    }

    private fun getUserInfo(id: String) = mViewModel.getUserInfo(id)

    /**
     * 更改邀约人信息
     */
    private fun updateInviterInfo() {
        // Reading the lateinit field before any successful search would throw, so the click does
        // nothing.
        if (!::mUserInfo.isInitialized) return
        mViewModel.updateInviterInfo(mUserInfo.id ?: "")
    }

    private fun observeData() {
        mViewModel.platformUserList.observe(this) {
            it.handleNullableResult {
                if (it != null) {
                    // Each hit replaces the whole list with one row.
                    mUserInfo = it
                    mAdapter.setList(listOf(it))
                    binding.btnBind.isEnabled = true
                } else {
                    // mUserInfo still holds the previous hit, but the disabled button keeps it
                    // from being bound.
                    mAdapter.showEmptyView(this@InviteActivity, "搜索不到该邀约人")
                    binding.btnBind.isEnabled = false
                }
            }
        }
        mViewModel.userInfo.observe(this) {
            it.handleNullableResult {
                binding.apply {
                    tvName.text = it?.name
                    tvMobile.text = it?.mobile
                    Glide.with(this@InviteActivity)
                        .load(it?.avatar)
                        .placeholder(R.drawable.ic_avatar_default)
                        .into(ivAvatar)
                }
            }
        }
        mViewModel.updateInviteResult.observe(this) {
            it.handleNullableResult {
                // Comparing with true accepts a nullable flag, so both false and null leave the
                // screen open.
                if (it == true) {
                    // The activity's own intent is updated and returned, keeping its original
                    // extras alongside the bound flag and new id.
                    val resultIntent = intent.putExtra("key_is_bind", true)
                        .putExtra("key_inviter_id", mUserInfo.id)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    private val mAdapter: InviteListAdapter by lazy { InviteListAdapter() }
}
