// Stand-in for AMap search's LatLonPoint (com.amap.api.services.core): a point by latitude and longitude.
package com.amap.api.services.core

class LatLonPoint(val latitude: Double, val longitude: Double)
