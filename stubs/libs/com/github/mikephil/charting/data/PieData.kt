// Stand-in for MPAndroidChart's pie data (com.github.mikephil.charting.data): the entries, their
// colours and the value labels' look, kept for PieChart to draw.
package com.github.mikephil.charting.data

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.formatter.ValueFormatter

class PieEntry(val value: Float)

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    var sliceSpace = 0f
    var selectionShift = 18f
    var valueLinePart1OffsetPercentage = 75f
    var valueLinePart1Length = 0.3f
    var valueLinePart2Length = 0.4f
    var valueLineColor = Color.BLACK
    var yValuePosition = ValuePosition.INSIDE_SLICE

    /** The colours are resource ids, resolved through the context. */
    fun setColors(colorIds: IntArray, context: Context) {
        colors = colorIds.map { ContextCompat.getColor(context, it) }
    }

    enum class ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }
}

class PieData(val dataSet: PieDataSet) {
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
        private set
    var valueTextSize = 13f
        private set
    var valueTextColor = Color.BLACK
        private set

    fun setValueFormatter(formatter: ValueFormatter) {
        valueFormatter = formatter
    }

    fun setValueTextSize(size: Float) {
        valueTextSize = size
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }
}
