/*
 * Opens an authorization URL obtained separately in the in-app web page, titled 企业认证, through the
 * activity's mLauncher, just as the create-enterprise callbacks do.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent

import cn.selsalia.baselibrary.webview.FddWebActivity

/**
 * 法大大认证 URL 获取回调
 */
internal class FddAuthLaunchCallback(
    private val activity: EnterpriseAuthActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(activity, FddWebActivity::class.java)
        intent.putExtra("key_url", url)
        intent.putExtra("title_name", "企业认证")
        activity.mLauncher.launch(intent)
    }
}
