/*
 * Shows a bottom dialog that collects a pickup date, a start time and an end time through picker
 * dialogs, and passes all three strings to okClickListener once each is set. mDate holds the
 * picker's date part. mStartTime and mEndTime hold the picker's full date-time strings. Picking a
 * date clears both times, and picking a start clears the end, so values are chosen in the order
 * date, start, end. Each picker is a new CustomDatePicker whose range runs from a given start
 * string up to 2099-01-01 00:00.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import cn.selsalia.jsycargoownerclient.databinding.DialogSelectPickupTimeBinding
import com.blankj.utilcode.util.TimeUtils

/**
 * 选择提货时间 弹框
 */
class SelectPickupTimeDialog(
    private val okClickListener: (String, String, String) -> Unit = { _, _, _ -> }
) :
    BaseDialog<DialogSelectPickupTimeBinding>() {

    // Recomputed on every start-time tap as the current time plus three hours.
    private var mStartTimeMills: Long = 0
    private var mDate = ""
    private var mStartTime = ""
    private var mEndTime = ""
    override fun initView(rootView: View) {
        setSize(MATCH_PARENT, WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDate.setOnClickListener {
            // The picker opens at the current moment if no date is chosen yet, otherwise at
            // midnight of the chosen date.
            val currentTime = if (mDate.isEmpty()) {
                TimeUtils.millis2String(System.currentTimeMillis())
            } else {
                "$mDate 00:00"
            }
            // Passed as the picker's start bound, so the range begins at the current moment.
            val endTime = TimeUtils.millis2String(System.currentTimeMillis())
            showDatePicker(endTime, currentTime) {
                mDate = it
                binding.tvDate.text = it
                // Any earlier times belonged to the previous date, so both are reset.
                mStartTime = ""
                mEndTime = ""
            }
        }

        binding.tvStartTime.setOnClickListener {
            // 当前时间+3小时
            mStartTimeMills = System.currentTimeMillis() + (60 * 60 * 1000 * 3)
            val currentTimeStr = if (mStartTime.isEmpty()) {
                TimeUtils.millis2String(mStartTimeMills)
            } else {
                mStartTime
            }

            val startTime: String
            // For a chosen date other than today, the range starts at that day's midnight and the
            // picker opens at the previous start or at now. With no date, or with today, the range
            // and the opening position both come from currentTimeStr.
            if (mDate.isNotEmpty() && mDate != TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")) {
                startTime = "$mDate 00:00:00"
                showTimePicker(startTime = startTime, currentTimeStr = if (mStartTime.isNotEmpty()) {
                    mStartTime
                } else {
                    TimeUtils.millis2String(System.currentTimeMillis())
                }) {
                    mStartTime = it
                    mEndTime = ""
                    // The picker returns a date and a time separated by a space, and only the part
                    // after the space is shown.
                    binding.tvStartTime.text = it.split(" ")[1]
                }
            } else {
                startTime = currentTimeStr
                showTimePicker(startTime = startTime, currentTimeStr = currentTimeStr) {
                    mStartTime = it
                    mEndTime = ""
                    binding.tvStartTime.text = it.split(" ")[1]
                }
            }


        }

        binding.tvEndTime.setOnClickListener {
            // The end picker is bounded by the start time, so a start time must exist first.
            if (mStartTime.isEmpty()) {
                showShortToast("请先选择开始时间")
                return@setOnClickListener
            }
            // 默认选中开始时间后5分钟
            val fiveMin = TimeUtils.millis2String(
                TimeUtils.string2Millis(
                    mStartTime, "yyyy-MM-dd HH:mm"
                ) + 5 * 60 * 1000
            )
            showTimePicker(
                startTime = mStartTime,
                currentTimeStr = fiveMin
            ) {
                mEndTime = it
                binding.tvEndTime.text = it.split(" ")[1]

            }
        }

        binding.ivCancel.setOnClickListener {
            dismiss()
        }

        binding.tvOk.setOnClickListener {
            // The checks run in the order date, start, end. The first missing value shows a toast
            // and keeps the dialog open.
            if (mDate.isEmpty()) {
                showShortToast("请选择日期")
                return@setOnClickListener
            }

            if (mStartTime.isEmpty()) {
                showShortToast("请选择开始时间")
                return@setOnClickListener
            }

            if (mEndTime.isEmpty()) {
                showShortToast("请选择结束时间")
                return@setOnClickListener
            }

            okClickListener.invoke(mDate, mStartTime, mEndTime)
            dismiss()
        }
    }

    private fun showDatePicker(startTime: String, currentTimeStr: String, block: (String) -> Unit) {
        val dateDialog = CustomDatePicker(
            requireContext(),
            "选择日期",
            { it ->
                val split = it.split(" ".toRegex()).toTypedArray()
                block.invoke(split[0])
            },
            startTime,
            "2099-01-01 00:00"

        )
        // Date-only mode hides the time columns, disables looping and turns the time range on.
        dateDialog.showSpecificTime(false)
        dateDialog.setCanLoop(false)
        dateDialog.setDayCanLoop(false)
        dateDialog.setHasTimeRange(true)
        dateDialog.setMonthCanLoop(false)
        dateDialog.show(currentTimeStr)
    }

    private fun showTimePicker(startTime: String, currentTimeStr: String, block: (String) -> Unit) {
        val dateDialog = CustomDatePicker(
            requireContext(),
            "选择日期",
            {
                block.invoke(it)
            },
            startTime,
            "2099-01-01 00:00"

        )
        // Time-only mode hides the year, month and day columns, shows the time columns and turns
        // the range flag off.
        dateDialog.showYear(false)
        dateDialog.showMonth(false)
        dateDialog.showDay(false)
        dateDialog.showSpecificTime(true)
        dateDialog.setCanLoop(false)
        dateDialog.setHasTimeRange(false)
        dateDialog.show(currentTimeStr)
    }
}
