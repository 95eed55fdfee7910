/*
 * Takes each company-line search result from a flow, calls hideLoading on the view model, and then
 * publishes the result in searchLinesResult for observers.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 搜索公司线路信息 collector
 */
class SearchCompanyLinesCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<List<CompanySpecialLineInfo>>> {

    override suspend fun emit(result: ApiResult<List<CompanySpecialLineInfo>>) {
        viewModel.hideLoading()
        viewModel.searchLinesResult.value = result
    }

}
