package cn.selsalia.baselibrary.common.captcha

/** Asks for a slider captcha. */
data class CaptchaGetOt(val captchaType: String = "blockPuzzle", val clientUid: String? = null, val ts: Long? = null)
