/*
 * Drives the enterprise verification form. It fetches the tenant's enterprise record and the
 * user's real-name identity, and lets the user photograph a business licence and two pairs of ID
 * cards. Each photo is uploaded, OCR runs on the returned URL, and the recognised fields are
 * copied into mIdentityRequest. Camera clicks set mPhotoType and frontOrBack, and the upload and
 * OCR collectors read those fields later to route the result, so one photo should finish before
 * the next starts. Submission creates or updates the record depending on isEdit. Both responses
 * replace mIdentityRequest with the server copy.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import cn.selsalia.baselibrary.R
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.utils.launchAndCollectIn
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityEnterpriseAuthenticationBinding
import cn.selsalia.jsycargoownerclient.mine.authentication.AuthenticationViewModel
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

/**
 * mPhotoType takes one of the three TYPE_ values and decides which view and request fields an
 * upload result goes to. ID_CARD_FRONT and ID_CARD_BACK are kept in frontOrBack and are also sent
 * unchanged as the OCR side.
 */
private const val TYPE_ID_CARD_LEGAL_PERSON = "type_id_card_legal_person"
private const val TYPE_ID_CARD_MANAGER = "type_id_card_manager"
private const val TYPE_BUSINESS_LICENSE = "type_business_license"
private const val ID_CARD_FRONT = "front"
private const val ID_CARD_BACK = "back"

class EnterpriseAuthActivity : BaseActivity<ActivityEnterpriseAuthenticationBinding>() {

    /**
     * 公共的ViewModel
     */
    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * This one view model serves the enterprise record, the real-name identity, both OCR calls and
     * the create and update requests; each has its own flow, collected in launchAndCollect.
     */
    private val mViewModel: AuthenticationViewModel by viewModels()

    /**
     * 证件类型
    */
    internal var mPhotoType = TYPE_BUSINESS_LICENSE

    /**
     * 上传成功后的返回的图片地址
     */
    internal var mPhotoUrl = ""

    /**
     * 身份证是正面还是反面
     */
    internal var frontOrBack = ID_CARD_FRONT

    /**
     * 是否上传身份证正面照
     */
    internal var isUploadIdCardFront = false

    /**
     * 是否上传身份证反面照
     */
    internal var isUploadIdCardBack = false

    /**
     * 是否上传营业执照
     */
    internal var isUploadBusiness = false

    /**
     * 选择图片工具初始化
     */
    private val mPictureHelper: PictureHelper by lazy {
        // The picker is set up with this activity the first time any camera area is tapped, not at
        // construction.
        PictureHelper.getInstance().init(this)
    }

    /**
     * 当前用户信息
     */
    private val mUserInfo: UserInfo? by lazy {
        // This is evaluated once, on first access in loadData. A null result, or a null tenantId,
        // skips the enterprise fetch, and the form then starts in create mode.
        UserInfoInitializer()
    }

    /**
     * 管理员身份信息
     */
    internal var managerIdentity: UserIdentityBean? = null

    /**
     * 是否是编辑状态
     */
    private var isEdit = false;

    private var isExpireDate = false

    /**
     * This object collects text edits and OCR results until submission. It is a var because create
     * and update responses swap in the server's object, and later edits and OCR results then write
     * into that new object.
     */
    internal var mIdentityRequest = EnterpriseIdentityBean()

    /**
     * 提交结果返回后，通知刷新并关闭当前页面
     */
    internal val mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs whatever result the authorization page returns. After 500 ms it posts event
            // 1001 so other screens refresh, then closes this one.
            binding.root.postDelayed({
                EventBus.getDefault().post(EventMessage(1001, ""))
                finish()
            }, 500)
        }

    override fun getStatusBarPlaceHolder(): View? {
        // The status bar placeholder lives inside the title view, so it is looked up there rather
        // than in the root layout.
        return binding.titleViewAuthentication.findViewById(cn.selsalia.jsycargoownerclient.R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView {
        return binding.titleViewAuthentication
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Listeners are set up first, then the collectors, and only then are the requests fired
        // whose results those collectors handle.
        setListeners()
        launchAndCollect()
        loadData()
    }

    private fun loadData() {
        //获取当前企业的信息，判断是否为初次创建，还是编辑完善的
        mUserInfo?.let {
            // The tenant id is the key for the enterprise record; without it there is nothing to
            // load for editing.
            val tenantId = it.tenantId ?: return@let
            showLoading()
            mViewModel.getEnterpriseIdentity(tenantId.toString())
        }
        // The real-name identity is always requested, because submission compares the manager
        // fields against it.
        mViewModel.getUserIdentity()
    }

    private fun setListeners() {
        // Called here so the submit button starts disabled: all three upload flags are still
        // false.
        binding.titleViewAuthentication.setTitleName("创建企业")
        //图片齐全前不可提交
        setButtonEnabled()
        // Each camera listener records the certificate type, and for ID cards the side, before
        // picking. The upload and OCR responses arrive without that context and read these fields
        // to decide where the result belongs.
        binding.cpvBusinessLicense.setClickCameraListener {
            mPhotoType = TYPE_BUSINESS_LICENSE
            //执行相机的操作
            mPictureHelper.getPicture(R.drawable.shape_card_rect){
                //执行上传文件的操作
                uploadFile(it)
            }
        }
        //点击删除照片
        binding.cpvBusinessLicense.setDeleteImageListener {
            // Deleting a photo clears its upload flag, the last uploaded URL and the matching
            // request field, then re-evaluates the button. The photo must be uploaded again before
            // submitting.
            isUploadBusiness = false
            mPhotoUrl = ""
            mIdentityRequest.businessLicenseUrl = ""
            setButtonEnabled()
        }

        binding.cpvLegalPersonFront.setClickCameraListener {
            mPhotoType = TYPE_ID_CARD_LEGAL_PERSON
            frontOrBack = ID_CARD_FRONT
            //执行相机的操作
            mPictureHelper.getPicture(R.drawable.ic_identity_front_rect){
                //执行上传文件的操作
                uploadFile(it)
            }
        }
        //点击删除照片
        binding.cpvLegalPersonFront.setDeleteImageListener {
            isUploadIdCardFront = false
            mPhotoUrl = ""
            mIdentityRequest.legalPersonIdCardFront = ""
            setButtonEnabled()
        }

        binding.cpvLegalPersonBack.setClickCameraListener {
            mPhotoType = TYPE_ID_CARD_LEGAL_PERSON
            frontOrBack = ID_CARD_BACK
            //执行相机的操作
            mPictureHelper.getPicture(R.drawable.ic_identity_back_rect){
                //执行上传文件的操作
                uploadFile(it)
            }
        }
        //点击删除照片
        binding.cpvLegalPersonBack.setDeleteImageListener {
            isUploadIdCardBack = false
            mPhotoUrl = ""
            mIdentityRequest.legalPersonIdCardBack = ""
            setButtonEnabled()
        }

        //管理员的身份证
        binding.cpvManagerFront.setClickCameraListener {
            mPhotoType = TYPE_ID_CARD_MANAGER
            frontOrBack = ID_CARD_FRONT
            //执行相机的操作
            mPictureHelper.getPicture(R.drawable.ic_identity_front_rect){
                //执行上传文件的操作
                uploadFile(it)
            }
        }
        //点击删除照片
        binding.cpvManagerFront.setDeleteImageListener {
            isUploadIdCardFront = false
            mPhotoUrl = ""
            mIdentityRequest.agentIdCardFront = ""
            setButtonEnabled()
        }

        binding.cpvManagerBack.setClickCameraListener {
            mPhotoType = TYPE_ID_CARD_MANAGER
            frontOrBack = ID_CARD_BACK
            //执行相机的操作
            mPictureHelper.getPicture(R.drawable.ic_identity_back_rect){
                //执行上传文件的操作
                uploadFile(it)
            }
        }

        binding.cpvManagerBack.setDeleteImageListener {
            isUploadIdCardBack = false
            mPhotoUrl = ""
            mIdentityRequest.agentIdCardBack = ""
            setButtonEnabled()
        }

        //法人的手机号码
        binding.itemLegalPersonMobile.setEditAfterTextChanged {
            mIdentityRequest.legalPersonPhone = it
        }
        //管理员姓名
        binding.itemManagerName.setEditAfterTextChanged {
            mIdentityRequest.agentName = it
        }
        //管理员的联系方式
        binding.itemManagerMobile.setEditAfterTextChanged {
            mIdentityRequest.agentTelephone = it
        }
        //管理员的身份证号码
        binding.itemManagerIdCardNumber.setEditAfterTextChanged {
            mIdentityRequest.agentIdCard = it
        }
        //统一社会信用代码
        binding.itemUnifiedSocialCreditCode.setEditAfterTextChanged {
            mIdentityRequest.socialCreditCode = it
        }
        //法人身份证号码
        binding.itemLegalPersonIdCardNumber.setEditAfterTextChanged {
            mIdentityRequest.legalPersonIdCard = it
        }
        //法人姓名
        binding.itemLegalPersonName.setEditAfterTextChanged {
            mIdentityRequest.legalPersonName = it
        }
        //企业名称
        binding.itemCompanyName.setEditAfterTextChanged {
            mIdentityRequest.enterpriseName = it
        }
        //企业详细地址
        binding.itemCompanyAddress.setEditAfterTextChanged {
            mIdentityRequest.enterpriseAddress = it
        }
        //提交审核企业身份信息
        binding.btnCertification.setOnClickListener {
            // Submission is refused unless the manager ID number and name on the form equal the
            // real-name identity exactly. The check uses plain equality, so a difference in
            // spacing or letter case also blocks it.
            if(mIdentityRequest.agentIdCard != managerIdentity?.idCard){
                showShortToast("管理员身份证号与当前用户实名信息不一致")
                return@setOnClickListener
            }
            if(mIdentityRequest.agentName != managerIdentity?.name){
                showShortToast("管理员姓名与当前用户实名信息不一致")
                return@setOnClickListener
            }
            // isEdit is set only in updateView from the record's authStatus. If no record was
            // loaded, it stays false and the form is created instead of updated.
            if(isEdit){
                //执行更新操作
                showLoading()
                // The update is addressed by the tenant id as text.
                mViewModel.updateEnterpriseIdentity(mIdentityRequest,mUserInfo?.tenantId.toString())
            }else{
                //第一次创建的操作
                showLoading()
                mViewModel.createEnterpriseIdentity(mIdentityRequest)
            }
        }
    }

    /**
     * 设置按钮是否可以执行
     */
    internal fun setButtonEnabled(){
        // Submission is allowed only when the business licence flag and both ID card side flags
        // are true. For example, with the licence uploaded and only the front of a card, the
        // button stays disabled.
        binding.btnCertification.isEnabled = isUploadBusiness && isUploadIdCardFront && isUploadIdCardBack
    }

    private fun launchAndCollect() {
        // The loaded enterprise record hides the loading shown in loadData and is passed to
        // EnterpriseIdentityCallback.
        mViewModel.enterpriseInfo.launchAndCollectIn(this, Lifecycle.State.STARTED) {
            dealResponse(it,
                loadingAction = {
                },
                successAction = {
                    hideLoading()
                    //更新视图
                    EnterpriseIdentityCallback(this)(it.value)
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }

        // Unlike the other collectors, this one shows loading on the loading state and hides it on
        // request end. The identity result goes to ManagerIdentityCallback.
        mViewModel.identityInfo.launchAndCollectIn(this,Lifecycle.State.STARTED){
            dealResponse(it,
                loadingAction = {
                    showLoading()
                },
                successAction = {
                    //保存当前用户的实名信息，并更新管理员视图
                    ManagerIdentityCallback(this)(it.value)
                },
                requestEndAction = {
                    hideLoading()
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }

        // On success the form is redrawn from the locally held mIdentityRequest, not from the
        // response value.
        mViewModel.identityUrl.launchAndCollectIn(this,Lifecycle.State.STARTED){
            dealResponse(it,
                loadingAction = {
                },
                successAction = {
                    //所有信息已经获取了,更新控件视图
                    updateView(mIdentityRequest)
                },
                requestEndAction = {
                    hideLoading()
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }

        // The returned downloadUrl becomes mPhotoUrl, which the OCR request then sends as its
        // image and the OCR collector stores into the request.
        mCommonViewModel.uploadImageResponse.launchAndCollectIn(this,Lifecycle.State.STARTED){
            dealResponse(it,
                loadingAction = {
                },
                successAction = {
                    hideLoading()
                    //拿到地址后，先执行身份证识别
                    mPhotoUrl = it.value.downloadUrl
                    //根据证件类型执行OCR操作
                    if(mPhotoType == TYPE_BUSINESS_LICENSE){
                        isUploadBusiness = true
                        // The loading shown by this call is hidden by the businessLicenseInfo
                        // collector.
                        executeBusinessOcr()
                        //更新控件
                        binding.cpvBusinessLicense.loadImage(mPhotoUrl,true)
                    }else{
                        //更新控件,如果是身份证，还要判断是管理员身份证还是法人的身份证
                        if(mPhotoType == TYPE_ID_CARD_MANAGER){
                            isUploadIdCardFront = true
                            isUploadIdCardBack = true
                            executeOcr()
                            //更新控件
                            if(frontOrBack == ID_CARD_FRONT){
                                binding.cpvManagerFront.loadImage(mPhotoUrl,true)
                            }else{
                                binding.cpvManagerBack.loadImage(mPhotoUrl,true)
                            }
                        }else{
                            isUploadIdCardFront = true
                            isUploadIdCardBack = true
                            executeOcr()
                            //更新控件
                            if(frontOrBack == ID_CARD_FRONT){
                                binding.cpvLegalPersonFront.loadImage(mPhotoUrl,true)
                            }else{
                                binding.cpvLegalPersonBack.loadImage(mPhotoUrl,true)
                            }
                        }

                    }
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }
        //营业执照的识别
        mViewModel.businessLicenseInfo.launchAndCollectIn(this,Lifecycle.State.STARTED){
            // The licence OCR result is passed to BusinessLicenseCallback, which receives this
            // activity.
            dealResponse(it,
                loadingAction = {
                },
                successAction = {
                    hideLoading()
                    BusinessLicenseCallback(this)(it.value)
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }
        mViewModel.idCardInfo.launchAndCollectIn(this, Lifecycle.State.STARTED){
            // This collector has no loading action; the loading shown by executeOcr is hidden here
            // on success or failure.
            dealResponse(it,
                successAction = {
                    hideLoading()
                    //先判断当前数据是身份证正面还是反面，因为接口返回的数据结构是不一样的
                    val idCardResponseBean = it.value
                    if(frontOrBack == ID_CARD_BACK){
                        //反面身份证信息
                        val idCardBackBean = idCardResponseBean
                        // For a back image only the uploaded URL is stored, and only when OCR
                        // returns a non-null body.
                        if(mPhotoType == TYPE_ID_CARD_MANAGER){
                            //管理员反面身份证
                            idCardBackBean?.let {
                                //更改原有的属性
                                mIdentityRequest.agentIdCardBack = mPhotoUrl
                            }
                        }else{
                            //法人反面身份证
                            idCardBackBean?.let {
                                //更改原有的属性
                                mIdentityRequest.legalPersonIdCardBack = mPhotoUrl
                            }
                        }
                    }else{
                        //正面身份证信息
                        val idCardFrontBean = idCardResponseBean
                        // For a front image the URL, number and name are stored; for the manager
                        // the address is stored too. The recognised name and number are also
                        // written into the form fields.
                        if(mPhotoType == TYPE_ID_CARD_MANAGER){
                            //管理员正面身份证
                            idCardFrontBean?.let {
                                mIdentityRequest.agentIdCardFront = mPhotoUrl
                                mIdentityRequest.agentAddress = it.address
                                mIdentityRequest.agentIdCard = it.number
                                mIdentityRequest.agentName = it.name
                                //更新控件
                                binding.itemManagerIdCardNumber.setContent(it.number)
                                binding.itemManagerName.setContent(it.name)
                            }
                        }else{
                            //法人正面身份证
                            idCardFrontBean?.let {
                                mIdentityRequest.legalPersonIdCard = it.number
                                mIdentityRequest.legalPersonName = it.name
                                mIdentityRequest.legalPersonIdCardFront = mPhotoUrl
                                //更新控件
                                binding.itemLegalPersonName.setContent(it.name)
                                binding.itemLegalPersonIdCardNumber.setContent(it.number)
                            }
                        }
                    }
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
        }

        // The server's record, when present, is drawn first and then becomes mIdentityRequest.
        // CreateEnterpriseFirstCallback gets the whole status even when data is null.
        mViewModel.enterpriseIdentityUrl.launchAndCollectIn(this,Lifecycle.State.STARTED){
            dealResponse(it,
                successAction = {
                    hideLoading()
                    val enterpriseStatus = it.value
                    val enterpriseIdentityBean = enterpriseStatus.data
                    enterpriseIdentityBean?.let {
                        updateView(it)
                        mIdentityRequest = enterpriseIdentityBean
                    }
                    //继续法大大企业认证
                    CreateEnterpriseFirstCallback(this)(enterpriseStatus)
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
            // Handled once: coming back from the e-sign page must not open it again.
            mViewModel.enterpriseIdentityUrl.resetReplayCache()
        }

        // Here the toast and CreateEnterpriseSecondCallback run only when the response carries a
        // record. The cache is reset afterwards so the result is not handled again.
        mViewModel.updateEnterpriseIdentityUrl.launchAndCollectIn(this,Lifecycle.State.STARTED){
            dealResponse(it,
                successAction = {
                    hideLoading()
                    val enterpriseStatus = it.value
                    val enterpriseIdentityBean = enterpriseStatus.data
                    enterpriseIdentityBean?.let {
                        updateView(it)
                        mIdentityRequest = enterpriseIdentityBean
                        showShortToast("企业信息已更新")
                        CreateEnterpriseSecondCallback(this@EnterpriseAuthActivity)(enterpriseStatus)
                    }
                },
                requestEndAction = {
                },
                failureAction = {
                    hideLoading()
                    showShortToast(it)
                }
            )
            mViewModel.updateEnterpriseIdentityUrl.resetReplayCache()
        }
    }

    /**
     * 更新视图
    */
    internal fun updateView(identity : EnterpriseIdentityBean){
        // Only authStatus 0, 1 or 3 leaves the form editable and the button enabled. Any other
        // status, for example 2, shows the record read-only with images that cannot be deleted.
        val status = identity.authStatus
        isEdit = status == 0 || status == 1 || status == 3
        binding.btnCertification.isEnabled = isEdit
        // All three flags are set to true because a loaded record is treated as already having its
        // images. A later photo delete clears the matching flag again.
        isUploadIdCardFront = true
        isUploadIdCardBack = true
        isUploadBusiness = true
        isExpireDate = false
        //更新视图
        binding.cpvBusinessLicense.loadImage(identity.businessLicenseUrl, isEdit)
        binding.cpvLegalPersonFront.loadImage(identity.legalPersonIdCardFront, isEdit)
        binding.cpvLegalPersonBack.loadImage(identity.legalPersonIdCardBack, isEdit)
        binding.itemLegalPersonName.setContent(identity.legalPersonName ?: "")
        binding.itemLegalPersonName.setEditable(isEdit)
        binding.itemLegalPersonMobile.setContent(identity.legalPersonPhone ?: "")
        binding.itemLegalPersonMobile.setEditable(isEdit)
        //法人的身份证号码
        binding.itemLegalPersonIdCardNumber.setContent(identity.legalPersonIdCard ?: "")
        binding.itemLegalPersonIdCardNumber.setEditable(isEdit)
        binding.itemUnifiedSocialCreditCode.setContent(identity.socialCreditCode ?: "")
        //营业执照的有效期，包含2999的显示为长期
        val validDate = identity.businessLicenseValidDate ?: ""
        // For example, "2999-12-31" is shown as 长期, while "2030-05-01" is shown as is; a missing
        // date shows as empty.
        binding.itemBusinessDate.setContent(if (validDate.contains("2999")) "长期" else validDate)
        //企业名称
        binding.itemCompanyName.setContent(identity.enterpriseName ?: "")
        //企业实际地址
        binding.itemCompanyAddress.setContent(identity.enterpriseAddress ?: "")
    }

    /**
     * 更新管理员身份信息的视图
     * @param indentity UserIdentityBean 管理员信息
    */
    internal fun updateLegalView(indentity: UserIdentityBean) {
        // Manager photos are loaded as deletable regardless of isEdit, and the name field is made
        // editable.
        binding.cpvManagerFront.loadImage(indentity.idCardFrontUrl,true)
        binding.cpvManagerBack.loadImage(indentity.idCardBackUrl,true)
        binding.itemManagerName.setContent(indentity.name ?: "")
        binding.itemManagerIdCardNumber.setContent(indentity.idCard ?: "")
        binding.itemManagerMobile.setContent(indentity.verifiedMobile ?: "")
        binding.itemManagerName.setEditable(true)
        binding.itemManagerMobile.setEditable(true)
        binding.itemManagerMobile.setEditable(true)

        // Each flag follows whether that image URL exists. For example, an identity without a back
        // image URL leaves the back flag false and keeps submission disabled.
        isUploadIdCardFront = !indentity.idCardFrontUrl.isNullOrEmpty()
        isUploadIdCardBack = !indentity.idCardBackUrl.isNullOrEmpty()
    }

    private fun uploadFile(fileUri: Uri){
        // Loading stays visible through the upload; the upload collector hides it on success or
        // failure.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    internal fun executeOcr(){
        showLoading()
        // OCR works on the already uploaded URL, not the local file. It asks for text locations
        // and verification, and sends frontOrBack so the service reads the correct side.
        val ocrRequestBody = OcrRequestBody("", image = mPhotoUrl)
        ocrRequestBody.return_text_location = true
        ocrRequestBody.return_verification = true
        ocrRequestBody.side = frontOrBack
        mViewModel.idCardOcr(ocrRequestBody)
    }

    internal fun executeBusinessOcr(){
        showLoading()
        val ocrRequestBody = OcrRequestBody("", image = mPhotoUrl)
        ocrRequestBody.return_text_location = true
        ocrRequestBody.return_verification = true
        ocrRequestBody.side = frontOrBack
        mViewModel.businessLicenseOcr(ocrRequestBody)
    }

    /**
     * 检测证件是否过期
    */
    private fun checkDate(time : String){
        //如果时间不为空且不是长期，检测时间是否过期
        if(time.isNotEmpty() && time != "长期") {
            // The date must match yyyy-MM-dd. For example, "2020-01-01" is before now, so a toast
            // is shown and isExpireDate becomes true; any later date clears it. An empty date or
            // 长期 skips the check and leaves the button state untouched.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val parse = format.parse(time)
            val nowDate = TimeUtils.getNowDate()
            if(parse?.before(nowDate) == true){
                showShortToast("证件已过期，不能添加")
                isExpireDate = true
            }else{
                isExpireDate = false
            }
            setButtonEnabled()
        }
    }

    private fun checkDataBeforeCommit() : Boolean{
        return true
    }
}
