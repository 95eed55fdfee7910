/*
 * Applies a video upload result that arrives on the shared flow. An empty list counts as failure
 * and shows a toast. Otherwise, when the activity's current type is GOOD_VIDEO, the first download
 * URL becomes the activity's video, compressed local copies are deleted and the video view is
 * rebound. A non-empty replay cache takes precedence over the emitted value.
 */
package cn.selsalia.jsycargoownerclient.order

import android.util.Log
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class VideoResultCollector(
    private val flow: MutableSharedFlow<List<UploadResponse>>,
    private val scope: CoroutineScope,
    private val activity: GoodSpecsActivity,
) : FlowCollector<List<UploadResponse>> {

    override suspend fun emit(value: List<UploadResponse>) {

        if (flow.replayCache.isNotEmpty()) {
            val list = flow.replayCache.last()
            activity.hideLoading()
            // Only list[0] is read below, so an empty result has to be caught first.
            if (list.isEmpty()) {
                showShortToast("上传失败")
            } else if (activity.mPictureType == PictureTypeEnum.GOOD_VIDEO) {
                Log.i("devuser2", "视频上传耗时：" + (System.currentTimeMillis() - activity.startUploadTime) / 1000 + "s")
                activity.mVideo = Picture(type = PictureTypeEnum.GOOD_VIDEO.method, url = list[0].downloadUrl)
                //删除本地文件
                activity.localMediaList?.forEach {
                    val compressPath = it.compressPath
                    if (compressPath != null) {
                        File(compressPath).delete()
                        Log.i("devuser2", "视频删除成功，" + compressPath)
                    }
                }
                activity.bindVideoView()
            }

            // The reset runs after both outcomes, so a restarted collector does not redeliver this
            // result.
            flow.resetReplayCache()
            return
        }

        val list = value
        activity.hideLoading()
        if (list.isEmpty()) {
            showShortToast("上传失败")
            return
        }
        if (activity.mPictureType == PictureTypeEnum.GOOD_VIDEO) {
            Log.i("devuser2", "视频上传耗时：" + (System.currentTimeMillis() - activity.startUploadTime) / 1000 + "s")
            activity.mVideo = Picture(type = PictureTypeEnum.GOOD_VIDEO.method, url = list[0].downloadUrl)
            //删除本地文件
            activity.localMediaList?.forEach {
                val compressPath = it.compressPath
                if (compressPath != null) {
                    File(compressPath).delete()
                    Log.i("devuser2", "视频删除成功，" + compressPath)
                }
            }
            activity.bindVideoView()
        }
    }
}
