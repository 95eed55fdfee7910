// Stand-in for AMap's MapView (com.amap.api.maps), whose renderer is native and whose tiles come from
// AMap's servers: a plain View holding the AMap that keeps what the app puts on the map.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {
    }
}
