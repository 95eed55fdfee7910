/*
 * Shows one order's logistics detail as a map with routes plus a list of status nodes. initView
 * reads the order from the intent, registers the view model observers, requests the nodes, sets up
 * the map and navigation, then asks for a drive route from the consignor to the consignee
 * coordinates. When that route is calculated it is drawn in green with start and end markers, and
 * the order trajectory is requested. When the trajectory arrives, a second route through the
 * trajectory points is calculated and drawn in blue. startList and endList are rewritten by each
 * route request and read by the camera bounds, while foldNodes and foldGroups are rebuilt with
 * every node list and drive the expand and collapse clicks.
 */
package cn.selsalia.jsycargoownerclient.order

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityOrderTrackNodeBinding
import cn.selsalia.jsycargoownerclient.map.AMapUtil
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.adapter.OrderNodeAdapter
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode
import cn.selsalia.jsycargoownerclient.order.bean.OrderNodeItem
import cn.selsalia.jsycargoownerclient.order.bean.OrderTrajectoryResult
import cn.selsalia.jsycarrierclient.map.MapNaviListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tencent.mmkv.MMKV
import java.util.IdentityHashMap

class OrderTrackNodeActivity : BaseActivity<ActivityOrderTrackNodeBinding>(), OnItemChildClickListener {

    /**
     * Assigned from the intent in initView, and read by every route request, marker and view model
     * call, so initView must run before any of them.
     */
    private lateinit var mOrderInfo: OrderInfo

    private lateinit var mViewModel: OrderViewModel

    /**
     * Null when the map view returns no map, in which case every map call below quietly does
     * nothing.
     */
    private var mAMap: AMap? = null
    /**
     * Stays null if getInstance throws in initMap. Then no route is calculated, neither listener
     * fires, and the trajectory is never requested, because only drawPlanRoute asks for it.
     */
    private var mAMapNavi //地图导航对象
            : AMapNavi? = null
    /**
     * Holds exactly one point after each route request, and latLngBounds reads index 0.
     */
    private val startList = ArrayList<NaviLatLng>() // 起点集合


    /**
     * Holds the consignee point for the planned route and is replaced by the last trajectory point
     * for the real route. It is left empty when the trajectory list is empty.
     */
    private var endList = mutableListOf<NaviLatLng>() // 终点集合
    private val pointList = ArrayList<LatLng>()

    private val mThroughPointList = ArrayList<LatLonPoint>()//途经点集合


    /**
     * Gathers the status-40 non-header nodes of all groups, and is cleared each time a node list
     * is handled.
     */
    private val foldNodes = ArrayList<OrderNodeItem>()

    // Each group's header and its last fold node map to that group's fold nodes.
    private val foldGroups = IdentityHashMap<OrderNodeItem, ArrayList<OrderNodeItem>>()

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    /**
     * The map view is paused before the activity's own pause, the reverse of onResume.
     */
    override fun onPause() {
        binding.mapview.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Both listeners are removed so the navigation instance stops calling back into this
        // activity once it is destroyed.
        mAMapNavi?.removeAMapNaviListener(mPlanLineNaviListener)
        mAMapNavi?.removeAMapNaviListener(mRealLineNaviListener)
        binding.mapview.onDestroy()
        super.onDestroy()
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun initView(savedInstanceState: Bundle?) {
        // The extra must be present and hold an OrderInfo, or the cast throws.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as OrderInfo
        mViewModel = getViewModel(OrderViewModel::class.java)
        // Only pictures with type 6 are handed to the adapter. A null picture list becomes an
        // empty mutable list.
        mAdapter.receiptPicList = (mOrderInfo.picture?.filter { it.type == 6 } ?: listOf()).toMutableList()
        binding.titleView.setTitleName("物流详情")
        binding.rvList.adapter = mAdapter
        binding.rvList.setBackgroundResource(R.color.white)
        // The map view must get onCreate before initMap reads its map.
        binding.mapview.onCreate(savedInstanceState)
        // Observers are registered before loadData issues the node request.
        observeData()
        loadData()
        setViewListeners()
        initMap()
        // Runs after initMap because it needs mAMapNavi.
        searchRouteResult()
    }

    private fun initMap() {
        mAMap = binding.mapview.map?.apply {
            mapType = AMap.MAP_TYPE_NORMAL
        }

        // The instance is fetched once and kept for the activity's lifetime.
        if (mAMapNavi == null) {
            try {
                mAMapNavi = AMapNavi.getInstance(this)
            } catch (e: Exception) {
                Log.i(TAG, "init AMapNavi error: " + e.message)
            }
        }
    }

    /**
     * 计算起点到终点的规划路线
     */
    private fun searchRouteResult() {
        if (mOrderInfo.address == null) {
            showShortToast("未获取到起点信息")
            return
        }
        if (mOrderInfo.address == null) {
            showShortToast("未获取到起点信息")
            return
        }
        if (mOrderInfo.address != null) {
            if (mOrderInfo.address == null) {
                showShortToast("未获取到终点信息")
                return
            }

            // A missing coordinate falls back to 0.0, so a null consignorLat with a consignorLon
            // of 120.1 becomes the point (0.0, 120.1).
            val sNaviLatLng = startList
            val start = mOrderInfo.address?.consignorLat ?: 0.0
            val end = mOrderInfo.address?.consignorLon ?: 0.0

            val end1 = NaviLatLng(start, end)
            sNaviLatLng.clear()
            sNaviLatLng.add(end1)

            val eNaviLatLng = endList
            val start1 = mOrderInfo.address?.consigneeLat ?: 0.0
            val end2 = mOrderInfo.address?.consigneeLon ?: 0.0
            val end3 = NaviLatLng(start1, end2)
            eNaviLatLng.clear()
            eNaviLatLng.add(end3)
            // Added just before the request and removed in drawPlanRoute, so the planned line is
            // drawn once per request.
            mAMapNavi?.addAMapNaviListener(mPlanLineNaviListener)
            mAMapNavi?.calculateDriveRoute(sNaviLatLng, eNaviLatLng, null, 10)
        }
    }


    /**
     * Requests a route that starts at the consignor and passes through every trajectory point,
     * including the last one, which is also the end. Swapping the listeners sends the result to
     * drawRealRoute instead of drawPlanRoute.
     */
    fun planRealTransferLine(trajRes: OrderTrajectoryResult) {

        if (mOrderInfo.address == null) {
            showShortToast("未获取到起点信息")
            return
        }
        if (mOrderInfo.address == null) {
            showShortToast("未获取到起点信息")
            return
        }

        val sNaviLatLng = startList
        val start = mOrderInfo.address?.consignorLat ?: 0.0
        val end = mOrderInfo.address?.consignorLon ?: 0.0
        val end1 = NaviLatLng(start, end)
        sNaviLatLng.clear()
        sNaviLatLng.add(end1)

        val eNaviLatLng = endList
        eNaviLatLng.clear()
        // With an empty trajectory, endList stays empty and the route has no end point.
        trajRes.trajectoryList.lastOrNull()?.let { eNaviLatLng.add(NaviLatLng(it.latitude, it.longitude)) }
        val throughPoints = mutableListOf<NaviLatLng>()
        trajRes.trajectoryList.forEach {
            throughPoints.add(NaviLatLng(it.latitude, it.longitude))
        }
        mAMapNavi?.removeAMapNaviListener(mPlanLineNaviListener)
        mAMapNavi?.addAMapNaviListener(mRealLineNaviListener)
        mAMapNavi?.calculateDriveRoute(sNaviLatLng, eNaviLatLng, throughPoints, 10)

    }


    /**
     * 监听回调
     */
    private val mPlanLineNaviListener: MapNaviListener = MapNaviListener { result: AMapCalcRouteResult? ->
        drawPlanRoute(result)
    }

    private val mRealLineNaviListener: MapNaviListener = MapNaviListener { result: AMapCalcRouteResult? ->
        drawRealRoute(result)

    }

    private fun drawPlanRoute(result: AMapCalcRouteResult?) {
        // Requested before the path is checked, so the trajectory and real line follow every plan
        // callback, even one that has no usable path. It throws if the order id is null.
        mViewModel.getOrderTrajectory(mOrderInfo.id!!)
        mAMapNavi?.removeAMapNaviListener(mPlanLineNaviListener)
        val paths = mAMapNavi?.naviPaths
        // The first route id selects the path from naviPaths. A missing id or path skips the line,
        // but both markers are still added.
        val pathID = result?.routeid?.firstOrNull()
        val naviPath = paths?.get(pathID)
        naviPath?.let { path ->
            val steps = path.steps
            // 高亮路段设置
            val polylineOptions = PolylineOptions()
            for (step in steps) {
                val coords = step.coords
                for (coord in coords) {
                    polylineOptions.add(LatLng(coord.latitude, coord.longitude))
                }
            }

            polylineOptions.color(Color.parseColor("#19D418"))
            mAMap?.addPolyline(polylineOptions)
        }
        mAMap?.apply {

            // These markers take the raw consignor and consignee coordinates with !!, unlike the
            // route request, which substitutes 0.0.
            addMarker(
                MarkerOptions()
                    .position(
                        AMapUtil.convertToLatLng(
                            LatLonPoint(
                                mOrderInfo.address?.consignorLat!!, mOrderInfo.address?.consignorLon!!
                            )
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_start))
            )
        }
        mAMap?.apply {

            addMarker(
                MarkerOptions()
                    .position(
                        AMapUtil.convertToLatLng(
                            LatLonPoint(
                                mOrderInfo.address?.consigneeLat!!, mOrderInfo.address?.consigneeLon!!
                            )
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_end))
            )
        }
        zoomToSpan()
    }


    /**
     * Returns without drawing anything when no path matches the first route id.
     */
    private fun drawRealRoute(result: AMapCalcRouteResult?) {
        val paths = mAMapNavi?.naviPaths
        val pathID = result?.routeid?.firstOrNull()
        val naviPath = paths?.get(pathID) ?: return
        val steps = naviPath.steps
        val polylineOptions = PolylineOptions()
        steps.forEach { step ->
            val coords = step.coords
            coords.forEach {
                polylineOptions.add(LatLng(it.latitude, it.longitude))
            }
        }

        polylineOptions.color(Color.parseColor("#0091ff"))
        mAMap?.addPolyline(polylineOptions)

        // The marker goes on the last drawn coordinate, which is where the calculated route ends
        // near the latest trajectory point.
        val lastPoint = polylineOptions.points[polylineOptions.points.size - 1]
        mAMap?.apply {

            addMarker(
                MarkerOptions()
                    .position(
                        AMapUtil.convertToLatLng(
                            LatLonPoint(
                                lastPoint.latitude, lastPoint.longitude
                            )
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_new))
            )
        }
        zoomToSpan()
    }

    /**
     * Both branches draw pointList the same way, as a 10-pixel near-black line.
     */
    private fun drawLine(isRealTime: Boolean) {
        if (!isRealTime) {
            mAMap?.addPolyline(
                PolylineOptions()
                    .addAll(pointList)
                    .width(10f)
                    .color(Color.argb(255, 1, 1, 1))
            )
        } else {
            mAMap?.addPolyline(
                PolylineOptions()
                    .addAll(pointList)
                    .width(10f)
                    .color(Color.argb(255, 1, 1, 1))
            )
        }

    }

    /**
     * Any exception from building the bounds, such as an empty endList, is caught and printed, and
     * the camera stays where it is.
     */
    private fun zoomToSpan() {
        if (mAMap == null) {
            return
        }
        try
        {
            val bounds = latLngBounds
            // Leaves 100 pixels of padding around the bounds.
            mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Covers only the first start and first end point, not the other coordinates of the drawn
     * lines.
     */
    private val latLngBounds: LatLngBounds
        get() {
            val b = LatLngBounds.builder()
            val start = startList[0]
            val end = endList[0]
            b.include(LatLng(start.latitude, start.longitude))
            b.include(LatLng(end.latitude, end.longitude))
            return b.build()
        }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.ivTop.setOnClickListener {
            // Returns the node list to its first row.
            binding.rvList.smoothScrollToPosition(0)
        }
    }

    private fun loadData() {
        // The result reaches handlerOrderNodes through the orderNodeList observer.
        mViewModel.getOrderNodes(mOrderInfo.id!!)
    }

    private fun observeData() {
        mViewModel.orderNodeList.observe(this) {
            it.handleNullableResult {
                handlerOrderNodes(it)
            }
        }

        mViewModel.orderTrajectoryResult.observe(this) {
            it.handleNullableResult {
                // A null trajectory result starts no second route.
                it?.let {
                    planRealTransferLine(it)
                }
            }
        }
    }

    /**
     * The first node of each group becomes a type 0 header. It shows the expand button only when
     * its status is 40 and the group has folded nodes. Later nodes with status 40 go into
     * foldNodes and their group's list in foldGroups, and are hidden until expanded. All other
     * later nodes are listed directly.
     */
    fun handlerOrderNodes(nodeList: List<OrderNode>?) {
        val list = ArrayList<OrderNodeItem>()
        // Both fold stores are cleared before rebuilding, so items from an earlier list never stay
        // keyed.
        foldNodes.clear()
        foldGroups.clear()
        nodeList?.let { orderNodes ->
            orderNodes.forEach {
                val groupFolds = ArrayList<OrderNodeItem>()
                var header: OrderNodeItem? = null
                it.node?.forEachIndexed { index, node ->
                    if (index == 0) {
                        val bean = OrderNodeItem(0).apply {
                            this.apply {
                                createTime = node.createTime
                                mobile = node.mobile
                                nodeDetailed = node.nodeDetailed
                                nodeStatus = node.nodeStatus
                                // For example, statuses [40, 30, 40, 40] set this to true. The 30
                                // is then listed, and the two later 40s go into groupFolds. With
                                // [40, 30], groupFolds stays empty and the line after the loop
                                // turns this off.
                                showBtn = (this.nodeStatus != null) && (this.nodeStatus == 40) && (it.node.size > 1)

                            }
                        }
                        list.add(bean)
                        header = bean
                    } else {

                        OrderNodeItem(1).apply {
                            this.apply {
                                createTime = node.createTime
                                mobile = node.mobile
                                nodeDetailed = node.nodeDetailed
                                nodeStatus = node.nodeStatus

                                if ((this.nodeStatus != null) && (this.nodeStatus == 40)) {
                                    foldNodes.add(this)
                                    groupFolds.add(this)
                                } else {
                                    list.add(this)
                                }
                            }
                        }
                    }

                }
                header?.let { h ->
                    h.showBtn = h.showBtn && groupFolds.isNotEmpty()
                    if (groupFolds.isNotEmpty()) {
                        // Both the header and the last fold node are keys, so the expand button on
                        // either one finds the group. Keys are compared by identity, so items of
                        // different groups never collide.
                        foldGroups[h] = groupFolds
                        foldGroups[groupFolds[groupFolds.size - 1]] = groupFolds
                    }
                }
            }
        }
        mAdapter.setList(list)
    }



    //根据控件的ID来区分点击事件

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as OrderNodeItem
        when (view.id) {
            R.id.tv_expand -> {
                // Clicks on items that are not keys are ignored.
                val groupFolds = foldGroups[item] ?: return
                when (item.foldingState) {
                    0 -> {
                        // The fold nodes are inserted directly after the clicked header, ahead of
                        // the group's listed items. With the header at position 3 and two fold
                        // nodes, they land at 4 and 5, and the button moves to position 5.
                        mAdapter.data.addAll(position + 1, groupFolds)
                        item.showBtn = false
                        item.foldingState = 1
                        val bean = groupFolds[groupFolds.size - 1]
                        bean.apply {
                            showBtn = true
                            foldingState = 1
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        // Here the clicked item is the last fold node. The fold nodes sit
                        // contiguously just above it, so after removing them, position minus the
                        // group size is the header. For example, a click at 5 with two fold nodes
                        // points back to 3.
                        item.showBtn = false
                        item.foldingState = 0
                        mAdapter.data.removeAll(groupFolds)
                        (mAdapter.data[position - groupFolds.size] as OrderNodeItem).apply {
                            showBtn = true
                            foldingState = 0
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private val mCarrierInfo by lazy {
        // Decoded from the default MMKV store only on first access.
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }
    /**
     * Created on first access in initView. Registering the activity as its child click listener
     * routes tv_expand clicks to onItemChildClick.
     */
    private val mAdapter: OrderNodeAdapter by lazy {
        OrderNodeAdapter().apply {
            setOnItemChildClickListener(this@OrderTrackNodeActivity)
        }
    }
}
