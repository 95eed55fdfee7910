package cn.selsalia.baselibrary.net

import cn.selsalia.baselibrary.utils.showShortToast

/**
 * Success hands over the data; Error and Failure hand their message to error (a toast by default).
 */
fun <T> ApiResult<T>.handleResult(error: (String) -> Unit = ::showShortToast, success: (T) -> Unit) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> error(errorMsg)
        is ApiResult.Failure -> error(exception.message ?: "网络异常，请稍后重试")
    }
}

/**
 * As handleResult, for data that may be null.
 */
fun <T> ApiResult<T>.handleNullableResult(error: (String) -> Unit = ::showShortToast, success: (T?) -> Unit = {}) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> error(errorMsg)
        is ApiResult.Failure -> error(exception.message ?: "网络异常，请稍后重试")
    }
}
