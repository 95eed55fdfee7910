/*
 * Handles video compression callbacks for one selected item. Success and failure both hide the
 * loading indicator and start the activity's upload, so the video is uploaded either compressed or
 * unchanged.
 */
package cn.selsalia.jsycargoownerclient.order

import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.vincent.videocompressor.VideoCompress
import java.io.File
import kotlin.jvm.internal.Ref

internal class CompressVideoListener(var localMedia: LocalMedia,var startTime:Ref.LongRef,var destPath:String,
                                    var activity: GoodSpecsActivity,) :
    VideoCompress.CompressListener {

    override fun onStart() {
        Log.i("devuser1", "压缩前文件大小：" + File(localMedia.realPath).length() / 1024 + "kb")
        // Kept in the shared LongRef so onSuccess can report elapsed seconds, which relies on
        // onStart firing first.
        startTime.element = System.currentTimeMillis()
    }

    override fun onSuccess() {
        Log.i(
            "devuser1", "压缩成功，压缩后文件大小：" + File(destPath).length() / 1024
                    + "kb, 压缩时间：" + (System.currentTimeMillis() - startTime.element) / 1000 + "s"
        )
        activity.hideLoading()
        // Set before the upload starts; VideoResultCollector later deletes the file at this path.
        localMedia.compressPath = destPath
        activity.uploadVideoFile()
    }

    override fun onFail() {
        Log.i("devuser1", "压缩失败")
        activity.hideLoading()
        //未压缩成功的，直接上传至服务器
        activity.uploadVideoFile()
    }

    override fun onProgress(percent: Float) {
    }
}
