/*
 * Describes one enterprise search result; every field but adminUserName is mutable and has a
 * default, so only adminUserName must be given at construction.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

import java.io.Serializable

data class SearchEnterpriseResponse(
    var applyFlag: Boolean = false,
    var applyId: String? = null,
    var authStatus: Int? = null,
    var employeesCount: Int? = null,
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,
    var logo: String? = null,
    val adminUserName: String
) : Serializable
