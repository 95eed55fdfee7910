/*
 * Shows order statistics: a pie chart of order statuses with overall totals, plus an order count
 * and paid amount for a month the user picks. initView sets up the chart, wires the listeners,
 * subscribes to the view model's two result streams, and then requests the overall data and the
 * current month's data. Overall results go through updateView into setChartData, which turns each
 * status count into a percentage with getPercent. Monthly results fill two text views. The chosen
 * month lives in mSelectDate as "yyyy年MM月" and is converted to and from "yyyy-MM" for the picker.
 */
package cn.selsalia.jsycargoownerclient.mine.data

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import cn.hutool.core.util.NumberUtil
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.addComma
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityDataCenterBinding
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.text.SimpleDateFormat

class DataCenterActivity : BaseActivity<ActivityDataCenterBinding>() {

    /**
     * Running total of the percentages getPercent has already handed out. getPercent reads and
     * increases it, and uses it to keep the slices from going past 100.
     */
    private var mTotalPercent = 0f
    /**
     * Set by initCurrentDate and by the picker callback, then passed unchanged to the view model's
     * monthly query.
     */
    private var mSelectDate = "" // 格式为：yyyy年MM月

    private lateinit var mViewModel: DataCenterViewModel

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be assigned before observeData and loadData, because both use it.
        mViewModel = getViewModel(DataCenterViewModel::class.java)
        binding.apply {
            // The chart displays each entry as a share of the sum of all entries, so the
            // percentages computed below stay proportional.
            chart.setUsePercentValues(true)
            chart.description.isEnabled = false
            chart.setNoDataText("暂无订单数据")
            chart.dragDecelerationFrictionCoef = 0.95f
            chart.isDrawHoleEnabled = true
            chart.setExtraOffsets(0f, 10f, 0f, 20f)
            chart.setHoleColor(Color.WHITE)
            chart.setTransparentCircleColor(Color.WHITE)
            chart.setTransparentCircleAlpha(0)
            chart.setHoleRadius(58f)
            chart.setTransparentCircleRadius(61f)
            chart.setDrawCenterText(true)
            chart.setDrawEntryLabels(false)
            chart.rotationAngle = -30f
            fragmentManager
            chart.setRotationEnabled(false)
            chart.isHighlightPerTapEnabled = false
            chart.animateY(1400, Easing.EaseInOutQuad)
            chart.legend.isEnabled = false // 不显示图例
        }
        setViewListeners()
        observeData()
        loadData()
        // Runs after observeData, so the monthly result it requests already has an observer.
        initCurrentDate()
    }

    private fun initCurrentDate() {
        mSelectDate = TimeUtils.millis2String(System.currentTimeMillis(),
            SimpleDateFormat("yyyy年MM月"))
        binding.btnMyWalletSelectDate.text = mSelectDate
        getMonthlyData()
    }

    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener {
                finish()
            }
            btnMyWalletSelectDate.setOnClickListener {
                // Turns the button text "yyyy年MM月" into "yyyy-MM-01", the first day of the shown
                // month, so the picker opens there.
                val startTime =
                    btnMyWalletSelectDate.text.toString().replace("年", "-").replace("月", "-01")
                showDatePicker(startTime) {
                    // The picker gives back "yyyy-MM", which is rebuilt here into "yyyy年MM月".
                    mSelectDate = it.replace("-", "年") + "月"
                    btnMyWalletSelectDate.text = mSelectDate
                    getMonthlyData()
                }
            }
        }
    }

    private fun loadData() {
        mViewModel.getOrdersData()
    }

    private fun getMonthlyData() {
        mViewModel.getMonthlyData(mSelectDate)
    }

    private fun observeData() {
        mViewModel.orderData.observe(this) { result ->
            result.handleNullableResult {
                if (it != null) {
                    updateView(it)
                }
            }
        }
        mViewModel.monthlyOrderData.observe(this) { result ->
            result.handleNullableResult {
                binding.apply {
                    // A null result or count shows "0". A null amount leaves the paid-amount text
                    // empty.
                    tvOrderNumber.text = it?.createOrdersNumber?.toString() ?: "0"
                    tvPayMoney.text = it?.payAmount?.addComma()
                }
            }
        }
    }

    private fun updateView(data: OrderData) {
        binding.apply {
            val totalNumberStr = data.totalNumber.toString()
            val centerString = "总订单量\n$totalNumberStr"
            // The prefix "总订单量\n" has no digits, so the first match is always the count right
            // after the line break.
            val allCountStart = centerString.indexOf(totalNumberStr)
            // 中间文字中的总数单独设置样式
            val span = TextAppearanceSpan(this@DataCenterActivity, R.style.PayPasswordPhoneStyle)
            val centerText = SpannableStringBuilder(centerString)
            centerText.setSpan(span,
                allCountStart,
                allCountStart + totalNumberStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            chart.centerText = centerText
            tvAllCount.text = data.totalNumber.toString()
            tvTotalMoney.text = "¥${data.totalAmount?.toDecimal2()}"
            tvNoInvoice.text = "¥${data.invoiceAmount?.toDecimal2()}"
            tvTotalRefundNumber.text = data.totalRefundNumber.toString()
            tvTransportCount.text = data.onTheRoadNumber.toString()
            tvWaitSignCount.text = data.waitSignForNumber.toString()

            // 报表
            if (data.totalNumber > 0) {
                setChartData(data)
            } else {
                chart.clear()
            }
        }
    }

    private fun setChartData(orderData: OrderData) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // The type numbers only matter for type 5 ("other"), which getPercent lets take whatever
        // share is left.
        val onTheRoadPercent = getPercent(1, orderData.onTheRoadNumber, orderData.totalNumber)
        val beCollectPercent = getPercent(2, orderData.beCollectNumber, orderData.totalNumber)
        val dispatchPercent = getPercent(3, orderData.dispatchNumber, orderData.totalNumber)
        val waitSignPercent = getPercent(4, orderData.waitSignForNumber, orderData.totalNumber)
        val otherPercent = getPercent(5, orderData.otherNumber, orderData.totalNumber)
        Log.i("DataCenter",
            "setData: $onTheRoadPercent $beCollectPercent $otherPercent $dispatchPercent $waitSignPercent")

        // A zero slice is skipped together with its color, so entries and colors stay
        // index-aligned.
        if (onTheRoadPercent != 0f) {
            entries.add(PieEntry(onTheRoadPercent))
            colors.add(R.color.colorPrimary) // 在途
        }
        if (beCollectPercent != 0f) {
            entries.add(PieEntry(beCollectPercent))
            colors.add(R.color.ui_examine_reject) // 待揽货
        }
        if (dispatchPercent != 0f) {
            entries.add(PieEntry(dispatchPercent))
            colors.add(R.color.ui_1677FF) // 派送中
        }
        if (waitSignPercent != 0f) {
            entries.add(PieEntry(waitSignPercent))
            colors.add(R.color.ui_examine_success) // 待签收
        }
        if (otherPercent != 0f) {
            entries.add(PieEntry(otherPercent))
            colors.add(R.color.ui_FFCC1E) // 其他
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 0f
        // The list holds color resource ids, so the overload that takes a Context resolves them to
        // actual colors.
        dataSet.setColors(colors.toIntArray(), this@DataCenterActivity)
        dataSet.valueLinePart1OffsetPercentage = 100f
        dataSet.valueLinePart1Length = 0.5f // 第一段数据线长度
        dataSet.valueLinePart2Length = 0.5f // 第二段数据线长度

        dataSet.valueLineColor = ContextCompat.getColor(this@DataCenterActivity, R.color.ui_BBBBBB)
        // 数值显示在扇区外
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        val data = PieData(dataSet)
        data.setValueFormatter(TwoDecimalPercentFormatter(binding.chart)) // 自定义百分比格式
        data.setValueTextSize(11f)
        data.setValueTextColor(ContextCompat.getColor(this@DataCenterActivity, R.color.ui_999999))
        binding.chart.data = data
        binding.chart.highlightValues(null)
        binding.chart.invalidate()
    }

    private fun getPercent(type: Int, count: Int, allCount: Int): Float {
        // The quotient is rounded to 4 decimals and then scaled, which gives a percent with two
        // decimals. For example, 1 of 3 gives 0.3333, which becomes 33.33.
        var result = (NumberUtil.div(count, allCount, 4).toDouble() * 100).toFloat()
        // After 100 has been reached, every later share is 0. A share that would reach or pass 100
        // is cut to the remainder. A non-empty "other" share always takes the remainder. Example:
        // counts 1,1,0,0,1 out of 3 give 33.33, 33.33, 0, 0, and then other = 100 - 66.66 = 33.34.
        if (mTotalPercent == 100f) {
            result = 0f
        } else if (mTotalPercent + result >= 100f || (type == 5 && count > 0 && mTotalPercent + result < 100f)) {
            result = 100f - mTotalPercent
        }
        // Accumulates across calls, so the order of the five calls above decides which status
        // absorbs the rounding.
        mTotalPercent += result
        return result
    }

    private fun showDatePicker(startTime: String, block: (String) -> Unit) {
        // The end of the selectable range is the current moment, formatted with TimeUtils' default
        // pattern.
        val allCurrentTimeStr = TimeUtils.millis2String(System.currentTimeMillis())
        val picker = CustomDatePicker(this,
            "选择日期",
            {
                // Keeps only the date part before the first space and cuts it to its first 7
                // characters, "yyyy-MM", before handing it to the caller's block.
                block(it.split(" ".toRegex()).first().substring(0, 7))
            },
            "2022-09-01 00:00",
            allCurrentTimeStr)
        // 只选择年月，不显示日和时分
        picker.showDay(false)
        // Time fields are hidden as well, so the user only ever chooses a year and a month.
        picker.showSpecificTime(false)
        picker.setCanLoop(false)

        picker.setDayCanLoop(true)
        picker.setMonthCanLoop(false)
        picker.setHasTimeRange(true)
        // Opens the picker on the month currently shown on the button.
        picker.show(startTime)
    }
}
