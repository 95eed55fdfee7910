/*
 * Base API URLs per environment; API_HOST, which defaults to production, holds the one in use.
 */
package cn.selsalia.jsycargoownerclient.net

object HostConfig {

    const val PROD_API_HOST = "https://api-prod.example/app-api/"
    
    const val TEST_API_HOST = "http://192.168.1.103:9090/app-api/"

    // 开发环境
    const val DEV_API_HOST = "http://192.168.5.55:8383/"

    const val STAGE_API_HOST = "http://192.168.1.103:9090/app-api/"

    @JvmField
    var API_HOST = PROD_API_HOST

}
