/*
 * Keeps the selected runtime environment as an index plus display name, and setEnvironment
 * rewrites the shared HostConfig.API_HOST and H5Api.H5_ROOT so later requests and web pages use
 * that environment. Until setEnvironment is called, the stored index and name stay at production.
 */
package cn.selsalia.jsycargoownerclient.help

import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig

/**
 * @description 切换运行环境，同时更新接口地址与 H5 根地址
 */

object EnvHelper {

    private const val DEV: Int = 0

    private const val TEST: Int = 1

    private const val STAGE: Int = 2

    private const val PROD: Int = 3

    private const val DEV_NAME: String = "开发环境"

    private const val TEST_NAME: String = "测试环境"

    private const val STAGE_NAME: String = "预生产环境"

    private const val PROD_NAME: String = "生产环境"

    /**
     * Indexed by the environment constants, so 0 to 3 map to names in DEV, TEST, STAGE, PROD
     * order; any other value throws ArrayIndexOutOfBoundsException before either host is changed.
     */
    private val ENV_NAMES: Array<String> = arrayOf(DEV_NAME, TEST_NAME, STAGE_NAME, PROD_NAME)

    private var currentEnvironment: Int = PROD

    private var currentEnvironmentName: String = PROD_NAME

    fun setEnvironment(environment: Int) {
        currentEnvironment = environment
        currentEnvironmentName = ENV_NAMES[environment]
        // Only PROD switches H5 to PROD_H5_ROOT; the other three branches all use DEV_H5_ROOT.
        when (environment) {
            DEV -> {
                HostConfig.API_HOST = "http://192.168.5.55:8383/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            TEST -> {
                HostConfig.API_HOST = "http://192.168.1.103:9090/jiashiyun-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            STAGE -> {
                HostConfig.API_HOST = "http://192.168.1.103:9090/jiashiyun-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            PROD -> {
                HostConfig.API_HOST = "https://api.cargo-service.example/cargo-api/"
                H5Api.H5_ROOT = H5Api.PROD_H5_ROOT
            }
        }
    }
}
