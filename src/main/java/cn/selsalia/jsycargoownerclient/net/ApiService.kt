/*
 * Declares the Retrofit contract for the app's backend calls. Each suspend method binds one HTTP
 * verb and relative path to a Kotlin call whose result comes wrapped in BaseResponse. An
 * implementation comes from a Retrofit instance built elsewhere, and that instance's base URL,
 * converter and client decide how paths resolve and how bodies and results are encoded. The
 * methods cover accounts and login, lines and carriers, orders and payment, invoices, enterprise
 * membership, messages, abnormal orders and claim settlement. Nothing here holds state, so each
 * call is an independent request; ids returned by some calls are passed into the paths or queries
 * of others.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.PageResult2
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.database.RegionBean
import cn.selsalia.jsycargoownerclient.index.bean.CorrectProReqBody
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineListInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierIndexInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierLineResponse
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierQueryBody
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierResponse
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierRouteBody
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkDetailInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkQueryBody
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkResponse
import cn.selsalia.jsycargoownerclient.index.query.bean.PrivateMobileBody
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyBody
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceRecordResponse
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import cn.selsalia.jsycargoownerclient.login.bean.LoginBody
import cn.selsalia.jsycargoownerclient.login.bean.LoginResponse
import cn.selsalia.jsycargoownerclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.PwdLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.address.SendAddressInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.bean.UpdateUserInfoRequestBody
import cn.selsalia.jsycargoownerclient.mine.data.OrderData
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.BusinessLicenseInfo
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.MineEnterpriseBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.RemoveStaffBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.invite.PlatformUserInfo
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageInfo
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageRequestBody
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageResponse
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.ResetPasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.contract.bean.Contract
import cn.selsalia.jsycargoownerclient.order.bean.BatchDetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.CreateOrderBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressResult
import cn.selsalia.jsycargoownerclient.order.bean.EditCargoSpecBody
import cn.selsalia.jsycargoownerclient.order.bean.EvaluateListResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderTrajectoryResult
import cn.selsalia.jsycargoownerclient.order.bean.PriceCalculationBody
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateBody
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateInfo
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalResponse
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.ApplySettlementOfClaimBody
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.SettlementOfClaim
import cn.selsalia.jsycargoownerclient.order.sign.TransportAddress
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBalanceResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBillResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlowResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountInfoResult
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import cn.selsalia.jsycargoownerclient.pay.bean.BindBankCardRequestBody
import cn.selsalia.jsycargoownerclient.pay.bean.CashOutRequestBody
import cn.selsalia.jsycargoownerclient.pay.bean.OrderPayInfo
import cn.selsalia.jsycargoownerclient.pay.bean.PayOrderBody
import cn.selsalia.jsycargoownerclient.pay.bean.PayResult
import cn.selsalia.jsycargoownerclient.pay.bean.PaymentStatistics
import cn.selsalia.jsycargoownerclient.pay.bean.PaymentStatisticsBody
import cn.selsalia.jsycargoownerclient.pay.bean.WXPayOrderBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit backs this interface with a proxy. Because every method is suspend, a call suspends
 * until the response is parsed. A non-2xx status or a network failure is thrown as an exception
 * rather than returned as a BaseResponse, so each caller needs its own try/catch or equivalent.
 */
interface ApiService {
    /**
     * 账号相关
     */
    @POST("jiashiyun-system/admin-api/system/auth/send-sms-code")
    suspend fun getSmsCode(@Body body: SmsCodeRequestBody): BaseResponse<Boolean>

    /**
     * Paths here have no leading slash, so Retrofit appends them to the base URL's own path
     * instead of replacing it. Adding a leading slash would drop any path segment already in the
     * base URL. This call fetches a captcha challenge described by CaptchaGetOt.
     */
    @POST("jiashiyun-system/admin-api/system/captcha/get")
    suspend fun getAsync(@Body body: CaptchaGetOt): BaseResponse<CaptchaGetItResult>

    /**
     * Submits a captcha answer and returns the same CaptchaGetItResult type as getAsync, so
     * callers must read its fields to tell a pass from a fail.
     */
    @POST("jiashiyun-system/admin-api/system/captcha/check")
    suspend fun checkAsync(@Body body: CaptchaCheckOt): BaseResponse<CaptchaGetItResult>

    /**
     * One of three login routes (SMS code, one-key mobile, password). All three return
     * LoginResponse, so callers can handle the result of any route the same way.
     */
    @POST("jiashiyun-system/admin-api/system/auth/sms-login")
    suspend fun login(@Body body: LoginBody): BaseResponse<LoginResponse>

    /**
     * Same result type as login, reached through the mobile-login path with a OneKeyLoginBody.
     */
    @POST("jiashiyun-system/admin-api/system/auth/mobile-login")
    suspend fun oneKeylogin(@Body body: OneKeyLoginBody): BaseResponse<LoginResponse>

    /**
     * Password login through the auth/login path, again returning LoginResponse.
     */
    @POST("jiashiyun-system/admin-api/system/auth/login")
    suspend fun pwdLogin(@Body body: PwdLoginBody): BaseResponse<LoginResponse>

    /**
     * Takes no arguments, so the session being ended is identified only by what the HTTP client
     * attaches to the request; nothing in this interface adds it.
     */
    @POST("jiashiyun-system/admin-api/system/auth/logout")
    suspend fun exitLogin(): BaseResponse<Boolean>

    /**
     * 账号详情
     */
    @GET("jiashiyun-system/admin-api/system/user/profile/get")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    /**
     * Overload of getUserInfo. With no argument it reads the caller's own profile path; with an id
     * it reads user/get?id=. Retrofit resolves each overload by its own method, so both names
     * coexist.
     */
    @GET("jiashiyun-system/admin-api/system/user/get")
    suspend fun getUserInfo(@Query("id") id: String): BaseResponse<UserInfo>

    /**
     * 修改用户信息
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update")
    suspend fun updateUserInfo(@Body body: UpdateUserInfoRequestBody): BaseResponse<Boolean>

    /**
     * 一键签约
     **/
    @GET("jiashiyun-resource/admin-api/resource/identity")
    suspend fun verifyDriver(@Query("idCard") idCard: String): BaseResponse<UserIdentityBean>

    /**
     * Shares its path with verifyDriver and getUserIdentity, but uses POST, so the verb alone
     * separates submitting identity data from reading it.
     */
    @POST("jiashiyun-resource/admin-api/resource/identity")
    suspend fun identity(@Body body: UserIdentityBean): BaseResponse<String>

    /**
     * Returns only a Boolean sign state; signContract below is the call that takes a path value.
     */
    @GET("jiashiyun-resource/admin-api/resource/contract/checkIsSignContract")
    suspend fun checkSignContract(): BaseResponse<Boolean>

    /**
     * The data type is nullable String, so callers must handle a response without a string.
     */
    @GET("jiashiyun-resource/admin-api/resource/contract/consignorSignContract")
    suspend fun signContract(@Query("path") path: String): BaseResponse<String?>

    /**
     * POST with no body; the id fills {id}. Retrofit URL-encodes path values, so a slash in an id
     * is escaped instead of adding a path segment.
     */
    @POST("jiashiyun-resource/admin-api/resource/contract/{id}/url")
    suspend fun getContractUrl(@Path("id") id: String): BaseResponse<String?>

    /**
     * 首页
     */
    @GET("jiashiyun-order/admin-api/data-overview/consignor/ordersData")
    suspend fun getOrdersData(): BaseResponse<OrderData>

    /**
     * A GET on the line resource root with no parameters that yields a Boolean rather than a list.
     */
    @GET("jiashiyun-resource/admin-api/resource/line")
    suspend fun getSearchLineLimit(): BaseResponse<Boolean>

    /**
     * The search criteria travel as a JSON body and results come back as SpecialLineListInfo.
     */
    @POST("jiashiyun-resource/admin-api/resource/line/specialLineQuery")
    suspend fun searchLines(@Body body: SearchLineRequestBody): BaseResponse<SpecialLineListInfo>

    /**
     * The lineId is substituted into the path segment after getLineInfo.
     */
    @GET("jiashiyun-resource/admin-api/resource/line/getLineInfo/{lineId}")
    suspend fun getLineDetailInfo(@Path("lineId") lineId: String): BaseResponse<SpecialLineDetail>

    @GET("jiashiyun-order/admin-api/orders/supply-hall")
    suspend fun getCargoSourceList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("city") city: String? = null
    ): BaseResponse<PageResult2<OrderInfo>>

    /**
     * Returns the whole address book as one list, with no paging parameters.
     */
    @GET("jiashiyun-order/admin-api/address-book")
    suspend fun queryAddressBook(): BaseResponse<List<AddressBookInfo>>

    /**
     * Longitude comes before latitude in the signature, so positional callers must pass lon first.
     * Both are sent as query values next to the order id in the path.
     */
    @GET("jiashiyun-order/admin-api/orders/{orderId}/distance-calculation")
    suspend fun calDistance(
        @Path("orderId") orderId: String,
        @Query("lon") lon: Double,
        @Query("lat") lat: Double
    ): BaseResponse<Boolean>

    /**
     * Both values are sent as query parameters; entrance is passed as a plain integer.
     */
    @GET("jiashiyun-order/admin-api/orders/account/getCheckOutAccountBookBalance")
    suspend fun getOrderPayInfo(
        @Query("orderId") orderId: String,
        @Query("entrance") entrance: Int
    ): BaseResponse<OrderPayInfo>

    /**
     * 订单
     */
    @POST("jiashiyun-order/admin-api/orders/price-calculation")
    suspend fun orderPriceCalculation(@Body body: PriceCalculationBody):
            BaseResponse<OrderPriceCalculationResult>

    /**
     * Returns a bare String id; createOrder takes an id in its path.
     */
    @GET("jiashiyun-order/admin-api/orders/id")
    suspend fun getOrderId(): BaseResponse<String>

    /**
     * cargoValues is an Int, so a fractional cargo value has to be converted by the caller before
     * this call. The insurance price comes back as a Double.
     */
    @GET("jiashiyun-order/admin-api/orders/insurance-calculation")
    suspend fun calculationInsurancePrice(@Query("cargoValues") cargoValues: Int):
            BaseResponse<Double>

    /**
     * The id goes into the URL and the order data into the request body. The same path template
     * also serves getOrderDetail (GET) and editCargoSpec (PUT).
     */
    @POST("jiashiyun-order/admin-api/orders/{id}")
    suspend fun createOrder(
        @Path("id") id: String,
        @Body body: CreateOrderBody,
    ): BaseResponse<Boolean>

    @Multipart
    @POST("jiashiyun-infra/infra/file/upload")
    suspend fun upload(
        @Part body: MultipartBody.Part,
        @Query("isImage") isImage: Boolean,
        @Query("isAddWatermark") isAddWatermark: Boolean = false
    ): BaseResponse<UploadResponse>

    /**
     * Null queryType or status is dropped. statusAggregate is a list, so Retrofit repeats its key
     * per element: listOf(1, 2) gives statusAggregate=1&statusAggregate=2, and an empty list sends
     * nothing. content is non-null, so an empty string still sends content=.
     */
    @GET("jiashiyun-order/admin-api/orders/consignor")
    suspend fun getOrderList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryType") queryType: Int?,
        @Query("status") status: Int?,
        @Query("statusAggregate") statusAggregate: List<Int>,
        @Query("content") content: String
    ): BaseResponse<OrderResponse>

    /**
     * A null status drops the filter, leaving a bare count request; the count comes back as an
     * Int.
     */
    @GET("jiashiyun-order/admin-api/orders/consignor/count")
    suspend fun getWaitPayOrderCount(@Query("status") status: Int?): BaseResponse<Int>

    /**
     * Reads an order by the same path used by createOrder and editCargoSpec; only the verb
     * differs.
     */
    @GET("jiashiyun-order/admin-api/orders/{id}")
    suspend fun getOrderDetail(@Path("id") id: String): BaseResponse<OrderInfo>

    @DELETE("jiashiyun-order/admin-api/orders/{ordersId}/cancel")
    suspend fun cancelOrder(
        @Path("ordersId") ordersId: String,
        @Query("reason") reason: String
    ): BaseResponse<Boolean>

    /**
     * Returns the order's logistics nodes as a list, keyed by the ordersId path value.
     */
    @GET("jiashiyun-order/admin-api/orders/logistics-node/{ordersId}")
    suspend fun getOrderNodes(@Path("ordersId") ordersId: String): BaseResponse<List<OrderNode>>

    //余额支付
    @POST("jiashiyun-order/admin-api/orders/account/accountBookPayFreight")
    suspend fun payOrderByAccount(@Body body: PayOrderBody): BaseResponse<Boolean>

    /**
     * Returns a String for both the WeChat and the transfer routes. refreshPayState and
     * getTransferPayUrl then take an orderNumber.
     */
    @POST("jiashiyun-order/admin-api/orders/account/weChatOrTransferPayFreight")
    suspend fun payOrderByWXOrTransfer(@Body body: WXPayOrderBody): BaseResponse<String>

    /**
     * A POST whose only argument is a query parameter, so the request body is empty.
     */
    @POST("jiashiyun-order/admin-api/orders/account/queryPayStatus")
    suspend fun refreshPayState(@Query("orderNumber") orderNumber: String): BaseResponse<PayResult>

    /**
     * Returns the transfer payment URL as a plain String for the given orderNumber.
     */
    @GET("jiashiyun-order/admin-api/orders/account/getTransferPayUrl")
    suspend fun getTransferPayUrl(@Query("orderNumber") orderNumber: String): BaseResponse<String>

    /**
     * Single lookup returning a list of DetailAddress; the batch variant below returns
     * DetailAddressResult instead.
     */
    @POST("jiashiyun-resource/admin-api/resource/line/getDetailedAddress")
    suspend fun getDetailAddressList(@Body body: DetailAddressRequestBody): BaseResponse<List<DetailAddress>>

    /**
     * Batch form keyed by line ids in the body; its element type differs from the single call, so
     * results are not interchangeable.
     */
    @POST("jiashiyun-resource/admin-api/resource/line/getDetailedAddressByLineIds")
    suspend fun getBatchDetailAddressList(@Body body: BatchDetailAddressRequestBody): BaseResponse<List<DetailAddressResult>>

    /**
     * The PUT on the order path carries only the cargo spec body, while createOrder's POST uses
     * CreateOrderBody.
     */
    @PUT("jiashiyun-order/admin-api/orders/{id}")
    suspend fun editCargoSpec(@Path("id") id: String, @Body body: EditCargoSpecBody): BaseResponse<Boolean>

    /**
     * type picks which balance is read. getAccountInfo, getAccountFlow and getAccountBill also
     * take an Int type.
     */
    @GET("jiashiyun-order/admin-api/orders/account/getAccountBookBalance")
    suspend fun getAccountBalance(@Query("type") type: Int): BaseResponse<AccountBalanceResult>

    /**
     * The withdrawal details go in the request body and the outcome comes back as a Boolean.
     */
    @POST("jiashiyun-order/admin-api/orders/account/withdraw")
    suspend fun cashOut(@Body body: CashOutRequestBody): BaseResponse<Boolean>

    /**
     * 查关联物流
     */
    @POST("jiashiyun-resource/admin-api/park/queryParkPage")
    suspend fun queryPageByParkName(@Body body: ParkQueryBody): BaseResponse<ParkResponse>

    /**
     * Shares CarrierQueryBody and CarrierResponse with myFootprint, so one request body can drive
     * both searches. Parks use their own body and response types.
     */
    @POST("jiashiyun-resource/admin-api/resource/carrier/queryPageByCarrierName")
    suspend fun queryPageByCarrierName(@Body body: CarrierQueryBody): BaseResponse<CarrierResponse>

    /**
     * 物流公司详情
     */
    @POST("jiashiyun-resource/admin-api/resource/line/getCarrierLine")
    suspend fun getCarrierLine(@Body body: CarrierRouteBody): BaseResponse<CarrierLineResponse>

    /**
     * Returns the privacy phone number as a plain String.
     */
    @POST("jiashiyun-resource/admin-api/resource/line/getPrivacyPhone")
    suspend fun getPrivateMobile(@Body body: PrivateMobileBody): BaseResponse<String>

    /**
     * 我的足迹
     */
    @POST("jiashiyun-resource/admin-api/resource/line/myFootprint")
    suspend fun myFootprint(@Body body: CarrierQueryBody): BaseResponse<CarrierResponse>

    /**
     * 喜欢的物流商
     */
    @GET("jiashiyun-resource/admin-api/resource/carrier/likeCarrierList")
    suspend fun likeCarrierList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lat") currentLat: Double?,
        @Query("lon") currentLon: Double?
    ): BaseResponse<CarrierResponse>

    /**
     * 喜欢or取消喜欢物流公司
     */
    @GET("jiashiyun-resource/admin-api/resource/carrier/likeCarrier/{carrierId}")
    suspend fun likeCarrier(@Path("carrierId") carrierId: String): BaseResponse<Boolean>

    /**
     * 物流商主页
     */
    @GET("jiashiyun-resource/admin-api/resource/carrier/getCarrierIndex/{carrierId}")
    suspend fun getCarrierIndex(@Path("carrierId") carrierId: String): BaseResponse<CarrierIndexInfo>

    /**
     * 推荐线路列表
     */
    @POST("jiashiyun-resource/admin-api/resource/line/recommendedLine")
    suspend fun getRecommendLines(@Body body: RecommendLineRequestBody): BaseResponse<RecommendLineListInfo>

    /**
     *货主一键下单线路列表
     */
    @POST("jiashiyun-resource/admin-api/resource/line/one-click-order")
    suspend fun searchCompanyLinesOrder(@Body body: SearchCompanyLineRequestBody): BaseResponse<List<CompanySpecialLineInfo>>

    /**
     * 身份认证
     */
    @POST("jiashiyun-infra/infra/file/aliOcr/idCardOcr")
    suspend fun idCardOcr(@Body body: OcrRequestBody): BaseResponse<IdCardInfo>

    /**
     * 获取获取当前用户的角色
     */
    @GET("jiashiyun-resource/admin-api/resource/identity")
    suspend fun getUserIdentity(): BaseResponse<UserIdentityBean>

    /**
     * 创建货主身份
     */
    @POST("jiashiyun-resource/admin-api/resource/consignor")
    suspend fun createEnterpriseIdentity(@Body body: EnterpriseIdentityBean): BaseResponse<CreateEnterpriseResponse>

    /**
     * 发票抬头
     */
    @GET("jiashiyun-resource/admin-api/resource/invoiceTitle/getList")
    suspend fun getInvoiceTitleList(): BaseResponse<List<InvoiceTitleInfo>>

    /**
     * Invoice title ids are Long here, while many other ids in this interface are String; Retrofit
     * writes either as text into the path.
     */
    @GET("jiashiyun-resource/admin-api/resource/invoiceTitle/get/{id}")
    suspend fun getInvoiceTitleInfo(@Path("id") id: Long): BaseResponse<InvoiceTitleInfo>

    /**
     * The same InvoiceTitleInfo type is used for reading titles and for saving one.
     */
    @POST("jiashiyun-resource/admin-api/resource/invoiceTitle/save")
    suspend fun saveInvoiceTitle(@Body body: InvoiceTitleInfo): BaseResponse<Boolean>

    /**
     * Reads the platform's own invoice title with no parameters.
     */
    @GET("jiashiyun-resource/admin-api/resource/invoiceTitle/getPlatformInfo")
    suspend fun getPlatformInvoiceTitleInfo(): BaseResponse<InvoiceTitleInfo>

    /**
     *  发票申请
     */
    @GET("jiashiyun-resource/admin-api/resource/invoiceTitle/getAvailableTitle")
    suspend fun getAvailableInvoiceTitleList(): BaseResponse<List<InvoiceTitleInfo>>

    /**
     * Every parameter has a default, and only non-null values are sent. A call with no arguments
     * sends pageNo=1&pageSize=10 with no time range. The amount comes back as a String, which
     * callers parse themselves.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignorInvoice/getInvoiceAllAmount")
    suspend fun getInvoiceMoney(
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("endTime") endTime: String? = null,
        @Query("startTime") startTime: String? = null
    ): BaseResponse<String>

    /**
     * Served by the order service, while the invoice amount above comes from the resource service.
     * Null time bounds are omitted.
     */
    @GET("jiashiyun-order/admin-api/orders/consignorInvoice")
    suspend fun getInvoiceOrderList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("endTime") endTime: String? = null,
        @Query("startTime") startTime: String? = null,
    ): BaseResponse<OrderResponse>

    /**
     * Saves an invoice application and returns a String.
     */
    @POST("jiashiyun-resource/admin-api/resource/consignorInvoice/save")
    suspend fun saveInvoiceApply(@Body body: InvoiceApplyBody): BaseResponse<String>

    /**
     * A null status is omitted, so the default call lists records of every status.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignorInvoice/record")
    suspend fun getInvoiceApplyRecord(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int? = null,
    ): BaseResponse<InvoiceRecordResponse>

    /**
     * Uses a Long id in the path, like the invoice title reads.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignorInvoice/get/{id}")
    suspend fun getInvoiceApplyInfo(@Path("id") id: Long): BaseResponse<InvoiceApplyInfo>

    /**
     * 查询订单评价
     */
    @POST("jiashiyun-order/admin-api/orders/addOrdersEvaluate")
    suspend fun saveEvaluateApply(@Body body: EvaluateBody): BaseResponse<Boolean>

    /**
     * type is a required Int with no default, unlike most paging calls here.
     */
    @GET("jiashiyun-order/admin-api/orders/getOrdersEvaluateList")
    suspend fun getEvaluateList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): BaseResponse<EvaluateListResponse>

    /**
     * Looks up an evaluation by order number string plus type, not by an order id path.
     */
    @GET("jiashiyun-order/admin-api/orders/getOrdersEvaluate")
    suspend fun getEvaluateInfo(
        @Query("ordersNumber") ordersNumber: String,
        @Query("type") type: Int
    ): BaseResponse<EvaluateInfo>

    /**
     * One endpoint both adds and updates a bank account, depending on the body it receives.
     */
    @POST("jiashiyun-resource/admin-api/bankAccount/addOrUpdateBankAccount")
    suspend fun bindBankCard(@Body body: BindBankCardRequestBody): BaseResponse<Boolean>

    /**
     * Returns the full bank list with no paging.
     */
    @GET("jiashiyun-resource/admin-api/bankAccount/getBank")
    suspend fun getBankList(): BaseResponse<List<BankBean>>

    /**
     * The body is a Map<String, String>, serialized by the configured converter; a JSON converter
     * yields an object of its entries, e.g. {"type":"1"}.
     */
    @POST("jiashiyun-resource/admin-api/resource/contract/getContractResList")
    suspend fun getContractList(@Body type: Map<String, String>): BaseResponse<List<Contract>>

    /**
     * A GET that carries the contract URL as a query value; Retrofit encodes it, so characters
     * such as & or ? in the URL stay inside the parameter.
     */
    @GET("jiashiyun-resource/admin-api/resource/contract/update")
    suspend fun updateContract(
        @Query("contractId") contractId: Int,
        @Query("contractUrl") contractUrl: String,
        @Query("signStatus") signStatus: Boolean
    ): BaseResponse<Boolean>

    /**
     * Updates the login password through the update-password path, using PasswordBody.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-password")
    suspend fun updatePassword(@Body body: PasswordBody): BaseResponse<Boolean>

    /**
     * Same PasswordBody type as updatePassword but a different path, so the body fields serve both
     * routes.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-user-byCode")
    suspend fun updatePasswordByCode(@Body body: PasswordBody): BaseResponse<Boolean>

    /**
     * Unlike the other password updates, this returns a String.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/set-password")
    suspend fun setOrResetPassword(@Body body: ResetPasswordBody): BaseResponse<String>

    /**
     * The value travels as the payPassword query parameter of a PUT with an empty body.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/set-payPassword")
    suspend fun setPayPassword(@Query("payPassword") payPassword: String): BaseResponse<Boolean>

    /**
     * Updates the pay password with PayPasswordBody; the SMS variant below reuses the same body
     * type.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-user-payWord")
    suspend fun updatePayPassword(@Body body: PayPasswordBody): BaseResponse<Boolean>

    /**
     * Same body type as updatePayPassword, sent to the smsCode path.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-user-payWord-smsCode")
    suspend fun updatePayPasswordBySmsCode(@Body body: PayPasswordBody): BaseResponse<Boolean>

    /**
     * Returns the same OrderData type as getOrdersData, selected by the monthly string.
     */
    @GET("jiashiyun-order/admin-api/data-overview/consignor/monthlyData")
    suspend fun getMonthlyData(@Query("monthly") monthly: String): BaseResponse<OrderData>

    /**
     * Message paging and filters travel in MessageRequestBody.
     */
    @POST("jiashiyun-system/admin-api/message/listMessages")
    suspend fun getListMessages(@Body body: MessageRequestBody): BaseResponse<MessageResponse>

    /**
     * The trailing comment says this reports whether any unread message exists.
     */
    @GET("jiashiyun-system/admin-api/message/hasUnReadMessage")
    suspend fun getHasUnReadMessages(): BaseResponse<Boolean>//是否存在未读消息

    /**
     * Sends back a whole MessageInfo object rather than just an id.
     */
    @POST("jiashiyun-system/admin-api/message/updateMessage")
    suspend fun updateMessages(@Body body: MessageInfo): BaseResponse<Boolean>

    /**
     * Deletes by id in the path, while updateAddressBook posts to the collection path with the
     * full entry.
     */
    @DELETE("jiashiyun-order/admin-api/address-book/{id}")
    suspend fun deleteAddressBook(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * POSTs the whole AddressBookInfo to the collection path, which differs from the DELETE path
     * only by the missing {id}.
     */
    @POST("jiashiyun-order/admin-api/address-book")
    suspend fun updateAddressBook(@Body body: AddressBookInfo): BaseResponse<Boolean>

    /**
     * The park id is a query value here, while carrier lookups put their id in the path.
     */
    @GET("jiashiyun-resource/admin-api/park/getParkDetail")
    suspend fun getParkInfo(@Query("parkId") parkId: String): BaseResponse<ParkDetailInfo>

    /**
     * These checks are PUT requests with no body that return a Boolean.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/check-payWord-freeze")
    suspend fun checkPayPasswordIsLocked(): BaseResponse<Boolean>

    /**
     * Uses the fp-system prefix instead of jiashiyun-system, so it resolves to a different path
     * under the same base URL.
     */
    @PUT("fp-system/admin-api/system/user/check-payPassword")
    suspend fun checkPayPassword(@Query("payPassword") payPassword: String): BaseResponse<Boolean>

    /**
     * A bodyless PUT like the freeze check, on the check-payWord path.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/check-payWord")
    suspend fun checkPayPasswordIsNull(): BaseResponse<Boolean>

    /**
     * Another bodyless PUT returning a Boolean, on the check-password-isempty path.
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/check-password-isempty")
    suspend fun checkPasswordIsEmpty(): BaseResponse<Boolean>

    /**
     * Uses the fp-business prefix and returns the same UserIdentityBean type as verifyDriver, from
     * a different path.
     */
    @GET("fp-business/identity/info")
    suspend fun getIdentityByIdCard(@Query("idCard") idCard: String): BaseResponse<UserIdentityBean>

    /**
     * Looks up a platform user by mobile number sent as a query value.
     */
    @GET("jiashiyun-system/admin-api/system/user/getPlatformUserByMobile")
    suspend fun getPlatformUserByMobile(@Query("mobile") mobile: String): BaseResponse<PlatformUserInfo>

    /**
     * Retrofit binds parameters by annotation, not position, so listing the body before the path
     * id is fine. Creation POSTs to resource/consignor, and updating PUTs to
     * resource/consignor/{id}.
     */
    @PUT("jiashiyun-resource/admin-api/resource/consignor/{id}")
    suspend fun updateEnterpriseIdentity(
        @Body body: EnterpriseIdentityBean,
        @Path("id") id: String
    ): BaseResponse<CreateEnterpriseResponse>

    /**
     * A GET that changes inviter data, with the inviter user id in the path.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignor/updateInviterInfo/{inviterUserId}")
    suspend fun updateInviterInfo(@Path("inviterUserId") inviterUserId: String): BaseResponse<Boolean>

    /**
     * Reads from resource/enterprise/{id}, while create and update use resource/consignor, yet all
     * three share EnterpriseIdentityBean.
     */
    @GET("jiashiyun-resource/admin-api/resource/enterprise/{id}")
    suspend fun getEnterpriseIdentity(@Path("id") id: String): BaseResponse<EnterpriseIdentityBean>

    //个人中心
    @GET("jiashiyun-resource/admin-api/resource/consignor/center")
    suspend fun getCenterData(): BaseResponse<CenterBean>

    /**
     *  企业相关
     */
    @POST("jiashiyun-resource/admin-api/resource/enterprise-apply")
    suspend fun joinEnterprise(@Body body: JoinEnterpriseBody): BaseResponse<String>

    /**
     * userId is an Int in the path; cancelStaffPay uses the same path plus /cancel.
     */
    @PUT("jiashiyun-resource/admin-api/resource/enterprise/{userId}/grant-pay")
    suspend fun authStaffPay(@Path("userId") userId: Int): BaseResponse<Boolean>

    /**
     * Reverses authStaffPay through the same userId path with a /cancel suffix.
     */
    @PUT("jiashiyun-resource/admin-api/resource/enterprise/{userId}/grant-pay/cancel")
    suspend fun cancelStaffPay(@Path("userId") userId: Int): BaseResponse<Boolean>

    @PUT("jiashiyun-resource/admin-api/resource/enterprise-apply/{id}/refuse")
    suspend fun refuseJoinEnterprise(@Path("id") id: String, @Body reason: String): BaseResponse<Boolean>

    /**
     * Approving uses the same enterprise-apply/{id} path as refuse and revoke, with no body.
     */
    @PUT("jiashiyun-resource/admin-api/resource/enterprise-apply/{id}/agree")
    suspend fun agreeJoinEnterprise(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * Revokes an application via a bodyless PUT on the same path family.
     */
    @PUT("jiashiyun-resource/admin-api/resource/enterprise-apply/{id}/revoke")
    suspend fun revokeJoinEnterprise(@Path("id") id: String): BaseResponse<Boolean>

    /**
     * Returns the caller's own application records; getEnterpriseApplyList reads the
     * enterprise-record path instead.
     */
    @GET("jiashiyun-resource/admin-api/resource/enterprise-apply/record")
    suspend fun getEnterpriseApplyRecord(): BaseResponse<List<JoinEnterpriseApply>>

    /**
     * Returns the enterprise management data as one MineEnterpriseBean.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignor/manager")
    suspend fun getMineEnterpriseManager(): BaseResponse<MineEnterpriseBean>

    /**
     * Same element type as getEnterpriseApplyRecord, from the enterprise-record path.
     */
    @GET("jiashiyun-resource/admin-api/resource/enterprise-apply/enterprise-record")
    suspend fun getEnterpriseApplyList(): BaseResponse<List<JoinEnterpriseApply>>

    /**
     * Searches by name as a query value; getJoinEnterpriseInfo returns the same response type.
     */
    @GET("jiashiyun-resource/admin-api/resource/enterprise/search")
    suspend fun searchEnterpriseInfo(@Query("name") name: String): BaseResponse<SearchEnterpriseResponse>

    /**
     * Returns a Boolean from the checkCancellation path with no parameters.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignor/checkCancellation")
    suspend fun logoutCheck(): BaseResponse<Boolean>

    /**
     * Account cancellation is a GET carrying the mobile number and code as query values.
     */
    @GET("jiashiyun-resource/admin-api/resource/consignor/cancellation")
    suspend fun logout(@Query("mobile") mobile: String, @Query("code") code: String): BaseResponse<Boolean>
    @HTTP(method = "DELETE", path = "jiashiyun-resource/admin-api/resource/enterprise/{id}/moving", hasBody = true)
    suspend fun deleteStaff(@Path("id") id: String, @Body body: RemoveStaffBody): BaseResponse<Boolean>

    /**
     * typeEnum is sent as an integer query value to pick which app's latest version is returned.
     */
    @GET("jiashiyun-resource/admin-api/app-version/latest")
    suspend fun getAppVersion(@Query("typeEnum") typeEnum: Int): BaseResponse<AppVersionInfo>

    /**
     * Reuses SearchEnterpriseResponse for the application in progress.
     */
    @GET("jiashiyun-resource/admin-api/resource/enterprise-apply/apply-ing")
    suspend fun getJoinEnterpriseInfo(): BaseResponse<SearchEnterpriseResponse>

    /**
     * The refuse call and agreeMessages share the same two query keys and differ only in path.
     */
    @GET("jiashiyun-order/admin-api/orders/platform/consigneeRefuse")
    suspend fun refuseMessages(
        @Query("messageId") messageId: String,
        @Query("orderId") orderId: String
    ): BaseResponse<Boolean>

    /**
     * Same messageId and orderId keys as refuseMessages, sent to the self-lifting agree path.
     */
    @GET("jiashiyun-order/admin-api/orders/platform/consigneeAgreeSelfLifting")
    suspend fun agreeMessages(
        @Query("messageId") messageId: String,
        @Query("orderId") orderId: String
    ): BaseResponse<Boolean>

    /**
     * AbnormalInfo is sent with PUT here, POSTed by reportAbnormal, and returned by
     * getAbnormalDetail.
     */
    @PUT("jiashiyun-order/admin-api/orders/{orderId}/rejection")
    suspend fun rejection(
        @Body body: AbnormalInfo,
        @Path("orderId") orderId: String
    ): BaseResponse<Boolean>

    /**
     * Here type goes in the path, while getAccountBalance sends it as a query value.
     */
    @GET("jiashiyun-resource/admin-api/bankAccount/getBankAccount/{type}")
    suspend fun getAccountInfo(@Path("type") type: Int): BaseResponse<AccountInfoResult>

    /**
     * tabType defaults to 1 and so is always sent. type follows it, so Kotlin callers that skip
     * tabType must pass type by name.
     */
    @GET("jiashiyun-order/admin-api/orders/account/getBankTurnoverList")
    suspend fun getAccountFlow(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tabType") tabType: Int = 1,
        @Query("type") type: Int
    ): BaseResponse<AccountFlowResult>

    /**
     * A null date is omitted, and type again follows a defaulted parameter, so it is passed by
     * name when date is skipped.
     */
    @GET("jiashiyun-order/admin-api/orders/account/queryBillList")
    suspend fun getAccountBill(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("date") date: String? = null,
        @Query("type") type: Int
    ): BaseResponse<AccountBillResult>

    /**
     * 营业执照识别
     */
    @POST("jiashiyun-infra/infra/file/huaWeiOcr/businessLicenseOcr")
    suspend fun businessLicenseOcr(@Body body: OcrRequestBody): BaseResponse<BusinessLicenseInfo>

    /**
     * The statistics filters travel in PaymentStatisticsBody.
     */
    @POST("jiashiyun-resource/admin-api/resource/account/getMonthPaymentIncomeCount")
    suspend fun getMonthPaymentStatistics(@Body body: PaymentStatisticsBody): BaseResponse<PaymentStatistics>


    /**
     * Returns the entire region tree in one response as a list of RegionBean roots.
     */
    @GET("jiashiyun-system/admin-api/system/areaInfo/getAreaInfoTreeList")
    suspend fun getAreaInfoTreeList(): BaseResponse<List<RegionBean>>

    /**
     * Sends a feedback record in CorrectProReqBody and returns a Boolean.
     */
    @POST("jiashiyun-resource/admin-api/resource/feedback/add")
    suspend fun createCorrectProInfo(@Body body: CorrectProReqBody): BaseResponse<Boolean>

    /**
     * Returns a Boolean for the given orderId from the isCanApplyClaimSettlement path.
     */
    @GET("jiashiyun-order/admin-api/orders/consignor_claim_settlement/isCanApplyClaimSettlement")
    suspend fun getCanApplySettlementOfClaim(@Query("orderId") orderId: String): BaseResponse<Boolean>

    /**
     * Claim settlement ids are Long in the path, while orders here are String.
     */
    @GET("jiashiyun-order/admin-api/orders/consignor_claim_settlement/getDetail/{id}")
    suspend fun getSettlementOfClaimDetail(@Path("id") id: Long): BaseResponse<SettlementOfClaim>

    /**
     * Submits a claim settlement application as ApplySettlementOfClaimBody.
     */
    @POST("jiashiyun-order/admin-api/orders/consignor_claim_settlement/applyClaimSettlement")
    suspend fun applySettlementOfClaim(@Body body: ApplySettlementOfClaimBody): BaseResponse<Boolean>

    /**
     * orderId is non-null, so this list is always scoped to one order.
     */
    @GET("jiashiyun-order/admin-api/orders/consignor_claim_settlement/getClaimSettlementPage")
    suspend fun getSettlementOfClaimList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderId") orderId:String
    ): BaseResponse<PageResult2<SettlementOfClaim>>

    /**
     * orderId is required, so abnormal records are always listed for one order.
     */
    @GET("jiashiyun-order/admin-api/orders/abnormal")
    suspend fun getAbnormalOrders(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderId") orderId: String
    ): BaseResponse<AbnormalResponse>
    /**
     * Abnormal record ids are Int here, unlike the Long ids of claim settlements.
     */
    @GET("jiashiyun-order/admin-api/orders/abnormal/{id}")
    suspend fun getAbnormalDetail(
        @Path("id") id: Int
    ): BaseResponse<AbnormalInfo>


    /**
     * Creates an abnormal report with the same AbnormalInfo type used by rejection.
     */
    @POST("jiashiyun-order/admin-api/orders/abnormal")
    suspend fun reportAbnormal(
        @Body body: AbnormalInfo
    ): BaseResponse<Boolean>

    /**
     * The body is a JSON array of strings, and the result maps string keys to lists of DictInfo.
     */
    @POST("jiashiyun-system/admin-api/system/dict-data/list-dictDatas-fromCache-batch")
    suspend fun getDictDatas(@Body list: List<String>): BaseResponse<Map<String, List<DictInfo>>>

    /**
     * The sign address is sent as the body of a PUT on the transport path.
     */
    @PUT("jiashiyun-order/admin-api/orders/transport/{ordersId}/sign")
    suspend fun orderSign(
        @Path("ordersId") ordersId: String,
        @Body transportAddress: TransportAddress
    ): BaseResponse<Boolean>

    /**
     * The Kotlin parameter is named ordersId, but the wire key is orderId; the annotation decides
     * the name sent.
     */
    @GET("jiashiyun-order/admin-api/orders/getOrderTrajectory")
    suspend fun getOrderTrajectory(@Query("orderId") ordersId: String): BaseResponse<OrderTrajectoryResult>

    /**
     * Takes no arguments and returns a single SendAddressInfo.
     */
    @GET("jiashiyun-order/admin-api/orders/getHistoryAddress")
    suspend fun getLastSendAddress():BaseResponse<SendAddressInfo>

    /**
     * A POST with no body whose count comes back as a String, so callers parse it before using it
     * as a number.
     */
    @POST("jiashiyun-resource/admin-api/resource/line/specialLineQueryNumber")
    suspend fun getSearchLineCount():BaseResponse<String>
}
