/*
 * Handles a successful enterprise-creation response the same way as the first callback: opens the
 * returned authorization URL in the in-app web page via mLauncher.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.content.Intent

import cn.selsalia.baselibrary.webview.FddWebActivity
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse

/**
 * 创建企业成功回调
 */
internal class CreateEnterpriseSecondCallback(
    private val activity: EnterpriseAuthActivity
) : (CreateEnterpriseResponse) -> Unit {
    override fun invoke(it: CreateEnterpriseResponse) {
        val intent = Intent(activity, FddWebActivity::class.java)
        // key_url and title_name are the extras the web activity is given; the title is fixed to
        // 企业认证.
        intent.putExtra("key_url", it.authUrl)
        intent.putExtra("title_name", "企业认证")
        activity.mLauncher.launch(intent)
    }
}
