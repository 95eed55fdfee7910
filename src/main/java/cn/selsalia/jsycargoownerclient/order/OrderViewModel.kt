/*
 * A view model for the order screens that exposes one LiveData field of ApiResult for each order
 * operation: listing, detail, id generation, price and insurance calculation, cargo editing,
 * creation, line search, addresses, nodes, trajectory, cancellation, payment link, signing and the
 * fence check. Most public methods follow the same path: call showLoading, launch on
 * viewModelScope, wrap a call object built with this view model in data2Flow, then collect with a
 * matching collector that also receives the view model. The call and collector objects read
 * apiService and the LiveData fields through that shared reference, and the view model holds no
 * other shared state. getOrderList combines two requests, and searchCompanyLines runs its loader
 * directly in the launched scope without data2Flow.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.bean.BatchDetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.CreateOrderBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressResult
import cn.selsalia.jsycargoownerclient.order.bean.EditCargoSpecBody
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderTrajectoryResult
import cn.selsalia.jsycargoownerclient.order.bean.PriceCalculationBody
import cn.selsalia.jsycargoownerclient.order.sign.TransportAddress
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Lazy, so the provider runs only on the first read and that single instance is then reused.
     * It is internal rather than private so the call objects, which get only a reference to this
     * view model, can reach it.
     */
    internal val apiService: ApiService by lazy { OrderViewModelApiServiceProvider() }

    /**
     * Filled together with waitPayOrderCount by getOrderList, which combines both requests.
     */
    val orderListResponse = MutableLiveData<ApiResult<OrderResponse>>()

    val waitPayOrderCount = MutableLiveData<ApiResult<Int>>()

    // 订单详情
    val orderInfo = MutableLiveData<ApiResult<OrderInfo>>()

    //生成 orderid
    val orderIdResult = MutableLiveData<ApiResult<String>>()

    // 计算价格
    val insurancePriceCalculationResult = MutableLiveData<ApiResult<Double>>()
    /**
     * Goes with calculationOrderPrice, while insurancePriceCalculationResult above goes with
     * calculationInsurancePrice.
     */
    val priceCalculationResult = MutableLiveData<ApiResult<OrderPriceCalculationResult>>()

    // 编辑货物信息
    val editCargoSpecResult = MutableLiveData<ApiResult<Boolean>>()

    // 创建订单
    val createOrderResult = MutableLiveData<ApiResult<Boolean>>()

    // 搜索线路
    var searchLinesResult = MutableLiveData<ApiResult<List<CompanySpecialLineInfo>>>()

    // 获取详细地址
    val detailAddressResult = MutableLiveData<ApiResult<List<DetailAddress>>>()

    // 批量获取详细地址
    val batchDetailAddressResult = MutableLiveData<ApiResult<List<DetailAddressResult>>>()

    // 获取订单节点
    val orderNodeList = MutableLiveData<ApiResult<List<OrderNode>>>()

    // 获取订单轨迹
    val orderTrajectoryResult = MutableLiveData<ApiResult<OrderTrajectoryResult>>()

    // 取消订单
    val cancelOrder = MutableLiveData<ApiResult<Boolean>>()

    //付款链接
    val transferPayUrl = MutableLiveData<ApiResult<String>>()

    /** 订单 签约 */
    val orderSign = MutableLiveData<ApiResult<Boolean>>()

    /**
     * This is a custom getter with no backing field, so declaring it before _isInFence is safe: it
     * reads the field at access time, after the constructor has finished. Every read returns that
     * same instance.
     */
    val isInFence get() = _isInFence
    private val _isInFence = MutableLiveData<ApiResult<Boolean>>()


    /** 生成 orderId  */
    fun getOrderID() {
        // Loading starts before the coroutine launches, so the indicator is showing before the
        // request goes out.
        showLoading()
        viewModelScope.launch {
            // The collector gets the view model as well, so it can write the id or error into
            // orderIdResult.
            data2Flow { OrderIdFetcher(this@OrderViewModel)() }.collect(OrderIdCollector(this@OrderViewModel))
        }
    }

    // 计算保险价格
    fun calculationInsurancePrice(values: Int) {
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderViewModelInsurancePriceCall(this@OrderViewModel, values)() }.collect(OrderViewModelInsurancePriceCollector(this@OrderViewModel))
        }
    }

    /**
     * 计算价格
     */
    fun calculationOrderPrice(body: PriceCalculationBody) {
        // Logs the request body as JSON at error level under the tag orderlog. Unlike most methods
        // here, this one does not call showLoading.
        Log.e("orderlog",GsonUtils.toJson(body))
        viewModelScope.launch {
            data2Flow { OrderViewModelOrderPriceCall(this@OrderViewModel, body)() }.collect(OrderViewModelOrderPriceCollector(this@OrderViewModel))

        }
    }

    /**
     * 编辑货物信息
     */
    fun editCargoSpec(id: String, body: EditCargoSpecBody) {

        // Serialises the whole body on every call, before loading starts.
        Log.e("orderlog",GsonUtils.toJson(body))

        showLoading()

        viewModelScope.launch {
            data2Flow { OrderViewModelEditCargoSpecCall(this@OrderViewModel, id, body)() }.collect(OrderViewModelEditCargoSpecCollector(this@OrderViewModel))
        }
    }

    /**
     * 创建订单
     */
    fun createOrder(id: String, body: CreateOrderBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderViewModelCreateOrderCall(this@OrderViewModel, id, body)() }.collect(OrderViewModelCreateOrderCollector(this@OrderViewModel))

        }
    }

    /**
     * 搜索线路
     */
    fun searchCompanyLines(body: SearchCompanyLineRequestBody) {
        showLoading()
        // The loader is invoked with the launched CoroutineScope itself, not wrapped in data2Flow
        // and collected here, so how it emits and stores results is up to the loader.
        viewModelScope.launch { SearchCompanyLinesLoader(this@OrderViewModel, body)(this) }
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(
        curPage: Int,
        pageSize: Int,
        queryType: Int?,
        subState: Int?,
        states: List<Int>?,
        searchContent: String,
    ) {
        showLoading()
        viewModelScope.launch {
            // combine calls OrderListCombiner only after both flows have emitted at least once,
            // and again with the latest pair whenever either emits. For example, if the count
            // arrives first, nothing reaches the combiner until the list arrives.
            combine(
                data2Flow { WaitPayOrderCountFetcher(this@OrderViewModel)() },
                data2Flow {
                    // A null states becomes an empty list, so the fetcher always gets a non-null
                    // list. The other filters are passed through unchanged, and queryType and
                    // subState may still be null.
                    OrderListFetcher(this@OrderViewModel, curPage, pageSize, queryType, subState, states ?: emptyList(), searchContent)()
                }, OrderListCombiner(this@OrderViewModel)::invoke).collect()
        }
    }

    /**
     *获取订单详情
     */
    fun getOrderDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderDetailFetcher(this@OrderViewModel, id)() }.collect(OrderDetailCollector(this@OrderViewModel))
        }
    }

    /**
     * 获取详细地址
     */
    fun getDetailedAddress(body: DetailAddressRequestBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { DetailAddressFetcher(this@OrderViewModel, body)() }.collect(DetailAddressCollector(this@OrderViewModel))
        }
    }

    /**
     * 批量获取详细地址
     */
    fun getBatchDetailedAddress(body: BatchDetailAddressRequestBody) {
        showLoading()
        viewModelScope.launch {
            // The call object's name differs from its collector's name, but both follow the same
            // pattern of taking the view model and the request body.
            data2Flow { OrderViewModelBatchDetailAddressCall(this@OrderViewModel, body)() }.collect(BatchDetailAddressCollector(this@OrderViewModel))
        }
    }

    /**
     * 获取订单节点
     */
    fun getOrderNodes(ordersId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderNodesFetcher(this@OrderViewModel, ordersId)() }.collect(OrderNodesCollector(this@OrderViewModel))
        }
    }

    /**
     * 获取订单轨迹
     */
    fun getOrderTrajectory(ordersId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { GetOrderTrajectoryCall(this@OrderViewModel, ordersId)() }.collect(OrderTrajectoryCollector(this@OrderViewModel))
        }
    }

    // 取消订单
    fun cancelOrder(ordersId: String, reason: String) {
        // The method name matches the cancelOrder field. Kotlin tells them apart because one is a
        // property and the other a function.
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderViewModelCancelOrderCall(this@OrderViewModel, ordersId, reason)() }.collect(OrderViewModelCancelOrderCollector(this@OrderViewModel))
        }
    }

    // 获取付款连接
    fun getTransferPayUrl(orderNumber: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { TransferPayUrlCall(this@OrderViewModel, orderNumber)() }.collect(TransferPayUrlCollector(this@OrderViewModel))
        }
    }

    //订单签约
    fun orderSign(ordersId: String, transportAddress: TransportAddress) {
        // No showLoading here, so signing runs without the loading indicator that most other
        // requests show.
        viewModelScope.launch {
            data2Flow { OrderSignCall(this@OrderViewModel, ordersId, transportAddress)() }.collect(OrderSignCollector(this@OrderViewModel))
        }
    }

    /**
     * Sends the order id with a longitude and latitude pair to the distance call. Of the fields
     * shown, isInFence is the only one without a matching method, so the collector is where a
     * result could reach it.
     */
    fun calDistance(orderId: String, lon: Double, lat: Double) {
        showLoading()
        viewModelScope.launch {
            data2Flow { OrderViewModelCalDistanceCall(this@OrderViewModel, orderId, lon, lat)() }.collect(OrderViewModelCalDistanceCollector(this@OrderViewModel))
        }
    }


}
