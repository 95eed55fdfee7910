/*
 * Uploads image parts one at a time in list order. Each part's final upload result is passed to
 * handleResult, whose block appends the response to the caller's list. Completion is handed to
 * uploadImageFileCompletion with the same model and list.
 */
package cn.selsalia.jsycargoownerclient.common

import android.util.Log

import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import okhttp3.MultipartBody

internal suspend fun uploadImageFileParts(
    partList: MutableList<MultipartBody.Part>,
    isAddWatermark: Boolean,
    model: CommonViewModel,
    responseList: MutableList<UploadResponse>
) {
    partList.asFlow()
        .map {
            // last() suspends until that part's upload flow finishes, so the next part starts only
            // afterwards. It throws if the flow emits nothing.
            RemoteDataSource.upload(it, isImage = true, isAddWatermark).last()
        }.onCompletion(uploadImageFileCompletion(model, responseList))
        .collect {
            it.handleResult {
                responseList.add(it)
                Log.i("wxm", "uploadImageFile: collect ${it.downloadUrl}")
            }
        }
}
