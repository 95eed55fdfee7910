/*
 * Wraps an AMap GeoFenceClient so the caller can watch a fence around a given point and receive
 * its events. initGeoFenceClient must run first. It registers the receiver, creates the client and
 * points the client's pending intent at the same custom action the receiver filters on.
 * addGeoFence then clears existing fences and adds a new one. The receiver turns each fence
 * broadcast into a receiverCallback call with an event code and a custom id.
 */
package cn.selsalia.jsycargoownerclient.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.DPoint

class GeoFenceHelper(val receiverCallback: (Int, String?) -> Unit) {

    private var mGeoFenceClient: GeoFenceClient? = null
    /**
     * 电子围栏广播接收器
     */
    private val mGeoFenceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            //判断是否是围栏广播
            if (action == "com.location.apis.geofencedemo.broadcast") {
                val extras = intent.extras
                val event = extras?.getInt("event")
                val customId = extras?.getString("customId")
                Log.i("wxm", "onReceive status:$event customId:$customId")
                // A missing event becomes 2 and a missing customId becomes an empty string, so the
                // callback never gets a null id.
                receiverCallback(event ?: 2, customId ?: "")
            }
        }
    }

    fun initGeoFenceClient(context:Context,geoFenceListener: (Boolean) -> Unit){
        //注册广播，广播的intentfilter的action为广播的action自定义常量
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("com.location.apis.geofencedemo.broadcast")
        context.registerReceiver(mGeoFenceReceiver, filter)
        // 实例化对象
        mGeoFenceClient = GeoFenceClient(context)
        // 设置希望侦测的围栏触发行为
        mGeoFenceClient?.setActivateAction(
            GeoFenceClient.GEOFENCE_IN or GeoFenceClient.GEOFENCE_OUT or GeoFenceClient.GEOFENCE_STAYED
        )
        // This action string must match the one added to the filter above, or fence broadcasts
        // never reach mGeoFenceReceiver.
        mGeoFenceClient?.createPendingIntent("com.location.apis.geofencedemo.broadcast")
        // Reports only whether adding fences succeeded: errorCode 0 maps to true and any other
        // code to false.
        mGeoFenceClient?.setGeoFenceListener { geoFenceList, errorCode, errorInfo ->
            if (errorCode == 0) {
                geoFenceListener(true)
            } else {
                geoFenceListener(false)
                //添加失败
                Log.i("wxm", "initGeoFenceClient errorCode:$errorCode p2:$errorInfo")
                when (errorCode) {
                    16->{
                        Log.i("wxm","无可用地理围栏")
                    }
                    17->{
                        Log.i("wxm","相同的围栏已经存在，无需重复添加")
                    }
                }
            }
        }
    }

    fun addGeoFence(lon: Double?, lat: Double?,geoFenceId:String) {
        // Missing coordinates return early and leave any existing fences in place.
        if (lon== null || lat==null){
            return
        }
        Log.i("wxm","addGeoFence lon:$lon lat:$lat geoFenceId:$geoFenceId mGeoFenceClient:$mGeoFenceClient")
        var hasGeoFence = false
        if (mGeoFenceClient!=null){
            val geoFenceList = mGeoFenceClient?.allGeoFence
            if (geoFenceList !=null ){
                if (geoFenceList.isNotEmpty()){
                    hasGeoFence = true
                }
            }
        }

        // Existing fences are removed first, so earlier fences do not stay active alongside the
        // new one.
        if (hasGeoFence){
            mGeoFenceClient?.removeGeoFence()
        }
        val centerPoint = DPoint()
        //设置中心点纬度
        centerPoint.setLatitude(lat)
        //设置中心点经度
        centerPoint.setLongitude(lon)
        // The current time in milliseconds is appended to the id, so "abc" at 123 becomes
        // "abc123". The customId delivered later by the receiver carries this suffix.
        mGeoFenceClient?.addGeoFence(centerPoint, 5000f,geoFenceId+System.currentTimeMillis())

    }

    fun removeGeoFence(){
        mGeoFenceClient?.removeGeoFence()
    }

}
