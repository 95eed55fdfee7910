// Stand-in for AMap's MapView (com.amap.api.maps), whose renderer is native and whose tiles come from
// AMap's servers: a plain View holding the AMap that keeps what the app puts on the map, and drawing
// its lines and markers plainly on a blank ground, fitted into the view (the camera's bounds, or
// else all the points).
package com.amap.api.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds

class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val map = AMap { postInvalidate() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onSaveInstanceState(outState: Bundle) {
    }

    fun onDestroy() {
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(238, 238, 230))
        val points = map.polylines.flatMap { it.points } + map.markers.mapNotNull { it.position }
        if (points.isEmpty()) return
        val bounds = map.camera?.bounds ?: points.fold(LatLngBounds.builder()) { b, p -> b.include(p) }.build()
        val pad = (map.camera?.padding ?: 0).coerceAtMost(minOf(width, height) / 4).toFloat() + 16f
        // longitude to x, latitude to y (north up), one scale for both
        val spanX = (bounds.northeast.longitude - bounds.southwest.longitude).coerceAtLeast(1e-6)
        val spanY = (bounds.northeast.latitude - bounds.southwest.latitude).coerceAtLeast(1e-6)
        val scale = minOf((width - 2 * pad) / spanX, (height - 2 * pad) / spanY)
        fun x(p: LatLng) = (width / 2f + (p.longitude - (bounds.southwest.longitude + spanX / 2)) * scale).toFloat()
        fun y(p: LatLng) = (height / 2f - (p.latitude - (bounds.southwest.latitude + spanY / 2)) * scale).toFloat()
        paint.style = Paint.Style.STROKE
        map.polylines.forEach { line ->
            paint.color = line.color
            paint.strokeWidth = line.width
            line.points.zipWithNext().forEach { (a, b) -> canvas.drawLine(x(a), y(a), x(b), y(b), paint) }
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        map.markers.mapNotNull { it.position }.forEach { canvas.drawCircle(x(it), y(it), 10f, paint) }
    }
}
