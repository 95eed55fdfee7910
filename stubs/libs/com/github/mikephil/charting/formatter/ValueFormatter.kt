// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns a
// value into the label drawn beside it.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.PieEntry

abstract class ValueFormatter {

    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getPieLabel(value: Float, pieEntry: PieEntry?): String = getFormattedValue(value)
}
