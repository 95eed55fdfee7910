/*
 * Page addresses are computed by getters on every access, so they always use the current H5_ROOT;
 * NOTICE_DETAIL and BANNER_DETAIL keep a %s placeholder that the caller fills with an id.
 */
package cn.selsalia.jsycargoownerclient.net

object H5Api {


    val PROD_H5_ROOT = "https://h5-prod.example:8085/"
    /**
     * Mutable so the root can be switched, e.g. to DEV_H5_ROOT; a root must end in a slash because
     * TRANSFER_PAGE appends its path directly.
     */
    var H5_ROOT = PROD_H5_ROOT

    // 开发地址
    var DEV_H5_ROOT = "http://h5-dev.example:9091/"

    /**
     * 用户服务协议
     */
    val USER_AGREEMENT: String
        get() = "${H5_ROOT}?name=用户服务协议"

    /***
     * 隐私协议
     */
    val PRIVACY_AGREEMENT: String
        get() = "${H5_ROOT}?name=佳世运个人信息保护政策（货主版）"

    /***
     * 隐私协议（第三方共享个人信息清单）
     */
    val PRIVACY_THIRD_PLATFORM: String
        get() = "${H5_ROOT}?name=佳世运与第三方共享个人信息清单（货主版）"

    /**
     * 内嵌 app应用隐私权限
     */
    val PRIVACY_APP: String
        get() = "${H5_ROOT}?name=佳世运收集个人信息清单（货主版）"

    /**
     * 公告详情
     */
    val NOTICE_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=3"

    /**
     * banner广告位详情
     */
    val BANNER_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=4"

    /**
     * 交易规则
     */
    val TRADE_RULES: String
        get() = "${H5_ROOT}?name=交易规则"

    /**
     * 查看违禁品规则
     */
    val CONTRABAND: String
        get() = "${H5_ROOT}?name=违禁品"

    /**
     * app 中转页
     */
    val TRANSFER_PAGE: String
        get() = "${H5_ROOT}appTransferPage"
}
