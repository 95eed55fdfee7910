/*
 * Drives the identity verification form: it fills a request object from ID-card photos, OCR
 * results and typed fields, then submits it after a liveness or phone-number check. Camera clicks
 * set mPhotoType and pick an image, upload it through CommonViewModel, then send the returned URL
 * to OCR; both the upload and OCR handlers read mPhotoType to decide which side the result belongs
 * to. Each request calls showLoading and its collector calls hideLoading. mIdentityRequest is the
 * single shared object that listeners, OCR and the SDK calls all read or write. The submit button
 * is recomputed after every change.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.launchAndCollectIn
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.SelectDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityAuthenticationBinding
import cn.selsalia.jsycargoownerclient.mine.CenterViewModel
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 身份证认证
 */
class CargoOwnerAuthActivity : BaseActivity<ActivityAuthenticationBinding>() {

    private val mCommonViewModel by viewModels<CommonViewModel>()
    private val mViewModel by viewModels<AuthenticationViewModel>()
    private val mCenterViewModel by viewModels<CenterViewModel>()

    /**
     * The dialog handler matches the chosen label against index 0 and index 1, so the order of
     * this list picks which SDK call runs.
     */
    private val mAuthenticationItems = listOf("人脸识别", "实名手机号验证")
    private var isUploadIdCardFront = false
    private var isUploadIdCardBack = false
    private var isExpireDate = false
    /**
     * Set by each camera click before the upload starts; the upload and OCR collectors branch on
     * it, so it must hold the side of the photo whose response arrives.
     */
    private var mPhotoType: String = TypeIdCardFront
    private var mPhotoUrl: String = ""
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(this) }
    private val mUserInfo by lazy { SpUtils.getUserInfo() }
    private var mIdentityRequest = UserIdentityBean()
    /**
     * Runs when the phone-number check started by realTelAuth returns, and re-queries the
     * authentication status instead of submitting the form.
     */
    private val mLauncher =
        registerActivityResult(this) {
            checkAuthStatus()
        }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleViewAuthentication.findViewById(R.id.placeholder_view)
    }

    /**
     * Collectors are registered before loadData sends the first request, so the identity response
     * has a handler.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setListeners()
        launchAndCollect()
        loadData()
    }

    private fun loadData() {
        showLoading()
        mViewModel.getUserIdentity()
    }

    private fun checkAuthStatus() {
        showLoading()
        mCenterViewModel.checkAuthStatus()
    }

    private fun setListeners() {
        binding.apply {
            titleViewAuthentication.titleName = "实名认证"
            titleViewAuthentication.setTitleBackListener {
                finish()
            }
            // Picking a picture with the front overlay leads to uploadFile, then the
            // uploadImageResponse collector, then executeOcr.
            cpvIdentityFront.setClickCameraListener {
                mPhotoType = TypeIdCardFront
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_front_rect) { uri ->
                    uploadFile(uri)
                }
            }

            // Clears only the front URL and flags; fields that OCR already filled into
            // mIdentityRequest stay as they are.
            cpvIdentityFront.setDeleteImageListener {
                isUploadIdCardFront = false
                mPhotoUrl = ""
                mIdentityRequest.idCardFrontUrl = ""
                setButtonEnabled()
            }

            cpvIdentityBack.setClickCameraListener {
                mPhotoType = TypeIdCardBack
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_back_rect) { uri ->
                    uploadFile(uri)
                }
            }

            cpvIdentityBack.setDeleteImageListener {
                isUploadIdCardBack = false
                mPhotoUrl = ""
                mIdentityRequest.idCardBackUrl = ""
                setButtonEnabled()
            }

            itemDriverName.name = "姓名"
            // Typed text overwrites whatever OCR put into the request, and the button state
            // follows the new content.
            itemDriverName.setEditAfterTextChanged {
                mIdentityRequest.name = it
                setButtonEnabled()
            }

            itemIdCardNumber.setEditAfterTextChanged {
                mIdentityRequest.idCard = it
                setButtonEnabled()
            }
            // Only the exact strings "男" and "女" map to true and false; any other text, including
            // empty, makes sex null.
            itemSex.setEditAfterTextChanged {
                when (it) {
                    "男" -> {
                        mIdentityRequest.sex = true
                    }
                    "女" -> {
                        mIdentityRequest.sex = false
                    }
                    else -> {
                        mIdentityRequest.sex = null
                    }
                }
                setButtonEnabled()
            }
            itemDriverMobile.name = "手机号"
            itemDriverMobile.must = false

            // Hides the status banner only; no request state changes.
            ivStatusClose.setOnClickListener {
                llDriverAuth.visibility = View.GONE
            }
            btnCertification.setOnClickListener {
                // A null idCard also fails this check, because null != 18, so the toast shows and
                // no dialog opens.
                if (mIdentityRequest.idCard?.length != 18) {
                    showShortToast("身份证号长度需为18位")
                    return@setOnClickListener
                }
                SelectDialog(mAuthenticationItems) {
                    when (it) {
                        mAuthenticationItems[0] -> {
                            // The SDK callback is wrapped in a callbackFlow so each status it
                            // reports is collected on the lifecycle scope.
                            lifecycleScope.launch {
                                callbackFlow {
                                    Aj2StarCloudSdk.getInstance().toLive(
                                        mIdentityRequest.idCard,
                                        mIdentityRequest.name,
                                        mUserInfo.token
                                    ) { status: String ->
                                        trySend(status)
                                    }
                                    // Keeps the flow open so later callbacks can still be sent; it
                                    // ends only when the collecting coroutine is cancelled with
                                    // the activity's lifecycle.
                                    awaitClose()
                                }.flowOn(Dispatchers.Main)
                                    .collect {
                                        // Only the SDK's success status submits mIdentityRequest;
                                        // any other status is shown as the SDK's own message text
                                        // and nothing is submitted.
                                        if (TextUtils.equals(
                                                it,
                                                Aj2StarCloudSdk.AJXCLOUDSDK_SUCCESS
                                            )
                                        ) {
                                            mViewModel.identity(mIdentityRequest)
                                        } else {
                                            showShortToast(
                                                Aj2StarCloudSdk.getToliveResponseString(
                                                    it
                                                )
                                            )
                                        }

                                    }
                            }
                        }
                        // Passes mLauncher so the result of the phone check comes back through its
                        // callback, which then calls checkAuthStatus.
                        mAuthenticationItems[1] -> {
                            Aj2StarCloudSdk.getInstance()
                                .realTelAuth(
                                    mIdentityRequest.idCard,
                                    mIdentityRequest.name,
                                    "",
                                    "JC001",
                                    mUserInfo.token,
                                    mLauncher
                                )
                        }

                    }
                }.show(supportFragmentManager)
            }
        }
    }

    /**
     * Only the expiry flag and the name and ID-number fields decide this; the photo upload flags
     * are not part of the check.
     */
    private fun setButtonEnabled() {
        binding.btnCertification.isEnabled = !isExpireDate && binding.itemDriverName.content.isNotEmpty() &&
                binding.itemIdCardNumber.content.isNotEmpty()
    }

    private fun launchAndCollect() {
        // Fills the form from the stored identity returned for loadData; a null identity leaves
        // the form as it is.
        mViewModel.identityInfo.launchAndCollectIn(this) {
            hideLoading()
            it.handleNullableResult { identity ->
                identity ?: return@handleNullableResult
                updateView(identity)
            }
        }

        // The submitted identity: the screen that opened this one reloads on RESULT_OK.
        mViewModel.identityUrl.launchAndCollectIn(this) {
            hideLoading()
            it.handleNullableResult {
                setResult(RESULT_OK)
                finish()
            }
        }

        // An empty webUrl is still stored in mPhotoUrl, but it sets no flag and starts no OCR.
        mCommonViewModel.uploadImageResponse.launchAndCollectIn(this) {
            hideLoading()
            it.handleNullableResult { response ->
                response ?: return@handleNullableResult
                mPhotoUrl = response.webUrl
                if (response.webUrl.isNotEmpty()) {
                    if (mPhotoType == TypeIdCardFront) {
                        isUploadIdCardFront = true
                        mIdentityRequest.idCardFrontUrl = mPhotoUrl
                    } else {
                        isUploadIdCardBack = true
                        mIdentityRequest.idCardBackUrl = mPhotoUrl
                    }
                    setButtonEnabled()
                    //发送图片识别
                    executeOcr()
                }
            }
        }

        // OCR results are routed by mPhotoType, which still holds the side chosen by the last
        // camera click.
        mViewModel.idCardInfo.launchAndCollectIn(this) {
            hideLoading()
            it.handleNullableResult { idCardInfo ->
                idCardInfo ?: return@handleNullableResult
                if (mPhotoType == TypeIdCardFront) {
                    isUploadIdCardFront = true
                    mIdentityRequest.idCard = idCardInfo.idNum
                    mIdentityRequest.name = idCardInfo.name
                    mIdentityRequest.nation = EnumEthnic.getIndex(idCardInfo.ethnicity)
                    mIdentityRequest.address = idCardInfo.address
                    // If both dates are present, expiryDate runs last and overrides effectTime;
                    // for example date "2020-01-01" with expiryDate "2040-01-01" leaves effectTime
                    // as "2040-01-01".
                    if (!TextUtils.isEmpty(idCardInfo.date)) {
                        mIdentityRequest.startTime = idCardInfo.date
                        mIdentityRequest.effectTime = idCardInfo.date  //有效日期后置证照
                    } else {
                        mIdentityRequest.startTime = null
                    }
                    // When expiryDate is empty, effectTime keeps the value from date, or its
                    // previous value if date was empty too.
                    if (!TextUtils.isEmpty(idCardInfo.expiryDate)) {
                        mIdentityRequest.expiryTime = idCardInfo.expiryDate
                        mIdentityRequest.effectTime = idCardInfo.expiryDate  //有效日期前置证照
                    } else {
                        mIdentityRequest.expiryTime = null
                    }
                    mIdentityRequest.issuingAuthority = idCardInfo.issuingAuthority
                    // An empty expiry date passes through orEmpty as "", which checkDate ignores,
                    // so isExpireDate is left unchanged.
                    checkDate(idCardInfo.expiryDate.orEmpty())

                    //识别身份证号码性别
                    if (idCardInfo.idNum.length == 18) when (idCardInfo.idNum.substring(
                        idCardInfo.idNum.length - 2,
                        idCardInfo.idNum.length - 1
                    ).toInt()) {
                        // The second-to-last digit of an 18-character number is read; for example
                        // "…1234" reads 3, which is odd and sets sex to true, the same value the
                        // sex listener gives "男". Numbers of any other length leave sex as it was.
                        1, 3, 5, 7, 9 -> {
                            mIdentityRequest.sex = true
                        }
                        0, 2, 4, 6, 8 -> {
                            mIdentityRequest.sex = false
                        }
                    }
                    mIdentityRequest.idCardFrontUrl = idCardInfo.idcardFrontUrl
                } else {
                    // The back side stores idCardImg rather than the uploaded URL and sets its
                    // flag without waiting for further checks.
                    mIdentityRequest.idCardBackUrl = idCardInfo.idCardImg
                    isUploadIdCardBack = true
                    when (val term = idCardInfo.termOfValidity.orEmpty()) {
                        "长期" -> {
                        }
                        "" -> {
                            // The term "长期" leaves effectTime untouched, while an empty term
                            // clears it.
                            mIdentityRequest.effectTime = null
                        }
                        else -> {
                            // The term reads "start-end"; the end is the expiry.
                            val validDate =
                                SimpleDateFormat("yyyy-MM-dd").parse(term.substringAfterLast("-").replace(".", "-"))
                            // For example "2015.03.01-2035.03.01" gives validDate 2035-03-01 and
                            // dateString "2015-03-01"; a term "2035.03.01" with no dash gives the
                            // same date as both its end and its start.
                            var dateString = ""
                            // The part before the first "-", with any dots turned into dashes,
                            // becomes the start date; a term without "-" has no end part.
                            val beginTime = term.split("-", "-")
                            var beginDate: Date? = null
                            if (beginTime.isNotEmpty()) {
                                dateString = beginTime[0]
                                dateString = if (dateString.contains(".")) {
                                    beginTime[0].replace(
                                        ".",
                                        "-"
                                    )
                                } else {
                                    beginTime[0]
                                }
                                beginDate = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                            }
                            when {
                                // An expired back side only shows a toast here; isExpireDate is
                                // not set, so the button state is not changed by this branch.
                                validDate.before(TimeUtils.getNowDate()) -> {
                                    showShortToast("证件已过期，不能添加")
                                }
                                // A term without a second part sets effectTime to the converted
                                // start string itself.
                                TextUtils.isEmpty(beginTime.getOrNull(1)) -> {
                                    mIdentityRequest.issuingAuthority = idCardInfo.authority
                                    mIdentityRequest.effectTime = dateString
                                }
                                else -> {
                                    // When both parts exist, effectTime comes from Utils.getDate
                                    // on the two parsed dates.
                                    mIdentityRequest.issuingAuthority = idCardInfo.authority
                                    mIdentityRequest.effectTime =
                                        Utils.getDate(beginDate!!, validDate)
                                }
                            }
                        }
                    }
                }
                // Runs for both sides, after the request fields have been updated.
                setButtonEnabled()
            }
        }

        // Triggered by checkAuthStatus after the phone check returns; it updates the cached user
        // status or tells the user no further verification is needed.
        mCenterViewModel.centerData.launchAndCollectIn(this) {
            hideLoading()
            it.handleNullableResult { center ->
                center ?: return@handleNullableResult
                // Only the AuthenticationNot status is written back into mUserInfo; any other
                // status apart from AuthenticationReviewed is ignored.
                if (center.identityStatus == AuthenticationNot) {
                    mUserInfo.status = center.identityStatus
                } else if (center.identityStatus == AuthenticationReviewed) {
                    showShortToast("身份信息已审核核验，不用再次认证")
                }
            }
        }
    }

    private fun updateView(identity: UserIdentityBean) {
        // status 2 or 3 keeps the form editable
        val isDisableEdit =
            identity.status == 2 || identity.status == 3
        // Loading a stored identity marks both sides as uploaded and clears the expiry flag,
        // whatever the stored dates are.
        isUploadIdCardBack = true
        isUploadIdCardFront = true
        isExpireDate = false
        // The button is recomputed before the fields below are filled, so it reads the contents
        // the form had before this call.
        if (isDisableEdit) {
            setButtonEnabled()
        }

        binding.apply {
            cpvIdentityFront.loadImage(identity.idCardFrontUrl, isDisableEdit)
            cpvIdentityBack.loadImage(identity.idCardBackUrl, isDisableEdit)
            itemDriverName.content = identity.name ?: ""
            itemIdCardNumber.content = identity.idCard ?: ""
            itemSex.content = when (identity.sex) {
                true -> "男"
                false -> "女"
                else -> ""
            }
            // The same flag controls the image views and all four fields, so they are always
            // editable or locked together.
            itemIdCardNumber.isEditable = isDisableEdit
            itemSex.isEditable = isDisableEdit
            itemDriverName.isEditable = isDisableEdit
            itemDriverMobile.isEditable = isDisableEdit
        }
    }

    /**
     * Only starts the upload; the resulting URL comes back through the uploadImageResponse
     * collector.
     */
    private fun uploadFile(fileUri: Uri) {
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    /**
     * Sends mPhotoUrl, the URL just stored by the upload collector, so it must run after that
     * assignment.
     */
    private fun executeOcr() {
        showLoading()
        val body =
            OcrRequestBody(
                side = "", url = mPhotoUrl
            ).apply {
                return_text_location = true
                return_verification = true
                // The empty side given to the constructor is replaced here, using the same
                // mPhotoType that the upload collector used.
                side = if (mPhotoType == TypeIdCardFront) "front" else "back"
            }
        mViewModel.idCardOcr(body)
    }

    /**
     * Expects a "yyyy-MM-dd" string; an empty string or the term "长期" skips the check and leaves
     * both isExpireDate and the button untouched.
     */
    private fun checkDate(time: String) {
        // A date earlier than now sets isExpireDate, and the setButtonEnabled call that follows
        // then disables submission until a later check clears the flag.
        if (time.isNotEmpty() && time != "长期") {
            val validDate = SimpleDateFormat("yyyy-MM-dd").parse(time)
            if (validDate?.before(TimeUtils.getNowDate()) == true) {
                showShortToast("证件已过期，不能添加")
                isExpireDate = true
            } else {
                isExpireDate = false
            }
            setButtonEnabled()
        }
    }

    /**
     * Returns a fixed tag for this screen instead of one derived from the class name.
     */
    override val TAG: String
        get() = "CargoOwnerAuth"

    companion object {
        /**
         * These keys are only compared with mPhotoType inside this class; the OCR side is sent as
         * "front" or "back", not as these values.
         */
        private const val TypeIdCardFront = "type_id_card_front"
        private const val TypeIdCardBack = "type_id_card_back"
    }
}
