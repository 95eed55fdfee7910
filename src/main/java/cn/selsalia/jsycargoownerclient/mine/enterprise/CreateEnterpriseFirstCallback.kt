/*
 * Handles a successful enterprise-creation response by opening the in-app web page at the returned
 * authorization URL, titled 企业认证, through the activity's mLauncher.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent

import cn.selsalia.baselibrary.webview.FddWebActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse

/**
 * 创建企业成功回调
 */
internal class CreateEnterpriseFirstCallback(
    private val activity: EnterpriseAuthActivity
) : (CreateEnterpriseResponse) -> Unit {
    override fun invoke(it: CreateEnterpriseResponse) {
        val intent = Intent(activity, FddWebActivity::class.java)
        // The URL is passed unchanged under key_url, with the page title under title_name.
        intent.putExtra("key_url", it.authUrl)
        intent.putExtra("title_name", "企业认证")
        activity.mLauncher.launch(intent)
    }
}
