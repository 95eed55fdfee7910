package cn.selsalia.baselibrary.net

import cn.selsalia.baselibrary.utils.showShortToast

/**
 * Success hands over the data; Error and Failure hand their message to onFailure (a toast by default).
 */
fun <T> ApiResult<T>.handleResult(onFailure: (String) -> Unit = ::showShortToast, success: (T) -> Unit) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> onFailure(errorMsg)
        is ApiResult.Failure -> onFailure(exception.message ?: "网络异常，请稍后重试")
    }
}

/**
 * As handleResult, for data that may be null.
 */
fun <T> ApiResult<T>.handleNullableResult(onFailure: (String) -> Unit = ::showShortToast, success: (T?) -> Unit = {}) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> onFailure(errorMsg)
        is ApiResult.Failure -> onFailure(exception.message ?: "网络异常，请稍后重试")
    }
}
