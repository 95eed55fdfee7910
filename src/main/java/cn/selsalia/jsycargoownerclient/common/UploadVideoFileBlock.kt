/*
 * Uploads the parts in list order, handing each result to UploadVideoCollector, which shares
 * responseList with the completion handler. uploadVideoCompletion also runs on failure or an empty
 * list, and gets the cause or null.
 */
package cn.selsalia.jsycargoownerclient.common

import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MultipartBody

internal class UploadVideoFileBlock(
    private val partList: List<MultipartBody.Part>,
    private val viewModel: CommonViewModel,
    private val responseList: MutableList<UploadResponse>,
) {

    suspend fun invokeSuspend() {
        partList.asFlow()
            .let { UploadPartFlow(it) }
            .onCompletion { uploadVideoCompletion(viewModel, responseList, this, it) }
            .collect(UploadVideoCollector(responseList))
    }

}
