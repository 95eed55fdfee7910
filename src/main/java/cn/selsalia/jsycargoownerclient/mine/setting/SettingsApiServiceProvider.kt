/*
 * Supplies an ApiService by asking Injection for the Retrofit manager bound to HostConfig.API_HOST
 * and obtaining the ApiService implementation from it on each call.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig

object SettingsApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }
}
