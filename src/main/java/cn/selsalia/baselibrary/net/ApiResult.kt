package cn.selsalia.baselibrary.net

/**
 * The outcome of a request: Success with the data, Error with the server's message, Failure with
 * the exception that stopped the call.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val errorMsg: String) : ApiResult<Nothing>() {
        val error: String get() = errorMsg
    }
    data class Failure(val exception: Throwable) : ApiResult<Nothing>()
}
