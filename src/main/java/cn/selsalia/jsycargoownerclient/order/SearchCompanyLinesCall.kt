/*
 * Packs a company-line search into a suspend function object; its request body is fixed at
 * construction, so every invocation sends the same search to the view model's apiService.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody

/**
 * 查询公司线路信息 接口请求
 */
class SearchCompanyLinesCall(
    private val viewModel: OrderViewModel,
    private val body: SearchCompanyLineRequestBody
) : suspend () -> BaseResponse<List<CompanySpecialLineInfo>> {
    override suspend fun invoke() = viewModel.apiService.searchCompanyLinesOrder(body)


}
