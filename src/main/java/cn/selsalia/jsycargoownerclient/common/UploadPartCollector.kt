/*
 * Uploads each collected element as a multipart part through RemoteDataSource and forwards exactly
 * one result per element downstream.
 */
package cn.selsalia.jsycargoownerclient.common

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last
import okhttp3.MultipartBody

@Suppress("UNCHECKED_CAST")
class UploadPartCollector<T : Any>(
    private val collector: FlowCollector<ApiResult<UploadResponse>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a part fails the cast; last() waits for the upload flow to finish
        // and throws if it emits nothing.
        RemoteDataSource.upload(value as MultipartBody.Part, true)
            .last().let { collector.emit(it) }
    }

}
