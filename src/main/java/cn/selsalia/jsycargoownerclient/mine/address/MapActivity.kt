/*
 * Lets the user pick a place: typed keywords become input tips listed under the search box,
 * tapping a tip marks it on the map and starts a reverse geocode, and that result is combined with
 * the tip into a MapAddressInfo that the OK button returns. mTip and mAddressInfo carry state
 * between these asynchronous steps. The MapView's lifecycle callbacks are forwarded from the
 * activity's own.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.ActivityMapBinding
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip

/**
 * 地图选点：按关键字搜索地点，选中后返回 key_address_info (MapAddressInfo)
 */
class MapActivity : BaseActivity<ActivityMapBinding>(), GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set only by a successful reverse geocode; while it is null, OK shows a toast and stays on
     * this screen.
     */
    private var mAddressInfo: MapAddressInfo? = null
    /**
     * The tip last tapped; onRegeocodeSearched takes its name, address and coordinates from here.
     */
    private var mTip: Tip? = null
    /**
     * Lazy, so the search is created on first use with this activity as its listener.
     */
    private val mGeocodeSearch by lazy { GeocodeSearch(this).apply { setOnGeocodeSearchListener(this@MapActivity) } }
    private val mAdapter by lazy {
        MapSearchResultAdapter().apply {
            setOnItemClickListener { _, _, position -> selectTip(getItem(position)) }
        }
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleViewMap.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        // MapView gets the saved state in onCreate before its map is used.
        binding.mapview.onCreate(savedInstanceState)
        binding.titleViewMap.setTitleName("选择地址")
        binding.rvMapSearch.adapter = mAdapter
        binding.titleViewMap.setTitleBackListener { finish() }
        binding.mapSearch.etSearch.doAfterTextChanged { searchTips(it?.toString().orEmpty()) }
        binding.mapSearch.ivSearchClose.setOnClickListener { binding.mapSearch.etSearch.setText("") }
        binding.btnMapOk.setOnClickListener {
            val info = mAddressInfo ?: return@setOnClickListener showShortToast("请选择地址")
            setResult(RESULT_OK, Intent().putExtra("key_address_info", info))
            finish()
        }
    }

    private fun searchTips(keyword: String) {
        binding.rvMapSearch.setVisible()
        // A blank keyword clears the list instead of querying.
        if (keyword.isBlank()) return mAdapter.setList(null)
        Inputtips(this, InputtipsQuery(keyword, "")).apply {
            setInputtipsListener(object : Inputtips.InputtipsListener {
                // Any rCode other than 1000 leaves the list as it was.
                override fun onGetInputtips(tips: List<Tip>, rCode: Int) {
                    // 只保留有坐标的地点
                    if (rCode == 1000) mAdapter.setList(tips.filter { it.point != null })
                }
            })
        }.requestInputtipsAsyn()
    }

    private fun selectTip(tip: Tip) {
        mTip = tip
        // A tip without a point is still remembered, but nothing is marked or geocoded.
        val point = tip.point ?: return
        // Clearing first leaves only the new marker on the map.
        binding.mapview.map.clear()
        binding.mapview.map.addMarker(MarkerOptions().position(LatLng(point.latitude, point.longitude)))
        // 逆地理编码取得省市区和乡镇编码
        mGeocodeSearch.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP))
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A result that arrives before any tip was tapped is ignored.
        val tip = mTip ?: return
        val address = result?.regeocodeAddress
        if (rCode != 1000 || address == null) return showShortToast("获取地址信息失败")
        // Prefers the tip's address and falls back to the geocoded formatted address; coordinates
        // come from the tip, region names and towncode from the geocode.
        mAddressInfo = MapAddressInfo(
            tip.address ?: address.formatAddress, address.province, address.city, address.district,
            tip.point?.latitude, tip.point?.longitude, address.towncode
        )
        binding.tvAddressName.text = tip.name
        binding.llAddress.setVisible()
        // Hides the search list so the chosen address shows.
        binding.rvMapSearch.setGone()
    }

    /**
     * Only reverse geocoding is used; this forward callback is required by the interface.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapview.onSaveInstanceState(outState)
    }

    /**
     * The MapView is destroyed before the activity's own teardown runs.
     */
    override fun onDestroy() {
        binding.mapview.onDestroy()
        super.onDestroy()
    }
}
