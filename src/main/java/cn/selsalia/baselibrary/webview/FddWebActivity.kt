package cn.selsalia.baselibrary.webview

/**
 * 法大大认证/签署网页。extras: key_url 网页地址，title_name 标题
 */
class FddWebActivity : CommonWebViewActivity() {

    override val urlKey = "key_url"
}
