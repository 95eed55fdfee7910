// Stand-in for AMap search's Tip (com.amap.api.services.help): a place found by a search, its name
// and address.
package com.amap.api.services.help

class Tip(var name: String? = null, var address: String? = null)
