/*
 * Robolectric tests of two custom views hosted in a plain Activity. The date picker dialog is
 * expected to pull a requested time into its configured range and report the confirmed text
 * through its callback. The verification-code view is expected to report every partial input and
 * then the full six-digit code exactly once. Each test drives the view through its public calls
 * and the view ids its layouts declare.
 */
package cn.selsalia.baselibrary

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import cn.selsalia.baselibrary.view.VerificationCodeView
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLibraryViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun datePickerKeepsTheChoiceInsideItsRange() {
        val picked = mutableListOf<String>()
        val picker = CustomDatePicker(activity, "选择日期", { picked.add(it) }, "2022-09-01 00:00", "2023-03-15 10:00")
        // Shows the dialog preset to the given time and presses confirm in the newest dialog, so
        // each call adds one entry to picked through the callback.
        fun pick(time: String) {
            picker.show(time)
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_confirm).performClick()
        }
        pick("2021-05-05 08:00")
        pick("2023-01-31 12:30")
        pick("2030-01-01 00:00")
        pick("2022-10-08")
        // The 2021 time lies before the start and becomes 2022-09-01 00:00, and 2030 lies past the
        // end and becomes 2023-03-15 10:00. The date-only input gets 00:00 added.
        assertEquals(listOf("2022-09-01 00:00", "2023-01-31 12:30", "2023-03-15 10:00", "2022-10-08 00:00"), picked)
        // With the range switched off, the earlier out-of-range time is expected back unchanged,
        // and the year wheel should show 2021.
        picker.setHasTimeRange(false)
        pick("2021-05-05 08:00")
        assertEquals("2021-05-05 08:00", picked.last())
        assertEquals(2021, ShadowDialog.getLatestDialog().requireViewById<NumberPicker>(R.id.np_year).value)
    }

    @Test
    fun verificationCodeReportsTheCodeOnceSixDigitsAreIn() {
        val view = VerificationCodeView(activity, null)
        val changes = mutableListOf<String?>()
        val completed = mutableListOf<String?>()
        view.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
                changes.add(content)
            }

            override fun onComplete(view: View?, content: String?) {
                completed.add(content)
            }
        })
        val input = view.requireViewById<EditText>(R.id.et_verify_code)
        "123456".forEach { input.append(it.toString()) }
        assertEquals(listOf("1", "12", "123", "1234", "12345", "123456"), changes)
        assertEquals(listOf("123456"), completed)
        // Once the code is complete the input is expected to be disabled.
        assertFalse(input.isEnabled)
    }
}
