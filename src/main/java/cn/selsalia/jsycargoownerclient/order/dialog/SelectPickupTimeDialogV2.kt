/*
 * Bottom-sheet picker for a pickup day and a time window. Setup lists up to seven days and
 * preselects the day from initStartTime, or else the first entry. It then builds the time entries
 * for that day: an any-time entry, then two-hour slots. Picking a day rebuilds the slots and
 * selects the first entry; picking a slot sends the day, start and end to okClickListener and
 * closes the dialog. Clicks from both adapters arrive at onItemChildClick, and mDate, mStartTime
 * and mEndTime hold the current choice.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.DialogSelectPickupTimeV2Binding
import cn.selsalia.jsycargoownerclient.order.adapter.SelectDateAdapter
import cn.selsalia.jsycargoownerclient.order.adapter.SelectTimeAdapter
import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_START_TIME
import cn.selsalia.jsycargoownerclient.order.bean.SelectDate
import cn.selsalia.jsycargoownerclient.order.bean.SelectTime

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 *     Description: 新增运单 选择取货时间
 */
class SelectPickupTimeDialogV2(
    //  初始化默认时间
    private val initStartTime: String? = null,
    private val initEndTime: String? = null,
    // 完成选择的回调
    private val okClickListener: (
        endDate: String,
        startTime: String,
        endTime: String
    ) -> Unit = { _, _, _ -> },
) : BaseDialog<DialogSelectPickupTimeV2Binding>(), OnItemChildClickListener {


    private val mDateAdapter = SelectDateAdapter()
    private val mTimeAdapter = SelectTimeAdapter()
    // Selected day in yyyy-MM-dd form; bindTimeData compares it with today's date to decide
    // whether past slots are dropped.
    private var mDate = ""//选择日期
    private var mStartTime = ""
    private var mEndTime = ""

    private val mDateList = mutableListOf<SelectDate>()//日期数据源
    private val mTimeList = mutableListOf<SelectTime>()//时间数据源

    init {
        // Both adapters report to the same handler, which tells the lists apart by the clicked
        // view's id rather than by the adapter.
        mDateAdapter.setOnItemChildClickListener(this)
        mTimeAdapter.setOnItemChildClickListener(this)
    }

    override fun initView(rootView: View) {
        // Full width, content height, anchored to the bottom of the screen.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        initDateData()
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 数据源 日期
     */
    private fun initDateData() {
        val now = System.currentTimeMillis()
        /* ——————————————————————————判断当前时间如果大于19点，则不显示今天——————————————————————————*/
        val currentTime = TimeUtils.millis2String(now, "HH").toInt()
        // From 19:00 on, today is left out, so index 0 becomes tomorrow; before then today's
        // 19:00-21:00 slot still exists, so a listed today always has at least one slot.
        if (currentTime < 19) {
            val today = TimeUtils.millis2String(now, "yyyy-MM-dd")
            mDateList.add(SelectDate("今天", today))
        }
        for (i in 1..6) {
            // The largest offset, 6 days = 518,400,000 ms, fits in Int before being added to the
            // Long now.
            val date = i * 24 * 60 * 60 * 1000 + now
            val dateLabel = TimeUtils.millis2String(date, "MM月dd号")
            val dateValue = TimeUtils.millis2String(date, "yyyy-MM-dd")
            mDateList.add(SelectDate(dateLabel, dateValue))
        }
        // The default day applies only when both initial times are given; it is the text before
        // the first space of initStartTime, compared literally with each realDate.
        val initStartDateStr =
            if (!initStartTime.isNullOrEmpty() && !initEndTime.isNullOrEmpty())
                initStartTime.split(" ")[0]
            else
                ""

        if (initStartDateStr.isNotEmpty()) {
            var isHasDefaultDate = false
            mDateList.forEach {
                if (it.realDate == initStartDateStr) {
                    it.isSelect = true
                    mDate = it.realDate
                    isHasDefaultDate = true
                }
            }
            // A default day outside the listed days, including today after 19:00, falls back to
            // the first entry.
            if (!isHasDefaultDate) {
                mDateList[0].isSelect = true
                mDate = mDateList[0].realDate
            }

        } else {
            mDateList[0].isSelect = true
            mDate = mDateList[0].realDate
        }
        binding.rvDate.adapter = mDateAdapter
        mDateAdapter.setList(mDateList)
        // Must run after mDate is set, because the slots depend on whether the selected day is
        // today; true lets the initial times preselect a slot.
        bindTimeData(true)
    }


    /**
     * 数据源 时间 以两个小时为一间隔
     */
    private fun bindTimeData(isInitTime: Boolean) {
        val now = System.currentTimeMillis()
        val hour = TimeUtils.millis2String(now, "HH").toInt()
        //  当前选中的日期是否是 今天
        val isCurrentDateToday =
            TimeUtils.millis2String(now, "yyyy-MM-dd") == mDate

        var currentTime = if (isCurrentDateToday)
            TimeUtils.millis2String(now, "HH:mm")
        else EXPECT_START_TIME

        //  EXPECT_START_TIME:EXPECT_END_TIME  专指随时可以
        mTimeList.clear()
        // The any-time entry is always at index 0, so each fallback to mTimeList[0] selects it.
        mTimeList.add(SelectTime(EXPECT_START_TIME, EXPECT_END_TIME, "随时可以"))

        // Builds two-hour slots from 05:00-07:00 to 19:00-21:00. For today, slots starting at or
        // before the current hour are dropped; at 14:xx only 15:00-17:00, 17:00-19:00 and
        // 19:00-21:00 remain.
        for (i in 5..19 step 2) {
            if (hour >= i && isCurrentDateToday) {

            } else {
                val startTime = "%02d:00".format(i)
                val endTime = "%02d:00".format(i + 2)
                val label = "$startTime-$endTime"
                mTimeList.add(SelectTime(startTime, endTime, label))
            }
        }
        // The hour is read as the text between the first space and the next colon. A slot matches
        // when the initial window lies inside it and it spans two hours: initial hours 09 and 11
        // match 09:00-11:00 but not 07:00-09:00. Only the first build uses the initial times.
        if (!initStartTime.isNullOrEmpty() && !initEndTime.isNullOrEmpty() && isInitTime) {
            val initStartHour = initStartTime.split(" ")[1].split(":")[0].toInt()
            val initEndHour = initEndTime.split(" ")[1].split(":")[0].toInt()
            var isHasDefaultTime = false
            mTimeList.forEach {
                val startHour = it.startTime.split(":")[0].toInt()
                val endHour = it.endTime.split(":")[0].toInt()
                if (
                    initStartHour >= startHour &&
                    initEndHour <= endHour &&
                    endHour - startHour == 2
                ) {
                    setSelectTime(it)
                    isHasDefaultTime = true
                }
            }
            if (!isHasDefaultTime) {
                setSelectTime(mTimeList[0])
            }

        } else {
            setSelectTime(mTimeList[0])
        }
        // Each rebuild fills mTimeList with new SelectTime objects, so no isSelect flag carries
        // over from the previous day.
        binding.rvTime.adapter = mTimeAdapter
        mTimeAdapter.setList(mTimeList)
    }

    // Records the choice without notifying the adapter; it runs only before setList, which redraws
    // the whole list.
    private fun setSelectTime(data: SelectTime) {
        data.isSelect = true
        mStartTime = data.startTime
        mEndTime = data.endTime
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cl_time -> {
                // A slot click completes the choice: the selected day goes into the callback's
                // first parameter, then the start and end.
                val data = mTimeList[position]
                data.isSelect = true
                setOtherTimeUnSelect(position)
                mStartTime = data.startTime
                mEndTime = data.endTime
                okClickListener(mDate, mStartTime, mEndTime)
                dismiss()
            }
            R.id.rb_date -> {
                // A day click does not fire the callback; the slots are rebuilt for the new day
                // and the first entry is selected.
                val data = mDateList[position]
                mDate = data.realDate
                data.isSelect = true
                setOtherDateUnSelect(position)
                bindTimeData(false)
            }
        }
    }

    // Redraws the clicked row, then clears and redraws every other marked row, so only one day
    // shows as selected.
    private fun setOtherDateUnSelect(position: Int) {
        mDateAdapter.notifyItemChanged(position)
        for (i in mDateAdapter.data.indices) {
            val data: SelectDate = mDateAdapter.data[i] as SelectDate
            if (i == position) continue
            if (data.isSelect) {
                data.isSelect = false
                mDateAdapter.notifyItemChanged(i)
            }
        }
    }

    private fun setOtherTimeUnSelect(position: Int) {
        // Same single-selection rule as for days, applied to the time rows.
        mTimeAdapter.notifyItemChanged(position)
        for (i in mTimeAdapter.data.indices) {
            val data: SelectTime = mTimeAdapter.data[i] as SelectTime
            if (i == position) continue
            if (data.isSelect) {
                data.isSelect = false
                mTimeAdapter.notifyItemChanged(i)
            }
        }
    }
}
