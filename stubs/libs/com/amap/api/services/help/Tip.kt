// Stand-in for AMap search's Tip (com.amap.api.services.help): a place found by a search, its name,
// address, point and area code.
package com.amap.api.services.help

import com.amap.api.services.core.LatLonPoint

class Tip(
    var name: String? = null,
    var address: String? = null,
    var point: LatLonPoint? = null,
    var adcode: String? = null
)
