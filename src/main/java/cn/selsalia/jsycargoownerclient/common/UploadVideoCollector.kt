/*
 * Flow collector that hands each upload result to handleResult, whose block appends the response
 * to the list given at construction and logs its download URL.
 */
package cn.selsalia.jsycargoownerclient.common

import android.util.Log

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse

import kotlinx.coroutines.flow.FlowCollector

internal class UploadVideoCollector(
    private val responseList: MutableList<UploadResponse>
) : FlowCollector<ApiResult<UploadResponse>> {

    /**
     * The list is changed in place, so whoever holds it sees responses in arrival order.
     */
    override suspend fun emit(value: ApiResult<UploadResponse>) {
        value.handleResult {
            responseList.add(it)
            Log.i("wxm", "uploadVideoFile: collect ${it.downloadUrl}")
        }
    }
}
