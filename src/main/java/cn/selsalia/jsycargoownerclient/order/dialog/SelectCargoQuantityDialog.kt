/*
 * Shows a bottom dialog where the user enters a cargo quantity and picks a unit, then passes the
 * chosen unit and the quantity as an Int to okClickListener. The quantity can be typed into the
 * text field or entered with a three-column on-screen keypad. mGoodNum mirrors the field's text,
 * so keypad edits always build on what is currently shown. Both adapters send child clicks to
 * onItemChildClick, which tells unit taps from key taps by view id. The selected unit is tracked
 * by each entry's own isSelected flag.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.databinding.DialogSelectCargoQuantityBinding
import cn.selsalia.jsycargoownerclient.order.adapter.GoodUnitAdapter
import cn.selsalia.jsycargoownerclient.order.adapter.KeyboardAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 选择货物数量 弹框
 */
class SelectCargoQuantityDialog(
    private val okClickListener: (DictInfo, Int) -> Unit = { _, _ -> },
    private val num: Int = 0,
    private val numberType: Int = 0
) :
    BaseDialog<DialogSelectCargoQuantityBinding>(), OnItemChildClickListener {
    // 公共的ViewModel
    private val mCommonModel by viewModels<CommonViewModel>()

    // 货物单位适配器
    private var mUnitAdapter = GoodUnitAdapter().apply {
        // Unit-name taps are routed to onItemChildClick, which moves the selection to the tapped
        // entry.
        setOnItemChildClickListener(this@SelectCargoQuantityDialog)
    }

    // 当前输入的货物数量
    private var mGoodNum = ""

    // 键盘适配器
    private var mKeyboardAdapter = KeyboardAdapter().apply {
        setOnItemChildClickListener(this@SelectCargoQuantityDialog)
    }

    override fun initView(rootView: View) {
        setSize(MATCH_PARENT, WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        // 设置数字键盘的 adapter
        binding.rvKeyboard.adapter = mKeyboardAdapter

        // 键盘间的边距使用GridSpacingItemDecoration
        val decoration = GridSpacingItemDecoration(3, 1, false)
        // A span count of 3 lays the 12 keys out in four rows.
        binding.rvKeyboard.addItemDecoration(decoration)

        binding.tvConfirm.setOnClickListener {
            // getSelectUnit falls back to the first entry, so it returns null only when no units
            // were loaded.
            val selectedUnit = getSelectUnit()
            val num = binding.etGoodNum.text.toString()
            // Empty input keeps the dialog open. Otherwise the dialog closes after the branch
            // below, whether or not a unit was found.
            if (num.isEmpty()) {
                showShortToast("请输入货物数量")
                return@setOnClickListener
            }
            if (selectedUnit != null) {
                okClickListener.invoke(selectedUnit, num.toInt())
            } else {
                showShortToast("货物单位为空")
            }
            dismiss()
        }

        binding.etGoodNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // NO_OP

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // NO_OP
            }

            override fun afterTextChanged(s: Editable?) {
                // Programmatic setText calls from the keypad also land here, so mGoodNum always
                // holds the visible text.
                mGoodNum = s.toString()

            }
        })
        loadData()
    }

    private fun loadData() {
        val unitDictDatas = mCommonModel.queryDictDatas("resource_orders_cargo_number_type")

        // Digits come first, then "↓", which closes the dialog, "0", and "×", which deletes the
        // last character. onItemChildClick matches these exact strings.
        val keyboard = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "↓", "0", "×")
        mKeyboardAdapter.setList(keyboard)

        binding.rvUnit.adapter = mUnitAdapter

        // Preselects the entry whose value string equals numberType, so numberType 2 matches value
        // "2". If no entry matches, none is flagged, and confirming then uses the first entry.
        unitDictDatas.forEach {
            if (it.value == numberType.toString()) {
                it.isSelected = true
                binding.tvUnit.text = "/${it.label}"
            }
        }
        mUnitAdapter.setList(unitDictDatas)

        // A num of 0 leaves the field empty, so the user must enter a quantity. This setText also
        // runs the watcher and fills mGoodNum.
        binding.etGoodNum.setText(if (num == 0) "" else "$num")
    }

    // Returns the first flagged entry in list order, otherwise the entry at index 0.
    private fun getSelectUnit(): DictInfo? {
        if (mUnitAdapter.data.isEmpty()) {
            return null
        }
        mUnitAdapter.data.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return mUnitAdapter.data[0]
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_unit_name -> {
                // The tapped entry is flagged first, then every other entry is cleared.
                val item = adapter.getItem(position) as DictInfo
                item.isSelected = true
                setOtherItemUnChecked(item)
                binding.tvUnit.text = "/${item.label}"
            }
            R.id.tv_keyboard -> {
                // Here the adapter data holds the key labels, so the item is the pressed key's
                // string.
                val text = adapter.data[position]
                when (text) {
                    "↓" -> {
                        this.dismiss()
                    }
                    "×" -> {
                        if (mGoodNum.isNotEmpty()) {
                            // Drops the last character, so "123" becomes "12". An empty value
                            // stays empty.
                            mGoodNum = mGoodNum.substring(0, mGoodNum.length - 1)
                        }

                        binding.etGoodNum.setText(mGoodNum)
                        // Moves the cursor to the end so further typing appends.
                        binding.etGoodNum.setSelection(mGoodNum.length)
                    }
                    else -> {
                        // Appends the digit, so "12" plus "3" becomes "123".
                        mGoodNum += text
                        binding.etGoodNum.setText(mGoodNum)
                        binding.etGoodNum.setSelection(mGoodNum.length)
                    }
                }
            }
        }
    }

    // Entries are compared by label, not by identity. Only rows whose flag actually changed are
    // refreshed.
    private fun setOtherItemUnChecked(item: DictInfo) {
        mUnitAdapter.data.forEach {
            if (item.label != it.label && it.isSelected) {
                it.isSelected = false
                mUnitAdapter.notifyItemChanged(mUnitAdapter.getItemPosition(it))
            }
        }
    }

}
