/*
 * Runs the one-key delivery screen: the user picks a send and a receive address, recommended lines
 * are fetched for that pair, and an order is started only after login, identity, enterprise and
 * contract checks. Address pickers return through one shared result launcher. The isSelectSend
 * flag, set before each launch, decides whether the returned address fills the send or the receive
 * slot, and each update then requests recommended lines. Contract checking is a chain:
 * checkSignContract, then an optional signing web page, then polling on return, whose success
 * opens CreateOrderActivity. View-model results are collected in observerData and handed to
 * observer objects that receive this fragment and read its internal fields.
 */
package cn.selsalia.jsycargoownerclient.index

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.animation.addListener
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.launchAndCollectIn
import cn.selsalia.baselibrary.utils.launchAndCollectInFragment
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentOneKeyDeliverGoodsBinding
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum
import cn.selsalia.jsycargoownerclient.index.line.RecommendLinesAdapter
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineRequestBody
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddAddressActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.CargoOwnerAuthActivity
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils

/**
 * The fields marked internal are read by the observer and listener objects built with this
 * fragment, so changing their visibility or meaning affects those classes too.
 */
class OneKeyDeliverGoodsFragment : BaseFragment<FragmentOneKeyDeliverGoodsBinding>() {

    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: IndexViewModel
    internal lateinit var mContractViewModel: ContractViewModel
    /**
     * A null value means no send address is chosen. refreshLocationData can also fill it from the
     * device location.
     */
    internal var mSendAddress: AddressBookInfo? = null
    private var mReceiveAddress: AddressBookInfo? = null
    /**
     * The parent IndexFragment, cast in initView; any other parent type makes that cast throw.
     */
    internal var fragment: IndexFragment? = null

    /**
     * When true, refreshLocationData returns early and does not replace the send address with the
     * device location.
     */
    var hasLastAddress: Boolean = false

    /**
     * Shared by the add-address and address-book screens. A non-OK result, or a missing or wrongly
     * typed extra, leaves both address slots as they were.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            val addressBookInfo =
                data?.getSerializableExtra("key_address_book_info") as? AddressBookInfo
            if (addressBookInfo != null) {
                updateAddress(addressBookInfo)
                getRecommendLines()
            }
        }
    }
    /**
     * Runs on any result, including cancel, so the parent's user data is reloaded whenever the
     * user returns from identity auth.
     */
    private val mIdentityLauncher = registerActivityResult(this) {
        fragment?.refreshUserData()
    }
    /**
     * Returning from the signing page starts polling whatever the result code, because the page's
     * outcome is read from the server and not from the result.
     */
    private val mLauncherContract = registerActivityResult(this) {
        mContractViewModel.pollingSignContract()
    }

    internal var mRecommendLinesAdapter = RecommendLinesAdapter()
    private val mLocationInitializer = LocationLoader()
    /**
     * LocationLoader is invoked once, on first access. Its result is cached, and that includes a
     * null result, so later refreshes reuse the same fix.
     */
    private val mLocation: AMapLocation? by lazy {
        mLocationInitializer()
    }

    /**
     * 是否正在选择发货地址，决定返回的地址填入发货还是收货
     */
    private var isSelectSend = true

    /**
     * Both view models and the parent must be assigned before setViewListeners and observerData,
     * because both of those use them.
     */
    override fun initView() {
        mContractViewModel = getFragmentViewModel(ContractViewModel::class.java)
        fragment = requireParentFragment() as IndexFragment
        mViewModel = getFragmentViewModel(IndexViewModel::class.java)

        // Posted so the pager height is measured after the root has been laid out.
        binding.root.post {
            fragment?.setPagerHeight(binding.root)
        }
        binding.rvRecommendLines.adapter = mRecommendLinesAdapter

        setViewListeners()
        initAddressData()
        observerData()
    }

    /**
     * Only a logged-in user whose identity auth succeeded asks for the last used address. For
     * anyone else the send slot stays empty here.
     */
    private fun initAddressData() {
        val centerInfo = UserAccountUtil.getCenter()
        if (centerInfo == null || !UserAccountUtil.isLogin()
            || centerInfo.identityStatus != IdentityAuthStateEnum.AUTH_SUC.method
        ) {
            return
        }
        mViewModel.getLastAddress()
    }

    /**
     * Every picker click checks login first. It then sets isSelectSend before launching, so that
     * mLauncher puts the result in the matching slot. The create listeners pass the current
     * address so the add screen can be prefilled.
     */
    private fun setViewListeners() {
        binding.abvAddress.setClickCreateSendAddressBookListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setClickCreateSendAddressBookListener
            }
            isSelectSend = true
            val intent = Intent(requireContext(), AddAddressActivity::class.java)
            intent.putExtra("key_is_show_save_address", true)
            intent.putExtra("key_address_book_info", mSendAddress)
            mLauncher.launch(intent)
        }
        binding.abvAddress.setClickCreateReceiveAddressBookListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setClickCreateReceiveAddressBookListener
            }
            isSelectSend = false
            val intent = Intent(requireContext(), AddAddressActivity::class.java)
            intent.putExtra("key_is_show_save_address", true)
            intent.putExtra("key_address_book_info", mReceiveAddress)
            mLauncher.launch(intent)
        }
        binding.abvAddress.setClickSendAddressBookListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setClickSendAddressBookListener
            }
            isSelectSend = true
            jumpToAddressBook()
        }
        binding.abvAddress.setClickReceiveAddressBookListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setClickReceiveAddressBookListener
            }
            isSelectSend = false
            jumpToAddressBook()
        }
        // Deleting one address clears only that slot. It hides the line panel and disables
        // ordering until both slots are filled again.
        binding.abvAddress.setDeleteSendAddressListener {
            mSendAddress = null
            startRecommendLineAnim(0)
            binding.btnOrder.isEnabled = false
        }
        binding.abvAddress.setDeleteReceiveAddressListener {
            mReceiveAddress = null
            startRecommendLineAnim(0)
            binding.btnOrder.isEnabled = false
        }
        // The checks run in order: login, identity status equal to 1, enterprise authStatus not 1,
        // 2 or 3, then both addresses present. When getCenter returns null, the identity and
        // enterprise checks are skipped.
        binding.btnOrder.setOnClickListener {
            if (!UserAccountUtil.isLogin()) {
                jumpLogin()
                return@setOnClickListener
            }
            val centerInfo = UserAccountUtil.getCenter()
            if (centerInfo != null && centerInfo.identityStatus != 1) {
                showIdentityDialog()
                return@setOnClickListener
            }
            if (centerInfo != null && (centerInfo.authStatus == 1 || centerInfo.authStatus == 2 || centerInfo.authStatus == 3)) {
                showShortToast("企业认证未通过，暂不可下单")
                return@setOnClickListener
            }
            if (mSendAddress == null) {
                showShortToast("请填写发货地址")
                return@setOnClickListener
            }
            if (mReceiveAddress == null) {
                showShortToast("请填写收货地址")
                return@setOnClickListener
            }
            // The outcome comes back through checkSignContractResult in observerData.
            mContractViewModel.checkSignContract()
        }
    }

    /**
     * Fills the send slot from the device location only for a logged-in, identity-verified user
     * who has parent user and center info and no last address. Without a location fix, the address
     * carries just the name and mobile. The method neither fetches lines nor changes the order
     * button.
     */
    fun refreshLocationData() {
        if (!UserAccountUtil.isLogin() || fragment?.mUserInfo == null
            || fragment?.mCenterInfo == null
            || fragment?.mCenterInfo?.identityStatus != IdentityAuthStateEnum.AUTH_SUC.method
            || hasLastAddress
        ) {
            return
        }
        // The guard above has already required mUserInfo to be non-null.
        val name = fragment?.mUserInfo!!.name ?: ""
        val mobile = fragment?.mUserInfo!!.mobile ?: ""
        Log.i("location_debug", GsonUtils.toJson(mLocation))
        mSendAddress = if (mLocation != null) {
            AddressBookInfo(
                mLocation!!.address,
                mLocation!!.district,
                mLocation!!.city,
                lat = mLocation!!.latitude,
                lon = mLocation!!.longitude,
                mobile = mobile,
                name = name,
                province = mLocation!!.province,
                zoningCode = mLocation!!.adCode
            )
        } else {
            AddressBookInfo(
                mobile = mobile,
                name = name
            )
        }
        binding.abvAddress.setSendAddress(
            name,
            mLocation?.address ?: "",
            mobile
        )
    }

    /**
     * Does nothing unless both slots are set. The request pairs the two zoning codes and always
     * sends signingState 1.
     */
    private fun getRecommendLines() {
        val prepareToAddress = mSendAddress
        val receiveAddress = mReceiveAddress
        if (prepareToAddress == null || receiveAddress == null) {
            return
        }
        val body = RecommendLineRequestBody(
            deliverAreaCode = prepareToAddress.zoningCode,
            receiveAreaCode = receiveAddress.zoningCode,
            signingState = 1
        )
        mViewModel.getRecommendLines(body)
    }

    /**
     * Writes to the slot chosen by isSelectSend. Ordering is enabled only when both slots are
     * non-null; for example, a new send address with no receive address leaves the button
     * disabled.
     */
    private fun updateAddress(addressInfo: AddressBookInfo) {
        with(binding.abvAddress) {
            if (isSelectSend) {
                mSendAddress = addressInfo
                setSendAddress(
                    addressInfo.name ?: "",
                    addressInfo.address ?: "",
                    addressInfo.mobile ?: ""
                )
            } else {
                mReceiveAddress = addressInfo
                setReceiveAddress(
                    addressInfo.name ?: "",
                    addressInfo.address ?: "",
                    addressInfo.mobile ?: ""
                )
            }
        }
        binding.btnOrder.isEnabled = mSendAddress != null && mReceiveAddress != null
    }

    private fun observerData() {
        with(mContractViewModel) {
            pollingSignContractResult.launchAndCollectIn(this@OneKeyDeliverGoodsFragment) {
                it.handleNullableResult(success = EnterOrderCallback(this@OneKeyDeliverGoodsFragment))
                // Handled once: a restart of the fragment must not replay it and reopen the order.
                pollingSignContractResult.resetReplayCache()
            }
            // A signed contract goes straight to ordering; otherwise the signing dialog asks for it.
            checkSignContractResult.observe(this@OneKeyDeliverGoodsFragment) {
                it.handleResult(success = OneKeyDeliverGoodsFragmentAuthObserver(this@OneKeyDeliverGoodsFragment))
            }
            // The first handler ignores its case. The second opens the signing page only for a
            // non-null URL, so a null URL shows nothing.
            signContractResult.observe(this@OneKeyDeliverGoodsFragment) {
                it.handleNullableResult(
                    {},
                    { url -> url?.let { link -> enterCommonWebActivity(link) } }
                )
            }
        }

        with(mViewModel) {
            // Both observer objects get this fragment, so they can fill mRecommendLinesAdapter and
            // run the line animations.
            recommendLinesResult.launchAndCollectInFragment(this@OneKeyDeliverGoodsFragment) {
                it.handleResult(OneKeyDeliverGoodsFragmentEmptyLineObserver(this@OneKeyDeliverGoodsFragment),
                    OneKeyDeliverGoodsFragmentRecommendObserver(this@OneKeyDeliverGoodsFragment))
            }
            // The last-address result is handled by an observer that also receives this fragment.
            lastAddressInfo.launchAndCollectInFragment(this@OneKeyDeliverGoodsFragment) {
                it.handleResult(success = OneKeyDeliverGoodsFragmentAddressObserver(this@OneKeyDeliverGoodsFragment))
            }
        }
    }

    /**
     * 开始推荐线路的动画
     * @param direction 0 隐藏，1 显示
     */
    fun startRecommendLineAnim(direction: Int) {
        // The 100 ms delay lets a pending layout pass finish, so measuredHeight is current. Any
        // direction other than 1 runs the hide branch.
        val layout = binding.clRecommendLine
        layout.postDelayed({
            val height = layout.measuredHeight
            val duration = 300L
            // Show: the height is forced to 0, then animated up to the measured height over 300 ms
            // with acceleration. For a 240 px panel, the frames run from 0 to 240, and at the end
            // the height goes back to WRAP_CONTENT so later content can resize it.
            if (direction == 1) {
                layout.layoutParams?.let {
                    it.height = 0
                }
                val animator = ValueAnimator().apply {
                    this.duration = duration
                    setIntValues(0, height)
                    interpolator = AccelerateInterpolator()
                    addUpdateListener {
                        val ll = layout.layoutParams
                        if (ll != null) {
                            ll.height = it.animatedValue as Int
                        }
                        // Reassigning layoutParams requests a new layout, so each frame's height
                        // takes effect, and the pager is resized to follow.
                        layout.layoutParams = ll
                        fragment?.setPagerHeight(binding.root)
                    }
                    addListener(onEnd = {
                        layout.layoutParams?.let {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    })
                    addListener(RecommendLineShowListener(this@OneKeyDeliverGoodsFragment, layout))
                }
                animator.start()
            } else {
                // Hide: the update listener only resizes the pager. The animated value is not
                // written to the layout here; RecommendLineHideListener receives the layout.
                val animator = ValueAnimator().apply {
                    this.duration = duration
                    setIntValues(height, 0)
                    interpolator = AccelerateInterpolator()
                    addUpdateListener {
                        fragment?.setPagerHeight(binding.root)
                    }
                    addListener(onEnd = {
                        layout.layoutParams?.let {
                            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    })
                    addListener(RecommendLineHideListener(this@OneKeyDeliverGoodsFragment, layout))
                }
                animator.start()
            }
        }, 100)
    }

    /**
     * A one-second nudge on the given view. Scale dips to 0.9 at 250 ms and is back to 1 by 500
     * ms. Rotation swings between -2 and 2 degrees every 100 ms and ends at 0.
     */
    fun startShakeAnim(view: View) {
        val propertyValuesHolder = arrayListOf<PropertyValuesHolder>()
        propertyValuesHolder += PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, .9f),
            Keyframe.ofFloat(.5f, 1f),
            Keyframe.ofFloat(.75f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        propertyValuesHolder += PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, .9f),
            Keyframe.ofFloat(.5f, 1f),
            Keyframe.ofFloat(.75f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        propertyValuesHolder += PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -2f),
            Keyframe.ofFloat(.2f, 2f),
            Keyframe.ofFloat(.3f, -2f),
            Keyframe.ofFloat(.4f, 2f),
            Keyframe.ofFloat(.5f, -2f),
            Keyframe.ofFloat(.6f, 2f),
            Keyframe.ofFloat(.7f, -2f),
            Keyframe.ofFloat(.8f, 2f),
            Keyframe.ofFloat(.9f, -2f),
            Keyframe.ofFloat(1f, 0f)
        )
        // Indexes 0, 1 and 2 are scaleX, scaleY and rotation, in the order they were appended
        // above.
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder[0], propertyValuesHolder[1], propertyValuesHolder[2])
        animator.duration = 1000
        animator.start()
    }

    /**
     * Only the positive button has a callback; it opens identity auth through mIdentityLauncher,
     * so the user data is refreshed on return.
     */
    private fun showIdentityDialog() {
        val dialog = CommonDialog.Builder()
            .setTitle("提示")
            .setContent("请完成实名认证后再发货")
            .setPositiveButtonText("去认证")
            .setNegativeButtonText("取消")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_1D1E1E)
            .setPositiveCallback {
                enterIdentity()
            }
        dialog.show(childFragmentManager, this)
    }

    private fun enterIdentity() {
        val intent = Intent(requireContext(), CargoOwnerAuthActivity::class.java)
        mIdentityLauncher.launch(intent)
    }

    /**
     * Passes both address objects as extras, along with the one-key order method. The receiving
     * screen reads them under the city keys.
     */
    fun enterOrderActivity() {
        val intent = Intent(requireActivity(), CreateOrderActivity::class.java)
        intent.putExtra("order_method", OrderMethodEnum.ONE_KEY.method)
        intent.putExtra("key_send_city", mSendAddress)
        intent.putExtra("key_receive_city", mReceiveAddress)
        startActivity(intent)
    }

     /**
      * Launched through mLauncherContract, so returning from the page starts contract polling.
      */
     fun enterCommonWebActivity(url:String){
        val intent = Intent(requireContext(), TransferContractWebViewActivity::class.java)
        intent.putExtra("title_name", "签署合同")
        intent.putExtra("load_data", url)
        mLauncherContract.launch(intent)
    }

    /**
     * The chosen entry comes back through mLauncher, like a newly added address, and the current
     * isSelectSend decides where it goes.
     */
    private fun jumpToAddressBook() {
        val intent = Intent(requireContext(), AddressBookActivity::class.java)
        mLauncher.launch(intent)
    }

    /**
     * Uses the same extras as the create listeners, prefilled with the given address.
     */
    private fun jumpToAddAddressBook(address: AddressBookInfo) {
        val intent = Intent(requireContext(), AddAddressActivity::class.java)
        intent.putExtra("key_is_show_save_address", true)
        intent.putExtra("key_address_book_info", address)
        mLauncher.launch(intent)
    }

    /**
     * Started without a result callback, so after logging in the user must tap again.
     */
    private fun jumpLogin() {
        startActivity(Intent(activity, LoginActivity::class.java))
    }

}
