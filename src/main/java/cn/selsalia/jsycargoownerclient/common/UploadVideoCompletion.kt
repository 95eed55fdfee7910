/*
 * Completion step for a video upload: it publishes the collected response list through the model
 * only when no failure cause is given.
 */
package cn.selsalia.jsycargoownerclient.common

import android.util.Log

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun uploadVideoCompletion(
    model: CommonViewModel,
    responseList: MutableList<UploadResponse>,
    collector: FlowCollector<ApiResult<UploadResponse>>,
    cause: Throwable?
) {
    // A non-null cause only logs and returns, so a partly filled list is never emitted.
    if (cause != null) {
        Log.i("wxm", "uploadVideoFile onCompletion")
        return
    }
    model.uploadVideoListResponse.emit(responseList)
}
