package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs block when the flow is collected: code 0 gives Success with the data, another code Error
 * with the message, and an exception Failure.
 */
@Suppress("UNCHECKED_CAST")
fun <T> data2Flow(block: suspend () -> BaseResponse<T>): Flow<ApiResult<T>> = flow {
    val response = block()
    emit(if (response.code == 0) ApiResult.Success(response.data as T) else ApiResult.Error(response.msg ?: ""))
}.catch { emit(ApiResult.Failure(it)) }.flowOn(Dispatchers.IO)
