/*
 * Shows AMap search tips in a list, filling each item_map_search_result row from one Tip.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import cn.selsalia.jsycargoownerclient.R
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MapSearchResultAdapter :
    BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_map_search_result) {
    /**
     * Called by the base adapter for each row it binds; copies the tip's name and address as
     * given.
     */
    override fun convert(holder: BaseViewHolder, item: Tip) {
        holder.setText(R.id.tv_item_name, item.name)
        holder.setText(R.id.tv_item_address, item.address)
    }
}
