/*
 * Formats pie chart values with exactly two decimals and a percent sign, e.g. 5 becomes 5.00%; pie
 * labels use the same formatting and ignore the entry.
 */
package cn.selsalia.jsycargoownerclient.mine.data

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * 饼图百分比格式：两位小数加 %，如 33.33%
 */
class TwoDecimalPercentFormatter(private val chart: PieChart) : ValueFormatter() {
    private val format = DecimalFormat("0.00")

    override fun getFormattedValue(value: Float): String = format.format(value) + "%"

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String = getFormattedValue(value)
}
