/*
 * A dialog that asks why a member is moved out of the enterprise, using a spinner of three fixed
 * reasons and a free-text field with a live character counter. Listeners copy the chosen reason
 * and the typed text into two fields. The OK button passes both fields to `okClickListener` only
 * when the text is non-empty, then closes the dialog.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.DialogMoveOutEnterpriseBinding

import java.util.LinkedList

class MoveOutEnterpriseDialog(private val okClickListener: (type: String, suggestion: String) -> Unit = { _, _ -> }) :
    BaseDialog<DialogMoveOutEnterpriseBinding>() {
    // This value must equal the entry preselected at index 2, because `mType` changes only when
    // the user picks a different item.
    private var mType = "其他"
    private var mConsultContent = ""
    override fun initView(rootView: View) {

        setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        // The selection listener reads this list by position, so its order must match the
        // preselected index.
        val dataSet = LinkedList(listOf("员工离职", "职能变动", "其他"))
        binding.ncReason.attachDataSource(dataSet)
        binding.ncReason.setSelectedIndex(2)
        binding.ncReason.setOnSpinnerItemSelectedListener { parent, view, position, id ->
            mType = dataSet[position]
        }
        binding.etConsult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter shows the current length over 100; for example, 12 characters show
            // 12/100. This code does not stop input beyond 100 characters.
            override fun afterTextChanged(s: Editable?) {
                mConsultContent = s.toString()
                val inputWordNum = s.toString().length
                binding.tvInputNum.text = "$inputWordNum/100"
            }
        })
        //取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        //确定
        binding.tvOk.setOnClickListener {
            // Empty text shows a toast and keeps the dialog open. Text made only of spaces is
            // accepted.
            if (mConsultContent.isEmpty()) {
                showShortToast("请输入移出原因")
                return@setOnClickListener
            }
            okClickListener.invoke(mType, mConsultContent)
            dismiss()
        }
    }
}
