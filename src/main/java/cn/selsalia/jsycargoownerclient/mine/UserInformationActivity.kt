/*
 * Shows and edits the current user's profile (name, sex, area and avatar) and keeps it in step
 * with the server. initView wires the click handlers, starts three collectors tied to the STARTED
 * state and only then requests the user info. Choosing an image uploads it through
 * CommonViewModel, and the returned download URL then goes into a profile update. Choosing an area
 * rewrites the address held in mUserInfo and sends the same kind of update. The loaded profile in
 * mUserInfo and the avatar URL in mPhotoUrl are the state that the collectors, the click handlers
 * and updateView all read and write.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityUserInformationBinding
import cn.selsalia.jsycargoownerclient.index.SelectAddressDialog
import cn.selsalia.jsycargoownerclient.mine.bean.Address
import cn.selsalia.jsycargoownerclient.mine.bean.UpdateUserInfoRequestBody
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UserInformationActivity : BaseActivity<ActivityUserInformationBinding>() {
    /**
     * Supplies the image upload flow and call, which are shared with other screens.
     */
    private val mCommonViewModel: CommonViewModel by viewModels()
    /**
     * Supplies the user info load and the profile update flows.
     */
    private val mViewModel: UserInformationViewModel by viewModels()
    /**
     * Created on first use, so it is bound to this activity only when a picture is first
     * requested.
     */
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(this) }

    /**
     * Null until the first successful load, and the update helpers refuse to run while it is null.
     */
    private var mUserInfo: UserInfo? = null
    /**
     * Taken from the server avatar on load and replaced by the download URL after an upload;
     * updateView and the update request body both use it.
     */
    private var mPhotoUrl: String? = null

    override fun getStatusBarPlaceHolder(): View? = binding.userInfoTitleView.findViewById(R.id.placeholder_view)

    override fun getTitleView(): TitleView = binding.userInfoTitleView

    override fun initView(savedInstanceState: Bundle?) {
        binding.userInfoTitleView.setTitleName("个人资料")
        binding.apply {
            itemArea.setSelectListener {
                // The three flags are passed straight through; the callback may deliver a null
                // area, and only a full province, city and area choice is accepted.
                SelectAddressDialog(true, false, true, onSelectListener = { province, city, area ->
                    if (area == null) {
                        showShortToast("请选择到区")
                        return@SelectAddressDialog
                    }
                    mUserInfo?.let { user ->
                        user.address = Address(area.areaCode.toString(), "${province.name} ${city.name} ${area.name}")
                        updateUserAddress()
                    }
                }).show(supportFragmentManager)
            }
            // With an avatar set, a tap opens the full-size viewer; without one, the same tap
            // starts a picture pick.
            ivHeaderImg.setOnClickListener {
                if (!TextUtils.isEmpty(mPhotoUrl)) {
                    //大图查看
                    Intent(this@UserInformationActivity, BigImageActivity::class.java).apply {
                        putExtra("key_image_url", mPhotoUrl)
                    }.apply {
                        startActivity(this)
                    }
                } else {
                    //未设置头像则跳转更换
                    mPictureHelper.getPicture(-1) { uploadFile(it) }
                }
            }
            // The arrow and the whole header row always start a new pick, whether or not an avatar
            // exists.
            ivArrow.setOnClickListener {
                mPictureHelper.getPicture(-1) { uploadFile(it) }
            }
            rlHeader.setOnClickListener {
                mPictureHelper.getPicture(-1) { uploadFile(it) }
            }
        }

        // Collectors are started before the request, so they are already in place when the load
        // result is emitted.
        launchAndCollect()
        //出发请求
        mViewModel.getUserInfo()
    }

    private fun launchAndCollect() {
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector reads the flow's replay cache first; if it holds a value, the
                // newest cached value is handled in place of result and then cleared.
                uploadImageResponse.collect { result ->
                    // 重放缓存不为空时优先处理其中最新的结果
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        uploadImageResponse.replayCache.last().handleResult({ hideLoading();showShortToast(it) }) {
                            mPhotoUrl = it.downloadUrl
                            updateHeadImage()
                        }
                        // Clearing the cache means the same upload result is not handled again
                        // when collection restarts after the activity returns to STARTED.
                        uploadImageResponse.resetReplayCache()
                    } else {
                        result.handleResult({ hideLoading();showShortToast(it) }) {
                            mPhotoUrl = it.downloadUrl
                            updateHeadImage()
                        }
                    }
                }
            }
        }
        val userInfo = mViewModel.userInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfo.collect { result ->
                    if (userInfo.replayCache.isNotEmpty()) {
                        val last = userInfo.replayCache.last()
                        // The loading indicator is hidden before success or failure is known, so
                        // it is dismissed on both paths.
                        hideLoading()
                        last.handleResult({ showShortToast(it) }) {
                            binding.apply {
                                mUserInfo = it
                                mPhotoUrl = it.avatar
                                updateView()
                            }
                        }
                        // Without this reset, a cached profile would be reapplied on every restart
                        // and could overwrite later local edits to mUserInfo.
                        userInfo.resetReplayCache()
                    } else {
                        hideLoading()
                        result.handleResult({ showShortToast(it) }) {
                            binding.apply {
                                mUserInfo = it
                                mPhotoUrl = it.avatar
                                updateView()
                            }
                        }
                    }
                }
            }
        }
        val updateUserInfo = mViewModel.updateUserInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateUserInfo.collect { result ->
                    if (updateUserInfo.replayCache.isNotEmpty()) {
                        val last = updateUserInfo.replayCache.last()
                        hideLoading()
                        // Only a success handler is given here, so failures of the update get no
                        // toast from this screen.
                        last.handleResult {
                            // Other subscribers are told that the profile changed; the empty
                            // string is the message payload.
                            EventBus.getDefault().post(EventMessage(1001, ""))
                            // Redraws from mUserInfo and mPhotoUrl, which already hold the values
                            // just sent.
                            updateView()
                        }
                        updateUserInfo.resetReplayCache()
                    } else {
                        hideLoading()
                        result.handleResult {
                            EventBus.getDefault().post(EventMessage(1001, ""))
                            updateView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing fields show as empty text.
     */
    private fun updateView() {
        binding.apply {
            itemName.setContent(mUserInfo?.name ?: "")
            itemSex.setContent(when (mUserInfo?.sex) {
                1 -> "男"//1.男
                2 -> "女"//2.女
                else -> ""
            })
            itemArea.setContent(mUserInfo?.address?.areaName ?: "")
            // Glide crops the avatar to a circle and shows the default header drawable while it
            // loads.
            val options = RequestOptions.circleCropTransform()
            Glide.with(this@UserInformationActivity).load(mPhotoUrl)
                .placeholder(AppCompatResources.getDrawable(this@UserInformationActivity, R.drawable.ic_header_default))
                .apply(options)
                .into(ivHeaderImg)
        }
    }

    /**
     * 上传成功后更新头像
     */
    private fun updateHeadImage() {
        // The loading indicator shown by uploadFile is dismissed here, because no update request
        // follows.
        if (mUserInfo == null) {
            hideLoading()
            showShortToast("用户信息为空")
            return
        }
        // Sends the whole profile with the new avatar, so the unchanged fields are resent as they
        // are.
        mViewModel.updateUserIdentity(UpdateUserInfoRequestBody(
            address = mUserInfo!!.address,
            avatar = mPhotoUrl,
            mobile = mUserInfo!!.mobile,
            name = mUserInfo!!.name,
            sex = mUserInfo!!.sex
        ))
    }

    /**
     * 更新用户地址
     */
    private fun updateUserAddress() {
        // Unlike the avatar path, no loading indicator was shown, so only the toast is needed.
        if (mUserInfo == null) {
            showShortToast("用户信息为空")
            return
        }
        // Carries the address just written into mUserInfo together with the current avatar URL.
        mViewModel.updateUserIdentity(UpdateUserInfoRequestBody(
            address = mUserInfo!!.address,
            avatar = mPhotoUrl,
            mobile = mUserInfo!!.mobile,
            name = mUserInfo!!.name,
            sex = mUserInfo!!.sex
        ))
    }


    /**
     * The loading indicator shown here stays up until the upload collector or updateHeadImage
     * hides it.
     */
    private fun uploadFile(fileUri: Uri) {
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }
}
