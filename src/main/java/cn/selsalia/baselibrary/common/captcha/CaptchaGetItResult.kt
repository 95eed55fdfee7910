package cn.selsalia.baselibrary.common.captcha

/** A captcha (images and token), or the check's result. */
data class CaptchaGetItResult(
    val repCode: String? = null,
    val repMsg: String? = null,
    val originalImageBase64: String? = null,
    val jigsawImageBase64: String? = null,
    val token: String? = null,
    val secretKey: String? = null,
    val result: Boolean = false
)
