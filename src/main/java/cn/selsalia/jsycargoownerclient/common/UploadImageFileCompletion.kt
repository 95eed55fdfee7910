package cn.selsalia.jsycargoownerclient.common

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onCompletion step of uploadImageFileParts: once every part is uploaded, the list goes to
 * uploadImageListResponse; on failure or cancellation nothing is emitted.
 */
internal fun uploadImageFileCompletion(
    model: CommonViewModel,
    responseList: MutableList<UploadResponse>
): suspend FlowCollector<ApiResult<UploadResponse>>.(Throwable?) -> Unit = { cause ->
    if (cause == null) model.uploadImageListResponse.emit(responseList)
}
