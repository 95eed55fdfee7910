/*
 * Adapts a flow of multipart parts into a flow of upload results, with one upload at a time
 * because each emit suspends until its upload finishes, so results keep the order of the parts.
 */
package cn.selsalia.jsycargoownerclient.common

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

class UploadPartFlow(
    private val flow: Flow<MultipartBody.Part>
) : Flow<ApiResult<UploadResponse>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<UploadResponse>>) {
        flow.collect(UploadPartCollector(collector))
    }

}
