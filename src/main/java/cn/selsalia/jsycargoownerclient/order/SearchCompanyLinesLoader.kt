/*
 * Runs one company-line search from start to finish: it builds the call, turns it into a flow
 * through data2Flow, and collects that flow with the matching collector, which updates the view
 * model.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.CoroutineScope

/**
 * 请求公司线路信息，并把结果交给 collector
 */
class SearchCompanyLinesLoader(
    private val viewModel: OrderViewModel,
    private val body: SearchCompanyLineRequestBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = data2Flow { SearchCompanyLinesCall(viewModel, body).invoke() }
        // collect suspends the invoking coroutine until the flow completes.
        flow.collect(SearchCompanyLinesCollector(viewModel))
    }

}
