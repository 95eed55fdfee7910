/*
 * Fills one cell of the receipt picture grid: a default placeholder shape for an empty url,
 * otherwise the picture loaded from its url.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemOrderNodePictureBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderNotePictureAdapter : JsBaseQuickAdapter<ItemOrderNodePictureBinding, Picture, BaseViewHolder>(
    R.layout.item_order_node_picture
){

    override fun convert(binding: ItemOrderNodePictureBinding, holder: BaseViewHolder, item: Picture) {
        if (item.url.isEmpty()) {
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        }else {
            // thumbnail(0.3f) makes Glide show a copy at 30% of full size first, then replace it
            // once the full image has loaded.
            Glide.with(context)
                .load(item.url)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}
