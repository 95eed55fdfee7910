package cn.selsalia.baselibrary.common.captcha

/** The user's answer to a captcha: the slid point, for the captcha's token. */
data class CaptchaCheckOt(val captchaType: String = "blockPuzzle", val pointJson: String? = null, val token: String? = null)
