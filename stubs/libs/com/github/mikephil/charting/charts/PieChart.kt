// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which is not served here:
// a View that keeps its PieData and centre text, and draws each entry as a plain sector in its colour, the hole, and
// each value's label outside its sector. Options the app turns off (legend, description, entry
// labels, transparent circle, rotation, highlight) are kept off.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The description and the legend: only whether they show. */
    class ComponentBase {
        var isEnabled = true
    }

    val description = ComponentBase()
    val legend = ComponentBase()
    var data: PieData? = null
    var centerText: CharSequence? = null
    var rotationAngle = 270f
    var dragDecelerationFrictionCoef = 0.9f
    var isDrawHoleEnabled = true
    var isHighlightPerTapEnabled = true

    private var usePercentValues = false
    private var noDataText = "No chart data available."
    private var holeColor = Color.WHITE
    private var holeRadius = 50f
    private val extraOffsets = FloatArray(4)
    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Drops the data; the chart then shows its no-data text. */
    fun clear() {
        data = null
        invalidate()
    }

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        floatArrayOf(left, top, right, bottom).copyInto(extraOffsets)
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setHoleRadius(percent: Float) {
        holeRadius = percent
    }

    fun setTransparentCircleColor(color: Int) {}
    fun setTransparentCircleAlpha(alpha: Int) {}
    fun setTransparentCircleRadius(percent: Float) {}
    fun setDrawCenterText(enabled: Boolean) {}
    fun setDrawEntryLabels(enabled: Boolean) {}
    fun setRotationEnabled(enabled: Boolean) {}
    fun highlightValues(highs: Array<out Any>?) {}

    /** Grows the sectors from nothing to their full size. */
    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        val pieData = data
        val entries = pieData?.dataSet?.entries.orEmpty()
        val total = entries.sumOf { it.value.toDouble() }.toFloat()
        if (pieData == null || total <= 0f) {
            paint.color = Color.GRAY
            paint.textSize = 12 * density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val left = paddingLeft + extraOffsets[0] * density
        val top = paddingTop + extraOffsets[1] * density
        val right = width - paddingRight - extraOffsets[2] * density
        val bottom = height - paddingBottom - extraOffsets[3] * density
        val cx = (left + right) / 2
        val cy = (top + bottom) / 2
        // A quarter of the room is left around the pie for the value labels.
        val radius = min(right - left, bottom - top) / 2 * 0.75f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        val set = pieData.dataSet
        paint.textSize = pieData.valueTextSize * density
        paint.textAlign = Paint.Align.CENTER
        var angle = rotationAngle
        entries.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f * phaseY
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(oval, angle, sweep, true, paint)
            val mid = Math.toRadians((angle + sweep / 2).toDouble())
            val value = if (usePercentValues) entry.value / total * 100f else entry.value
            paint.color = pieData.valueTextColor
            canvas.drawText(
                pieData.valueFormatter.getPieLabel(value, entry),
                cx + radius * 1.15f * cos(mid).toFloat(), cy + radius * 1.15f * sin(mid).toFloat(), paint
            )
            angle += sweep
        }
        if (isDrawHoleEnabled) {
            paint.color = holeColor
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint)
        }
    }
}
