// Stand-in for AMap's navigation model (com.amap.api.navi.model): a point, a route's steps with their
// coordinates, and a calculation's result (route ids, errorCode 0 on success).
package com.amap.api.navi.model

class NaviLatLng(val latitude: Double, val longitude: Double)

class AMapNaviStep(val coords: List<NaviLatLng>)

class AMapNaviPath(val steps: List<AMapNaviStep>)

class AMapCalcRouteResult(val routeid: IntArray, val errorCode: Int)
