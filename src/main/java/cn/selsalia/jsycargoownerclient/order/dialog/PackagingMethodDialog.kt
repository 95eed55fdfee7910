/*
 * Shows a bottom dialog of cargo packing options from the "resource_orders_cargo_packing"
 * dictionary and returns the picked ones to okClickListener. loadData sets the first entry aside
 * as the fallback, marks the preselected entries and fills GoodPackageAdapter. Selection lives in
 * each DictInfo's isSelected flag. The confirm button reads that flag and the "no packaging"
 * checkbox clears it.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.databinding.DialogPackagingMethodBinding
import cn.selsalia.jsycargoownerclient.order.adapter.GoodPackageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * selectPackage holds comma-separated DictInfo.value strings to preselect. When it is null or
 * empty, the first visible option is preselected.
 */
class PackagingMethodDialog(
    private val okClickListener: (List<DictInfo>) -> Unit = {},private val selectPackage: String? = null
) : BaseDialog<DialogPackagingMethodBinding>(), OnItemChildClickListener {

    private val mCommonModel: CommonViewModel by viewModels()

    private var mPackageAdapter = GoodPackageAdapter().apply {
        setOnItemChildClickListener(this@PackagingMethodDialog)
    }

    /**
     *  first dict entry, used when no package is selected
     */
    private var emptyPackage: DictInfo? = null

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        loadData()
        binding.rvPackage.adapter = mPackageAdapter
        binding.btnConfirm.setOnClickListener {
            val selected = getSelectPackage()
            if (selected.isEmpty()) {
                // With nothing selected, for example after the checkbox cleared the list, the
                // callback gets a one-item list holding the set-aside first entry.
                selected.add(emptyPackage!!)
            }
            okClickListener(selected)
            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.cbPackage.setOnClickListener {
            if (binding.cbPackage.isChecked) {
                binding.tvNoPackageNotice.setVisible()
                // Checking the box unchecks every item. Unchecking it only hides the notice and
                // does not restore the earlier picks.
                clearCheck()
            }
            else {
                binding.tvNoPackageNotice.setGone()
            }
        }
    }


    /**
     * 清除所有选中状态并刷新列表
     */
    private fun clearCheck(){
        val data = mPackageAdapter.data
        data.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        mPackageAdapter.setList(data)
    }


    // Builds a fresh list in adapter order, so the confirm handler can add the fallback without
    // touching the adapter data.
    private fun getSelectPackage(): MutableList<DictInfo> {
        val result = mutableListOf<DictInfo>()
        mPackageAdapter.data.forEach {
            if (it.isSelected ) {
                result.add(it)
            }
        }
        return result
    }

    private fun loadData() {
        val packageList = mCommonModel.queryDictDatas("resource_orders_cargo_packing").toMutableList()
        if (packageList.isNotEmpty()) {
            // Entry 0 never appears in the list and is only returned as the empty-selection
            // fallback. For example, entries [A, B, C] show only B and C.
            emptyPackage = packageList[0]
            packageList.removeAt(0)
        }
        if (selectPackage.isNullOrEmpty()){
            packageList.firstOrNull()?.isSelected = true
        }
        //设置包装选中状态
        else{
            setPackageSelect(packageList)
        }
        mPackageAdapter.setList(packageList)
    }

    private fun setPackageSelect(packageDict:MutableList<DictInfo>){
        // Values are matched exactly, with no trimming. "2,5" marks items whose value is "2" or
        // "5", and split values with no matching item are ignored.
        val split = selectPackage!!.split(",")
        packageDict.forEach { mInfo ->
            split.forEach {
                if(mInfo.value==it){
                    mInfo.isSelected=true
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cb_package_name -> {
                val item = adapter.getItem(position)
                item as DictInfo
            }
        }
    }
}
