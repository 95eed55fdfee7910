package cn.selsalia.baselibrary.net

/**
 * The body of every response: code 0 is success, otherwise msg tells why.
 */
data class BaseResponse<T>(val code: Int = -1, val data: T? = null, val msg: String? = null)

data class PageResult2<T>(val total: Int = 0, val list: List<T>? = null, val rows: List<T>? = null)
