/*
 * Supplies the order screens' ApiService: each invoke asks Injection for a Retrofit manager bound
 * to HostConfig.API_HOST and builds the service from it.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig

object OrderViewModelApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }
}
