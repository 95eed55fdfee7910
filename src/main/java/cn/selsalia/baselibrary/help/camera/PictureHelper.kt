/*
 * Obtains media for the caller in two ways: a camera screen with a frame image that returns one
 * photo Uri, or the PictureSelector gallery for images or videos. init must run before any other
 * call, because both the camera launch and the shared select read the activity it stores. Every
 * public method ends in one of those two paths, and select passes on only non-empty selections.
 */
package cn.selsalia.baselibrary.help.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import cn.selsalia.baselibrary.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * 获取图片/视频：带取景框拍照（CameraActivity），或从相册选择（PictureSelector）。
 * 用法：PictureHelper.getInstance().init(activity).getPicture(...)
 */
class PictureHelper private constructor() {

    /**
     * Set by init; since it is lateinit, reading it before init throws.
     */
    private lateinit var mActivity: FragmentActivity

    fun init(activity: FragmentActivity): PictureHelper {
        mActivity = activity
        return this
    }

    /**
     * @param maskRes 取景框图片，拍照后回调照片；-1 时从相册选一张（可拍照）
     */
    fun getPicture(@DrawableRes maskRes: Int, callback: (Uri) -> Unit) {
        // With -1 a single image is picked from the gallery instead. select passes on only
        // non-empty lists, so it[0] exists, and its realPath becomes a file Uri.
        if (maskRes == -1) {
            select(SelectMimeType.ofImage(), 1, 0) { callback(Uri.fromFile(File(it[0].realPath))) }
            return
        }
        val intent = Intent(mActivity, CameraActivity::class.java).putExtra(CameraActivity.KEY_MASK_RES, maskRes)
        // Declared before register so the result callback can refer to the launcher and unregister
        // it. By the time a result arrives, the variable has been assigned.
        var launcher: ActivityResultLauncher<Intent>? = null
        //页面创建后才调用，所以直接向 ActivityResultRegistry 注册，用完注销
        launcher = mActivity.activityResultRegistry.register(
            "picture_helper_camera", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            // The camera screen must return its photo as the result intent's data. A non-OK result
            // or a missing Uri leaves the callback uncalled.
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) callback(uri)
        }
        launcher.launch(intent)
    }

    /**
     * 从相册选多张图片
     */
    fun getPicture2(maxSelectNum: Int, callback: (ArrayList<LocalMedia>) -> Unit) {
        select(SelectMimeType.ofImage(), maxSelectNum, 0, callback)
    }

    /**
     * 从相册选视频，maxSeconds 为最长秒数
     */
    fun getVideo(maxSelectNum: Int, maxSeconds: Int, callback: (ArrayList<LocalMedia>?) -> Unit) {
        select(SelectMimeType.ofVideo(), maxSelectNum, maxSeconds, callback)
    }

    /**
     * The same count limits both images and videos. maxSeconds limits which gallery videos are
     * listed and how long a recording may run; image requests pass 0.
     */
    private fun select(mimeType: Int, maxSelectNum: Int, maxSeconds: Int, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(mActivity)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(maxSelectNum)
            .setFilterVideoMaxSecond(maxSeconds)
            .setRecordVideoMaxSecond(maxSeconds)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result and onCancel both end without calling back, so callers hear
                    // nothing when the user cancels.
                    if (result.isNotEmpty()) callback(result)
                }

                override fun onCancel() {}
            })
    }

    /**
     * getInstance builds a new helper on each call, so init and the call that follows must use the
     * same returned object.
     */
    companion object {
        @JvmStatic
        fun getInstance() = PictureHelper()
    }
}
