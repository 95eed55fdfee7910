/*
 * Rebuilds the goods picture grid when an upload batch arrives on the shared flow. URLs the
 * adapter already holds come first and new download URLs follow. An empty placeholder Picture is
 * added while there are fewer than nine images, and the URL list and counter label on the activity
 * are updated.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PictureListCollector(
    private val flow: MutableSharedFlow<List<UploadResponse>>,
    private val scope: CoroutineScope,
    private val activity: GoodSpecsActivity,
) : FlowCollector<List<UploadResponse>> {

    override suspend fun emit(value: List<UploadResponse>) {

        // When the replay cache holds an item, its newest entry is merged instead of value, and
        // the cache is cleared afterwards. A collector restarted later therefore does not apply
        // the batch again. The merge itself matches the branch below.
        if (flow.replayCache.isNotEmpty()) {
            val list = flow.replayCache.last()
            activity.hideLoading()
            var tempUrlList = arrayListOf<String>()
            for (picture in activity.mPictureAdapter.data) {
                // Entries with an empty url, such as the trailing placeholder, are skipped so the
                // add slot is never counted as a picture.
                if (picture.url.isNotEmpty()) {
                    tempUrlList.add(picture.url)
                }
            }
            for (result in list) {
                tempUrlList.add(result.downloadUrl)
            }
            activity.imgUrlList = tempUrlList
            activity.mPicList.clear()
            for (url in tempUrlList) {
                activity.mPicList.add(
                    Picture(type = PictureTypeEnum.GOOD_PIC.method, url = url)
                )
            }
            // For example, 3 kept plus 6 new gives 9 pictures and no placeholder. 3 kept plus 2
            // new gives 5 pictures plus one add slot.
            if (activity.mPicList.size < 9) {
                activity.mPicList.add(
                    Picture()
                )
            }
            activity.mPictureAdapter.setList(activity.mPicList)
            activity.binding.tvPictureNum.text = "（${activity.imgUrlList.size}/9）"
            flow.resetReplayCache()
            return
        }

        val list = value
        activity.hideLoading()
        var tempUrlList = arrayListOf<String>()
        for (picture in activity.mPictureAdapter.data) {
            if (picture.url.isNotEmpty()) {
                tempUrlList.add(picture.url)
            }
        }
        for (result in list) {
            tempUrlList.add(result.downloadUrl)
        }
        activity.imgUrlList = tempUrlList
        activity.mPicList.clear()
        for (url in tempUrlList) {
            activity.mPicList.add(
                Picture(type = PictureTypeEnum.GOOD_PIC.method, url = url)
            )
        }
        if (activity.mPicList.size < 9) {
            activity.mPicList.add(
                Picture()
            )
        }
        activity.mPictureAdapter.setList(activity.mPicList)
        activity.binding.tvPictureNum.text = "（${activity.imgUrlList.size}/9）"

    }
}
