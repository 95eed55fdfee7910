/*
 * Lets the user create or edit an invoice title, optionally filling the company fields from a
 * photo of a business license. The flow for a photo is: upload the image, run OCR on the uploaded
 * URL, then copy the recognised name, address and credit code into the form. All input goes into
 * one InvoiceTitleInfo object, which the text listeners and the OCR result update and the commit
 * button sends. The form's observers are registered before the existing title is requested, so the
 * loaded data reaches the form.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityAddInvoiceTitleBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

//新增/编辑发票抬头页面
class AddInvoiceTitleActivity : BaseActivity<ActivityAddInvoiceTitleBinding>() {

    /**
     * 0 means a new title; any other value puts the page in edit mode and loads that title.
     */
    private var id = 0L
    private var isEdit = false
    private lateinit var mViewModel: InvoiceViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    private lateinit var mAuthViewModel: AuthenticationViewModel
    /**
     * Holds the uploaded image URL between a successful upload and a successful OCR. Only then is
     * it copied into licenseUrl, so an upload whose OCR fails never enables commit.
     */
    private var mPhotoUrl = ""

    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * Read once from MMKV and never refreshed while the page is open. If it is null, updateView
     * skips loading the license image and locking the fields.
     */
    private val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    /**
     * The single object that the listeners, the OCR result and the commit all share. Loading an
     * existing title replaces it with the loaded instance.
     */
    private var mInvoiceTitleRequest = InvoiceTitleInfo()

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView? {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the page opens in create mode.
        id = intent.getLongExtra("key_invoice_title_id", 0)

        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        mAuthViewModel = getViewModel(AuthenticationViewModel::class.java)

        // setListeners and launchAndCollect run before loadData so the invoiceTitleInfoResult
        // observer is already attached when the request goes out.
        setListeners()

        launchAndCollect()

        loadData()
    }

    private fun loadData() {
        if (id != 0L) {
            isEdit = true
            mViewModel.getInvoiceTitleInfo(id)
            binding.titleView.setTitleName("修改发票抬头")
        }
    }

    private fun setListeners() {
        binding.cpvBusinessLicense.setClickCameraListener {
            mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.shape_card_rect) {
                uploadFile(it)
            }
        }

        // Clears both the pending upload URL and licenseUrl, which always disables commit until a
        // new license passes OCR.
        binding.cpvBusinessLicense.setDeleteImageListener {
            mPhotoUrl = ""
            mInvoiceTitleRequest.licenseUrl = ""
            updateView()
            setButtonEnabled()
        }

        binding.itemCompanyName.setEditAfterTextChanged {
            mInvoiceTitleRequest.invoiceTitle = it
            setButtonEnabled()
        }
        binding.itemUnifiedSocialCreditCode.setEditAfterTextChanged {
            mInvoiceTitleRequest.socialCreditCode = it
            setButtonEnabled()
        }
        binding.itemCompanyAddress.setEditAfterTextChanged {
            mInvoiceTitleRequest.address = it
            setButtonEnabled()
        }
        binding.itemMobile.setEditAfterTextChanged {
            mInvoiceTitleRequest.mobile = it
            setButtonEnabled()
        }
        binding.itemBankName.setEditAfterTextChanged {
            mInvoiceTitleRequest.banName = it
            setButtonEnabled()
        }
        binding.itemBankCardNumber.setEditAfterTextChanged {
            mInvoiceTitleRequest.banNo = it
            setButtonEnabled()
        }

        // No validation happens here; the page relies on setButtonEnabled to keep the button
        // disabled until the form is complete.
        binding.btnCommit.setOnClickListener {
            showLoading()
            mViewModel.saveInvoiceTitle(mInvoiceTitleRequest)
        }
    }

    /**
     * Mobile is not required. For example, a form with every field filled but an empty licenseUrl
     * keeps the button disabled.
     */
    private fun setButtonEnabled() {
        binding.btnCommit.isEnabled = !(mInvoiceTitleRequest.invoiceTitle.isNullOrEmpty() ||
                mInvoiceTitleRequest.socialCreditCode.isNullOrEmpty() ||
                mInvoiceTitleRequest.address.isNullOrEmpty() ||
                mInvoiceTitleRequest.banName.isNullOrEmpty() ||
                mInvoiceTitleRequest.banNo.isNullOrEmpty() ||
                mInvoiceTitleRequest.licenseUrl.isNullOrEmpty() ||
                mInvoiceTitleRequest.licenseUrl.isNullOrEmpty())
    }

    private fun launchAndCollect() {
        mViewModel.invoiceTitleInfoResult.observe(this) {
            it.handleNullableResult {
                // A null result leaves the form as it is.
                if (it == null)return@handleNullableResult
                mInvoiceTitleRequest = it
                updateView()
            }
        }

        // 回放缓存不为空时只处理其中最后一条，处理后清空缓存
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageResponse.collect { item ->
                    val fromCache = uploadImageResponse.replayCache.isNotEmpty()
                    val result = if (fromCache) uploadImageResponse.replayCache.last() else item
                    // Failure hides the loading indicator and shows the message. Success leaves
                    // the indicator up because executeBusinessOcr shows it again for the OCR call.
                    result.handleResult({
                        hideLoading()
                        showShortToast(it)
                    }) {
                        mPhotoUrl = it.downloadUrl
                        updateView()
                        executeBusinessOcr()
                    }
                    if (fromCache) {
                        uploadImageResponse.resetReplayCache()
                    }
                }
            }
        }

        val businessLicenseInfo = mAuthViewModel.businessLicenseInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                businessLicenseInfo.collect { item ->
                    val fromCache = businessLicenseInfo.replayCache.isNotEmpty()
                    val result = if (fromCache) businessLicenseInfo.replayCache.last() else item
                    // The indicator is hidden before the result is checked, so it ends on both OCR
                    // success and failure.
                    hideLoading()
                    result.handleResult {
                        mInvoiceTitleRequest.licenseUrl = mPhotoUrl
                        mInvoiceTitleRequest.invoiceTitle = it.name
                        mInvoiceTitleRequest.address = it.address
                        mInvoiceTitleRequest.socialCreditCode = it.registration_number
                        updateView()
                        setButtonEnabled()
                    }
                    if (fromCache) {
                        businessLicenseInfo.resetReplayCache()
                    }
                }
            }
        }

        // The page closes with RESULT_OK only when the result is true. A false result leaves the
        // user on the form.
        mViewModel.saveInvoiceTitleResult.observe(this) {
            hideLoading()
            it.handleResult {
                if (it) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun updateView() {
        binding.apply {
            // When the stored center info shows AUTH_SUC and its enterpriseName equals the current
            // title, the image is loaded with false and the name, address and credit-code items
            // are made non-editable. Otherwise the image is loaded with true, and the items keep
            // whatever editable state they already had.
            mCenterInfo?.let {
                if (EnterpriseAuthStateEnum.AUTH_SUC.method == it.authStatus &&
                    it.enterpriseName == mInvoiceTitleRequest.invoiceTitle
                ) {
                    cpvBusinessLicense.loadImage(mInvoiceTitleRequest.licenseUrl, false)
                    itemCompanyName.setEditable(false)
                    itemCompanyAddress.setEditable(false)
                    itemUnifiedSocialCreditCode.setEditable(false)
                } else {
                    cpvBusinessLicense.loadImage(mInvoiceTitleRequest.licenseUrl, true)
                }
            }

            // Null fields are shown as empty text rather than "null".
            itemCompanyName.setContent(mInvoiceTitleRequest.invoiceTitle ?: "")
            itemUnifiedSocialCreditCode.setContent(mInvoiceTitleRequest.socialCreditCode ?: "")
            itemCompanyAddress.setContent(mInvoiceTitleRequest.address ?: "")
            itemBankName.setContent(mInvoiceTitleRequest.banName ?: "")
            itemBankCardNumber.setContent(mInvoiceTitleRequest.banNo ?: "")
            itemMobile.setContent(mInvoiceTitleRequest.mobile ?: "")
        }
    }

    // 上传
    private fun uploadFile(fileUri: Uri) {
        // The indicator stays up through the upload and is hidden by the upload-failure branch or
        // by the OCR result.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    //OCR
    private fun executeBusinessOcr() {
        showLoading()
        // mPhotoUrl is passed as the last constructor argument, and the two return flags are set
        // to true after construction, before the request is sent.
        OcrRequestBody("", false, false, false, null, mPhotoUrl).apply {
            return_text_location = true
            return_verification = true
            mAuthViewModel.businessLicenseOcr(this)
        }
    }
}
