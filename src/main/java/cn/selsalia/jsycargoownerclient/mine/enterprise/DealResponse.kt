package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.baselibrary.net.ApiResult

/** The data of a successful result. */
val <T> ApiResult.Success<T>.value: T get() = data

/**
 * Hands a result to the screen: successAction with the Success, failureAction with the message of an
 * Error or Failure; requestEndAction after either. loadingAction runs first.
 */
fun <T> dealResponse(
    result: ApiResult<T>,
    loadingAction: () -> Unit = {},
    successAction: (ApiResult.Success<T>) -> Unit,
    requestEndAction: () -> Unit = {},
    failureAction: (String) -> Unit
) {
    loadingAction()
    when (result) {
        is ApiResult.Success -> successAction(result)
        is ApiResult.Error -> failureAction(result.errorMsg)
        is ApiResult.Failure -> failureAction(result.exception.message ?: "网络异常")
    }
    requestEndAction()
}
