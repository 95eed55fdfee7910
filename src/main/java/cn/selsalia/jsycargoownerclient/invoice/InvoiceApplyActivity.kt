/*
 * Collects an invoice request for the waybills passed in the intent and submits it through
 * InvoiceViewModel. The user picks a title from InvoiceTitleListActivity and a type from a dialog,
 * and updateInvoiceView switches between the email section (normal invoice) and the mailing and
 * upload sections (special invoice). Text watchers copy each input into a field as it changes.
 * Photos go up through CommonViewModel, and the result lands in the slot named by mPhotoType.
 * commitData checks the fields, fills the one shared request body and sends it; a saved result
 * opens the state screen and closes this one.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.SelectDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceApplyBinding
import cn.selsalia.jsycargoownerclient.enums.InvoiceMailModeEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceTitleTypeEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceTypeEnum
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyBody
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import cn.selsalia.jsycargoownerclient.mine.address.MapActivity
import cn.selsalia.jsycargoownerclient.mine.address.MapAddressInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 *<pre>
 *desc   :发票申请界面
 *</pre>
 */
class InvoiceApplyActivity : BaseActivity<ActivityInvoiceApplyBinding>() {

    /**
     * Values for mPhotoType. Each camera tap sets one of these before uploading, so the single
     * upload result stream knows whether the URL is the authorization letter or the qualification
     * proof; any value other than PHOTO_TYPE_AUTH is treated as qualification.
     */
    companion object {
        /** 图片类型-授权委托书 */
        const val PHOTO_TYPE_AUTH = 1

        /** 图片类型-一般纳税人资质 */
        const val PHOTO_TYPE_QUALIFICATION = 2
    }

    /**
     * Both view models are assigned at the start of initView, before the listeners and observers
     * that use them are set up; touching them earlier throws because they are lateinit.
     */
    private lateinit var mViewModel: InvoiceViewModel
    private lateinit var mCommonViewModel: CommonViewModel

    /** 发票金额 */
    private var mInvoiceMoney = 0.00
    /** 发票开票列表-运单ID列表 */
    private var mOrdersIds: MutableList<String>? = null
    /** 发票开票列表-运单号列表 */
    private var mOrdersNumbers:MutableList<String>? = null
    /** 发票抬头 */
    private var mInvoiceTitle: InvoiceTitleInfo? = null
    /** 发票类型 */
    private var mInvoiceType: Int? = null
    /** 主体信息 */
    var mInvoiceBody: String? = null
    /** 纸质发票配送方式 */
    private var mMailMode = InvoiceMailModeEnum.SF.method

    /** 收件人 */
    private var mReceiveName: String? = null
    /** 联系电话 */
    private var mReceiveMobile: String? = null
    /** 收件地址 */
    private var mReceiveAddress: String? = null
    /** 备注 */
    private var mNote: String? = null
    /** email */
    private var mEmail: String? = null

    /** 授权委托书（照片链接） */
    var mAuthorizationUrl: String? = null
    /** 一般纳税人资质（照片链接） */
    var mQualificationUrl: String? = null

    /**
     * Read from MMKV once, on first access, and kept for the life of this activity, so later
     * writes under the same key are not seen here. It is null when nothing is stored. Its
     * joinEnterprise flag decides whether the upload area is shown and whether uploads are
     * required.
     */
    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable(
            "key_center_info",
            CenterBean::class.java
        )
    }

    /** 图片开关：授权委托书【1】，一般纳税人资质【2】 */
    var mPhotoType = PHOTO_TYPE_AUTH

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView
    override fun getTitleView(): TitleView = binding.titleView

    /**
     * One body object is reused for every submit attempt. Each type branch in commitData
     * overwrites or nulls the type-specific fields, so a retry after switching type does not send
     * the other type's email, receiver or photo values.
     */
    private val mInvoiceRequestBody = InvoiceApplyBody()

    /**
     * 当前发票类型集合
     */
    private val mInvoiceTypeItems = listOf(
        InvoiceTypeEnum.NORMAL.methodName,
        InvoiceTypeEnum.SPECIALIZED.methodName
    )

    /**
     * Lazy, so PictureHelper is bound to this activity only when a camera button is first tapped.
     */
    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * 跳转至系统中的发票抬头列表
     */
    private val mTitleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned title replaces mInvoiceTitle and its text is shown at once. The
                // category then fixes the type: a personal title forces a normal invoice, and an
                // existing special choice is redrawn so the upload area follows the new title.
                val data = result.data
                mInvoiceTitle =
                    data?.getSerializableExtra("key_invoice_title") as InvoiceTitleInfo
                binding.itemInvoiceTitle.setContent(mInvoiceTitle?.invoiceTitle?:"")
                mInvoiceTitle?.run {
                    // Example: with special already chosen, picking a personal title switches the
                    // screen back to normal. Picking an enterprise title while normal is chosen
                    // leaves the type and view as they were.
                    if (category == InvoiceTitleTypeEnum.PERSONAL.method) {
                        //个人：只能开票普票
                        mInvoiceType = InvoiceTypeEnum.NORMAL.method
                        updateInvoiceView(InvoiceTypeEnum.NORMAL.methodName)
                    } else if (mInvoiceType == InvoiceTypeEnum.SPECIALIZED.method) {
                        // 专票已选：按新抬头显示上传区
                        updateInvoiceView(InvoiceTypeEnum.SPECIALIZED.methodName)
                    }
                }
            }
        }


    /**
     * 跳转到地图页面
     */
    private val mMapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Safe cast, so a missing extra gives empty parts rather than a crash. Province,
                // city, area and detail are joined with no separator. setText also fires the
                // etLocation watcher, which keeps mReceiveAddress in step.
                val addressInfo =
                    result.data?.getSerializableExtra("key_address_info") as? MapAddressInfo
                binding.etLocation.setText("${addressInfo?.province ?: ""}${addressInfo?.city ?: ""}${addressInfo?.area ?: ""}${addressInfo?.address ?: ""}")
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Amount defaults to 0.00 when absent. The two order lists stay null if their extras are
        // missing and are passed on as they are in the request.
        mInvoiceMoney = intent.getDoubleExtra("key_invoice_money", 0.00)
        mOrdersIds = intent.getStringArrayListExtra("key_invoice_order_id_list")
        mOrdersNumbers = intent.getStringArrayListExtra("key_invoice_order_number_list")
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        with(binding) {
            tvTootleMoney.text = AppUtil.changeDoubleByTwo(mInvoiceMoney)
            itemInvoiceMoney.setContent("￥" + AppUtil.changeDoubleByTwo(mInvoiceMoney))
            // Marks express delivery as selected to match the default of mMailMode, since the
            // select listeners only update the mode when the user taps.
            itemSf.setSelect(true)
        }
        //初始化监听
        setViewListener()
        //加载数据
        loadData()
        //绑定数据
        observerData()
    }

    /**
     * 初始化监听
     */
    private fun setViewListener() {
        with(binding) {
            // Personal titles may only use normal invoices, so the type dialog is not offered for
            // them. With no title yet, any type can be chosen.
            itemInvoiceType.setOnClickListener {
                if (mInvoiceTitle == null || mInvoiceTitle!!.category != InvoiceTitleTypeEnum.PERSONAL.method) {
                    SelectDialog(mInvoiceTypeItems) { invoiceType ->
                        updateInvoiceView(invoiceType)
                    }.show(supportFragmentManager)
                }
            }
            // Opens the title list in non-edit mode; the chosen title comes back through
            // mTitleLauncher.
            itemInvoiceTitle.setOnClickListener {
                val intent = Intent(this@InvoiceApplyActivity, InvoiceTitleListActivity::class.java)
                intent.putExtra("key_is_edit", false)
                intent.putExtra("key_invoice_title_source", 2)
                mTitleLauncher.launch(intent)
            }
            // The five watchers copy text only in afterTextChanged. Each field stays null until
            // its first edit, and a cleared field becomes an empty string; the checks reject both.
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mReceiveName = s.toString()
                }

            })
            etMobile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mReceiveMobile = s.toString()
                }

            })
            etNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mNote = s.toString()
                }

            })
            etLocation.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mReceiveAddress = s.toString()
                }

            })
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mEmail = s.toString()
                }

            })
            ivLocation.setOnClickListener {
                val mapIntent = Intent(this@InvoiceApplyActivity, MapActivity::class.java)
                mMapLauncher.launch(mapIntent)
            }
            // Both camera buttons share uploadFile and one result stream. The mPhotoType set in
            // the callback tells the collector in observerData where to store the returned URL.
            ivCameraLetterOfAttorney.setOnClickListener {
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.shape_card_rect) { fileUri ->
                    mPhotoType = PHOTO_TYPE_AUTH
                    uploadFile(fileUri)
                }
            }
            ivCameraQualificationCertificate.setOnClickListener {
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.shape_card_rect) { fileUri ->
                    mPhotoType = PHOTO_TYPE_QUALIFICATION
                    uploadFile(fileUri)
                }
            }
            // Clearing the URL and rebinding brings back the camera button and the default
            // placeholder. The required-upload check in checkSpecialData will then fail again.
            ivDeleteLetterOfAttorney.setOnClickListener {
                mAuthorizationUrl = null
                bindAuthorizationView()
            }
            ivDeleteQualificationCertificate.setOnClickListener {
                mQualificationUrl = null
                bindQualificationView()
            }
            // DebouncingUtils accepts a tap on this view only if 2000 ms have passed since the
            // last accepted one, so a quick double tap sends one request.
            btnApply.setOnClickListener { view ->
                // 防止重复点击提交
                if (DebouncingUtils.isValid(view, 2000L)) {
                    commitData()
                }
            }
            // The two delivery options act as a radio pair: checking one unchecks the other. An
            // uncheck event leaves mMailMode unchanged, so the last checked option is kept.
            itemSf.setOnSelectListener { isChecked ->
                if (isChecked) {
                    mMailMode = InvoiceMailModeEnum.SF.method
                    itemYz.setSelect(false)
                }
            }
            itemYz.setOnSelectListener { isChecked ->
                if (isChecked) {
                    mMailMode = InvoiceMailModeEnum.YZ.method
                    itemSf.setSelect(false)
                }
            }
        }

    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Requests the platform's invoicing entity once per creation. The reply arrives in
        // observerData as mInvoiceBody, and commitData refuses to submit until it is set.
        mViewModel.getPlatformInvoiceTitle()
    }

    /**
     * 上传文件
     */
    private fun uploadFile(fileUri: Uri) {
        // The loading indicator shown here is hidden in both the success and failure branches of
        // the upload collector.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    /**
     * 绑定数据
     */
    private fun observerData() {
        // A null result or null title leaves mInvoiceBody null, which blocks submission with the
        // "body is empty" toast.
        mViewModel.platformInvoiceTitleResult.observe(this) {
            it.handleNullableResult() {
                mInvoiceBody = it?.invoiceTitle
                binding.itemInvoiceBody.setContent(mInvoiceBody ?: "")
            }
        }
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        // Collection runs only while the activity is at least STARTED; it is cancelled on stop and
        // begins again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageResponse.collect { response ->
                    // 有缓存时处理缓存中最新的结果，处理后清空缓存
                    val hasCache = uploadImageResponse.replayCache.isNotEmpty()
                    val uploadResult = if (hasCache) uploadImageResponse.replayCache.last() else response
                    uploadResult.handleResult(success = {
                        //上传成功
                        hideLoading()
                        if (mPhotoType == PHOTO_TYPE_AUTH) {
                            mAuthorizationUrl = it.downloadUrl
                            bindAuthorizationView()
                        } else {
                            mQualificationUrl = it.downloadUrl
                            bindQualificationView()
                        }
                    }, onFailure = {
                        //上传失败
                        hideLoading()
                        showShortToast(it)
                    })
                    if (hasCache) {
                        uploadImageResponse.resetReplayCache()
                    }
                }
            }
        }
        // A non-null id means the save worked. The caller gets RESULT_OK, the state screen opens
        // with the id converted by toLong, and this screen finishes. A null result does nothing.
        mViewModel.saveInvoiceApplyResult.observe(this) {
            it.handleNullableResult {
                it?.run {
                    setResult(Activity.RESULT_OK)
                    val stateIntent = Intent(this@InvoiceApplyActivity,InvoiceApplyStateActivity::class.java)
                    stateIntent.putExtra("key_invoice_apply_id",toLong())
                    startActivity(stateIntent)
                    finish()
                }
            }
        }
    }

    /**
     * 绑定授权委托书的view view
     */
    fun bindAuthorizationView() {
        binding.run {
            // A URL counts as present only when it is non-null and non-empty. Then the delete icon
            // replaces the camera icon and Glide loads the image, with a thumbnail at 0.3 of its
            // size shown first. Otherwise the default upload placeholder is shown.
            val isView = !(mAuthorizationUrl == null || mAuthorizationUrl!!.isEmpty())
            ivDeleteLetterOfAttorney.setVisible(isView)
            ivCameraLetterOfAttorney.setVisible(!isView)
            if (isView) {
                Glide.with(this@InvoiceApplyActivity)
                    .load(mAuthorizationUrl)
                    .thumbnail(0.3f)
                    .into(sivLetterOfAttorney)
            } else {
                sivLetterOfAttorney.setImageResource(R.drawable.shape_bg_upload_pic_default)
            }
        }
    }

    /**
     * 绑定一般纳税人资质 view
     */
    fun bindQualificationView() {
        binding.run {
            // Same present-or-absent rule as bindAuthorizationView, applied to the qualification
            // slot and its views.
            val isView = !(mQualificationUrl == null || mQualificationUrl!!.isEmpty())
            ivDeleteQualificationCertificate.setVisible(isView)
            ivCameraQualificationCertificate.setVisible(!isView)
            if (isView) {
                Glide.with(this@InvoiceApplyActivity)
                    .load(mQualificationUrl)
                    .thumbnail(0.3f)
                    .into(sivQualificationCertificate)
            } else {
                sivQualificationCertificate.setImageResource(R.drawable.shape_bg_upload_pic_default)
            }
        }

    }

    /**
     * 更新发票视图
     * @param invoiceType 发票类型
     */
    fun updateInvoiceView(invoiceType: String) {
        with(binding) {
            view23.setVisible()
            // Only the exact normal name selects the normal layout; any other string is handled as
            // a special invoice.
            if (InvoiceTypeEnum.NORMAL.methodName == invoiceType) {
                //发票意义：普票
                mInvoiceType = InvoiceTypeEnum.NORMAL.method
                itemInvoiceType.setContent(InvoiceTypeEnum.NORMAL.methodName)
                clUpload.setGone()
                groupAddress.setGone()
                groupSendPost.setGone()
                groupEmail.setVisible()
            } else {
                //发票意义：专票
                mInvoiceType = InvoiceTypeEnum.SPECIALIZED.method
                itemInvoiceType.setContent(InvoiceTypeEnum.SPECIALIZED.methodName)
                groupEmail.setGone()
                groupAddress.setVisible()
                // The upload area is hidden first and shown only when all three conditions hold.
                // Example: joinEnterprise false with an enterprise title shows it. joinEnterprise
                // true, or no stored info (null?.joinEnterprise == false evaluates to false),
                // keeps it hidden. The type test is always true here because mInvoiceType was just
                // set to special.
                clUpload.setGone()
                groupSendPost.setVisible()
                if (mInvoiceTitle != null) {
                    val isUnHasJoinEnterprise = mCenterInfo?.joinEnterprise == false
                    val isEnterpriseTitle =
                        mInvoiceTitle!!.category == InvoiceTitleTypeEnum.ENTERPRISE.method
                    val isSpecializedType = mInvoiceType == InvoiceTypeEnum.SPECIALIZED.method
                    val isUploadFile = isUnHasJoinEnterprise && isEnterpriseTitle && isSpecializedType
                    if (isUploadFile) {
                        clUpload.setVisible()
                    }
                }
            }

        }

    }

    /**
     * 提交数据
     */
    private fun commitData() {
        //验证基础数据
        if (mInvoiceType == null) {
            // Checks run in order (type, title, entity), and only the first missing item is
            // reported.
            showShortToast("请选择发票类型")
            return
        }
        if (mInvoiceTitle == null) {
            showShortToast("请选择发票抬头")
            return
        }
        if (mInvoiceBody == null) {
            showShortToast("发票主体信息为空")
            return
        }
        mInvoiceRequestBody.type = mInvoiceType
        mInvoiceRequestBody.ordersIds = mOrdersIds
        mInvoiceRequestBody.ordersNumbers = mOrdersNumbers
        mInvoiceRequestBody.invoiceAmount = mInvoiceMoney
        // The invoice content is the same fixed service description on every request.
        mInvoiceRequestBody.invoiceContent = "运输服务费"
        mInvoiceRequestBody.invoiceBody = mInvoiceBody
        mInvoiceRequestBody.invoiceTitle = mInvoiceTitle?.invoiceTitle?:""
        mInvoiceRequestBody.titleId = mInvoiceTitle?.id
        // The category is sent as text, or as null when the title has none.
        mInvoiceRequestBody.category = mInvoiceTitle?.category?.toString()

        //普通发票
        if (InvoiceTypeEnum.NORMAL.method == mInvoiceType) {
            //验证数据
            val isCommit = checkNormalData()
            // A normal invoice is sent by email, so the receiver, remarks and photo fields are
            // nulled.
            if (isCommit) {
                mInvoiceRequestBody.email = mEmail
                mInvoiceRequestBody.name = null
                mInvoiceRequestBody.mobile = null
                mInvoiceRequestBody.address = null
                mInvoiceRequestBody.remarks = null
                mInvoiceRequestBody.authorizationUrl = null
                mInvoiceRequestBody.qualificationUrl = null
                mViewModel.commitInvoiceApply(mInvoiceRequestBody)
            }
        }
        //专票
        if (InvoiceTypeEnum.SPECIALIZED.method == mInvoiceType) {
            //验证数据
            val isCommit = checkSpecialData()
            // A special invoice is mailed, so email is nulled and the receiver, delivery mode,
            // remarks and any uploaded photo URLs are sent.
            if (isCommit) {
                mInvoiceRequestBody.email = null
                mInvoiceRequestBody.name = mReceiveName
                mInvoiceRequestBody.mobile = mReceiveMobile
                mInvoiceRequestBody.address = mReceiveAddress
                mInvoiceRequestBody.mailMode = mMailMode
                mInvoiceRequestBody.remarks = mNote
                mInvoiceRequestBody.authorizationUrl = mAuthorizationUrl
                mInvoiceRequestBody.qualificationUrl = mQualificationUrl
                mViewModel.commitInvoiceApply(mInvoiceRequestBody)
            }
        }

    }

    /**
     * 验证普通发票数据
     */
    private fun checkNormalData(): Boolean {
        // Null and empty are both rejected here, so a field that was typed into and then cleared fails.
        if (mEmail.isNullOrEmpty()) {
            showShortToast("请输入邮箱地址")
            return false
        }
        return true
    }

    /**
     * 验证专票数据
     */
    private fun checkSpecialData(): Boolean {
        // Each receiver field is checked for null or empty, in order: name, mobile, address.
        if (mReceiveName.isNullOrEmpty()) {
            showShortToast("请输入姓名")
            return false
        }
        if (mReceiveMobile.isNullOrEmpty()) {
            showShortToast("请输入联系电话")
            return false
        }
        if (mReceiveAddress.isNullOrEmpty()) {
            showShortToast("请输入收件地址")
            return false
        }
        //判断用户信息
        if (mCenterInfo == null) {
            // The view hides the upload area when no user info is stored, but here missing info
            // blocks every special submission.
            showShortToast("用户信息为空")
            return false
        }
        //是否上传授权委托书
        val isOpenAuthorization =
            !mCenterInfo!!.joinEnterprise
                    && mInvoiceTitle!!.category == InvoiceTitleTypeEnum.ENTERPRISE.method
                    && mInvoiceType == InvoiceTypeEnum.SPECIALIZED.method
        // Same three conditions that show clUpload in updateInvoiceView, so both photos are
        // required exactly when the upload area is visible. Only null is tested here, and a
        // deleted photo is reset to null.
        if (isOpenAuthorization) {
            if (mAuthorizationUrl == null) {
                showShortToast("请上传授权委托书")
                return false
            }
            if (mQualificationUrl == null) {
                showShortToast("请上传一般纳税人资质证明")
                return false
            }
        }
        // Reached once the receiver fields are filled, user info exists, and either no upload is
        // required or both URLs are set.
        return true
    }
}
