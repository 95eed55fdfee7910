/*
 * A bottom dialog of five NumberPicker columns. It builds a time from the columns, clamps it to
 * the start and end dates, and writes the result back into every column. Scrolling any column
 * calls onPicked, which rebuilds a Calendar from all columns and passes it to select. show also
 * goes through select, so the columns always display mSelected. Confirm formats mSelected with
 * FORMAT for resultHandler and dismisses. Settings such as setHasTimeRange take effect at the next
 * select, so calling them before show also covers the initial time.
 */
package cn.selsalia.baselibrary.view.datepicker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期时间选择弹窗。日期格式：yyyy-MM-dd HH:mm，回调的结果也是这个格式。
 * 有时间区间时，选中的时间限制在 startDate 与 endDate 之间。
 */
class CustomDatePicker(
    context: Context,
    title: String,
    private val resultHandler: (String) -> Unit,
    startDate: String,
    endDate: String
) {

    /**
     * An unparseable start or end falls back to the moment of construction. If both fail, the
     * range shrinks to about that instant, and every pick clamps to it.
     */
    private val mStartTime = parse(startDate) ?: Date()
    private val mEndTime = parse(endDate) ?: Date()
    private val mSelected = Calendar.getInstance()
    /**
     * Clamping is on unless setHasTimeRange(false) turns it off.
     */
    private var mHasTimeRange = true

    private val mDialog = Dialog(context)
    private val mView = LayoutInflater.from(context).inflate(R.layout.baselib_dialog_date_picker, null)
    private val mYear: NumberPicker = ViewCompat.requireViewById(mView, R.id.np_year)
    private val mMonth: NumberPicker = ViewCompat.requireViewById(mView, R.id.np_month)
    private val mDay: NumberPicker = ViewCompat.requireViewById(mView, R.id.np_day)
    private val mHour: NumberPicker = ViewCompat.requireViewById(mView, R.id.np_hour)
    private val mMinute: NumberPicker = ViewCompat.requireViewById(mView, R.id.np_minute)

    init {
        ViewCompat.requireViewById<TextView>(mView, R.id.tv_title).text = title
        ViewCompat.requireViewById<View>(mView, R.id.tv_cancel).setOnClickListener { mDialog.dismiss() }
        ViewCompat.requireViewById<View>(mView, R.id.tv_confirm).setOnClickListener {
            resultHandler(FORMAT.format(mSelected.time))
            mDialog.dismiss()
        }
        // The year column first spans the start and end years. select widens it when the selected
        // year lies outside.
        mYear.minValue = Calendar.getInstance().apply { time = mStartTime }.get(Calendar.YEAR)
        mYear.maxValue = Calendar.getInstance().apply { time = mEndTime }.get(Calendar.YEAR)
        mMonth.minValue = 1
        mMonth.maxValue = 12
        mDay.minValue = 1
        // Hour and minute keep NumberPicker's default minimum of 0. The day maximum is set per
        // month in select.
        mHour.maxValue = 23
        mMinute.maxValue = 59
        listOf(mYear, mMonth, mDay, mHour, mMinute).forEach {
            it.setOnValueChangedListener { _, _, _ -> onPicked() }
        }
        mDialog.setContentView(mView)
        mDialog.window?.setGravity(Gravity.BOTTOM)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    //滚动后按各列的值组成时间，日超出当月天数时取当月最后一天
    private fun onPicked() {
        val calendar = Calendar.getInstance()
        // clear drops the seconds and milliseconds of now, so picked times and bounds compare at
        // minute precision.
        calendar.clear()
        calendar.set(mYear.value, mMonth.value - 1, 1, mHour.value, mMinute.value)
        // The day is set only after year and month are fixed on day 1. For example, day 31 in a
        // 28-day February becomes 28 instead of rolling over into March.
        calendar.set(Calendar.DAY_OF_MONTH, minOf(mDay.value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        select(calendar.time)
    }

    private fun select(time: Date) {
        mSelected.time = when {
            // A time equal to a bound passes through unchanged. An earlier or later time is
            // replaced by the bound Date itself.
            mHasTimeRange && time.before(mStartTime) -> mStartTime
            mHasTimeRange && time.after(mEndTime) -> mEndTime
            else -> time
        }
        //没有时间区间时，年份列要能显示选中的年份
        mYear.minValue = minOf(mYear.minValue, mSelected.get(Calendar.YEAR))
        mYear.maxValue = maxOf(mYear.maxValue, mSelected.get(Calendar.YEAR))
        mYear.value = mSelected.get(Calendar.YEAR)
        mMonth.value = mSelected.get(Calendar.MONTH) + 1
        // The maximum is set before the value, because NumberPicker clamps a value above its
        // current maximum; otherwise day 31 could not be shown after a 30-day month.
        mDay.maxValue = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)
        mDay.value = mSelected.get(Calendar.DAY_OF_MONTH)
        mHour.value = mSelected.get(Calendar.HOUR_OF_DAY)
        mMinute.value = mSelected.get(Calendar.MINUTE)
    }

    /**
     * @param time 默认选中的时间
     */
    fun show(time: String) {
        // An unparseable time falls back to now, and it is clamped like any pick.
        select(parse(time) ?: Date())
        mDialog.show()
    }

    fun showYear(show: Boolean) = showColumn(show, mYear)

    fun showMonth(show: Boolean) = showColumn(show, mMonth)

    fun showDay(show: Boolean) = showColumn(show, mDay)

    //是否显示时分
    fun showSpecificTime(show: Boolean) = showColumn(show, mHour, mMinute)

    private fun showColumn(show: Boolean, vararg pickers: NumberPicker) {
        // Hidden columns keep their values and still feed onPicked. For example, with time hidden,
        // the result ends in 00:00 when show was given a date-only string.
        pickers.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
    }

    fun setCanLoop(canLoop: Boolean) {
        listOf(mYear, mMonth, mDay, mHour, mMinute).forEach { it.wrapSelectorWheel = canLoop }
    }

    fun setDayCanLoop(canLoop: Boolean) {
        mDay.wrapSelectorWheel = canLoop
    }

    fun setMonthCanLoop(canLoop: Boolean) {
        mMonth.wrapSelectorWheel = canLoop
    }

    fun setHasTimeRange(hasTimeRange: Boolean) {
        mHasTimeRange = hasTimeRange
    }

    companion object {
        /**
         * One shared formatter builds every result string in the yyyy-MM-dd HH:mm form.
         */
        private val FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        //也接受只有日期的 yyyy-MM-dd
        private fun parse(time: String): Date? =
            SimpleDateFormat(if (time.length > 10) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.CHINA)
                .parse(time, ParsePosition(0))
    }
}
