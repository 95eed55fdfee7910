package cn.selsalia.jsycargoownerclient.index.line

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSortModeBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of a dropdown of names (sort modes, invoice filters); a tap on a row arrives as a child
 * click on R.id.ll_sort_mode.
 */
class SortModeListAdapter : JsBaseQuickAdapter<ItemSortModeBinding, String, BaseViewHolder>(
    R.layout.item_sort_mode) {

    init {
        addChildClickViewIds(R.id.ll_sort_mode)
    }

    override fun convert(binding: ItemSortModeBinding, holder: BaseViewHolder, item: String) {
        binding.tvSortName.text = item
    }
}
